/*
 * Holds one shared bonus pickup as static state: a drawn count of augmente calls before it shows
 * (quandBonus) and a drawn effect (quelBonus), shown by the sprite's tint. creation must run
 * first, since the draws recolor the sprite it builds. augmente counts up until the threshold
 * makes active true; pan applies the effect through Hero or Energie. remet hides it and draws
 * again with the in-game ranges, while reset draws with the intro ranges.
 */
package cybetro.game.dead.and.again.Elements;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;

import java.util.Random;

import cybetro.game.dead.and.again.Textures.AllTextures;

public class Bonus {
	private static Sprite spriteBonus;
	
	private static boolean visible = false;
	private static int quandBonus = 0;
	private static int ouBonus = 0;
	private static int quelBonus = 0;
	
	private static int temps = 0;
	private static int tempsAnim = 0;
	private static int animX = 0;
	
	private static Random rand = new Random(); 			/// Le random utilise la librairie java.util.Random
	private static int max = 0;
	private static int min = 0;
	private static int ecart = 0;
	
	public static void creation(){
		spriteBonus = new Sprite(AllTextures.textureBonusEnnemis);
		spriteBonus.setSize(Val.convertW(spriteBonus.getRegionWidth()),Val.convertH(spriteBonus.getRegionHeight()));
		// An x of -10000 keeps the sprite off screen until draw sets a real x.
		spriteBonus.setPosition(-10000, Val.gameH()/2f - spriteBonus.getHeight()/2 -Val.convertH(7));
		
		animX = spriteBonus.getRegionX();
		
		tirageBonusIntro();
		
		temps = Temps.get();
	}
	
	public static void tirageBonusIntro(){
		max = 31;
		min = 1;
		ecart = max - min;
		// nextInt is exclusive of its bound, so nextInt(30)+1 gives 1 to 30 calls before the bonus
		// shows.
		quandBonus = rand.nextInt(ecart)+min;
		
		max = 3;
		min = 0;
		ecart = max - min;
		// nextInt(3) gives 0 to 2, so the coins effect (3) never comes from the intro draw.
		quelBonus = rand.nextInt(ecart)+min;

		if(quelBonus == 0){
			spriteBonus.setColor(0, 0, 0, 1);
		}else if(quelBonus == 1){
			spriteBonus.setColor(1, 0, 0, 1);
		}else if(quelBonus == 2){
			spriteBonus.setColor(1, 1, 1, 1);
		}
	}
	
	public static void tirageBonusJeu(){
		max = 90 +1;
		min = 51;
		ecart = max - min;
		// 91 minus 51 gives nextInt(40)+51, so 51 to 90 calls.
		quandBonus = rand.nextInt(ecart)+min;
		
		max = 10;
		min = 0;
		ecart = max - min;
		quelBonus = rand.nextInt(ecart)+min;
		
		// Values 0 to 9 map three each to effects 0, 1 and 2 and only 9 to effect 3, so coins has
		// a one-in-ten chance.
		if(quelBonus <3){
			quelBonus = 0;
		}else if(quelBonus < 6){
			quelBonus = 1;
		}else if(quelBonus < 9){
			quelBonus = 2;
		}else{
			quelBonus = 3;
		}
			

		if(quelBonus == 0){
			spriteBonus.setColor(0, 0, 0, 1);
		}else if(quelBonus == 1){
			spriteBonus.setColor(1, 0, 0, 1);
		}else if(quelBonus == 2){
			spriteBonus.setColor(1, 1, 1, 1);
		}else if(quelBonus == 3){
			spriteBonus.setColor(1, 0.93333333333f, 0.26666666666666f, 1);
		}
	}
	
	public static void augmente(){
		ouBonus ++;
		
		if(ouBonus >= quandBonus){
			visible = true;
		}
	}
	
	public static void draw(Batch batcher, float ou){
		gestionAnim();
		
		// Only x follows the argument; y keeps the height set in creation.
		spriteBonus.setPosition(ou - spriteBonus.getWidth()/2, spriteBonus.getY());
		spriteBonus.draw(batcher);
	}
	
	public static void gestionAnim(){
		// tempsAnim stays 0, so a frame step happens once every four ticks, moving the 16 by 30
		// region through x offsets 0, 16, 32, 48 and back to 0.
		if(tempsAnim - Temps.get()%4 == 0){
			if(spriteBonus.getRegionX() == animX){
				if(spriteBonus.getRegionX() != animX+16){
					spriteBonus.setRegion(animX+16 , spriteBonus.getRegionY(), 16, 30);
				}
			}else if(spriteBonus.getRegionX() == animX+16){
				if(spriteBonus.getRegionX() != animX+32){
					spriteBonus.setRegion(animX+32 , spriteBonus.getRegionY(), 16, 30);
				}
			}else if(spriteBonus.getRegionX() == animX+32){
				if(spriteBonus.getRegionX() != animX+48){
					spriteBonus.setRegion(animX+48 , spriteBonus.getRegionY(), 16, 30);
				}
			}else if(spriteBonus.getRegionX() == animX+48){
				if(spriteBonus.getRegionX() != animX){
					spriteBonus.setRegion(animX , spriteBonus.getRegionY(), 16, 30);
				}
			}
		}
	}
	
	public static boolean active(){
		return visible;
	}
	
	public static void remet(){
		visible = false;
		ouBonus = 0;
		
		tirageBonusJeu();
	}
	
	/**
	 * Any value outside 0 to 3 applies no effect.
	 */
	public static void pan(){
		if(quelBonus == 0){
			Hero.clickAuto();
			
		} else if(quelBonus == 1){
			Energie.plein();
			
		} else if(quelBonus == 2){
			Energie.freeze();
			
		} else if(quelBonus == 3){
			Energie.coins();
		}
	}
	
	public static void reset(){
		tirageBonusIntro();
		
		ouBonus = 0;
		visible = false;
	}
}
