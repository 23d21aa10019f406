package cybetro.game.dead.and.again.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.math.Vector3;

import cybetro.game.dead.and.again.DeadAndAgainGame;
import cybetro.game.dead.and.again.Elements.Bonus;
import cybetro.game.dead.and.again.Elements.Coins;
import cybetro.game.dead.and.again.Elements.DecoFront;
import cybetro.game.dead.and.again.Elements.Energie;
import cybetro.game.dead.and.again.Elements.Ennemis;
import cybetro.game.dead.and.again.Elements.Fond;
import cybetro.game.dead.and.again.Elements.Font;
import cybetro.game.dead.and.again.Elements.Hero;
import cybetro.game.dead.and.again.Elements.LeGly;
import cybetro.game.dead.and.again.Elements.LesCoins;
import cybetro.game.dead.and.again.Elements.MusicsSounds;
import cybetro.game.dead.and.again.Elements.Pubs;
import cybetro.game.dead.and.again.Elements.Saves;
import cybetro.game.dead.and.again.Elements.Score;
import cybetro.game.dead.and.again.Elements.Temps;
import cybetro.game.dead.and.again.Elements.Val;
import cybetro.game.dead.and.again.Textures.AllTextures;
import cybetro.game.dead.and.again.Textures.IntroTextures;

//Ecran du jeu
public class GameScreen implements Screen, InputProcessor{
	//Objet du jeu parent
	private DeadAndAgainGame game;
	//Camera
	private OrthographicCamera cam;
	//Fonction d'affichage
	private SpriteBatch batcher;
	//Boutons du jeu
	private Sprite spriteButtonPause;
	//Jauge
	private Sprite spriteBarre;
	private Energie energie;
	//Compteur de pièces
	private Sprite spriteCoin;
	private LesCoins lesCoins;
	//Boutons de menu
	private Sprite spriteButtonQuit;
	private Sprite spriteButtonRestart;
	private Sprite spriteButtonPlay;
	//Décor et personnages
	private Fond fond;
	private Ennemis ennemis;
	private Hero hero;
	//Cadeau
	private Sprite spritePetitCadeau;
	private Sprite spriteGrosCadeau;
	//Note
	private Sprite spriteNote;
	private Sprite spriteClapHaut;
	private Sprite spriteClapBas;
	
	//Rectangle tracé sur la pause
	private ShapeRenderer recFond = new ShapeRenderer();
	//Variable contenant la position du doigt sur l'écran en px
	private Vector3 input = new Vector3();
	//Gestion de l'animation des pièces
	private int tempsAnimCoin = 0;
	private int coinX = 0;
	//Gestion des indications de mouvements du hero
	private Sprite[] spriteDoigt = new Sprite[2];
	private float vitesseDoigts = 0;
	private boolean doigts = true;
	private boolean doigtPerdu = false;
	//Gestion de l'affichage de la note
	private boolean noteVisible = false;
	//Gestion de l'animation des cadeaux
	private int tps = 6;
	//Condition de disponibilité d'un cadeau
	private boolean cad = false;
	//Variables du temps restant avant le cadeau
	private int heures = 0;
	private int minutes = 0;
	private int secondes = 0;
	private String stringHeures;
	private String stringMinutes;
	private String stringSecondes;
	//Gestion de la musique du jeu
	private boolean gereMusic = false;
	//GameState indique quel est l'etat des lieux à tout instant, il permet d'optimiser le Draw, et d'autres paramètres.
	//0 correspond à l'ouverture des clapets avant la partie
	//1 correspond au jeu, pendant la partie
	//2 correspond à la pause
	//3 correspond à la mort du hero, avant l'apparition du menu de fin
	//4 correspond au menu de fin
	//5 correspond à la fermeture des clapets pour le restart
	//6 correspond au reset depuis le restart
	//7 quitter depuis la pause (fermeture des clapets)
	//8 changement d'écran après le quit depuis la pause
	//9 quitter depuis le menu de fin (fermeture des clapets)
	//10 changement d'écran après le quit depuis le menu de fin
	private byte gameState = 0;
	//Indique si la partie est perdue
	private boolean perdu = false;
	//Temps du lancement de la mort (permet la gestion des decalages entre les differents evenements du 'perdu')
	private int tempsLancementFin = 0;
	
