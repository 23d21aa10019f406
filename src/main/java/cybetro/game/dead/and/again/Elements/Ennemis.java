/*
 * Manages a shared pool of twenty enemies queued in numbered slots on both sides of the screen
 * centre, walking them toward their slots, knocking the front one away and recycling it at the
 * back of the queue. All state is static, so every instance works on the same enemies. creation()
 * (or reset()) must run first: it fills the arrays, assigns slots ±1 to ±20 and snaps sprites into
 * place with verifPositions(). Each tap is click() then touche(): click() moves every live enemy
 * one slot inward, and touche() kills the enemy last seen at slot ±1. position(delta) runs every
 * frame, moving live enemies toward their slots and running falling physics on dead ones until
 * they drop off screen and are respawned.
 */
package cybetro.game.dead.and.again.Elements;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;

import java.util.Random;

import cybetro.game.dead.and.again.Textures.AllTextures;

public class Ennemis {

	
	/**
	 * Scratch result of tirageQuelCote(); true means the left side.
	 */
	private static boolean 
		cote
	;
	
	/**
	 * Scratch offset computed by mettrePosition() before conversion to screen units.
	 */
	private static float 
		laPosition
	;
	
	/**
	 * Side (1 or -1) and index of the enemy last passed to mettrePosition() at slot ±1; touche()
	 * and ouEnnemi() read these.
	 */
	private static int
		quelCote
		, quelEnnemi
	;
	
	
	/**
	 * The pool size; every other per-enemy array takes its length from this one, so changing it
	 * resizes them all.
	 */
	private static Sprite[] spriteEnnemi = new Sprite[20];
	
	/**
	 * Wanted horizontal flip, applied to the sprite at the end of position(); right-side enemies
	 * are flipped so that both sides face the centre.
	 */
	private static boolean[] flip = new boolean[spriteEnnemi.length];
	
	/**
	 * Atlas origin of the enemy frames, set by reglageTexture(); each frame is 34 by 36, with
	 * types on rows and poses in columns.
	 */
	private static int
		textureX = 0
		, textureY = 0
	;
	
	// place[i] < 0 : Ennemis à gauche. 
	// place[i] > 0 : Ennemis à droite. 
	// différence de 13.5 entre deux places
	private static boolean[] gauche = new boolean[spriteEnnemi.length];
	/**
	 * Next free slot number at the back of the queue; touche() lowers it on each kill and
	 * remettreEnnemi() raises it on each respawn.
	 */
	private static int nouvellePlace=21;
	/**
	 * A value of -10000 marks a dead enemy, and every movement and snapping step skips it.
	 */
	private static int[] place = new int[spriteEnnemi.length];
	
	/**
	 * Dead enemies use the falling physics in position() and are drawn by drawMort() instead of
	 * draw().
	 */
	private static boolean[] mort = new boolean[spriteEnnemi.length];
	
	/**
	 * These vectors drive only the falling motion of dead enemies; for live ones position just
	 * mirrors the sprite.
	 */
	private static Vector2[] 
		position = new Vector2[spriteEnnemi.length]
		, velocity = new Vector2[spriteEnnemi.length]
		, acceleration = new Vector2[spriteEnnemi.length]
	;
	
	// ligne de la texture : 0 à 2
	private static int[] type = new int[spriteEnnemi.length];
	
	/**
	 * Degrees added to or subtracted from the sprite rotation on each frame while the enemy falls,
	 * chosen in touche() as 2 to 7.
	 */
	private static int[] rotation = new int[spriteEnnemi.length];
	
	// place paire : 0
	// place impaire : 34
	// mort : 68
	private static int[] pose = new int[spriteEnnemi.length];
	
	/**
	 * Whether a bonus marker is drawn above the enemy and collected when it is hit.
	 */
	private static boolean[] aBonus = new boolean[spriteEnnemi.length];
	
	private static Random rand = new Random();
	

	/**
	 * Shared scratch values for random ranges: nextInt(max - min) + min gives min up to max - 1.
	 */
	private static int 
		max=0
		, min=0
		, ecart=0
		, hasard=0
	;
	
	
	
