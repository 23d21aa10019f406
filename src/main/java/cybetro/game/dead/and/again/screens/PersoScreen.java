/*
 * Runs a hero-selection screen built as a horizontal carousel of five cards whose positions all
 * follow one Box2D dynamic body. That body slides along a prismatic joint, is dragged through a
 * mouse joint, gets nudged by edge taps, and is eased so the nearest card settles in the middle
 * slot. Cards that scroll far off one side jump to the other side and show the hero five places
 * further on, so a fixed set of sprites covers any number of heroes. A gameState machine opens and
 * closes the two spriteClap halves and then switches to the game, menu or arme screen. Buy buttons
 * unlock heroes with coins, and the centred card is written back as the saved hero.
 */
package cybetro.game.dead.and.again.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.MouseJointDef;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJoint;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJointDef;

import cybetro.game.dead.and.again.DeadAndAgainGame;
import cybetro.game.dead.and.again.Elements.Coins;
import cybetro.game.dead.and.again.Elements.Font;
import cybetro.game.dead.and.again.Elements.LeGly;
import cybetro.game.dead.and.again.Elements.MusicsSounds;
import cybetro.game.dead.and.again.Elements.Ombres;
import cybetro.game.dead.and.again.Elements.Saves;
import cybetro.game.dead.and.again.Elements.Temps;
import cybetro.game.dead.and.again.Elements.Val;
import cybetro.game.dead.and.again.Textures.AllTextures;
import cybetro.game.dead.and.again.Textures.IntroTextures;

/**
 * Acts as its own input processor: show registers it, so touches and keys reach this screen only
 * while it is shown.
 */
public class PersoScreen implements Screen, InputProcessor
{
	private DeadAndAgainGame game;
	private OrthographicCamera cam;
	private Sprite spriteFond, spriteSombre, spriteCoin, spriteButtonQuit, spriteButtonArme;
	/**
	 * Pixels per physics unit, replaced in the constructor by Val.convertW(64f). Every conversion
	 * between sprite pixels and body coordinates divides or multiplies by it.
	 */
	private static float taillePhy = 64f;
	private MouseJoint mouseJoint;
	private Vector3 input = new Vector3();
	private Vector2 vector1, vector2, vector3, vector4;
	private World physicWorld;
	private Body bodyRef, bodyMove;
	private Box2DDebugRenderer debug;
	private PrismaticJoint jointAxe;
	/**
	 * States: 0 opens the curtain, 1 is interactive, 2 then 3 close it and go to the game, 5 then
	 * 6 go to the menu, and 7 then 8 go to the arme screen.
	 */
	private byte gameState = 0;
	/**
	 * clicked is true while a mouse joint is held, and it stops positionCartes from snapping the
	 * carousel.
	 */
	private boolean pauseAuto = false, clicked = false;
	private Sprite spriteClapHaut, spriteClapBas;
	private int textureCarteX, textureCarteY;
	/**
	 * The three arrays are parallel, so index i in each belongs to the same carousel card.
	 */
	private Sprite spriteCarte[] = new Sprite[5], spriteLock[] = new Sprite[spriteCarte.length], spriteStars[] = new Sprite[spriteCarte.length];
	/**
	 * positionFloat holds each card's pixel offset from the body's x. It moves by 440 converted
	 * units whenever the card wraps to the other side.
	 */
	private float positionFloat[] = new float[spriteCarte.length], positionAxe[] = new float[spriteCarte.length];
	/**
	 * Hero index shown by each card, kept within [0, Saves.getHeroNombre()) by wrapping.
	 */
	private int quelHero[] = new int[spriteCarte.length];
	/**
	 * Marks a pending tap. It is cleared once the finger drags more than 5 units or the press
	 * lasts 30 ticks or more.
	 */
	private boolean peutCliquer = false;
	/**
	 * x1 and y1 are the raw screen coordinates of the tap. valMove is the pixel centre of the card
	 * last seen near the middle slot, and it sets how far taps and gestionPasVu shift the body.
	 */
	private float x1 = 0, y1 = 0, valMove = 0;
	private int tempsClick = 0;
	private Sprite spriteBuy[] = new Sprite[spriteCarte.length];
	/**
	 * Set each frame by dessinCartes, and checked before a buy button click is honoured.
	 */
	private boolean buyVisible[] = new boolean[spriteCarte.length];
	private SpriteBatch batcher;
	/**
	 * quelDraw is the card whose buy button drawBuy shows. coinX is the first frame's region x in
	 * the coin strip. quelDecor is the hero whose textures gestionSuite loads.
	 */
	private int quelDraw = 0, tempsAnimCoin = 0, coinX = 0, quelDecor = 0;
			