	//Constructeur du GameScreen
		public GameScreen(DeadAndAgainGame game){
			//Recupere toutes les infos du jeu
			this.game = game;
			//Recupere les dimensions de l'ecran
			float screenWidth = Gdx.graphics.getWidth();
			float screenHeight = Gdx.graphics.getHeight();
			//Initialise les proportions/infos du jeu
			Val.init(screenWidth, screenHeight);
			//Initialise la gestion de la camera sur la zone voulue
			cam = new OrthographicCamera();
			cam.setToOrtho(false, screenWidth, screenHeight);
			//Instancie l'objet permettant de dessiner
			batcher = new SpriteBatch();
			// The camera never moves and resize is empty, so the projection is set only once here.
			batcher.setProjectionMatrix(cam.combined);
			//Initialise le temps
			Temps.init();
			tempsAnimCoin = Temps.get();
			//Parametre les boutons du jeu
			spriteButtonPause = new Sprite(AllTextures.textureButtonPause);
			spriteButtonPause.setSize(Val.convertW(20f),Val.convertH(20f));
			spriteButtonPause.setPosition(0, Val.gameH() - spriteButtonPause.getHeight());
			//Parametre la jauge du jeu
			spriteBarre = new Sprite(AllTextures.textureBarre);
			spriteBarre.setSize(Val.convertW(spriteBarre.getRegionWidth()),Val.convertH(spriteBarre.getRegionHeight()));
			spriteBarre.setPosition(Val.centreW()-spriteBarre.getWidth()/2,Val.gameH()-spriteBarre.getHeight()-Val.convertH(1f));
			energie = new Energie();
			energie.creation();
			//Parametre les pieces
			spriteCoin = new Sprite(AllTextures.textureCoin);
			spriteCoin.setSize(Val.convertW(spriteCoin.getRegionWidth()),Val.convertH(spriteCoin.getRegionHeight()));
			spriteCoin.setPosition(Val.gameW()-spriteCoin.getWidth(),Val.gameH()-spriteCoin.getHeight()-Val.convertH(0f));
			// Region X of the first coin frame; gestionAnimCoin steps through frames 9 px apart
			// from this origin.
			coinX = spriteCoin.getRegionX();
			lesCoins = new LesCoins();
			lesCoins.creation();
			//Parametre les boutons de menu
			spriteButtonQuit = new Sprite(AllTextures.textureQuitSelect);
			spriteButtonQuit.setSize(Val.convertW(24f),Val.convertH(22f));
			spriteButtonQuit.setPosition(0,0);
			spriteButtonRestart = new Sprite(AllTextures.textureRestart);
			spriteButtonRestart.setSize(Val.convertW(spriteButtonRestart.getRegionWidth()),Val.convertH(spriteButtonRestart.getRegionHeight()));
			spriteButtonRestart.setPosition(Val.convertW(24f),Val.convertH(-1f));
			spriteButtonPlay = new Sprite(AllTextures.textureButtonPlayTitre);
			spriteButtonPlay.setSize(Val.convertW(42f),Val.convertH(24f));
			spriteButtonPlay.setPosition(Val.gameW()-spriteButtonPlay.getWidth(),0);
			//Parametre le décor et les personnages
			fond = new Fond();
			fond.creation();
			ennemis = new Ennemis();
			ennemis.creation();
			Bonus.creation();
			hero = new Hero();
			hero.creation();
			DecoFront.creation();
			//Parametre le cadeau
			spritePetitCadeau = new Sprite(AllTextures.texturePetitCadeau);
			spritePetitCadeau.setSize(Val.convertW(spritePetitCadeau.getRegionWidth()),Val.convertH(spritePetitCadeau.getRegionHeight()));
			spritePetitCadeau.setPosition(Val.gameW()-spritePetitCadeau.getWidth()-Val.convertW(2f), Val.convertH(1.5f));
			spriteGrosCadeau = new Sprite(AllTextures.textureGrosCadeau);
			spriteGrosCadeau.setSize(Val.convertW(spriteGrosCadeau.getRegionWidth()),Val.convertH(spriteGrosCadeau.getRegionHeight()));
			spriteGrosCadeau.setPosition(Val.gameW()-spriteGrosCadeau.getWidth()+Val.convertW(6f),Val.convertH(0f));
			// Pivot for the rotation used as the gift's state flag: 44.99 means not yet opened
			// this round, 45 means opened.
			spriteGrosCadeau.setOrigin(Val.convertW(22f),Val.convertH(10f));
			//Parametre les doigts
			spriteDoigt[0] = new Sprite(AllTextures.textureDoigt);
			spriteDoigt[0].setSize(Val.convertW(spriteDoigt[0].getRegionWidth()),Val.convertH(spriteDoigt[0].getRegionHeight()));
			spriteDoigt[0].setPosition(Val.convertW(22f),Val.convertH(-18f));
			spriteDoigt[0].setScale(0.8f);
			spriteDoigt[1] = new Sprite(AllTextures.textureDoigt);
			spriteDoigt[1].setSize(Val.convertW(spriteDoigt[1].getRegionWidth()),Val.convertH(spriteDoigt[1].getRegionHeight()));
			spriteDoigt[1].setPosition(Val.gameW()-Val.convertW(22f)-spriteDoigt[1].getWidth(),Val.convertH(-18f));
			spriteDoigt[1].setFlip(true, false);
			spriteDoigt[1].setScale(0.8f);
			//Parametre la note
			spriteNote = new Sprite(AllTextures.textureNote);
			spriteNote.setSize(Val.convertW(spriteNote.getRegionWidth()),Val.convertH(spriteNote.getRegionHeight()));
			spriteNote.setPosition(Val.gameW()/2 - spriteNote.getWidth()/2 + Val.convertW(0), Val.gameH()/2 - spriteNote.getHeight()/2 - Val.convertH(4f));
			spriteNote.setOrigin(spriteNote.getWidth()/2, spriteNote.getHeight()/2);
			//Parametre les clapets
			spriteClapHaut = new Sprite(IntroTextures.textureClapHaut);
			spriteClapHaut.setSize(Val.convertW(176f), Val.convertH(66f));
			spriteClapBas = new Sprite(IntroTextures.textureClapBas);
			spriteClapBas.setSize(Val.convertW(176f), Val.convertH(66f));
			// The session starts with both claps closed on the centre line; state 0 then opens
			// them.
			clapPositionEntree();
		}

