/*
 * Shows the title menu with play, credits, music and sound buttons and the best score, under a
 * two-part clap that opens when the screen is shown and closes before leaving. A byte state
 * machine links the methods. show resets it to 0. render moves the clap, turning 0 into 1 and 2 or
 * 4 into 3 or 5. touchDown turns 1 into 2 or 4 and toggles the audio settings. States 3 and 5 hand
 * over to the game or credits screen. Settings live in Saves and are saved whenever the screen
 * pauses, hides or is disposed.
 */
package cybetro.game.dead.and.again.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

import cybetro.game.dead.and.again.DeadAndAgainGame;
import cybetro.game.dead.and.again.Elements.Font;
import cybetro.game.dead.and.again.Elements.LeGly;
import cybetro.game.dead.and.again.Elements.MusicsSounds;
import cybetro.game.dead.and.again.Elements.Ombres;
import cybetro.game.dead.and.again.Elements.Saves;
import cybetro.game.dead.and.again.Elements.Score;
import cybetro.game.dead.and.again.Elements.Temps;
import cybetro.game.dead.and.again.Elements.Val;
import cybetro.game.dead.and.again.Textures.AllTextures;
import cybetro.game.dead.and.again.Textures.IntroTextures;

public class MenuScreen implements Screen, InputProcessor
{
	/**
	 * Reused for every touch so touchDown allocates nothing; it holds the touch point after
	 * unprojection.
	 */
	private Vector3 input = new Vector3();
	/**
	 * Only render and touchDown change it, and buttons react only in state 1.
	 */
	private byte gameState = 0;
	// 0 le clap s'ouvre
	// 1 le menu
	// 2 le menu part
	// 3 le jeu part
	// 4 les crédits partent
	// 5 passage aux crédits

	private boolean pauseAuto = false;

	/**
	 * Two sprites of the same texture drawn on either side of the best-score text.
	 */
	private Sprite[] spriteCoupe = new Sprite[2];
	private DeadAndAgainGame game;
	private OrthographicCamera cam;
	private Sprite spriteFond, spriteButtonPlay, spriteButtonCredit, spriteButtonMusic, spriteButtonSounds, spriteClapHaut, spriteClapBas;
	private SpriteBatch batcher;