	public PersoScreen(DeadAndAgainGame persoGame)
	{
		LeGly.creation();
		
		game = persoGame;
		float screenWidth = Gdx.graphics.getWidth();
		float screenHeight = Gdx.graphics.getHeight();
		
		// Must run before any Val.convert call below, because those scale by the screen size
		// stored here.
		Val.init(screenWidth, screenHeight);
		
		cam = new OrthographicCamera();
		cam.setToOrtho(false, screenWidth, screenHeight);
		
		// Scales the physics unit with the screen width, so drag and snap speeds look the same on
		// any resolution.
		taillePhy = Val.convertW(64f);
		
		// Start tick for the coin animation, which advances every 8 ticks from here.
		tempsAnimCoin = Temps.get();
		
		spriteFond = new Sprite(AllTextures.textureFondSelectPerso);
		spriteFond.setSize(Val.convertW(176f), Val.convertH(132f));
		spriteFond.setPosition(Val.centreW()-spriteFond.getWidth()/2f, Val.centreH()-spriteFond.getHeight()/2f);
		
		spriteSombre = new Sprite(AllTextures.textureSombre);
		spriteSombre.setSize(Val.convertW(176f), Val.convertH(132f));
		spriteSombre.setPosition(Val.centreW()-spriteSombre.getWidth()/2f, Val.centreH()-spriteSombre.getHeight()/2f);
		
		spriteCoin = new Sprite(AllTextures.textureCoin);
		spriteCoin.setSize(Val.convertW(spriteCoin.getRegionWidth()), Val.convertH(spriteCoin.getRegionHeight()));
		spriteCoin.setPosition(Val.gameW()-spriteCoin.getWidth(), Val.gameH()-spriteCoin.getHeight()-Val.convertH(0f));
		
		coinX = spriteCoin.getRegionX();
				
		spriteButtonQuit = new Sprite(AllTextures.textureQuitSelect);
		spriteButtonQuit.setSize(Val.convertW(24f), Val.convertH(22f));
		spriteButtonQuit.setPosition(0f, 0f);
		
		spriteButtonArme = new Sprite(AllTextures.textureArmeSelect);
		spriteButtonArme.setSize(Val.convertW(30f), Val.convertH(20f));
		spriteButtonArme.setPosition(0f, Val.gameH()-spriteButtonArme.getHeight());
		
		vector1 = new Vector2();
		vector2 = new Vector2();
		vector3 = new Vector2();
		vector4 = new Vector2();
		
		physicWorld = new World(new Vector2(0, 0), true);
		debug = new Box2DDebugRenderer();
		
		creerBodies();
		
		// Card 0 shows the hero two before the saved one, wrapping below zero, so the middle card
		// (index 2) shows the saved hero. Example with 6 heroes and saved hero 1: 1-2 = -1 becomes
		// 6-1 = 5, and the cards show 5, 0, 1, 2, 3.
		if(Saves.getCarteBaseHero() - 2 < 0)
		{
			quelHero[0] = Saves.getHeroNombre() + (Saves.getCarteBaseHero() - 2);
		}
		else
		{
			quelHero[0] = Saves.getCarteBaseHero() - 2;
		}
		
		quelDecor = Saves.getCarteBaseHero();
		
		for(int i = 1; i < quelHero.length; i++)
		{
			quelHero[i] = quelHero[i-1]+1;
			
			if(quelHero[i] >= Saves.getHeroNombre())
			{
				quelHero[i] = quelHero[i] - Saves.getHeroNombre();
			}
		}
		
		// Cards start at offset -176 and step by 87.3, so card 2 sits at -1.4. The body starts at
		// centreW, which puts card 2 at the screen centre.
		float positionX = Val.convertW(-176f);
		
		for(byte i = 0; i < spriteCarte.length; i++)
		{
			positionAxe[i] = i;
			positionFloat[i] = positionX;
			
			spriteCarte[i] = new Sprite(AllTextures.textureCarteSelectPerso);
			spriteCarte[i].setSize(Val.convertW(85f), Val.convertH(65f));
			spriteCarte[i].setPosition(positionX-spriteCarte[i].getWidth()/2f, Val.centreH()-spriteCarte[i].getHeight()/2f+Val.convertH(2f));
			// Origin at the card's centre, half of 85 by 65, so scaling shrinks the card about its
			// middle.
			spriteCarte[i].setOrigin(Val.convertW(42.5f), Val.convertH(32.5f));
			
			// Only the middle card starts at full size, and the others start at 0.8 as
			// dessinCartes would set them.
			if(i != 2)
			{
				spriteCarte[i].setScale(0.8f);
			}
						
			mettreTextureCarte(i);
			
			positionX += Val.convertW(87.3f);
			
			spriteLock[i] = new Sprite(AllTextures.textureLockSelect);
			spriteLock[i].setSize(Val.convertW(85f), Val.convertH(65f));
			spriteLock[i].setOrigin(spriteLock[i].getWidth()/2f, spriteLock[i].getHeight()/2f);
			
			if(i != 2)
			{
				spriteLock[i].setScale(0.8f);
			}
			
			spriteStars[i] = new Sprite(AllTextures.textureStars);
			spriteStars[i].setSize(Val.convertW(77f), Val.convertH(18f));
			// The origin lies 9+11 units below the strip. Since the strip is drawn 53 units above
			// the card bottom, the pivot ends up about 33 units up, near the card centre, so stars
			// scale together with the card.
			spriteStars[i].setOrigin(spriteStars[i].getWidth()/2f, -spriteStars[i].getHeight()/2f-Val.convertH(11f));
			
			if(i != 2)
			{
				spriteStars[i].setScale(0.8f);
			}
			
			spriteBuy[i] = new Sprite(AllTextures.textureBuySelect);
			spriteBuy[i].setSize(Val.convertW(42f), Val.convertH(24f));
			// All buy buttons share one spot at the bottom centre, and drawBuy draws only the one
			// for quelDraw.
			spriteBuy[i].setPosition(Val.centreW()-spriteBuy[i].getWidth()/2f, 0);
			spriteBuy[i].setOrigin(spriteBuy[i].getWidth()/2f, spriteBuy[i].getHeight()/2f);
		}
		
		spriteClapHaut = new Sprite(IntroTextures.textureClapHaut);
		spriteClapHaut.setSize(Val.convertW(176f), Val.convertH(66f));
		spriteClapBas = new Sprite(IntroTextures.textureClapBas);
		spriteClapBas.setSize(Val.convertW(176f), Val.convertH(66f));
		
		// Curtains start closed so that state 0 can slide them open.
		clapPositionEntree();
		
		batcher = new SpriteBatch();
		// The projection is set once, and resize leaves it unchanged.
		batcher.setProjectionMatrix(cam.combined);
	}
	