		@Override
		public void render(float delta) {
			//Alentours chargement du jeu (gestion clapet) : 
			//Rend le jeu en mode jeu
			if(gameState == 0){
				// State 0: each frame the claps move 4 units apart. Once the top clap is above the
				// screen, play starts in state 1.
				if(spriteClapHaut.getY() < Val.gameH()){
					spriteClapHaut.setPosition(spriteClapHaut.getX(), spriteClapHaut.getY() + Val.convertH(4f));
					spriteClapBas.setPosition(spriteClapBas.getX(), spriteClapBas.getY() - Val.convertH(4f));
				}else{
					Pubs.check();
					gameState = 1;
				}
			}else if(gameState == 5){
				// States 5, 7 and 9 close the claps by 4 units per frame. The last step snaps them
				// to the centre so they meet exactly, even when the gap is not a multiple of 4.
				if(spriteClapHaut.getY()-Val.convertH(4f) > Val.centreH()-Val.convertH(0f)){
					spriteClapHaut.setPosition(spriteClapHaut.getX(), spriteClapHaut.getY() - Val.convertH(4f));
					spriteClapBas.setPosition(spriteClapBas.getX(), spriteClapBas.getY() + Val.convertH(4f));
				}else{
					spriteClapHaut.setPosition(spriteClapHaut.getX(), Val.centreH());
					spriteClapBas.setPosition(spriteClapBas.getX(), Val.centreH() - spriteClapBas.getHeight());
					gameState = 6;
				}
			}else if(gameState == 6){
				// reset() already sets state 0 and closes the claps, so the reopening animation
				// follows the door sound.
				reset();
				//Debut du jeu
				MusicsSounds.jouerSonPorte();
				gameState = 0;
			}else if(gameState == 7 || gameState == 9){
				if(spriteClapHaut.getY()-Val.convertH(4f) > Val.centreH()-Val.convertH(0f)){
					spriteClapHaut.setPosition(spriteClapHaut.getX(), spriteClapHaut.getY() - Val.convertH(4f));
					spriteClapBas.setPosition(spriteClapBas.getX(), spriteClapBas.getY() + Val.convertH(4f));
				}else{
					spriteClapHaut.setPosition(spriteClapHaut.getX(), Val.centreH());
					spriteClapBas.setPosition(spriteClapBas.getX(), Val.centreH() - spriteClapBas.getHeight());
					if(gameState == 7){
						gameState = 8;
					}
					if(gameState == 9){
						gameState = 10;
					}
				}
			}else if(gameState == 8 || gameState == 10){
				//Passe au menu personalisation
				MusicsSounds.jouerSonPorte();
				// dispose() here only saves data; the rest of this frame still updates and draws.
				game.setScreen(DeadAndAgainGame.perso);
				dispose();
			}
			//Avance le temps hors pause
			if(gameState != 2){
				Temps.up();
			}
			//Gestion de la fin de partie
			if(Hero.perdu() && (gameState == 1 || gameState == 3 || gameState == 4)){
				gestionFin();
			}
			//Calcul des positions du hero et ennemis
			if(gameState == 1){
				hero.positionVivant();
			}
			if(gameState == 1 || gameState == 3 || gameState == 4){
				energie.gestion();
			}
			if(gameState == 3 || gameState == 4){
				hero.positionMort(delta);
			}
			// Enemies keep moving while the claps open in state 0, but the hero only moves in
			// state 1.
			if(gameState == 0 || gameState == 1 || gameState == 3 || gameState == 4){
				ennemis.position(delta);
			}
			//Creation/position des coins
			if(gameState == 1 || gameState == 3 || gameState == 4){
				lesCoins.gestionCoins(delta);
			}
			if(gameState == 1 || gameState == 3 || gameState == 4){
				gestionDoigts();
			}
			if(gameState == 4 || gameState == 5 || gameState == 9){
				gestionTempsCadeau();
			}
			//Calcul l'animation du compteur de pièces
			gestionAnimCoin();
			//Methode de dessin
			Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			//Draw du décor et des personnages
			batcher.begin();
			fond.draw(batcher);
			hero.draw(batcher);
			ennemis.draw(batcher);
			DecoFront.draw(batcher);
			ennemis.drawMort(batcher);
			hero.drawMort(batcher);
			//Boutons du jeu (gameState 0 ou 1)
			if(gameState == 0 || gameState == 1){
			    spriteButtonPause.draw(batcher);
			}
			//Bouton quitter du menu de fin
			if(gameState == 4 || gameState == 5 || gameState == 9 || gameState == 10){
				 spriteButtonQuit.draw(batcher);
			}
			//Energie
			spriteBarre.draw(batcher);
			energie.draw(batcher);
			//Draw des indications de mouvements (disparaissent après la première utilisation)
			if(gameState == 0 || gameState == 1 || gameState == 3 || gameState == 4){
				drawDoigts();
			}
			if(gameState == 4 || gameState == 5 || gameState == 9){
				if(noteVisible){
					// The note grows by 0.2 per frame from the scale 0 set in gestionFin: 0, 0.2,
					// 0.4, 0.6, 0.8, then it is capped at 1. This keeps float rounding from
					// overshooting.
					if(spriteNote.getScaleX() + 0.2f < 1){
						spriteNote.setScale(spriteNote.getScaleX() + 0.2f);
					}else{
						spriteNote.setScale(1);
					}
					spriteNote.draw(batcher);
				}
				spriteButtonRestart.draw(batcher);
				dessinCadeau();
				// LeGly still holds the countdown text that gestionTempsCadeau set earlier this
				// frame. It must be drawn before LeGly is reused for the score below.
				Font.get(0).draw(batcher, LeGly.get(), Val.gameW()-LeGly.get().width-Val.convertW(9f), Val.convertH(8f));
			}
			//Draw des pieces
			lesCoins.draw(batcher);
			//Score
			LeGly.setText(Font.get(2), String.valueOf(Score.get()));
			Font.get(2).draw(batcher, LeGly.get(), Val.centreW()-LeGly.get().width/2+Val.convertW(2f), Val.gameH()-Val.convertH(15f));
			//Compteur de pièces (dessiné au-dessus du rectangle de pause dans les états 2, 7 et 8)
			if(gameState != 2 && gameState != 7 && gameState != 8){
				LeGly.setText(Font.get(1), String.valueOf(Coins.get()));
				Font.get(1).draw(batcher, LeGly.get(), Val.gameW()-LeGly.get().width-Val.convertW(8f), Val.gameH()-Val.convertH(2f));
				spriteCoin.draw(batcher);
			}
			//Clapets (animation)
			batcher.disableBlending();
			if(gameState == 0 || gameState == 3 || gameState == 5 || gameState == 6 || gameState == 7 || gameState == 8 || gameState == 9 || gameState == 10 || gameState == 100){
				spriteClapHaut.draw(batcher);
				spriteClapBas.draw(batcher);
			}
			batcher.enableBlending();
			batcher.end();
			//Rectangle de pause
			if(gameState == 2 || gameState == 7 || gameState == 8){
				Gdx.gl.glEnable(GL20.GL_BLEND);
				Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
				recFond.setProjectionMatrix(batcher.getProjectionMatrix());
				recFond.setColor(new Color(0f, 0f, 0f, 0.6f));
				recFond.begin(ShapeType.Filled);
				recFond.rect(0f, 0f, Val.gameW(), Val.gameH());
				recFond.end();
				batcher.begin();
			    //Boutons de pause (quit+reprendre)   
				spriteButtonQuit.draw(batcher);
			    spriteButtonPlay.draw(batcher);
			  //Compteur de pièces
				LeGly.setText(Font.get(1), String.valueOf(Coins.get()));
				Font.get(1).draw(batcher, LeGly.get(), Val.gameW()-LeGly.get().width-Val.convertW(8f), Val.gameH()-Val.convertH(2f));
				spriteCoin.draw(batcher);
				batcher.disableBlending();
				// Drawn over the overlay so the claps closing in state 7 cover it. In state 2 they
				// sit off screen, placed there by mettrePause.
				spriteClapHaut.draw(batcher);
				spriteClapBas.draw(batcher);
				batcher.enableBlending();
			    batcher.end();
			}
		}

