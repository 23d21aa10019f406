/*
 * Draws one background image, a 176 by 132 region of the decor texture scaled through Val and
 * centred on screen.
 */
package cybetro.game.dead.and.again.Elements;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;

import cybetro.game.dead.and.again.Textures.AllTextures;

public class Fond {

	private Sprite spriteFond;
	
	
	
	public void creation(){
		
		spriteFond = new Sprite( AllTextures.textureDecor );
		spriteFond.setRegion( 282 , 1 , 176 , 132 );
		spriteFond.setSize( 
						Val.convertW( spriteFond.getRegionWidth() ) ,
						Val.convertH( spriteFond.getRegionHeight() )
						);
		spriteFond.setPosition(
						Val.centreW() - spriteFond.getWidth()/2 ,
						Val.centreH() - spriteFond.getHeight()/2
						);
		
	}
	
	
	
	
	public void draw( Batch batcher ){
		
		spriteFond.draw( batcher );
		
	}
	
	
	
	
	/**
	 * Rebinds the texture and region only; the size and position set by creation() remain.
	 */
	public void reset(){
		
		spriteFond.setTexture( AllTextures.textureDecor );
		spriteFond.setRegion( 282 , 1 , 176 , 132 );
		
	}
	
}