	/**
	 * Textures must be set first because each sprite region depends on textureX and textureY.
	 */
	public void creation(){
		reglageTexture();
		
		for( int i=0; i<spriteEnnemi.length; i++){
			
			position[i]=new Vector2(0,0);
			velocity[i] = new Vector2(0,0);
			acceleration[i] = new Vector2(0,-Val.convertH(600));
			
			gauche[i] = tirageQuelCote();
			
			if( gauche[i] ){
				// Enemy i starts at slot i+1 on its side, so every slot number 1 to 20 is used
				// once across both sides.
				place[i] = -(i+1);
				flip[i] = false;
			}
			else{
				place[i] = (i+1);
				flip[i] = true;
			}
			
			max = 3;
			min = 0;
			ecart = max - min;
			// nextInt(3) gives types 0 to 2, one per texture row.
			type[i] = rand.nextInt(ecart) + min;
			
			spriteEnnemi[i] = new Sprite( AllTextures.textureDecor );
			spriteEnnemi[i].setRegion( textureX ,  textureY + type[i]*36 , 34 , 36 );
			spriteEnnemi[i].setSize(
							Val.convertW(34) ,
							Val.convertH(36) 
							);
						// Centring the origin makes the falling spin turn about the sprite middle.
						spriteEnnemi[i].setOrigin( 
				spriteEnnemi[i].getWidth()/2 , 
				spriteEnnemi[i].getHeight()/2  
				);
		
			// Parking far off screen ensures verifPositions() sees a mismatch and snaps every
			// enemy onto its slot.
			spriteEnnemi[i].setPosition(
							-10000 ,
							-10000 
							);
			
		
			aBonus[i] = false;
		
			
		}
		
		verifPositions();
		
	}
	
	
	
	
	/**
	 * Converts a slot number to a screen x: slot p > 0 gives -3 + (p-1)*13.5, so slot 3 gives 24,
	 * and a negative slot is mirrored to the left, so slot -3 gives -24 - 34 = -58. The result is
	 * centreW() plus that offset after convertW().
	 */
	public static float mettrePosition( int quellePosition , int quelE ){
		
		// Slots ±1 sit nearest the centre; recording them here is how the game learns which enemy
		// is in front, so any call with ±1 changes what touche() will hit.
		if( quellePosition == 1 || quellePosition==-1){
			laPosition = -3;
			quelCote = quellePosition;
			quelEnnemi = quelE;
		}
		else if ( quellePosition>0 ){
			laPosition = -3 + (quellePosition-1) * 13.5f;
		}
		else{
			laPosition = -3 + ( -quellePosition-1 ) * 13.5f;
		}
		
		if( quellePosition < 0 ){
			// Mirrors the offset and subtracts the 34-unit sprite width so that the left edge sits
			// on the mirrored slot, for example slot -1 gives 3 - 34 = -31.
			laPosition = -laPosition - 34;
		}
		
		// Slot 0 is reached after click() moves a front enemy inward; its x depends on which way
		// the sprite faces.
		if( quellePosition == 0 ){
			if( spriteEnnemi[quelE].isFlipX() == true ){
				laPosition = -16;
			}
			else{
				laPosition = -18;
			}
			
		}

		
		
		return Val.centreW() + Val.convertW( laPosition );
	}
	
	/**
	 * Teleports every live enemy that is off its slot onto its slot x and onto the fixed walking
	 * line, and picks the frame column from slot parity.
	 */
	public static void verifPositions(){
		for( int i=0; i<spriteEnnemi.length; i++){
			if( spriteEnnemi[i].getX() != mettrePosition( place[i] , i) && place[i] != -10000 ){
				spriteEnnemi[i].setPosition(
						mettrePosition( place[i] , i ) ,
						Val.centreH() - Val.convertH(4) - spriteEnnemi[i].getHeight()/2
						);
				
				position[i].x = mettrePosition( place[i] , i );
				position[i].y = Val.centreH() - Val.convertH(4) - spriteEnnemi[i].getHeight()/2;
				
				// Alternating columns 0 and 34 by slot parity gives a two-frame walk as enemies
				// advance.
				if( place[i] % 2 == 0 ){
					pose[i] = 0;
					spriteEnnemi[i].setRegion( textureX ,  textureY + type[i]*36 , 34 , 36 );
				}
				else{
					pose[i] = 34;
					spriteEnnemi[i].setRegion( textureX + 34 ,  textureY + type[i]*36 , 34 , 36 );
				}
			}
			
		}
		
	}
	
	
	/**
	 * A fair coin: nextInt(2) returns 0 or 1, and 0 means the left side.
	 */
	public static boolean tirageQuelCote(){
		
		max = 2;
		min = 0;
		ecart = max - min;
		hasard = rand.nextInt(ecart) + min;
		if( hasard==0 ){
			cote = true;
		}
		else{
			cote = false;
		}
		
		return cote;
	}
	
	
	