		//Initialisations en début de jeu
		@Override
		public void show() {
			//Démarre le gestionnaire d'entrée
			Gdx.input.setInputProcessor(this);
			//Réinitialise les variables
			reset();
		}
		
		//Non-Utilisé
		@Override
		public void resize(int width, int height) {}
	
		//Met le jeu en pause
		@Override
		public void pause() {
			//Met la musique en pause
			MusicsSounds.pauseMusicJeu();
			//Passe le jeu en mode pause
			mettrePause();
		}
	
		//Active après le pause
		@Override
		public void resume() {
			MusicsSounds.jouerMusicJeu();
		}
	
		//Met le jeu en pause lorsque l'écran est caché
		@Override
		public void hide() {
			mettrePause();
		}
	
		@Override
		public void dispose() {
			//Enregistre les données du jeu
			Saves.enregistrement();
		}
		
		@Override
		public boolean keyDown(int keycode) {
			//Gestion du toucher/Click
			if(keycode == Input.Keys.LEFT){
				if(gameState == 1 && !Hero.estAuto()){
					Ennemis.click();
					hero.click(true);
					doigts = false;
				}
			}
			if(keycode == Input.Keys.RIGHT){
				if(gameState == 1 && !Hero.estAuto()){
					Ennemis.click();
					hero.click(false);
					doigts = false;
				}
			}
			if(keycode == Input.Keys.BACK){
					//Permet la pause
					if(gameState == 1){
						MusicsSounds.jouerSonClick();
						mettrePause();
					}
					//Permet de sortir de la pause
					else if(gameState == 2){
						MusicsSounds.jouerSonClick();
						// The game music is lowered again only once the player has already
						// touched; while doigts is true, gestionDoigts has not yet lowered it.
						if(!doigts){
							MusicsSounds.baisserMusicJeu();
						}
						gameState = 1;
					}
					//Permet de quitter le menu de fin
					else if(gameState == 4){
						MusicsSounds.jouerSonClick();
						gameState = 9;
					}
			}
			return true;
		}
	