	@Override
	public void render(float delta)
	{
		if(!pauseAuto)
		{
			if(gameState == 0)
			{
				// Opens 4 units per frame in each direction until the top half clears the top
				// edge.
				if(spriteClapHaut.getY() < Val.gameH())
				{
					spriteClapHaut.setPosition(spriteClapHaut.getX(), spriteClapHaut.getY()+Val.convertH(4f));
					spriteClapBas.setPosition(spriteClapBas.getX(), spriteClapBas.getY()-Val.convertH(4f));
				}
				else
				{
					gameState = 1;
				}
			}
			else if(gameState == 2)
			{
				// Closes until the next step would pass the centre, then snaps both halves exactly
				// to the centre so they meet without overlap.
				if(spriteClapHaut.getY()-Val.convertH(4f) > Val.centreH()-Val.convertH(0f))
				{
					spriteClapHaut.setPosition(spriteClapHaut.getX(), spriteClapHaut.getY()-Val.convertH(4f));
					spriteClapBas.setPosition(spriteClapBas.getX(), spriteClapBas.getY()+Val.convertH(4f));
				}
				else
				{
					spriteClapHaut.setPosition(spriteClapHaut.getX(), Val.centreH());
					spriteClapBas.setPosition(spriteClapBas.getX(), Val.centreH()-spriteClapBas.getHeight());
					
					gameState = 3;
				}
			}
			else if(gameState == 3)
			{
				// State 3 lasts one frame: it loads the chosen hero's textures before switching to
				// the game. The rest of this frame still runs after setScreen.
				MusicsSounds.jouerSonPorte();
				gestionSuite();
				game.setScreen(DeadAndAgainGame.jeu);
			}
			else if(gameState == 5)
			{
				if(spriteClapHaut.getY()-Val.convertH(4f) > Val.centreH()-Val.convertH(0f))
				{
					spriteClapHaut.setPosition(spriteClapHaut.getX(), spriteClapHaut.getY()-Val.convertH(4f));
					spriteClapBas.setPosition(spriteClapBas.getX(), spriteClapBas.getY()+Val.convertH(4f));
				}
				else
				{
					spriteClapHaut.setPosition(spriteClapHaut.getX(), Val.centreH());
					spriteClapBas.setPosition(spriteClapBas.getX(), Val.centreH()-spriteClapBas.getHeight());
					
					gameState = 6;
				}
			}
			else if(gameState == 6)
			{
				MusicsSounds.jouerSonPorte();
				game.setScreen(DeadAndAgainGame.menu);
			}
			else if(gameState == 7)
			{
				if(spriteClapHaut.getY()-Val.convertH(4f) > Val.centreH()-Val.convertH(0f))
				{
					spriteClapHaut.setPosition(spriteClapHaut.getX(), spriteClapHaut.getY()-Val.convertH(4f));
					spriteClapBas.setPosition(spriteClapBas.getX(), spriteClapBas.getY()+Val.convertH(4f));
				}
				else
				{
					spriteClapHaut.setPosition(spriteClapHaut.getX(), Val.centreH());
					spriteClapBas.setPosition(spriteClapBas.getX(), Val.centreH()-spriteClapBas.getHeight());
					
					gameState = 8;
				}
			}
			else if(gameState == 8)
			{
				MusicsSounds.jouerSonPorte();
				game.setScreen(DeadAndAgainGame.arme);
			}
			
			// Advances the tick counter that tap timing and the coin animation read through
			// Temps.get.
			Temps.up();
			
			// Fixed 1/60 step regardless of delta, so the snap accelerations in positionCartes are
			// per frame.
			physicWorld.step(1/60f, 12, 4);
			
			// Runs after the step, so sprites follow the body's new position in the same frame.
			positionCartes();
			gestionAnimCoin();
					
			Ombres.gere();
			
			Gdx.gl.glClearColor(0, 0, 0, 1);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			
			batcher.begin();
			
			// Draw order puts cards under the shadows and dark overlay, while the buy button, coin
			// count and buttons go on top. The curtains are drawn last.
			spriteFond.draw(batcher);
			batcher.enableBlending();
			dessinCartes(batcher);
			
			Ombres.draw(batcher);
			spriteSombre.draw(batcher);
			
			drawBuy();
			
			// The text is measured first, so its right edge stays 8 units inside the screen edge
			// as the count grows.
			LeGly.setText(Font.get(1), String.valueOf(Coins.get()));
			Font.get(1).draw(batcher, LeGly.get(), Val.gameW()-LeGly.get().width-Val.convertW(8f), Val.gameH()-Val.convertH(2f));
			spriteCoin.draw(batcher);
			
			spriteButtonArme.draw(batcher);
			spriteButtonQuit.draw(batcher);
						
			// Curtains are drawn in every state except the interactive state 1.
			if(gameState == 0 || gameState == 2 || gameState == 3 || gameState == 5 || gameState == 6 || gameState == 7 || gameState == 8 || gameState == 100)
			{	
				spriteClapHaut.draw(batcher);
				spriteClapBas.draw(batcher);
			}
			
			batcher.enableBlending();
			
			batcher.end();
		}
	}