	/**
	 * Val.init must run before any convertW, convertH or centre call, because every size and
	 * position below is derived from it; the textures come from AllTextures, which
	 * SplashScreen.lancement loads.
	 */
	public MenuScreen(DeadAndAgainGame game)
	{
		this.game = game;
		LeGly.creation();
		Temps.init();
		float screenWidth = Gdx.graphics.getWidth();
		float screenHeight = Gdx.graphics.getHeight();
		Val.init(screenWidth, screenHeight);

		cam = new OrthographicCamera();
		cam.setToOrtho(false, screenWidth, screenHeight);

		spriteFond = new Sprite(AllTextures.textureFondSelectMenu);
		spriteFond.setSize(Val.convertW(176), Val.convertH(132));
		spriteFond.setPosition(Val.centreW() - (spriteFond.getWidth() / 2), Val.centreH() - (spriteFond.getHeight() / 2));

		Ombres.creation();

		spriteButtonPlay = new Sprite(AllTextures.textureButtonPlayTitre);
		spriteButtonPlay.setSize(Val.convertW(38), Val.convertH(24));
		// Play sits in the bottom-right corner, credits in the top-right corner.
		spriteButtonPlay.setPosition(Val.gameW() - spriteButtonPlay.getWidth(), 0);

		spriteButtonCredit = new Sprite(AllTextures.textureButtonCredit);
		spriteButtonCredit.setSize(Val.convertW(30), Val.convertH(20));
		spriteButtonCredit.setPosition(Val.gameW() - spriteButtonCredit.getWidth(), Val.gameH() - spriteButtonCredit.getHeight());

		spriteButtonMusic = new Sprite(AllTextures.textureButtonMusic);
		spriteButtonMusic.setSize(Val.convertW(26), Val.convertH(19));
		spriteButtonMusic.setPosition(0, (Val.gameH() / 4) * 3);
		// The button's look follows the saved music setting at creation; touchDown updates it on
		// each toggle.
		if (Saves.peutJouerMusics())
		{
			spriteButtonMusic.setRegion(27, 110, 26, 19);
		} else
		{
			spriteButtonMusic.setAlpha(0.3f);
		}

		spriteButtonSounds = new Sprite(AllTextures.textureButtonSound);
		spriteButtonSounds.setSize(Val.convertW(26), Val.convertH(19));
		spriteButtonSounds.setPosition(0, (spriteButtonMusic.getY() - spriteButtonSounds.getHeight()));
		// Chooses one of four regions by saved sound level 0 to 3; any other level keeps the
		// sprite's full texture.
		if (Saves.getNiveauSound() == 0)
		{
			spriteButtonSounds.setRegion(1, 130, 26, 19);
		} else if (Saves.getNiveauSound() == 1)
		{
			spriteButtonSounds.setRegion(27, 130, 26, 19);
		} else if (Saves.getNiveauSound() == 2)
		{
			spriteButtonSounds.setRegion(53, 130, 26, 19);
		} else if (Saves.getNiveauSound() == 3)
		{
			spriteButtonSounds.setRegion(79, 130, 26, 19);
		}
		spriteCoupe[0] = new Sprite(AllTextures.textureCoupe);
		spriteCoupe[0].setSize(Val.convertW(11), Val.convertH(11));
		// The second sprite's position is overwritten every frame in render, once the score text
		// width is known.
		spriteCoupe[0].setPosition(-3, Val.convertH(-1));
		spriteCoupe[1] = new Sprite(AllTextures.textureCoupe);
		spriteCoupe[1].setSize(Val.convertW(11), Val.convertH(11));
		spriteCoupe[1].setPosition(-1, Val.convertH(-1));

		spriteClapHaut = new Sprite(IntroTextures.textureClapHaut);
		spriteClapHaut.setSize(Val.convertW(176), Val.convertH(66));
		spriteClapBas = new Sprite(IntroTextures.textureClapBas);
		spriteClapBas.setSize(Val.convertW(176), Val.convertH(66));
		// Starts closed, with both halves meeting on the horizontal centre line.
		clapPositionEntree();

		batcher = new SpriteBatch();
		// The camera matches the screen size, so sprite coordinates are screen pixels with y
		// pointing up.
		batcher.setProjectionMatrix(cam.combined);
	}