		//Non-Utilisé
		@Override
		public boolean keyUp(int keycode) {
			return false;
		}
	
		//Non-Utilisé
		@Override
		public boolean keyTyped(char character) {
			return false;
		}
	
		//Toucher de l'écran par le joueur
		@Override
		public boolean touchDown(int screenX, int screenY, int pointer, int button) {
			//Convertit les coordonnées du touché en coordonnées du jeu
			input.x = screenX;
			input.y = screenY;
			// Converts y-down screen pixels to the camera's y-up game units; all tests below use
			// game units.
			cam.unproject(input);
				//Touché du bouton pause
				if(spriteButtonPause.getBoundingRectangle().contains(input.x, input.y) && gameState == 1){
					MusicsSounds.jouerSonClick();
					mettrePause();
				//Gestion du toucher/Click
				}else if(gameState == 1 && input.x < Val.centreW() && !Hero.estAuto()){
					Ennemis.click();
					hero.click(true);
					doigts = false;
				}else if(gameState == 1 && !Hero.estAuto()){
					Ennemis.click();
					hero.click(false);
					doigts = false;
				}
				//Touché du restart
				if(spriteButtonRestart.getBoundingRectangle().contains(input.x, input.y) && gameState == 4 && !noteVisible){
					MusicsSounds.jouerSonClick();
					gameState = 5;
				}
				//Touché du cadeau
				if(spriteGrosCadeau.getBoundingRectangle().contains(input.x, input.y) && gameState == 4 && input.x > Val.gameW() - Val.convertH(30f) && input.y < Val.convertH(30f)){
					clickCadeau();
				}
				//Touché du quit (bouton 1)
				if(spriteButtonQuit.getBoundingRectangle().contains(input.x, input.y) && gameState == 2 && !noteVisible){
					MusicsSounds.jouerSonClick();
					gameState = 7;
				}else if(spriteButtonQuit.getBoundingRectangle().contains(input.x, input.y) && gameState == 4 && !noteVisible){
					MusicsSounds.jouerSonClick();
					gameState = 9;
				}
				//Touché du Start (bouton 2)
				if(spriteButtonPlay.getBoundingRectangle().contains(input.x, input.y) && gameState == 2){
					MusicsSounds.jouerSonClick();
					if(!doigts){
						MusicsSounds.baisserMusicJeu();
					}
					gameState = 1;
				}
				//Touché de la note (moitié gauche : ouvre la page de notation, moitié droite : ferme)
				if(spriteNote.getBoundingRectangle().contains(input.x, input.y) && gameState == 4 && noteVisible && input.y < Val.gameH()/2){
					MusicsSounds.jouerSonClick();
					if(input.x < Val.gameW()/2){
						Saves.finNote();
						noteVisible = false;
						Gdx.net.openURI(Pubs.getUri());
					}else{
						noteVisible = false;
					}
				}
			return true;
		}
	