	/**
	 * Draws only live enemies whose sprite overlaps the screen horizontally and is above the
	 * bottom edge, with any bonus marker centred over the enemy.
	 */
	public void draw( Batch batcher ){
	
		// ennemis vivants
		for( int i=0 ; i<spriteEnnemi.length ; i++ ){
			if( spriteEnnemi[i].getX() > -spriteEnnemi[i].getWidth() && spriteEnnemi[i].getX() < Val.gameW()
			&& spriteEnnemi[i].getY() > -spriteEnnemi[i].getHeight()
					&& !mort[i]
					){
				spriteEnnemi[i].draw( batcher );
				
				
				if( aBonus[i] ){
					Bonus.draw( 
						batcher , 
						spriteEnnemi[i].getX() + spriteEnnemi[i].getWidth()/2
						);
				}
				
			}
			
				
		}

		
		
	}
	
	
	
	
	// ennemis morts
	public void drawMort( Batch batcher ){
	
		// Same visibility test as draw() but for dead enemies, kept separate so that the caller
		// controls which layer falls on top.
		for( int i=0 ; i<spriteEnnemi.length ; i++ ){
			
			if( spriteEnnemi[i].getX() > -spriteEnnemi[i].getWidth() && spriteEnnemi[i].getX() < Val.gameW()
			&& spriteEnnemi[i].getY() > -spriteEnnemi[i].getHeight()
					&& mort[i]
					){
				spriteEnnemi[i].draw( batcher );
				
				
				if( aBonus[i] ){
					Bonus.draw( 
						batcher , 
						spriteEnnemi[i].getX() + spriteEnnemi[i].getWidth()/2
						);
				}
				
			}
				
		}

		
		
	}
	
	
	
	
	/**
	 * Runs once per frame: live enemies move 1.5 converted units per call toward their slot (not
	 * scaled by delta), while dead enemies fall under gravity scaled by delta.
	 */
	public void position( float delta ){
		
		for( int i=0; i<spriteEnnemi.length; i++ ){
			
			if( !mort[i] ){
				if( gauche[i] ){
					// Left-side enemies approach the centre by moving right; the frame region is
					// rewritten only when pose changes.
					if( spriteEnnemi[i].getX() < mettrePosition( place[i] , i ) && place[i]!= -10000 ){
						spriteEnnemi[i].setPosition(
										spriteEnnemi[i].getX() + Val.convertW(1.5f) ,
										spriteEnnemi[i].getY()
												);
					
						position[i].x = spriteEnnemi[i].getX();
						position[i].y = spriteEnnemi[i].getY();
						if( place[i] % 2 == 0 ){
							if( pose[i] != 0 ){
								pose[i] = 0;
								spriteEnnemi[i].setRegion( textureX ,  textureY + type[i]*36 , 34 , 36 );
							}
							
						}
						else{
							if( pose[i] != 34 ){
								pose[i] = 34;
								spriteEnnemi[i].setRegion( textureX + 34 ,  textureY + type[i]*36 , 34 , 36 );
							}
							
						}
					}
					else{
						// Once the step reaches or passes the slot, the sprite is snapped exactly
						// onto it so that it cannot overshoot.
						if( spriteEnnemi[i].getX() != mettrePosition( place[i] , i ) && place[i]!= -10000 ){
							spriteEnnemi[i].setPosition(
									mettrePosition( place[i] , i ) ,
									spriteEnnemi[i].getY()
									);
						
							position[i].x = mettrePosition( place[i] , i );
							position[i].y = spriteEnnemi[i].getY();
							if( place[i] % 2 == 0 ){
								if( pose[i] != 0 ){
									pose[i] = 0;
									spriteEnnemi[i].setRegion( textureX ,  textureY + type[i]*36 , 34 , 36 );
								}
								
							}
							else{
								if( pose[i] != 34 ){
									pose[i] = 34;
									spriteEnnemi[i].setRegion( textureX + 34 ,  textureY + type[i]*36 , 34 , 36 );
								}
								
							}
						}
					}
				
				
				}
				else{
					
					// Right-side enemies approach the centre by moving left, mirroring the branch
					// above.
					if( spriteEnnemi[i].getX() > mettrePosition( place[i] , i ) && place[i]!= -10000 ){
							spriteEnnemi[i].setPosition(
												spriteEnnemi[i].getX() - Val.convertW(1.5f) ,
												spriteEnnemi[i].getY()
														);
					
							position[i].x = spriteEnnemi[i].getX();
							position[i].y = spriteEnnemi[i].getY();
							if( place[i] % 2 == 0 ){
								if( pose[i] != 0 ){
									pose[i] = 0;
									spriteEnnemi[i].setRegion( textureX ,  textureY + type[i]*36 , 34 , 36 );
								}
								
							}
							else{
								if( pose[i] != 34 ){
									pose[i] = 34;
									spriteEnnemi[i].setRegion( textureX + 34 ,  textureY + type[i]*36 , 34 , 36 );
								}
								
							}
						}
						else{
							if( spriteEnnemi[i].getX() != mettrePosition( place[i] , i ) && place[i]!= -10000 ){
								spriteEnnemi[i].setPosition(
										mettrePosition( place[i] , i ) ,
										spriteEnnemi[i].getY()
										);
							
								position[i].x = mettrePosition( place[i] , i );
								position[i].y = spriteEnnemi[i].getY();
								if( place[i] % 2 == 0 ){
									if( pose[i] != 0 ){
										pose[i] = 0;
										spriteEnnemi[i].setRegion( textureX ,  textureY + type[i]*36 , 34 , 36 );
									}
									
								}
								else{
									if( pose[i] != 34 ){
										pose[i] = 34;
										spriteEnnemi[i].setRegion( textureX + 34 ,  textureY + type[i]*36 , 34 , 36 );
									}
									
								}
							}
						}
				}
				
			}
			else{
			
				// ennemis morts
				if(
					spriteEnnemi[i].getY() < -spriteEnnemi[i].getHeight()
					&& mort[i]
					){
					// An enemy that has dropped fully below the screen is recycled to the back of
					// the queue.
					remettreEnnemi( i );
				}
				else if( spriteEnnemi[i].getY() > -spriteEnnemi[i].getHeight() ){
		
					// Gravity of -600 converted units per second squared is integrated into
					// velocity before velocity moves the position.
					velocity[i].add( acceleration[i].cpy().scl(delta) );
					
					
					if( velocity[i].y < Val.convertH(-300) ){
						velocity[i].y = Val.convertH(-300);
					}
					
					// Horizontal drift is clamped to ±80, converted with convertH like the launch
					// speed set in touche().
					if( velocity[i].x < Val.convertH(-80) ){
						velocity[i].x = Val.convertH(-80);
					}
					if( velocity[i].x > Val.convertH(80) ){
						velocity[i].x = Val.convertH(80);
					}
					
					
					position[i].add( velocity[i].cpy().scl(delta) );

					
					spriteEnnemi[i].setPosition(
								position[i].x , 
								position[i].y
								);
					
					
					
					// The spin direction follows the horizontal drift, so enemies launched right
					// turn one way and those launched left the other.
					if( velocity[i].x > 0 ){
						spriteEnnemi[i].setRotation(
								spriteEnnemi[i].getRotation() + rotation[i]
										);
						
					}
					else{
						spriteEnnemi[i].setRotation(
								spriteEnnemi[i].getRotation() - rotation[i]
										);
					}
					
					// Column 68 holds the dead frame and is set once per fall.
					if( pose[i] != 68 ){
						
						pose[i] = 68;
						spriteEnnemi[i].setRegion( textureX + 68 ,  textureY + type[i]*36 , 34 , 36 );
						
					}
					
				}
			}
			
			
			// Syncs the sprite flip with the wanted flip only when they differ.
			if( flip[i] && !spriteEnnemi[i].isFlipX() ){
				spriteEnnemi[i].setFlip( true , false );
			}
			else if( !flip[i] && spriteEnnemi[i].isFlipX() ){
				spriteEnnemi[i].setFlip( false , false );
			}
			
	
		}
		
	}
	
	
	
	
	
