/*
 * Shows a logo at start-up, loads music and textures on the third frame, then after one second
 * closes a two-part clap over the logo and switches to the menu. The constructor sets up ads
 * through Pubs, back-key catching, Val scaling and the sprites. render drives both the loading and
 * the clap. dispose defers releasing the batch until the current frame ends.
 */
package cybetro.game.dead.and.again.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.TimeUtils;

import cybetro.game.dead.and.again.DeadAndAgainGame;
import cybetro.game.dead.and.again.Elements.MusicsSounds;
import cybetro.game.dead.and.again.Elements.Pubs;
import cybetro.game.dead.and.again.Elements.Saves;
import cybetro.game.dead.and.again.Elements.Val;
import cybetro.game.dead.and.again.Textures.AllTextures;
import cybetro.game.dead.and.again.Textures.IntroTextures;

public class SplashScreen implements Screen
{
	/**
	 * pret keeps lancement to a single run; compte counts rendered frames.
	 */
	private boolean pret = false;
	private int compte = 0;
	
	public AdsDisplayInterface _adsDisplay;
	private DeadAndAgainGame game;
	private OrthographicCamera cam;
	private Sprite spriteLogo, spriteClapHaut, spriteClapBas;
	private SpriteBatch batcher;
	/**
	 * Set at the end of the constructor, so the one-second wait counts from construction.
	 */
	private long startTime = 0;
	public SplashScreen(DeadAndAgainGame game, AdsDisplayInterface adsdisplay)
	{
		_adsDisplay = adsdisplay;
		Pubs.init(_adsDisplay);
		// Sends the Android back key to input processors instead of the default handling, letting
		// MenuScreen.keyDown exit.
		Gdx.input.setCatchBackKey(true);
		Saves.augmentNote();
		this.game = game;
		float screenWidth = Gdx.graphics.getWidth();
		float screenHeight = Gdx.graphics.getHeight();
		Val.init(screenWidth, screenHeight);

		cam = new OrthographicCamera();
		cam.setToOrtho(false, screenWidth, screenHeight);

		spriteLogo = new Sprite(IntroTextures.textureLogo);
		spriteLogo.setSize(Val.convertW(85), Val.convertH(44));
		spriteLogo.setPosition(Val.centreW() - (spriteLogo.getWidth() / 2), Val.centreH() - (spriteLogo.getHeight() / 2));
		spriteClapHaut = new Sprite(IntroTextures.textureClapHaut);
		spriteClapHaut.setSize(Val.convertW(176), Val.convertH(66));
		spriteClapBas = new Sprite(IntroTextures.textureClapBas);
		spriteClapBas.setSize(Val.convertW(176), Val.convertH(66));
		spriteClapHaut.setPosition(Val.centreW() - (spriteClapHaut.getWidth() / 2), Val.gameH());
		spriteClapBas.setPosition(Val.centreW() - (spriteClapBas.getWidth() / 2), -spriteClapBas.getHeight());

		batcher = new SpriteBatch();
		batcher.setProjectionMatrix(cam.combined);
		
		startTime = TimeUtils.millis();
	}

	@Override
	public void render(float delta)
	{
		// After one second the clap closes by convertH(4) per frame while the top half would stay
		// above the centre.
		if((TimeUtils.timeSinceMillis(startTime)/1000f) > 1f && spriteClapHaut.getY() -Val.convertH(4)> Val.centreH() - Val.convertH(0)){
			spriteClapHaut.setPosition(spriteClapHaut.getX(), spriteClapHaut.getY() - Val.convertH(4));
			spriteClapBas.setPosition(spriteClapBas.getX(), spriteClapBas.getY() + Val.convertH(4));
		}else if((TimeUtils.timeSinceMillis(startTime)/1000f) > 1f && spriteClapHaut.getY() != Val.centreH()){
			spriteClapHaut.setPosition(spriteClapHaut.getX(), Val.centreH());
			spriteClapBas.setPosition(spriteClapBas.getX(), Val.centreH() - spriteClapBas.getHeight());
			MusicsSounds.jouerSonPorte();
			game.setScreen(DeadAndAgainGame.menu);
			dispose();
		}
		compte++;
		// Loading runs on the third frame (compte 3), after two frames have drawn the logo.
		if (compte > 2 && !pret)
		{
			pret = true;
			lancement();
		}

		// Effacement de l'écran
		Gdx.gl.glClearColor(76f / 255f, 180f / 255f, 159f / 255f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batcher.begin();
		// Logo and clap are drawn without blending, and blending is turned back on before end so
		// the batch is left in its default state.
		batcher.disableBlending();
		spriteLogo.draw(batcher);
		spriteClapHaut.draw(batcher);
		spriteClapBas.draw(batcher);
		batcher.enableBlending();
		batcher.end();
	}

	public void lancement()
	{
		// Called once from render; loads sounds, then textures, then calls game.creer.
		MusicsSounds.init();
		AllTextures.load();
		game.creer();
	}

	@Override
	public void resize(int width, int height)
	{}

	@Override
	public void show()
	{}

	@Override
	public void hide()
	{}

	@Override
	public void pause()
	{}

	@Override
	public void resume()
	{}

	/**
	 * render still draws with the batch after calling dispose(), so it is released once this
	 * frame is over.
	 */
	@Override
	public void dispose()
	{
		Gdx.app.postRunnable(batcher::dispose);
	}
}