		//Non-Utilisé
		@Override
		public boolean touchUp(int screenX, int screenY, int pointer, int button) {
			return true;
		}
	
		//Non-Utilisé
		@Override
		public boolean touchDragged(int screenX, int screenY, int pointer) {
			return false;
		}
	
		//Non-Utilisé
		@Override
		public boolean mouseMoved(int screenX, int screenY) {
			return false;
		}
	
		//Non-Utilisé
		@Override
		public boolean scrolled(int amount) {
			return false;
		}
		
		//Place les clapets fermés au centre de l'écran
		public void clapPositionEntree(){
			spriteClapHaut.setPosition(Val.centreW()-spriteClapHaut.getWidth()/2, Val.centreH());
			spriteClapBas.setPosition(Val.centreW()-spriteClapHaut.getWidth()/2, Val.centreH() - spriteClapBas.getHeight());
		}
		
		//Place les clapets ouverts hors de l'écran
		public void clapPositionSortie(){
			spriteClapHaut.setPosition(Val.centreW()-spriteClapHaut.getWidth()/2, Val.gameH());
			spriteClapBas.setPosition(Val.centreW()-spriteClapHaut.getWidth()/2, -spriteClapHaut.getHeight());
		}
		
		//Méthode d'enregistrement des données et de déclenchement de la pause
		public void mettrePause(){
			Saves.enregistrement();
			if(gameState == 1){
				gameState = 2;
				MusicsSounds.stopSons();
				clapPositionSortie();
				MusicsSounds.monterMusicJeu();
				MusicsSounds.monterMusicJeu();
			}
		}
		
		//Méthode de reset de toutes les options
		public void reset(){
			doigtPerdu = false;
			MusicsSounds.monterMusicJeu();
			gereMusic = true;
			Saves.enregistrement();
			Score.reset();
			resetCadeau();
			noteVisible = false;
			vitesseDoigts = Val.convertH(1f);
			spriteDoigt[0].setPosition(Val.convertW(18f),Val.convertH(6f));
			spriteDoigt[1].setPosition(Val.gameW()-Val.convertW(18f)-spriteDoigt[1].getWidth(),Val.convertH(6f));
			lesCoins.reset();
			fond.reset();
			DecoFront.reset();
			hero.reset();
			ennemis.reset();
			energie.reset();
			Bonus.reset();
			perdu = false;
			gameState = 0;
			doigts = true;
			clapPositionEntree();
		}
		
