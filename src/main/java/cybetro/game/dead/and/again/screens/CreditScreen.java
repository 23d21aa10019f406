/*
 * Draws the credit screen: a background, four link buttons, a quit button and two clap halves that
 * act as a curtain. gameState drives it. In state 0 the claps slide apart, in state 1 the screen
 * waits for input, in state 2 the claps close, and in state 3 it plays the door sound and switches
 * to the menu. show resets to closed claps and state 0, and the back key or the quit button moves
 * state 1 to state 2.
 */
package cybetro.game.dead.and.again.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

import cybetro.game.dead.and.again.DeadAndAgainGame;
import cybetro.game.dead.and.again.Elements.MusicsSounds;
import cybetro.game.dead.and.again.Elements.Temps;
import cybetro.game.dead.and.again.Elements.Val;
import cybetro.game.dead.and.again.Textures.AllTextures;
import cybetro.game.dead.and.again.Textures.IntroTextures;

public class CreditScreen implements Screen, InputProcessor {
	private Vector3 input = new Vector3();
	private DeadAndAgainGame game;
	private OrthographicCamera cam;
	private SpriteBatch batcher;
	/**
	 * Holds 0 while opening, 1 while idle, 2 while closing and 3 while leaving.
	 */
	private byte gameState=0;
	private Sprite spriteFond;
    private Sprite spriteButtonFacebook,spriteButtonTwitter,spriteButtonGoogle,spriteButtonSoundcloud,spriteButtonQuit;
	private Sprite spriteClapHaut,spriteClapBas;
	/**
	 * When true, render does nothing at all for the frame.
	 */
	private boolean pauseAuto=false;
		
	public CreditScreen(DeadAndAgainGame game){
		this.game=game;
		float screenWidth=Gdx.graphics.getWidth();
		float screenHeight=Gdx.graphics.getHeight();
		// Overwrites Val's shared static sizes with the current screen, which every other user of
		// Val also reads.
		Val.init(screenWidth, screenHeight);
		
		cam = new OrthographicCamera();
		// The camera uses pixel coordinates with y pointing up, which is the space that touchDown
		// unprojects into.
		cam.setToOrtho(false, screenWidth, screenHeight);

        spriteFond=new Sprite(AllTextures.textureFondCredit);
		spriteFond.setSize(Val.convertW(176),Val.convertH(132));
		// The background is centred; on screens whose aspect differs from 4:3, its converted
		// height still equals the screen height, because Val derives the virtual height from the
		// aspect ratio.
		spriteFond.setPosition(Val.centreW()-spriteFond.getWidth()/2,Val.centreH()-spriteFond.getHeight()/2);

        spriteButtonFacebook=new Sprite(AllTextures.textureButtonFacebook);
        spriteButtonFacebook.setSize(Val.convertW(14),Val.convertH(16));
        // Button offsets are in virtual units from the screen centre, so the layout scales with
        // the screen.
        spriteButtonFacebook.setPosition(Val.centreW()+Val.convertW(23),Val.centreH()+Val.convertH(1));

        spriteButtonTwitter=new Sprite(AllTextures.textureButtonTwitter);
        spriteButtonTwitter.setSize(Val.convertW(14),Val.convertH(16));
        spriteButtonTwitter.setPosition(Val.centreW()+Val.convertW(38),Val.centreH()+Val.convertH(2));

        spriteButtonGoogle=new Sprite(AllTextures.textureButtonGoogle);
        spriteButtonGoogle.setSize(Val.convertW(14),Val.convertH(16));
        spriteButtonGoogle.setPosition(Val.centreW()+Val.convertW(53),Val.centreH()-Val.convertH(0));

        spriteButtonSoundcloud=new Sprite(AllTextures.textureButtonSoundcloud);
        spriteButtonSoundcloud.setSize(Val.convertW(14),Val.convertH(16));
        spriteButtonSoundcloud.setPosition(Val.centreW()+Val.convertW(25),Val.centreH()-Val.convertH(31));

        spriteButtonQuit=new Sprite(AllTextures.textureQuitSelect);
        spriteButtonQuit.setSize(Val.convertW(24),Val.convertH(22));
        spriteButtonQuit.setPosition(0,0);

        spriteClapHaut=new Sprite(IntroTextures.textureClapHaut);
		spriteClapHaut.setSize(Val.convertW(176),Val.convertH(66));
		spriteClapBas=new Sprite(IntroTextures.textureClapBas);
		spriteClapBas.setSize(Val.convertW(176),Val.convertH(66));
		clapPositionEntree();

		batcher= new SpriteBatch();
		// The projection is set once, and resize is empty, so the layout stays at the size seen
		// when this screen was built.
		batcher.setProjectionMatrix(cam.combined);
	}
	