	/**
	 * Re-entering resets the curtains to closed and state 0, so the opening plays every time.
	 */
	@Override
	public void show()
	{
		Gdx.input.setInputProcessor(this);
		clapPositionEntree();
		gameState = 0;
		clicked = false;
	}

	@Override
	public void resize(int width, int height)
	{	
		
	}

	@Override
	public void pause()
	{
		// Pausing also recentres and freezes the carousel and saves, just as hide does.
		MusicsSounds.pauseMusicJeu();
		gestionPasVu();
	}

	@Override
	public void resume()
	{
		MusicsSounds.jouerMusicJeu();
		clicked = false;
	}

	@Override
	public void hide()
	{
		gestionPasVu();
	}

	@Override
	public void dispose()
	{	
		batcher.dispose();
		physicWorld.dispose();
		debug.dispose();
	}

	@Override
	public boolean keyDown(int keycode)
	{
		// Back acts like the quit button, but only while interactive: it closes the curtains
		// toward the menu through state 5.
		if(keycode == Keys.BACK && gameState == 1)
		{
			MusicsSounds.jouerSonClick();
			peutCliquer = false;
			clapPositionSortie();
			gameState = 5;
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
		// Unprojects into camera coordinates, where y points up, so it can be compared with sprite
		// positions.
		input.x = screenX;
		input.y = screenY;
		
		cam.unproject(input);
		
		// A tap counts only near the left or right edge (under 32 units from the left, or within
		// 36 of the right), for the first pointer, and while the carousel moves slower than 0.8.
		if(gameState == 1 && pointer == 0 && (Val.convertDistance(screenX) < 32f || Val.convertDistance(screenX) > Val.convertDistance(Val.gameW())-36f) && bodyMove.getLinearVelocity().x < 0.8f && bodyMove.getLinearVelocity().x > -0.8f)
		{
			if(input.y > spriteCarte[0].getY() && input.y < spriteCarte[0].getY()+Val.convertH(65f))
			{
				peutCliquer = true;
				x1 = screenX;
				y1 = screenY;
				tempsClick = Temps.get();
			}
		}
		
		// Any first-pointer press inside the card row starts a drag, even one that is also a tap
		// candidate.
		if(gameState == 1 && pointer == 0 && input.y > spriteCarte[0].getY() && input.y < spriteCarte[0].getY()+Val.convertH(65f))
		{
			creationMouseJoint();
		}
		
		if(spriteButtonQuit.getBoundingRectangle().contains(input.x, input.y) && gameState == 1)
		{
			MusicsSounds.jouerSonClick();
			peutCliquer = false;
			clapPositionSortie();
			gameState = 5;
		}
		
		if(spriteButtonArme.getBoundingRectangle().contains(input.x, input.y) && gameState == 1)
		{
			MusicsSounds.jouerSonClick();
			peutCliquer = false;
			clapPositionSortie();
			gameState = 7;
		}
		
		// Runs on every press, and gestionClickBuy itself requires state 1.
		gestionClickBuy(input.x, input.y);
		
		return true;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer)
	{
		input.x = screenX;
		input.y = screenY;
		
		cam.unproject(input);
		
		if(peutCliquer && pointer == 0)
		{
			// Cancels the tap once the finger has moved more than 5 converted units from where it
			// went down.
			if(Val.convertDistance((float)Math.sqrt((x1-screenX)*(x1-screenX) + (y1-screenY)*(y1-screenY))) > 5f)
			{
				peutCliquer = false;
			}
		}
		
		if(gameState == 1 && pointer == 0)
		{
			// The prismatic joint lets the body move only horizontally, so the y passed here has
			// no visible effect.
			moveMouseJoint(input.y);
		}
		
		return true;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button)
	{
		if(gameState == 1 && pointer == 0)
		{
			// Releasing ends the drag, and because clicked becomes false, snapping resumes.
			detruireJoint();
		}
		
		// A tap must be released within 30 ticks of the press. A left tap moves the body right by
		// gameW minus (valMove - 6); with valMove at the centre, that is half the width plus 6,
		// about one card. A right tap moves it left by valMove + 6. The small velocity then lets
		// the snap settle the card.
		if(peutCliquer && Temps.get()-tempsClick < 30)
		{
			if(x1 < Val.centreW())
			{
				bodyMove.setTransform(bodyMove.getPosition().x + (Val.gameW()-(valMove-Val.convertW(6f)))/taillePhy, bodyMove.getPosition().y, 0);
				bodyMove.setLinearVelocity(0.6f, 0);
			}
			else
			{
				bodyMove.setTransform(bodyMove.getPosition().x - (valMove+Val.convertW(6f))/taillePhy, bodyMove.getPosition().y, 0);
				bodyMove.setLinearVelocity(-0.6f, 0);
			}
			
			MusicsSounds.jouerSonClick();
			peutCliquer = false;
		}
		
		return true;
	}
	
	/**
	 * Only one joint exists at a time. Its target is the touch point in physics units, and the
	 * force cap scales with mass so the body tracks the finger closely.
	 */
	public void creationMouseJoint()
	{
		if(mouseJoint == null)
        {
			clicked = true;
			
	        MouseJointDef def = new MouseJointDef();
	        def.bodyA = bodyRef;
	        def.bodyB = bodyMove;
	        def.collideConnected = true;
	        def.target.set(input.x/taillePhy,input.y/taillePhy);
	        def.maxForce = 100000.0f * bodyMove.getMass();

	        mouseJoint = (MouseJoint)physicWorld.createJoint(def);
	        bodyMove.setAwake(true);
	        // Replaces the very large damping set by gestionPasVu, so the carousel can move again
	        // after a pause or hide.
	        bodyMove.setLinearDamping(1.5f);
        }
	}
	
	public void moveMouseJoint(float yForce)
	{
		if(mouseJoint != null)
		{
			mouseJoint.setTarget(new Vector2(input.x/taillePhy,yForce/taillePhy));
		}
	}
	
	public void detruireJoint()
	{
		// Cleared even when no joint exists, so snapping can never stay disabled.
		clicked = false;
		
		if(mouseJoint != null)
		{
		    physicWorld.destroyJoint(mouseJoint);
		    mouseJoint = null;
		}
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
	 * Closed: the top half's bottom and the lower half's top meet at the screen centre.
	 */
	public void clapPositionEntree()
	{
		spriteClapHaut.setPosition(Val.centreW()-spriteClapHaut.getWidth()/2f, Val.centreH());
		spriteClapBas.setPosition(Val.centreW()-spriteClapHaut.getWidth()/2f, Val.centreH()-spriteClapBas.getHeight());
	}
	
	/**
	 * Fully open, with the halves just off the top and bottom edges. The closing states slide them
	 * back in from here.
	 */
	public void clapPositionSortie()
	{
		spriteClapHaut.setPosition(Val.centreW()-spriteClapHaut.getWidth()/2f, Val.gameH());
		spriteClapBas.setPosition(Val.centreW()-spriteClapHaut.getWidth()/2f, -spriteClapHaut.getHeight());
	}
	
	public void creerBodies()
	{
		BodyDef bodyDefRef = new BodyDef();
        bodyDefRef.type = BodyDef.BodyType.StaticBody;
        // Static anchor, a 4-by-4 box at the bottom centre, which gives the mouse and prismatic
        // joints a fixed body A.
        bodyDefRef.position.set(Val.centreW()/taillePhy, 0/taillePhy);
		bodyRef = physicWorld.createBody(bodyDefRef);
        
		PolygonShape polyRef = new PolygonShape();
		
		vector1.x = Val.convertW(-2f)/taillePhy;
		vector1.y = Val.convertH(2f)/taillePhy;
        vector2.x = Val.convertW(-2f)/taillePhy;
        vector2.y = Val.convertH(-2f)/taillePhy;
        vector3.x = Val.convertW(2f)/taillePhy;
        vector3.y = Val.convertH(-2f)/taillePhy;
        vector4.x = Val.convertW(2f)/taillePhy;
        vector4.y = Val.convertH(2f)/taillePhy;
        
        Vector2 verticesRef[] = {vector1, vector2, vector3, vector4};
        
        polyRef.set(verticesRef);

        FixtureDef fixtureRef = new FixtureDef();
        fixtureRef.shape = polyRef;
        fixtureRef.density = 1;
        fixtureRef.friction = 1;
        fixtureRef.restitution = 1;
        bodyRef.createFixture(fixtureRef);
        
        polyRef.dispose();  
        
        BodyDef bodyDefMove = new BodyDef();
        bodyDefMove.type = BodyDef.BodyType.DynamicBody;
        // The dynamic body starts at the screen centre. The world has zero gravity, so it moves
        // only by joints, velocities and setTransform.
        bodyDefMove.position.set(Val.centreW()/taillePhy, Val.centreH()/taillePhy);
		bodyMove = physicWorld.createBody(bodyDefMove);
        
		PolygonShape polyMove = new PolygonShape();
		
		vector1.x = Val.convertW(-2f)/taillePhy;
		vector1.y = Val.convertH(2f)/taillePhy;
        vector2.x = Val.convertW(-2f)/taillePhy;
        vector2.y = Val.convertH(-2f)/taillePhy;
        vector3.x = Val.convertW(2f)/taillePhy;
        vector3.y = Val.convertH(-2f)/taillePhy;
        vector4.x = Val.convertW(2f)/taillePhy;
        vector4.y = Val.convertH(2f)/taillePhy;
        
        Vector2 verticesMove[] = {vector1, vector2, vector3, vector4};
        
        polyMove.set(verticesMove);
        
        FixtureDef fixtureMove = new FixtureDef();
        fixtureMove.shape = polyMove;
        fixtureMove.density = 0.5f;
        fixtureMove.friction = 0.5f;
        fixtureMove.restitution = 0.5f;
        bodyMove.createFixture(fixtureMove);
        
        polyMove.dispose();
		
        // Fixed rotation plus an unlimited prismatic joint along x let the body slide horizontally
        // without end, and card wrapping in pos keeps the visible row filled.
        bodyMove.setFixedRotation(true);
        
		PrismaticJointDef finalJointAxeDef = new PrismaticJointDef();
		finalJointAxeDef.enableLimit = false;
		finalJointAxeDef.enableMotor = false;
		finalJointAxeDef.initialize(bodyRef, bodyMove, bodyMove.getWorldCenter(), new Vector2(1f, 0f));
		jointAxe = (PrismaticJoint)physicWorld.createJoint(finalJointAxeDef);
	}
	
	public void dessinCartes(Batch batcher)
	{
		for(byte i = 0; i < spriteCarte.length; i++)
		{
			// Cards outside -90 to gameW+2 are skipped, and so is their buy-visibility update.
			if(spriteCarte[i].getX() >= Val.convertW(-90f) && spriteCarte[i].getX() <= Val.gameW()+Val.convertW(2f))
			{
				if(spriteCarte[i].getX() < Val.convertW(44f) && spriteCarte[i].getX() > 0)
				{
					// Scale rises from 0.8 to 1 as X goes from 0 to 44, then falls back to 0.8 at
					// 88. Example: X = 22 gives 22/220 + 0.8 = 0.9.
					spriteCarte[i].setScale(spriteCarte[i].getX()/Val.convertW(220f) + 0.8f);
					spriteLock[i].setScale(spriteCarte[i].getX()/Val.convertW(220f) + 0.8f);
					spriteStars[i].setScale(spriteCarte[i].getX()/Val.convertW(220f) + 0.8f);
				}
				else if(spriteCarte[i].getX() > Val.convertW(44f) && spriteCarte[i].getX() < Val.convertW(88f))
				{
					spriteCarte[i].setScale(1f-(spriteCarte[i].getX()-Val.convertW(44f))/Val.convertW(220f));
					spriteLock[i].setScale(1f-(spriteCarte[i].getX()-Val.convertW(44f))/Val.convertW(220f));
					spriteStars[i].setScale(1f-(spriteCarte[i].getX()-Val.convertW(44f))/Val.convertW(220f));
				}
				else
				{
					spriteCarte[i].setScale(0.8f);
					spriteLock[i].setScale(0.8f);
					spriteStars[i].setScale(0.8f);
				}
				
				// The buy window is narrower than the scaling window, so the button appears only
				// when a card is close to the middle slot.
				if(spriteCarte[i].getX() < Val.convertW(44f) && spriteCarte[i].getX() > 10f)
				{
					gestionBuy(i, true);
				}
				else if(spriteCarte[i].getX() > Val.convertW(44f) && spriteCarte[i].getX() < Val.convertW(78f))
				{
					gestionBuy(i, true);
				}
				else
				{
					gestionBuy(i, false);
				}
				
				spriteCarte[i].draw(batcher);
				
				// A non-zero price means the hero is still locked, so the lock overlay is drawn.
				if(Saves.getHeroPrice(quelHero[i]) != 0)
				{
					spriteLock[i].draw(batcher);
				}
								
				gestionStars(i);
			}
		}
	}
	
	public void gestionStars(int quel)
	{
		// Zero stars hides the strip with alpha 0. Otherwise the row is chosen by count: y = 872 +
		// 18*(stars-1), so 2 stars reads row 890.
		if(Saves.getStars(quelHero[quel]) == 0)
		{
			spriteStars[quel].setAlpha(0);
		}
		else
		{
			spriteStars[quel].setAlpha(1);
			spriteStars[quel].setRegion(114, (Saves.getStars(quelHero[quel]) * 18) + 872-18, 77, 18);
		}
		
		spriteStars[quel].draw(batcher);
	}
	
	public void gestionBuy(int quel, boolean visible)
	{
		// The last visible card in loop order sets quelDraw, because gestionDrawBuy runs only
		// here.
		buyVisible[quel] = visible;
		
		if(visible)
		{
			gestionDrawBuy(quel);
		}
		else
		{
			// Leaving the window drops any half-done purchase, since the enlarged 1.6 scale marks
			// the first tap.
			spriteBuy[quel].setScale(1);
		}
	}
	
	public void gestionDrawBuy(int quel)
	{
		// Picks the locked-button image or the unlocked-button image, based on the hero's price.
		if(Saves.getHeroPrice(quelHero[quel]) != 0 && spriteBuy[quel].getRegionY() != 1)
		{
			spriteBuy[quel].setRegion(85, 94, 42, 24);
		}
		else if(Saves.getHeroPrice(quelHero[quel]) == 0 && spriteBuy[quel].getRegionY() != 17)
		{
			spriteBuy[quel].setRegion(85, 69, 42, 24);
		}
		
		quelDraw = quel;
		
		// Scrolling alone changes the saved hero and the decor to load, with no click needed. The
		// save is written later by gestionPasVu.
		if(Saves.getCarteBaseHero() != quelHero[quel])
		{
			Saves.setCarteBaseHero(quelHero[quel]);
			
			quelDecor = quelHero[quel];
		}
	}
	
	public void drawBuy()
	{
		spriteBuy[quelDraw].draw(batcher);
	}
	
	/**
	 * Buying takes two taps: the first enlarges the button to 1.6, and the second deducts coins,
	 * unlocks the hero and saves. Without enough coins nothing happens. Tapping an unlocked hero's
	 * button closes the curtains toward the game through state 2.
	 */
	public void gestionClickBuy(float x, float y)
	{
		for(byte i = 0; i < spriteCarte.length; i++)
		{
			if(spriteBuy[i].getBoundingRectangle().contains(x, y) && gameState == 1 && Saves.getHeroPrice(quelHero[i]) != 0 && Coins.get() >= Coins.getPrixHero(quelHero[i]))
			{
				if(spriteBuy[i].getScaleX() != 1.6f && buyVisible[i])
				{
					MusicsSounds.jouerSonClick();
					spriteBuy[i].setScale(1.6f);
				}
				else if(spriteBuy[i].getScaleX() == 1.6f && buyVisible[i])
				{
					MusicsSounds.jouerSonCoin();
					MusicsSounds.jouerSonClick();
					spriteBuy[i].setScale(1);
					Coins.diminHero(quelHero[i]);
					Saves.heroUnlocked(quelHero[i]);
					Saves.enregistrement();
				}
			}
			else if(spriteBuy[i].getBoundingRectangle().contains(x, y) && gameState == 1 && Saves.getHeroPrice(quelHero[i]) == 0 && buyVisible[i])
			{
				MusicsSounds.jouerSonClick();
				clapPositionSortie();
				gameState = 2;
			}
		}
	}
	
	public void positionCartes()
	{
		for(byte i = 0; i < spriteCarte.length; i++)
		{
			// Snapping works only while the carousel is slow and not dragged. A card between X 0
			// and 88 pulls the body by 0.04 per frame, capped at 0.8, toward X 43 to 45, where the
			// body stops. Example: X = 40 at rest gives 0.04, then 0.08, and so on.
			if(!(bodyMove.getLinearVelocity().x > 0.8f || bodyMove.getLinearVelocity().x < -0.8f) && !clicked)
			{
				if(spriteCarte[i].getX() > 0 && spriteCarte[i].getX() < Val.convertW(88f))
				{
					if((int)spriteCarte[i].getX() < Val.convertW(43f))
					{
						if(bodyMove.getLinearVelocity().x + 0.04f < 0.8f)
						{
							bodyMove.setLinearVelocity(bodyMove.getLinearVelocity().x + 0.04f, 0);
						}
						else
						{
							bodyMove.setLinearVelocity(0.8f, 0);
						}
					}
					else if((int)spriteCarte[i].getX() > Val.convertW(45f))
					{
						if(bodyMove.getLinearVelocity().x - 0.04f > -0.8f)
						{
							bodyMove.setLinearVelocity(bodyMove.getLinearVelocity().x - 0.04f, 0);
						}
						else
						{
							bodyMove.setLinearVelocity(-0.8f, 0);
						}
					}
					else
					{
						if(bodyMove.getLinearVelocity().x != 0)
						{
							bodyMove.setLinearVelocity(0, 0);
						}
					}
				}
				
				pos(i);
			}
			else
			{
				pos(i);
			}
		}
	}
	
	/**
	 * Every card is positioned every frame, whether or not the snap applied.
	 */
	public void pos(int quel)
	{
		// Records the centre of the card now in the middle window, and taps and gestionPasVu
		// measure from it.
		if(spriteCarte[quel].getX() > 2 && spriteCarte[quel].getX() <= Val.convertW(86f))
		{
			valMove = spriteCarte[quel].getX()+spriteCarte[quel].getWidth()/2f; 
		}
		
		// Card x is the body's pixel x plus the card offset, less half the width. The lock and
		// stars follow the card.
		spriteCarte[quel].setPosition(bodyMove.getPosition().x*taillePhy+positionFloat[quel]-spriteCarte[quel].getWidth()/2f, spriteCarte[quel].getY());
		spriteLock[quel].setPosition(spriteCarte[quel].getX()+Val.convertW(0f), spriteCarte[quel].getY()+Val.convertH(0f));
		spriteStars[quel].setPosition(spriteCarte[quel].getX()+Val.convertW(3f), spriteCarte[quel].getY()+Val.convertH(53f));
		
		// Past 132 units off either edge, a card jumps 440 units to the far side. It shows the
		// hero five places on and resets to 0.8 scale, then is placed again at once.
		if(spriteCarte[quel].getX() < Val.convertW(-132f))
		{
			changementHero(true, quel);
			mettreTextureCarte(quel);
			spriteCarte[quel].setScale(0.8f);
			positionFloat[quel] += Val.convertW(440f);
			spriteCarte[quel].setPosition(bodyMove.getPosition().x*taillePhy+positionFloat[quel]-spriteCarte[quel].getWidth()/2f, spriteCarte[quel].getY());
		}
		else if(spriteCarte[quel].getX() > Val.gameW()+Val.convertW(132f))
		{
			changementHero(false, quel);			
			mettreTextureCarte(quel);
			spriteCarte[quel].setScale(0.8f);
			positionFloat[quel] -= Val.convertW(440f);
			spriteCarte[quel].setPosition(bodyMove.getPosition().x*taillePhy+positionFloat[quel]-spriteCarte[quel].getWidth()/2f, spriteCarte[quel].getY());
		}
	}
	
	public void changementHero(boolean up, int quel)
	{
		if(up)
		{
			// Shifts by the number of cards with one wrap. Example with 7 heroes: 4+5 = 9 becomes
			// 2.
			quelHero[quel]+=spriteCarte.length;
			
			if(quelHero[quel] >= Saves.getHeroNombre())
			{
				quelHero[quel] = quelHero[quel] - Saves.getHeroNombre();
			}
		}
		else
		{
			quelHero[quel]-=spriteCarte.length;
			
			if(quelHero[quel] <= -1)
			{
				quelHero[quel] = Saves.getHeroNombre() + quelHero[quel];
			}
		}
	}
	
	public void mettreTextureCarte(int quelle)
	{
		// Cards sit side by side 85 pixels apart in the texture, with a 1-pixel margin; hero 3
		// reads x = 256.
		textureCarteX = quelHero[quelle] * 85 + 1;
		textureCarteY = 157;
		
		spriteCarte[quelle].setRegion(textureCarteX, textureCarteY, 85, 65);
	}
	
	public void gestionPasVu()
	{
		bodyMove.setLinearVelocity(0, 0);
		// Moves the body by (87 - valMove) so the card in the middle window lands back at its
		// centre. The huge damping then freezes it until the next drag resets it.
		bodyMove.setTransform(bodyMove.getPosition().x + (Val.convertW(87f)-valMove)/taillePhy, bodyMove.getPosition().y, 0);
		bodyMove.setLinearDamping(100000f);
				
		peutCliquer = false;
		clicked = false;
		// Persists the hero that gestionDrawBuy stored while scrolling.
		Saves.enregistrement();
		
		detruireJoint();
		
		if(spriteCarte != null)
		{
			for(byte i = 0; i < spriteCarte.length; i++)
			{
				if(spriteBuy[i] != null)
				{
					spriteBuy[i].setScale(1f);
				}
			}
		}
	}
	
	public void gestionAnimCoin()
	{
		// Every 8 ticks the coin frame moves 9 pixels along a 4-frame strip and wraps to the
		// first. A negative difference still gives a zero remainder on multiples of 8.
		if((tempsAnimCoin - Temps.get()) % 8 == 0)
		{
			if(spriteCoin.getRegionX() == coinX)
			{				 
				if(spriteCoin.getRegionX() != coinX + 9)
				{
					spriteCoin.setRegion(coinX + 9, spriteCoin.getRegionY(), 9, 9);
					// Frames after the first are drawn 1 unit further right, and the first frame
					// returns to the base position.
					spriteCoin.setPosition(Val.gameW()-spriteCoin.getWidth() + Val.convertW(1f), Val.gameH()-spriteCoin.getHeight()-Val.convertH(0f));
				}
			}
			else if(spriteCoin.getRegionX() == coinX+9)
			{
				if(spriteCoin.getRegionX() != coinX + 18)
				{
					spriteCoin.setRegion(coinX + 18, spriteCoin.getRegionY(), 9, 9);
					spriteCoin.setPosition(Val.gameW()-spriteCoin.getWidth() + Val.convertW(1f), Val.gameH()-spriteCoin.getHeight()-Val.convertH(0f));
				}
			}
			else if(spriteCoin.getRegionX() == coinX + 18)
			{
				if(spriteCoin.getRegionX() != coinX + 27)
				{
					spriteCoin.setRegion(coinX + 27, spriteCoin.getRegionY(), 9, 9);
					spriteCoin.setPosition(Val.gameW()-spriteCoin.getWidth() + Val.convertW(1f), Val.gameH()-spriteCoin.getHeight()-Val.convertH(0f));
				}
			}
			else if(spriteCoin.getRegionX() == coinX + 27)
			{
				if(spriteCoin.getRegionX() != coinX)
				{
					spriteCoin.setRegion(coinX, spriteCoin.getRegionY(), 9, 9);
					spriteCoin.setPosition(Val.gameW()-spriteCoin.getWidth()+ Val.convertW(0f), Val.gameH()-spriteCoin.getHeight()-Val.convertH(0f));
				}
			}
		}
	}
	
	public void gestionSuite()
	{
		// Loads the decor for the hero selected by scrolling, just before state 3 switches to the
		// game.
		AllTextures.changeTexture(quelDecor);
	}
}
