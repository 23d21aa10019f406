/*
 * Draws a front decoration strip from the decor texture, whose height and vertical offset depend
 * on the map value from Saves.getCarteBaseHero(). creation builds the default strip; reset reuses
 * that sprite and reshapes it for the current map, so creation must run first. draw skips maps 1
 * and 4.
 */
package cybetro.game.dead.and.again.Elements;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;

import cybetro.game.dead.and.again.Textures.AllTextures;

public class DecoFront {
	private static Sprite spriteDeco;
	
	public static void creation(){
		spriteDeco = new Sprite(AllTextures.textureDecor);
		// The region is 176 by 12 texture pixels starting at 282, 243; the Val conversions scale
		// it to the screen.
		spriteDeco.setRegion(282, 243, 88*2, 6*2);
		spriteDeco.setSize(Val.convertW(spriteDeco.getRegionWidth()),Val.convertH(spriteDeco.getRegionHeight()));
		// Centered horizontally and placed 19 converted units below the screen middle.
		spriteDeco.setPosition(Val.centreW() - spriteDeco.getWidth()/2, Val.centreH() - Val.convertH(19) - spriteDeco.getHeight()/2);
	}
	
	public static void draw(Batch batcher){
		// Maps 1 and 4 show no strip.
		if(Saves.getCarteBaseHero() != 1){ 
			if(Saves.getCarteBaseHero() != 4){
				spriteDeco.draw(batcher);
			}
		}
	}
	
	public static void reset(){
		// DECOR PAR DEFAUT :
		if(Saves.getCarteBaseHero() == 0 
				|| Saves.getCarteBaseHero() == 3){
			spriteDeco.setTexture(AllTextures.textureDecor);
			spriteDeco.setRegion(282, 243, 88*2, 6*2);
			spriteDeco.setSize(Val.convertW(spriteDeco.getRegionWidth()),Val.convertH(spriteDeco.getRegionHeight()));
			spriteDeco.setPosition(Val.centreW() - spriteDeco.getWidth()/2, Val.centreH() - Val.convertH(19) - spriteDeco.getHeight()/2);
			
			// DECOR FERNI :
		}else if(Saves.getCarteBaseHero() == 2){
			spriteDeco.setTexture(AllTextures.textureDecor);
			// Map 2 uses a taller 50-pixel strip set lower, 37 units below the middle.
			spriteDeco.setRegion(282, 243, 88*2, 25*2);
			spriteDeco.setSize(Val.convertW(spriteDeco.getRegionWidth()),Val.convertH(spriteDeco.getRegionHeight()));
			spriteDeco.setPosition(Val.centreW() - spriteDeco.getWidth()/2, Val.centreH() - Val.convertH(37) - spriteDeco.getHeight()/2);
			
			// DECOR BATI :
		}else if(Saves.getCarteBaseHero() == 5){
			spriteDeco.setTexture(AllTextures.textureDecor);
			spriteDeco.setRegion(282, 243, 88*2, 9*2);
			spriteDeco.setSize(Val.convertW(spriteDeco.getRegionWidth()),Val.convertH(spriteDeco.getRegionHeight()));
			spriteDeco.setPosition(Val.centreW() - spriteDeco.getWidth()/2, Val.centreH() - Val.convertH(22) - spriteDeco.getHeight()/2);
			
			// DECOR EAU :
		}else if(Saves.getCarteBaseHero() == 6){
			spriteDeco.setTexture(AllTextures.textureDecor);
			spriteDeco.setRegion(282, 243, 88*2, 22*2);
			spriteDeco.setSize(Val.convertW(spriteDeco.getRegionWidth()),Val.convertH(spriteDeco.getRegionHeight()));
			spriteDeco.setPosition(Val.centreW() - spriteDeco.getWidth()/2, Val.centreH() - Val.convertH(4) - spriteDeco.getHeight()/2);
		}
	}
}