	@Override
	public void render(float delta)
	{
		if (!pauseAuto)
		{
			if (gameState == 0)
			{
				// Opening: each frame the top half rises and the bottom half sinks by convertH(4)
				// until the top half's lower edge reaches the top of the game area; then the menu
				// becomes active.
				if (spriteClapHaut.getY() < Val.gameH())
				{
					spriteClapHaut.setPosition(spriteClapHaut.getX(), spriteClapHaut.getY() + Val.convertH(4));
					spriteClapBas.setPosition(spriteClapBas.getX(), spriteClapBas.getY() - Val.convertH(4));
				} else
				{
					gameState = 1;
				}
			} else if (gameState == 2)
			{
				// Closing: a step is taken only if the top half stays above the centre; otherwise
				// both snap to the centre. With a step of 4 and the top at centre+6, one step
				// gives centre+2, then centre+2-4 is not above centre, so it snaps to centre.
				if (spriteClapHaut.getY() - Val.convertH(4) > Val.centreH() - Val.convertH(0))
				{
					spriteClapHaut.setPosition(spriteClapHaut.getX(), spriteClapHaut.getY() - Val.convertH(4));
					spriteClapBas.setPosition(spriteClapBas.getX(), spriteClapBas.getY() + Val.convertH(4));
				} else
				{
					spriteClapHaut.setPosition(spriteClapHaut.getX(), Val.centreH());
					spriteClapBas.setPosition(spriteClapBas.getX(), Val.centreH() - spriteClapBas.getHeight());
					gameState = 3;
				}
			} else if (gameState == 3)
			{
				// State 3 runs on the frame after the clap closed, so the closed clap has been
				// drawn at least once before the switch.
				MusicsSounds.jouerSonPorte();
				game.setScreen(DeadAndAgainGame.perso);
				// dispose here only saves settings; the batch stays usable, so the drawing below
				// still works this frame.
				dispose();
			} else if (gameState == 4)
			{
				if (spriteClapHaut.getY() - Val.convertH(4) > Val.centreH() - Val.convertH(0))
				{
					spriteClapHaut.setPosition(spriteClapHaut.getX(), spriteClapHaut.getY() - Val.convertH(4));
					spriteClapBas.setPosition(spriteClapBas.getX(), spriteClapBas.getY() + Val.convertH(4));
				} else
				{
					spriteClapHaut.setPosition(spriteClapHaut.getX(), Val.centreH());
					spriteClapBas.setPosition(spriteClapBas.getX(), Val.centreH() - spriteClapBas.getHeight());
					gameState = 5;
				}
			} else if (gameState == 5)
			{
				MusicsSounds.jouerSonPorte();
				game.setScreen(DeadAndAgainGame.credit);
				dispose();
			}
			// Temps and Ombres advance in every state, including while the clap moves.
			Temps.up();
			Ombres.gere();

			// Effacement de l'écran
			Gdx.gl.glClearColor(0, 0, 0, 1);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			batcher.begin();
			spriteFond.draw(batcher);
			Ombres.draw(batcher);
			spriteButtonPlay.draw(batcher);
			spriteButtonCredit.draw(batcher);
			spriteButtonSounds.draw(batcher);
			spriteButtonMusic.draw(batcher);
			spriteCoupe[0].draw(batcher);
			// The best score is measured each frame and the second sprite goes right after it, at
			// x = convertW(12) + text width + convertW(-1).
			LeGly.setText(Font.get(0), String.valueOf(Score.getBest()));
			Font.get(0).draw(batcher, LeGly.get(), Val.convertW(12), Val.convertH(7));
			spriteCoupe[1].setPosition(Val.convertW(12) + LeGly.get().width + Val.convertW(-1), Val.convertH(-1));
			spriteCoupe[1].draw(batcher);
			// Among the states this class sets, the clap is drawn in 0 and 2 to 5 but not in 1, so
			// the open menu is uncovered.
			if(gameState == 0 || gameState == 2 || gameState == 3 || gameState == 4 || gameState == 5 || gameState == 6 || gameState == 8 || gameState == 100){
				spriteClapHaut.draw(batcher);
				spriteClapBas.draw(batcher);
			}
			batcher.end();
		}
	}

	@Override
	public void show()
	{
		// Input is taken back and the clap and state are reset on each visit, so every return to
		// the menu replays the opening.
		Gdx.input.setInputProcessor(this);
		clapPositionEntree();
		MusicsSounds.jouerMusicJeu();
		gameState = 0;
	}

	@Override
	public void resize(int width, int height)
	{
	}

	@Override
	public void pause()
	{
		MusicsSounds.pauseMusicJeu();
		Saves.enregistrement();
	}

	@Override
	public void resume()
	{
		MusicsSounds.jouerMusicJeu();
		apresPauseAuto();
	}

	@Override
	public void hide()
	{
		Saves.enregistrement();
	}

	@Override
	public void dispose()
	{
		Saves.enregistrement();
	}

	@Override
	public boolean keyDown(int keycode)
	{
		if (keycode == Keys.BACK)
		{
			// BACK reaches here because SplashScreen turns on back-key catching; returning true
			// consumes every key.
			Gdx.app.exit();
		}
		return true;
	}

