/*
 * Boots the game: create loads the intro textures and saved data, then shows a splash screen that
 * gets this game and the ad display passed to the constructor. creer builds the shared font and
 * the five other screens into static fields, so other code can switch to them; those fields stay
 * null until creer runs. dispose frees sounds and textures and then writes the saves.
 */
package cybetro.game.dead.and.again;

import com.badlogic.gdx.Game;

import cybetro.game.dead.and.again.Elements.Font;
import cybetro.game.dead.and.again.Elements.MusicsSounds;
import cybetro.game.dead.and.again.Elements.Saves;
import cybetro.game.dead.and.again.Textures.AllTextures;
import cybetro.game.dead.and.again.Textures.IntroTextures;
import cybetro.game.dead.and.again.screens.AdsDisplayInterface;
import cybetro.game.dead.and.again.screens.ArmeScreen;
import cybetro.game.dead.and.again.screens.CreditScreen;
import cybetro.game.dead.and.again.screens.GameScreen;
import cybetro.game.dead.and.again.screens.MenuScreen;
import cybetro.game.dead.and.again.screens.PersoScreen;
import cybetro.game.dead.and.again.screens.SplashScreen;

public class DeadAndAgainGame extends Game {
	

	public static GameScreen jeu;
	public static MenuScreen menu;
	public static PersoScreen perso;
	public static ArmeScreen arme;
	public static CreditScreen credit;
	
	public SplashScreen splash;
	public AdsDisplayInterface _adsDisplay;
	

	public DeadAndAgainGame(AdsDisplayInterface adsDisplay){
		_adsDisplay = adsDisplay;		
	}
    
    public void create () {
        IntroTextures.load();
        Saves.chargementDonnees();
    	splash = new SplashScreen(this,_adsDisplay);
    	
    	setScreen(splash);
    }
	
	/**
	 * Font.creation runs before any screen is built.
	 */
	public void creer(){
		Font.creation();
		jeu = new GameScreen (this);
	    menu = new MenuScreen(this);
	    perso =new PersoScreen(this);
	    arme = new ArmeScreen(this);
	    credit = new CreditScreen(this);
	}
	
	public void dispose(){
		super.dispose();
		MusicsSounds.disposeAll();
		IntroTextures.dispose();
		AllTextures.dispose();
		// Saves are written last, after every resource has been released.
		Saves.enregistrement();
	}
}