		//Méthode de gestion du temps attribué à la mort
		public void gestionFin(){
			if(!perdu){
				perdu = true;
				gameState = 3;
				tempsLancementFin = Temps.get();
				MusicsSounds.monterMusicJeu();
			}
			if(Temps.get() - tempsLancementFin > 60 && gameState != 4){
				gameState = 4;
				// The rating note is offered when the stored value is at least 4 but not 100;
				// resetNote is called as it is shown.
				if(Saves.getNote() >= 4 && Saves.getNote() != 100){
					Saves.resetNote();
					spriteNote.setScale(0);
					noteVisible = true;
				}
			}
		}
		
		//Methode de gestion de l'affichage des differentes frame d'animations de coin
		public void gestionAnimCoin(){
			// Pausing snaps the counter back to the first frame.
			if(gameState == 2){
				spriteCoin.setRegion(coinX, spriteCoin.getRegionY(), 9, 9);
				spriteCoin.setPosition(Val.gameW()-spriteCoin.getWidth()+Val.convertW(0f),Val.gameH()-spriteCoin.getHeight()-Val.convertH(0f));
			}else
			if(tempsAnimCoin - Temps.get()%8 == 0){
				if(spriteCoin.getRegionX() == coinX){
					if(spriteCoin.getRegionX() != coinX+9){
						spriteCoin.setRegion(coinX+9, spriteCoin.getRegionY(), 9, 9);
						spriteCoin.setPosition(Val.gameW()-spriteCoin.getWidth()+Val.convertW(1f),Val.gameH()-spriteCoin.getHeight()-Val.convertH(0f));
					}
				}else if(spriteCoin.getRegionX() == coinX+9){
					if(spriteCoin.getRegionX() != coinX+18){
						spriteCoin.setRegion(coinX+18, spriteCoin.getRegionY(), 9, 9);
						spriteCoin.setPosition(Val.gameW()-spriteCoin.getWidth()+Val.convertW(1f),Val.gameH()-spriteCoin.getHeight()-Val.convertH(0f));
					}
				}else if(spriteCoin.getRegionX() == coinX+18){
					if(spriteCoin.getRegionX() != coinX+27){
						spriteCoin.setRegion(coinX+27, spriteCoin.getRegionY(), 9, 9);
						spriteCoin.setPosition(Val.gameW()-spriteCoin.getWidth()+Val.convertW(1f),Val.gameH()-spriteCoin.getHeight()-Val.convertH(0f));
					}
				}else if(spriteCoin.getRegionX() == coinX+27){
					if(spriteCoin.getRegionX() != coinX){
						spriteCoin.setRegion(coinX, spriteCoin.getRegionY(), 9, 9);
						spriteCoin.setPosition(Val.gameW()-spriteCoin.getWidth()+Val.convertW(0f),Val.gameH()-spriteCoin.getHeight()-Val.convertH(0f));
					}
				}
			}
		}
		
		//Calcule le temps restant avant le prochain cadeau et sa disponibilité
		public void gestionTempsCadeau(){
			// The saved gift time is in seconds, like currentTimeMillis()/1000. Example: 3725 s
			// left gives 1 h, (3725 - 3600)/60 = 2 min and 5 s, shown as "01:02:05".
			heures = (int) (Saves.getTempsCadeau() - System.currentTimeMillis()/1000)/(3600);
			minutes = (int) (Saves.getTempsCadeau() - System.currentTimeMillis()/1000 - heures*3600)/60;
			secondes = (int) (Saves.getTempsCadeau() - System.currentTimeMillis()/1000 - heures*3600 - minutes*60);
			if(heures < 10){
				stringHeures = "0" + String.valueOf(heures);
			}else{
				stringHeures = String.valueOf(heures);
			}
			if(minutes < 10){
				stringMinutes = "0" + String.valueOf(minutes);
			}else{
				stringMinutes = String.valueOf(minutes);
			}
			if(secondes < 10){
				stringSecondes = "0" + String.valueOf(secondes);
			}else{
				stringSecondes = String.valueOf(secondes);
			}
			// Counts down only while time remains and the gift is unopened. Once it is opened
			// (rotation 45), cad stays true so the opening animation keeps playing.
			if((heures > 0 || minutes > 0 || secondes > 0) && spriteGrosCadeau.getRotation() == 44.99f){
				cad = false;
				LeGly.setText(Font.get(0), stringHeures + ":" + stringMinutes + ":" + stringSecondes);
			}else{
				cad = true;
				LeGly.setText(Font.get(0), "");
			}
		}
		