	@Override
	public boolean keyUp(int keycode)
	{
		return false;
	}

	@Override
	public boolean keyTyped(char character)
	{
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button)
	{
		input.x = screenX;
		input.y = screenY;
		// Converts from screen coordinates (y down) to camera coordinates (y up) so they can be
		// compared with the sprite bounds.
		cam.unproject(input);
		// Play is checked first; it and credits leave state 1, so the later checks fail for that
		// tap and one tap triggers at most one of them.
		if (spriteButtonPlay.getBoundingRectangle().contains(input.x, input.y) && gameState == 1)
		{
			MusicsSounds.jouerSonClick();
			// The halves are moved off screen so that state 2 slides them in from the edges.
			clapPositionSortie();
			gameState = 2;
		}
		if (spriteButtonCredit.getBoundingRectangle().contains(input.x, input.y) && gameState == 1)
		{
			MusicsSounds.jouerSonClick();
			clapPositionSortie();
			gameState = 4;
		}
		if (spriteButtonMusic.getBoundingRectangle().contains(input.x, input.y) && gameState == 1)
		{
			// Turning music off plays the click before pausing music, saves false and dims the
			// button; turning it on saves true, restores the button, resumes music and then
			// clicks.
			if (Saves.peutJouerMusics())
			{
				MusicsSounds.jouerSonClick();
				MusicsSounds.pauseMusicJeu();
				Saves.enregistrerMusics(false);
				spriteButtonMusic.setAlpha(0.3f);
				spriteButtonMusic.setRegion(1, 110, 26, 19);
			} else
			{
				Saves.enregistrerMusics(true);
				spriteButtonMusic.setRegion(27, 110, 26, 19);
				spriteButtonMusic.setAlpha(1);
				MusicsSounds.jouerMusicJeu();
				MusicsSounds.jouerSonClick();
			}
		}
		if (spriteButtonSounds.getBoundingRectangle().contains(input.x, input.y) && gameState == 1)
		{
			// Each tap lowers the saved level first, then shows the matching region with the same
			// mapping as the constructor.
			Saves.baisserSon();
			MusicsSounds.jouerSonClick();
			if (Saves.getNiveauSound() == 0)
			{
				spriteButtonSounds.setRegion(1, 130, 26, 19);
			} else if (Saves.getNiveauSound() == 1)
			{
				spriteButtonSounds.setRegion(27, 130, 26, 19);
			} else if (Saves.getNiveauSound() == 2)
			{
				spriteButtonSounds.setRegion(53, 130, 26, 19);
			} else if (Saves.getNiveauSound() == 3)
			{
				spriteButtonSounds.setRegion(79, 130, 26, 19);
			}
		}
		return true;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button)
	{
		return true;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer)
	{
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY)
	{
		return false;
	}

	@Override
	public boolean scrolled(int amount)
	{
		return false;
	}

	/**
	 * Both halves take x from the top half's width, since both are the same size.
	 */
	public void clapPositionEntree()
	{
		spriteClapHaut.setPosition(Val.centreW() - (spriteClapHaut.getWidth() / 2), Val.centreH());
		spriteClapBas.setPosition(Val.centreW() - (spriteClapHaut.getWidth() / 2), Val.centreH() - spriteClapBas.getHeight());
	}

	/**
	 * Places the top half just above the game area and the bottom half just below zero.
	 */
	public void clapPositionSortie()
	{
		spriteClapHaut.setPosition(Val.centreW() - (spriteClapHaut.getWidth() / 2), Val.gameH());
		spriteClapBas.setPosition(Val.centreW() - (spriteClapHaut.getWidth() / 2), -spriteClapHaut.getHeight());
	}

	/**
	 * The only place pauseAuto is cleared; resume calls it.
	 */
	public void apresPauseAuto()
	{
		pauseAuto = false;
	}

	public void reset()
	{
		Saves.enregistrement();
	}
}