	/**
	 * Advances the queue by one step: every live enemy moves one slot toward the centre, so slot 1
	 * goes to 0 and slot -2 goes to -1.
	 */
	public static void click(){
		
		// Snapping first finishes any walk still in progress and refreshes quelEnnemi through
		// mettrePosition() before the slots change.
		verifPositions();
		
		for( int i = 0; i<spriteEnnemi.length; i++ ){
		
			if( place[i] != -10000 ){

				if( place[i] > 0 ){

					place[i]--;

				}
				else{

					place[i]++;

				}

			}
		}
		
	}
	
	
	
	
	/**
	 * Returns 1 or -1 for the side of the enemy last recorded at slot ±1.
	 */
	public static int ouEnnemi(){
		return quelCote;
	}
	
	
	
	
	
	
	/**
	 * Handles a hit on the enemy recorded as quelEnnemi: it collects its bonus, scores, plays the
	 * weapon sound and awards coins either always under the coin bonus or on every score that is a
	 * multiple of 16.
	 */
	public static void touche(){
		
		if( aBonus[ quelEnnemi ] ){
			aBonus[ quelEnnemi ] = false;
			Bonus.pan();
		}
		
		Score.augment();
		
		sonCoup();
		
		if( Energie.isBonusCoins() ){
			LesCoins.coinsUp( gauche[ quelEnnemi ] );
		}
		// tombe tous les 16 coups.
		else if( 	Score.get() % 16 == 0 ){

			LesCoins.coinsUp( gauche[ quelEnnemi ] );

		}
		
		
		Energie.click();

		
		// l'ennemi meurt
		
		if( spriteEnnemi[ quelEnnemi ].getY() > 0 ){
			// Only an enemy above the bottom edge is killed; the slot -10000 removes it from all
			// queue movement.
			mort[ quelEnnemi ] = true;
			
			
			place[ quelEnnemi ] =-10000;
			nouvellePlace--;
			
			
			max = 80;
			min = 60;
			ecart = max-min;
			// Horizontal launch speed of 60 to 79, sent away from the centre: negative for
			// left-side enemies.
			hasard = rand.nextInt( ecart ) + min;
			
			if( gauche[ quelEnnemi ] ){
				velocity[ quelEnnemi ].x = Val.convertH(-hasard);
			}
			else{
				velocity[ quelEnnemi ].x = Val.convertH(hasard);
			}
			
			
			max = 200;
			min = 140;
			ecart = max-min;
			hasard = rand.nextInt( ecart ) + min;
			
			// Upward launch speed of 140 to 199 before gravity pulls the enemy down.
			velocity[ quelEnnemi ].y = Val.convertH(hasard);
			
			
			
			
			max = 8;
			min = 2;
			ecart = max -min;
			hasard = rand.nextInt(ecart)+min;
			
			rotation[ quelEnnemi ] = hasard;
			
			
		}
		
	}
	
	
	
	
	/**
	 * Reuses a dead enemy as a new arrival: it draws a fresh side and type, takes slot
	 * ±nouvellePlace at the back of the queue and may receive a bonus marker. Live enemies are
	 * left unchanged.
	 */
	public static void remettreEnnemi( int quel ){
		
		if( mort[quel] ){
			mort[quel] = false;
			
			position[quel]=new Vector2(0,0);
			velocity[quel] = new Vector2(0,0);
			acceleration[quel] = new Vector2(0,-Val.convertH(600));
			
			gauche[quel] = tirageQuelCote();
			
			if( gauche[quel] ){
				
				// The same slot number goes to either side, and incrementing afterwards keeps the
				// next respawn one slot further back.
				place[quel] = -nouvellePlace;
				flip[quel] = false;
			}
			else{
				
				place[quel] = nouvellePlace;
				flip[quel] = true;
			}
			
			nouvellePlace++;
			
			max = 3;
			min = 0;
			ecart = max - min;
			type[quel] = rand.nextInt(ecart) + min;
			
			spriteEnnemi[quel].setRotation(0);
			spriteEnnemi[quel].setPosition(
					mettrePosition( place[quel] , quel ) ,
					Val.centreH() - Val.convertH(4) - spriteEnnemi[quel].getHeight()/2
					);
			
			// Each respawn feeds the bonus counter; when it fires, this enemy carries the marker
			// and the counter is reset.
			Bonus.augmente();
			if( Bonus.active() ){
				
				aBonus[quel] = true;
				Bonus.remet();
				
			}
			
		}
	}
	
	
	
	
	/**
	 * Restores the start state of creation() without building new sprites, then turns the hero
	 * toward enemy 0.
	 */
	public void reset(){
		
		
		for( int i=0; i<spriteEnnemi.length; i++){
			
			// reglage texture
			spriteEnnemi[i].setTexture( AllTextures.textureDecor );
			// This region uses the old type; verifPositions() rewrites it with the newly drawn
			// type because every sprite is parked off its slot.
			spriteEnnemi[i].setRegion( textureX ,  textureY + type[i]*36 , 34 , 36 );
			
			aBonus[i] = false;
			
			mort[i] = false;
			
			
			
			position[i]=new Vector2(0,0);
			velocity[i] = new Vector2(0,0);
			acceleration[i] = new Vector2(0,-Val.convertH(600));
			
			gauche[i] = tirageQuelCote();
			
			if( gauche[i] ){
				
				place[i] = -(i+1);
			}
			else{
				
				place[i] = (i+1);
			}
			
			max = 3;
			min = 0;
			ecart = max - min;
			type[i] = rand.nextInt(ecart) + min;
			
			// Set on each pass, but only the value 21 matters, one past the twenty starting slots.
			nouvellePlace = 21;
			
			
			spriteEnnemi[i].setRotation(0);
			
			if( place[i] > 0 ){
				flip[i] = true;
			}
			else{
				flip[i] = false;
			}
			
			spriteEnnemi[i].setPosition(
					-10000 ,
					-10000
									);
			}
		
		verifPositions();
		
		
		// Enemy 0 starts at slot ±1: on the left its offset is -31, below the -10 threshold, so
		// the hero flips; on the right it is -3, so it does not.
		if( spriteEnnemi[0].getX() < Val.centreW()-Val.convertW(10) ){
			Hero.flip( true );
		}
		else{
			Hero.flip( false );
		}
		
	}
	
	
	
	
	/**
	 * Atlas coordinates of the first enemy frame; creation() calls this before any region is set.
	 */
	public void reglageTexture(){
		
		textureX = 282;
		textureY = 134;
		
	}
	
	
	
	
	/**
	 * Picks one of four hit sounds from the saved base weapon index 0 to 9; any other value plays
	 * nothing.
	 */
	public static void sonCoup(){
		
		
		if( Saves.getCarteBaseArme() == 0 ){
			MusicsSounds.jouerSonPunch();
		}
		else if( Saves.getCarteBaseArme() == 1 ){
			MusicsSounds.jouerSonSweep();
		}
		else if( Saves.getCarteBaseArme() == 2 ){
			MusicsSounds.jouerSonWhoosh();
		}
		else if( Saves.getCarteBaseArme() == 3 ){
			MusicsSounds.jouerSonWhoosh();
		}
		else if( Saves.getCarteBaseArme() == 4 ){
			MusicsSounds.jouerSonSweep();
		}
		else if( Saves.getCarteBaseArme() == 5 ){
			MusicsSounds.jouerSonWhoosh();
		}
		else if( Saves.getCarteBaseArme() == 6 ){
			MusicsSounds.jouerSonWhoosh();
		}
		else if( Saves.getCarteBaseArme() == 7 ){
			MusicsSounds.jouerSonSweep();
		}
		else if( Saves.getCarteBaseArme() == 8 ){
			MusicsSounds.jouerSonSabre();
		}
		else if( Saves.getCarteBaseArme() == 9 ){
			MusicsSounds.jouerSonWhoosh();
		}
		
	}
	

}