		public void dessinCadeau(){
			// An unopened gift keeps region (321,1), which is not in the chain below, so it stays
			// static. After a click, frames run from (359,1) to (397,57) and stop on that last
			// frame.
			if(!cad){
				spritePetitCadeau.draw(batcher);
			}else{
				// After a click, tps is Temps.get()+5, so the first frame change waits until
				// Temps.get() is a multiple of it; tps then returns to 6.
				if(Temps.get() % tps == 0){
					if(spriteGrosCadeau.getRegionX() == 359 && spriteGrosCadeau.getRegionY() == 1){
						tps = 6;
						spriteGrosCadeau.setRegion(397, 1, 38, 56);
					}else if(spriteGrosCadeau.getRegionX() == 397 && spriteGrosCadeau.getRegionY() == 1){
						spriteGrosCadeau.setRegion(435, 1, 38, 56);
					}else if(spriteGrosCadeau.getRegionX() == 435 && spriteGrosCadeau.getRegionY() == 1){
						spriteGrosCadeau.setRegion(321, 57, 38, 56);
					}else if(spriteGrosCadeau.getRegionX() == 321 && spriteGrosCadeau.getRegionY() == 57){
						spriteGrosCadeau.setRegion(359, 57, 38, 56);
					}else if(spriteGrosCadeau.getRegionX() == 359 && spriteGrosCadeau.getRegionY() == 57){
						spriteGrosCadeau.setRegion(397, 57, 38, 56);
					}
				}
				spriteGrosCadeau.draw(batcher);
			}
		}
		
		public void clickCadeau(){
			// A gift can be opened only once per round, while rotation is still 44.99.
			// Saves.setTempsCadeau starts the next wait.
			if(cad && spriteGrosCadeau.getRotation() == 44.99f){
				MusicsSounds.jouerSonBoom();
				MusicsSounds.jouerSonCoins();
				tps = Temps.get()+5;
				Coins.augmentCad();
				Saves.setTempsCadeau();
				spriteGrosCadeau.setRotation(45);
				spriteGrosCadeau.setRegion(359, 1, 38, 56);
				LesCoins.cadeau();
			}
		}
		
		public void resetCadeau(){
			// Only an opened gift is reset, so the unopened flag and frame are never touched
			// twice.
			if(spriteGrosCadeau.getRotation() != 44.99f){
				cad = false;
				spriteGrosCadeau.setRotation(44.99f);
				spriteGrosCadeau.setRegion(321, 1, 38, 56);
			}
		}
		
		public void gestionDoigts(){
			//Indication de mouvement : les doigts oscillent, puis descendent hors de l'écran après le premier toucher ou à la mort
			if(perdu){
				if(spriteDoigt[0].getY() > Val.convertH(-40f)){
					if(!doigtPerdu){
						doigtPerdu = true;
						MusicsSounds.monterMusicJeu();
					}
					if(vitesseDoigts > Val.convertH(-1f)){
						vitesseDoigts -= Val.convertH(0.06f);
					}
				}
			}else{
				if(doigts){
					// Before the first touch they bounce between y = 6 and y = 12. Above 12 the
					// speed is set to -1; below 6 it rises back up to +1.
					if(spriteDoigt[0].getY() > Val.convertH(12f)){
						vitesseDoigts = Val.convertH(-1f);
					}else if(spriteDoigt[0].getY() < Val.convertH(6f)){
						if(vitesseDoigts < Val.convertH(1f)){
							vitesseDoigts += Val.convertH(0.06f);
						}
					}
				}else{
					if(spriteDoigt[0].getY() > Val.convertH(-40f)){
						if(gereMusic){
							gereMusic = false;
							MusicsSounds.jouerMusicJeu();
							MusicsSounds.baisserMusicJeu();
						}
						if(vitesseDoigts > Val.convertH(-1f)){
							vitesseDoigts -= Val.convertH(0.06f);
						}
					}
				}
			}
			spriteDoigt[0].setPosition(spriteDoigt[0].getX(), spriteDoigt[0].getY()+vitesseDoigts);
			spriteDoigt[1].setPosition(spriteDoigt[1].getX(), spriteDoigt[1].getY()+vitesseDoigts);
		}
		
		public void drawDoigts(){
			// Below -40 the fingers are off screen and are no longer drawn.
			if(spriteDoigt[0].getY() > Val.convertH(-40f)){
				spriteDoigt[0].draw(batcher);
				spriteDoigt[1].draw(batcher);
			}
		}
		
}
