/*
 * Runs the energy bar: a sprite scaled from its left edge by scale, where 100 fills it, drained by
 * gestion and refilled by click. The first click starts the drain; every third tick gestion lowers
 * scale by one unless Hero is on auto, and at zero calls gestionPerdu once. Bonus effects stamp
 * times through plein, freeze and coins, and gestion checks freeze, then coins, then plein while
 * each window lasts. Some state is static and shared with static callers while the frost overlay,
 * alpha and loss flag belong to the instance, so creation must run before draw, gestion or click.
 */
package cybetro.game.dead.and.again.Elements;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;

import cybetro.game.dead.and.again.Textures.AllTextures;

public class Energie {
	private static Sprite spriteEnergie;
	private Sprite spriteFroid;
	private static boolean depart = false;
	/**
	 * 100 is full width; click caps it at 101 and finAuto sets 130, and any value at or above 100
	 * still draws full.
	 */
	private static int scale = 100;
	private float alpha = 0f;
	private boolean perdu = false;
	private int temps = 0;
	/**
	 * -1000 puts each bonus stamp far enough in the past that every window reads as expired.
	 */
	private static int tempsPlein = -1000;
	private static int tempsFreeze = -1000;
	private static int tempsCoins = -1000;
	private int tempsDifficulte = 0;
	/**
	 * Points added per click, lowered by one every 330 ticks down to a floor of 3.
	 */
	private static int difficulte = 12;
	
	
	public void creation(){
		spriteEnergie = new Sprite(AllTextures.textureEnergie);
		spriteEnergie.setSize(Val.convertW(44), Val.convertH(4));
		spriteEnergie.setPosition(Val.centreW() - spriteEnergie.getWidth()/2 + Val.convertW(2), Val.gameH() - spriteEnergie.getHeight() -Val.convertH(7));
		spriteEnergie.setOrigin(0, spriteEnergie.getHeight()/2);
		spriteEnergie.setColor(1,0,0,1);
		temps = Temps.get();
		tempsDifficulte = Temps.get();
		
		spriteFroid = new Sprite(AllTextures.textureFroid);
		spriteFroid.setSize(Val.convertW(57), Val.convertH(37));
		spriteFroid.setPosition(Val.centreW() - spriteFroid.getWidth()/2 - Val.convertW(0.5f), Val.gameH() - spriteFroid.getHeight() - Val.convertH(2));
		spriteFroid.setAlpha(alpha);
	}
	
	public void draw(Batch batcher){
		spriteEnergie.draw(batcher);
		
		if(alpha != 0f){
			spriteFroid.draw(batcher);
		}
		
	}
	
	/**
	 * The first click only starts the drain. Each later click adds difficulte, capped at 101, and
	 * clicks do nothing during a freeze. Example: 95 + 12 gives 101. A level above the cap, as
	 * after finAuto, is kept.
	 */
	public static void click(){
		if(!depart){
			depart = true;
			
		}else{
			if(!Hero.perdu()){
				if(Temps.get() - tempsFreeze >= 240){
					if(scale + difficulte <= 101){
						scale += difficulte;
					}else if(scale < 101){
						scale = 101;
					}
					
					
					// Math.min keeps the drawn width within full size even when scale is above
					// 101.
					spriteEnergie.setScale(Math.min(scale, 101)/100f,1);
				}
			}
		}
	}
	
	public void gestion(){
		// Runs when the ticks since tempsDifficulte are a multiple of 330 and not during a freeze;
		// for example 12 falls to 3 after nine steps, about 2970 ticks.
		if((Temps.get() - tempsDifficulte)%330 == 0 && depart ){
			if(Temps.get() - tempsFreeze >= 240){
				if(difficulte > 3){
					difficulte --;
				}
				
				if(alpha != 0f){
					alpha = 0f;
				}
			}
		}
		
		if(Temps.get() - tempsFreeze < 240 && !Hero.perdu()){									// SI FREEZE
			// A freeze stamped at tick 1 or earlier keeps the overlay hidden.
			if(tempsFreeze <=1){
				alpha = 0f;
			}else if(alpha + 0.1f < 1f){
				alpha += 0.1f;
			}
			
			spriteFroid.setAlpha(alpha);
			spriteEnergie.setColor(1,1,1,1);
			
			// The difference equals 1 on one tick only, so the sound plays once per stamp.
			if(Temps.get() - tempsFreeze == 1){
				MusicsSounds.jouerSonIce();
			}
			
		}else if(Temps.get() - tempsCoins < 180 && !Hero.perdu()){								// SI COINS
			spriteEnergie.setColor(1, 0.93333333333f, 0.26666666666666f, 1);
			
			if(Temps.get() - tempsCoins == 1){
				MusicsSounds.jouerSonTictac();
			}
			
		}else if(Temps.get() - tempsPlein < 7*9 && !Hero.perdu()){							// SI PLEIN
			
			if(Temps.get() - tempsPlein == 1){
				MusicsSounds.jouerSonPowerUp();
			}
			
			scale = 101;
			
			spriteEnergie.setScale(1,1);
			
			if((Temps.get() - tempsPlein)%9 == 0  && !Hero.perdu()){
				if(spriteEnergie.getColor().g != 1){
					spriteEnergie.setColor(1, 1, 1, 1);
				}else{
					spriteEnergie.setColor(1, 0, 0, 1);
				}
			}
			
			if(alpha != 0f){
				alpha = 0f;
			}
		}else if((temps - Temps.get())%3 == 0 && !Hero.perdu() 							// SINON (SI NORMAL)
				&& depart && !perdu){									
			
			if(spriteEnergie.getColor().r != 1 || spriteEnergie.getColor().g != 0 || spriteEnergie.getColor().b != 0 ){
				spriteEnergie.setColor(1,0,0,1);
			}
			
			if(!Hero.estAuto()){
				scale --;
			}
			
			// The instance perdu flag makes the loss run only once until reset.
			if(scale <= 0 && !perdu){
				perdu = true;
				gestionPerdu();
				spriteEnergie.setScale(0,1); 
			
			}else if(scale < 100){
				spriteEnergie.setScale(scale/100f,1);
				
			}else{
				spriteEnergie.setScale(1,1);
			}
			
			if(alpha != 0f){
				alpha = 0f;
			}
			
		}else if(Hero.perdu()){
			spriteEnergie.setColor(1,0,0,1);
			
			if(alpha != 0f){
				alpha = 0f;
			}
		}
	}
	
	public void reset(){
		alpha = 0f;
		spriteFroid.setAlpha(alpha);
		spriteEnergie.setColor(1,0,0,1);
		spriteEnergie.setScale(1,1);
		depart = false;
		scale = 100;
		perdu = false;
		temps = Temps.get();
		difficulte = 12;
		tempsPlein = -1000;
		tempsFreeze = -1000;
		tempsCoins = -1000;
	}
	
	public void gestionPerdu(){
		Ennemis.click();
		Hero.fin();
	}
	
	public static void finAuto(){
		// 130 is above the click cap, so the drain must spend 30 points before the bar shrinks
		// below full.
		scale = 130;
	}
	
	public static void plein(){
		tempsPlein = Temps.get();
	}
	
	public static void freeze(){
		tempsFreeze = Temps.get();
	}
	
	public static void coins(){
		tempsCoins = Temps.get();
	}
	
	public static boolean isBonusCoins(){
		// True for the same 180 ticks after coins() that gestion uses for its coins window.
		return (Temps.get() - tempsCoins < 180);
	}
}