	@Override
	public void render(float delta) {
		if (!pauseAuto) {

            if (gameState == 0) {
                // The claps move 4 virtual units per frame, ignoring delta. Example: at 1080 px
                // tall, a step is 40 px, and the top half goes from 540 to 1080 in 14 frames.
                if (spriteClapHaut.getY() < Val.gameH()) {
                    spriteClapHaut.setPosition(spriteClapHaut.getX(), spriteClapHaut.getY() + Val.convertH(4));
                    spriteClapBas.setPosition(spriteClapBas.getX(), spriteClapBas.getY() - Val.convertH(4));
                } else gameState = 1;
            } else if (gameState == 2) {
                // The claps step inward only while the next step stays above centre; otherwise the
                // else branch snaps them to centre, so they never overshoot.
                if (spriteClapHaut.getY() - Val.convertH(4) > Val.centreH() - Val.convertH(0)) {
                    spriteClapHaut.setPosition(spriteClapHaut.getX(), spriteClapHaut.getY() - Val.convertH(4));
                    spriteClapBas.setPosition(spriteClapBas.getX(), spriteClapBas.getY() + Val.convertH(4));
                } else {
                    spriteClapHaut.setPosition(spriteClapHaut.getX(), Val.centreH());
                    spriteClapBas.setPosition(spriteClapBas.getX(), Val.centreH() - spriteClapBas.getHeight());
                    gameState = 3;
                }
            } else if (gameState == 3) {
                MusicsSounds.jouerSonPorte();
                // The rest of this render call still runs, so this screen draws one more frame
                // after the switch.
                game.setScreen(DeadAndAgainGame.menu);
                dispose();
            }

            // Advances the shared Temps counter once per rendered frame.
            Temps.up();
            Gdx.gl.glClearColor(0, 0, 0, 1);
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
            batcher.begin();
            spriteFond.draw(batcher);
            spriteButtonGoogle.draw(batcher);
            spriteButtonTwitter.draw(batcher);
            spriteButtonFacebook.draw(batcher);
			spriteButtonSoundcloud.draw(batcher);
            spriteButtonQuit.draw(batcher);

            // Of the states this class sets, only state 1 leaves the claps undrawn, since they sit
            // off screen then.
            if (gameState == 0 || gameState == 2 || gameState == 3 || gameState == 5 || gameState == 6 || gameState == 8 || gameState == 100) {
                spriteClapHaut.draw(batcher);
                spriteClapBas.draw(batcher);
            }
			batcher.end();
        }
	}
	
	@Override
    public void resize(int width, int height) {
	}
	  
	@Override
	public void show() {
		Gdx.input.setInputProcessor(this);
		// Closing the claps again and resetting to state 0 replays the opening each time the
		// screen is shown.
		clapPositionEntree();
		gameState=0;
	}
	@Override
	public void hide() {
	}
	@Override
	public void pause() {
        MusicsSounds.pauseMusicJeu();
	}
	@Override
	public void resume() {
        MusicsSounds.jouerMusicJeu();
	}
	@Override
	public void dispose() {
	}

	
	
	@Override
	public boolean keyDown(int keycode) {
        // Back is acted on only while idle, so pressing it during a clap animation does nothing;
        // every key is still reported as handled.
        if (keycode==Input.Keys.BACK && gameState==1) {
            MusicsSounds.jouerSonClick();
            clapPositionSortie();
            gameState = 2;
        }
        return true;
	}
	@Override
	public boolean keyUp(int keycode) {
		return false;
	}
	@Override
	public boolean keyTyped(char character) {
		return false;
	}
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		input.x=screenX;
		input.y=screenY;
		// Converts y-down screen coordinates into the camera's y-up world space, so they can be
		// compared with the sprite bounds.
		cam.unproject(input);
		// Each button is tested separately and only in state 1, so no tap is acted on while the
		// claps move.
		if (spriteButtonFacebook.getBoundingRectangle().contains(input.x,input.y) && gameState==1) {
			MusicsSounds.jouerSonClick();
			Gdx.net.openURI("https://facebook.example/game-page/");
		}
        if (spriteButtonTwitter.getBoundingRectangle().contains(input.x,input.y) && gameState==1) {
            MusicsSounds.jouerSonClick();
            Gdx.net.openURI("https://twitter.example/developer");
        }if (spriteButtonGoogle.getBoundingRectangle().contains(input.x,input.y) && gameState==1) {
            MusicsSounds.jouerSonClick();
            Gdx.net.openURI("https://plus.google.example/+Developer");
        }  if (spriteButtonSoundcloud.getBoundingRectangle().contains(input.x,input.y) && gameState==1) {
            MusicsSounds.jouerSonClick();
            Gdx.net.openURI("https://soundcloud.example/composer");
        }  if (spriteButtonQuit.getBoundingRectangle().contains(input.x,input.y) && gameState==1) {
    		MusicsSounds.jouerSonClick();
    		clapPositionSortie();
    		gameState=2;
    	}

		// Every touch is reported as handled, whether or not it hit a button.
		return true;
	}
	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}
	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}
	@Override
	public boolean scrolled(int amount) {
		return false;
	}

    public void clapPositionEntree(){
        // Closed position: the top half's bottom edge and the bottom half's top edge both meet at
        // the screen centre.
        spriteClapHaut.setPosition(Val.centreW()-spriteClapHaut.getWidth()/2,Val.centreH());
        spriteClapBas.setPosition(Val.centreW()-spriteClapHaut.getWidth()/2,Val.centreH()-spriteClapBas.getHeight());
    }
    public void clapPositionSortie(){
        // Open position: the top half sits just above the screen and the bottom half just below
        // it. The top half's height is used for both, because both halves are 66 virtual units
        // tall.
        spriteClapHaut.setPosition(Val.centreW()-spriteClapHaut.getWidth()/2,Val.gameH());
        spriteClapBas.setPosition(Val.centreW()-spriteClapHaut.getWidth()/2,-spriteClapHaut.getHeight());
    }

}
