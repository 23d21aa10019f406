/*
 * Builds three bitmap fonts from one TrueType file, indexed 0 for white with a faint yellow
 * border, 1 for gold with a dark shadow and 2 for a larger red with a shadow. Sizes, borders and
 * shadow offsets are scaled through Val, so the fonts match the screen scale at the time
 * creation() runs. creation() must be called once before get(), since the generator is disposed
 * once all three fonts exist.
 */
package cybetro.game.dead.and.again.Elements;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

public class Font {
	
	private static FreeTypeFontGenerator generator;
	
	
	
	
	
	/**
	 * Parallel arrays: the length 3 fixes how many fonts exist and which indices get() accepts.
	 */
	private static FreeTypeFontGenerator.FreeTypeFontParameter[] parameter = new FreeTypeFontGenerator.FreeTypeFontParameter[3];
	private static BitmapFont[] font = new BitmapFont[parameter.length];
	
	
	
	public static void creation() {
		
		// Générateur de Font
		generator =	new FreeTypeFontGenerator( Gdx.files.internal("font/pzim3x5.ttf") );
		
		
		// Les parametres
		int i = 0;
		
		// Blanc, bordure jaune
		parameter[i] = new FreeTypeFontGenerator.FreeTypeFontParameter();
		// Nearest filtering keeps the pixel font blocky rather than blurred when scaled.
		parameter[i].magFilter =		Texture.TextureFilter.Nearest;
		parameter[i].minFilter = 		Texture.TextureFilter.Nearest;
		parameter[i].borderColor =		new Color( 1 , 235f/255f , 0 , 0.2f );
		// The int cast truncates, so a converted width below 1 gives no border at all.
		parameter[i].borderWidth = 		(int) Val.convertW(1);
		parameter[i].size = 			(int) Val.convertW(10);
		parameter[i].color = 			new Color( 1 , 1 , 1 , 0.8f );
		
		//On créé la font ici
		font[i] = generator.generateFont( parameter[i] );
		
		
		// Doré
		i = 1;
		parameter[i] = new FreeTypeFontGenerator.FreeTypeFontParameter();
		parameter[i].magFilter = Texture.TextureFilter.Nearest;
		parameter[i].minFilter = Texture.TextureFilter.Nearest;
		parameter[i].shadowColor = new Color( 0 , 0 , 0 , 0.4f );
		parameter[i].shadowOffsetX = (int) Val.convertW(-1);
		parameter[i].shadowOffsetY = (int) Val.convertH(1);
		parameter[i].size = (int) Val.convertW(10);
		parameter[i].color = new Color( 1 , 238f/255f , 68f/255f , 1 );
		
		//On créé la font ici
		font[i] = generator.generateFont( parameter[i] );
		
		
		// Rouge
		i = 2;
		parameter[i] = new FreeTypeFontGenerator.FreeTypeFontParameter();
		parameter[i].magFilter = Texture.TextureFilter.Nearest;
		parameter[i].minFilter = Texture.TextureFilter.Nearest;
		parameter[i].shadowColor = new Color( 0 , 0 , 0 , 0.4f );
		parameter[i].shadowOffsetX = (int) Val.convertW(0);
		parameter[i].shadowOffsetY = (int) Val.convertH(1);
		parameter[i].size = (int) Val.convertW(20);
		parameter[i].color = new Color( 1 , 0 , 0 , 1 );
		
		//On créé la font ici
		font[i] = generator.generateFont( parameter[i] );
		
		// Fonts already generated stay usable, but any further generateFont call must come before
		// this line.
		generator.dispose();
	    
	  }
	
	
	/**
	 * Valid indices are 0 to 2; it returns null before creation() and throws for an index outside
	 * that range.
	 */
	public static BitmapFont get(int quelle) {
		return font[quelle];
	}
	
}
