/*
 * Runs a weapon-choice screen. Five card sprites ride on a dynamic Box2D body that slides only
 * along x, and the player drags it through a mouse joint. When the body moves slowly, the nearest
 * card is snapped to the centre. Cards that leave the screen jump 440 scaled units to the other
 * side and take the weapon index five steps on. A buy button under the centred card unlocks a
 * priced weapon in two taps, or picks an owned one and leaves. gameState runs the clap transition:
 * 0 opens the claps, 1 is interactive, 2 closes them and 3 switches to the perso screen.
 */
package cybetro.game.dead.and.again.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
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

public class ArmeScreen implements Screen, InputProcessor {

    /**
     * Pixels per Box2D metre, used to convert every position between sprite pixels and world
     * metres. The constructor overwrites it with Val.convertW(64), so creerBodies must run after
     * that assignment.
     */
    private static float taillePhy = 64; //pixels par metre
    private int textureCarteX, textureCarteY;
    private Vector3 input = new Vector3();
    private byte gameState = 0; //0 = debut ,1 = milieu, 2 = fin, 3 = sortie
    /**
     * clicked is true while a drag joint exists, and positionCartes suspends snapping while it is
     * set.
     */
    private boolean pauseAuto = false, clicked = false;
    private Sprite[] spriteCarte = new Sprite[5], spriteLock = new Sprite[spriteCarte.length];
    //variable de cartes
    private float[] positionFloat = new float[spriteCarte.length], positionAxe = new float[spriteCarte.length];
    /**
     * Weapon index shown by each card, which selects its texture column, price and lock state.
     */
    private int[] quelArme = new int[spriteCarte.length];
    /**
     * peutCliquer marks a press that may still become an edge tap. x1 and y1 hold its screen
     * coordinates and tempsClick holds its Temps tick. valMove is the centre x of the card last
     * seen near the middle.
     */
    private boolean peutCliquer = false;
    private float x1 = 0, y1 = 0, valMove = 0;
    private int tempsClick = 0;
    private Sprite[] spriteBuy = new Sprite[spriteCarte.length];
    /**
     * Set each frame by dessinCartes for cards in the central band. Buy clicks and selection
     * ignore cards that are not visible.
     */
    private boolean[] buyVisible = new boolean[spriteCarte.length];
    /**
     * quelDraw is the card whose buy button drawBuy draws. coinX is the region x of the first coin
     * frame, and the other frames sit 9 texels apart.
     */
    private int quelDraw = 0, tempsAnimCoin = 0, coinX = 0; //var int
    //trucs de base
    private DeadAndAgainGame game;
    private OrthographicCamera cam;
    private Sprite spriteFond, spriteSombre, spriteCoin, spriteButtonQuit;
    private Vector2 vector1, vector2, vector3, vector4;
    //trucs de physic
    private World physicWorld;
    private Box2DDebugRenderer debug;
    private Body bodyRef, bodyMove;
    private PrismaticJoint jointAxe;
    private MouseJoint mouseJoint;
    //trucs de start/sorti
    private Sprite spriteClapHaut, spriteClapBas;
    private SpriteBatch batcher;

    public ArmeScreen(DeadAndAgainGame game) {

        this.game = game;

        float screenWidth = Gdx.graphics.getWidth(), screenHeight = Gdx.graphics.getHeight();

        Val.init(screenWidth, screenHeight); //init
        cam = new OrthographicCamera();
        cam.setToOrtho(false, screenWidth, screenHeight);

        // Depends on Val.init having run, and must precede creerBodies, which divides every
        // coordinate by it.
        taillePhy = Val.convertW(64);

        // Baseline tick for the eight-tick coin animation rhythm.
        tempsAnimCoin = Temps.get();

        spriteFond = new Sprite(AllTextures.textureFondSelectPerso);
        spriteFond.setSize(Val.convertW(176), Val.convertH(132));
        spriteFond.setPosition(Val.centreW() - spriteFond.getWidth() / 2,
                Val.centreH() - spriteFond.getHeight() / 2);

        spriteSombre = new Sprite(AllTextures.textureSombre);
        spriteSombre.setSize(Val.convertW(176), Val.convertH(132));
        spriteSombre.setPosition(Val.centreW() - spriteSombre.getWidth() / 2,
                Val.centreH() - spriteSombre.getHeight() / 2);

        spriteCoin = new Sprite(AllTextures.textureCoin);
        spriteCoin.setSize(Val.convertW(spriteCoin.getRegionWidth()), Val.convertH(spriteCoin.getRegionHeight()));
        spriteCoin.setPosition(Val.gameW() - spriteCoin.getWidth(),
                Val.gameH() - spriteCoin.getHeight() - Val.convertH(0));

        //info var int
        coinX = spriteCoin.getRegionX();

        spriteButtonQuit = new Sprite(AllTextures.textureQuitSelect);
        spriteButtonQuit.setSize(Val.convertW(24), Val.convertH(22));
        spriteButtonQuit.setPosition(0, 0);

        //trucs de physic
        vector1 = new Vector2();
        vector2 = new Vector2();
        vector3 = new Vector2();
        vector4 = new Vector2();

        // Zero gravity, so the card body moves only through the mouse joint, tap shifts and the
        // velocities set in positionCartes.
        physicWorld = new World(new Vector2(0, 0), true);
        debug = new Box2DDebugRenderer();

        creerBodies();

        //trucs de cartes
        if (Saves.getCarteBaseArme() - 2 < 0) {
            // Puts the saved weapon two places after card 0, so it lands on card 2, the centre
            // one. Example with base 1 and 10 weapons: 1-2 = -1 gives 10 + -1 = 9, and the row
            // becomes 9, 0, 1, 2, 3.
            quelArme[0] = Saves.getArmeNombre() + (Saves.getCarteBaseArme() - 2);
        } else {
            quelArme[0] = Saves.getCarteBaseArme() - 2;
        }

        // Each next card shows the following weapon, wrapping back to 0 at the weapon count.
        for (int i = 1; i < quelArme.length; i++) {
            quelArme[i] = quelArme[i - 1] + 1;
            if (quelArme[i] >= Saves.getArmeNombre()) {
                quelArme[i] = quelArme[i] - Saves.getArmeNombre();
            }
        }

        // The first card is centred at convertW(-176), off the left edge, and each next card sits
        // convertW(87.3) further right.
        float ou = Val.convertW(-176);

        for (byte i = 0; i < spriteCarte.length; i++) {
            positionAxe[i] = i;
            positionFloat[i] = ou;

            spriteCarte[i] = new Sprite(AllTextures.textureCarteSelectArme);
            spriteCarte[i].setSize(Val.convertW(85), Val.convertH(65));
            spriteCarte[i].setPosition(ou - spriteCarte[i].getWidth() / 2,
                    Val.centreH() - spriteCarte[i].getHeight() / 2 + Val.convertH(2));
            // Origin at the card's centre, so the scaling in dessinCartes grows and shrinks around
            // the middle.
            spriteCarte[i].setOrigin(Val.convertW(42.5f), Val.convertH(32.5f));
            // Only the centre card starts at full size, and the other cards start at 0.8.
            if (i != 2) {
                spriteCarte[i].setScale(0.8f);
            }

            // Reads quelArme[i], so the weapon indices must be filled in before this loop.
            mettreTextureCarte(i);

            ou += Val.convertW(87.3f);

            spriteLock[i] = new Sprite(AllTextures.textureLockSelect);
            spriteLock[i].setSize(Val.convertW(85), Val.convertH(65));
            spriteLock[i].setOrigin(spriteLock[i].getWidth() / 2, spriteLock[i].getHeight() / 2);
            if (i != 2) {
                spriteLock[i].setScale(0.8f);
            }

            spriteBuy[i] = new Sprite(AllTextures.textureBuySelect);
            spriteBuy[i].setSize(Val.convertW(42), Val.convertH(24));
            // All buy sprites share one spot at the bottom centre. drawBuy shows only one of them.
            spriteBuy[i].setPosition(Val.centreW() - spriteBuy[i].getWidth() / 2, 0);
            spriteBuy[i].setOrigin(spriteBuy[i].getWidth() / 2, spriteBuy[i].getHeight() / 2);
        }
        //trucs de start/sorti
        spriteClapHaut = new Sprite(IntroTextures.textureClapHaut);
        spriteClapHaut.setSize(Val.convertW(176), Val.convertH(66));

        spriteClapBas = new Sprite(IntroTextures.textureClapBas);
        spriteClapBas.setSize(Val.convertW(176), Val.convertH(66));

        // The claps start closed across the centre, and state 0 slides them open.
        clapPositionEntree();

        batcher = new SpriteBatch();
        // The projection is set once here, and resize does nothing.
        batcher.setProjectionMatrix(cam.combined);
    }

    @Override
    public void render(float delta) {

        if (!pauseAuto) {
            if (gameState == 0) {
                // Opening: the top clap rises and the bottom one falls by convertH(4) per frame
                // until the top clap reaches the game height.
                if (spriteClapHaut.getY() < Val.gameH()) {
                    spriteClapHaut.setPosition(spriteClapHaut.getX(), spriteClapHaut.getY() + Val.convertH(4));
                    spriteClapBas.setPosition(spriteClapBas.getX(), spriteClapBas.getY() - Val.convertH(4));
                } else {
                    gameState = 1;
                }
            } else if (gameState == 2) {
                // Closing: the claps move toward the centre until another step would pass it. They
                // are then set exactly at the centre so they meet.
                if (spriteClapHaut.getY() - Val.convertH(4) > Val.centreH() - Val.convertH(0)) {
                    spriteClapHaut.setPosition(spriteClapHaut.getX(), spriteClapHaut.getY() - Val.convertH(4));
                    spriteClapBas.setPosition(spriteClapBas.getX(), spriteClapBas.getY() + Val.convertH(4));
                } else {
                    spriteClapHaut.setPosition(spriteClapHaut.getX(), Val.centreH());
                    spriteClapBas.setPosition(spriteClapBas.getX(), Val.centreH() - spriteClapBas.getHeight());

                    gameState = 3;
                }
            } else if (gameState == 3) {
                // The screen switches here, but the rest of this frame still steps the physics and
                // draws.
                MusicsSounds.jouerSonPorte();
                game.setScreen(DeadAndAgainGame.perso);
                dispose();
            }

            Temps.up();

            // Fixed 1/60 s step whatever delta is, with 12 velocity and 4 position iterations.
            physicWorld.step(1f / 60f, 12, 4);

            // Runs after the step, so the cards follow the body's updated position in this frame.
            positionCartes();

            gestionAnimCoin();
            Ombres.gere();

            Gdx.gl.glClearColor(0, 0, 0, 1);
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

            batcher.begin();

            // Draw order puts the background first, then the cards, shadows, dark overlay, buy
            // button, coin count and icon, quit button, and the claps on top.
            spriteFond.draw(batcher);

            batcher.enableBlending();

            dessinCartes(batcher);
            Ombres.draw(batcher);
            spriteSombre.draw(batcher);
            drawBuy();

            //partie coin
            //on cree le texte
            LeGly.setText(Font.get(1), String.valueOf(Coins.get()));
            //on le draw
            Font.get(1).draw(batcher, LeGly.get(),
                    Val.gameW() - LeGly.get().width - Val.convertW(8),
                    Val.gameH() - Val.convertH(2));
            //on draw le coin
            spriteCoin.draw(batcher);

            spriteButtonQuit.draw(batcher);

            // Claps are drawn only in transition states, since in state 1 they sit off screen.
            if (gameState == 0 || gameState == 2 || gameState == 3
                    || gameState == 5 || gameState == 6 || gameState == 8
                    || gameState == 100) {
                spriteClapHaut.draw(batcher);
                spriteClapBas.draw(batcher);
            }
            batcher.enableBlending();
            batcher.end();
        }
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void show() {
        // Each time the screen is shown, it takes input, closes the claps and replays the opening.
        Gdx.input.setInputProcessor(this);

        clapPositionEntree();
        gameState = 0;
        clicked = false;
    }

    @Override
    public void hide() {
        // Freezes the carousel on the middle card and saves.
        gestionPasVu();
    }

    @Override
    public void pause() {
        MusicsSounds.pauseMusicJeu();
        gestionPasVu();
    }

    @Override
    public void resume() {
        MusicsSounds.jouerMusicJeu();
        clicked = false;
    }

    @Override
    public void dispose() {

    }

    @Override
    public boolean keyDown(int keycode) {
        // Back in state 1 acts like the quit button. The owned weapon under the visible buy button
        // becomes the base, and the closing transition starts.
        if (keycode == Input.Keys.BACK && gameState == 1) {
            selection();
            MusicsSounds.jouerSonClick();
            peutCliquer = false;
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
        //recuperer ou se situe notre doigt !!!
        input.x = screenX;
        input.y = screenY;

        // Turns screen coordinates, with y growing down, into camera world coordinates, which the
        // card and button hit tests need.
        cam.unproject(input);

        // Tap candidate: the press is near the left or right edge, inside the card row, and the
        // body's speed is under the 0.8 snap threshold, in state 1 and for the first finger only.
        if ((gameState == 1 && pointer == 0 && (Val.convertDistance(screenX) < 32 || Val.convertDistance(screenX) > Val.convertDistance(Val.gameW()) - 36))
                && bodyMove.getLinearVelocity().x < 0.8f && bodyMove.getLinearVelocity().x > -0.8f &&
                input.y > spriteCarte[0].getY() && input.y < spriteCarte[0].getY() + Val.convertH(65)) {
            // Records where and when the possible tap started, so touchDragged and touchUp can
            // check its distance and duration.
            peutCliquer = true;
            x1 = screenX;
            y1 = screenY;
            tempsClick = Temps.get();
        }

        // Any first-finger press inside the card row starts a drag, even when it is also a tap
        // candidate.
        if (gameState == 1 && pointer == 0 &&
                input.y > spriteCarte[0].getY() && input.y < spriteCarte[0].getY() + Val.convertH(65)) {
            creationMouseJoint();
        }

        if (spriteButtonQuit.getBoundingRectangle().contains(input.x, input.y) && gameState == 1) {
            selection();
            MusicsSounds.jouerSonClick();
            peutCliquer = false;
            clapPositionSortie();
            gameState = 2;
        }

        // Checked on every press, and every branch inside still requires gameState 1.
        gestionClickBuy(input.x, input.y);

        return true;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        //recuperer ou se situe notre doigt !!!
        input.x = screenX;
        input.y = screenY;

        cam.unproject(input);

        if (peutCliquer && pointer == 0) {
            // Moving more than 5 converted units from the press point turns the tap into a plain
            // drag.
            if (Val.convertDistance((float) Math.sqrt((x1 - screenX) * (x1 - screenX) + (y1 - screenY) * (y1 - screenY))) > 5) {
                peutCliquer = false;
            }
        }

        if (gameState == 1 && pointer == 0) {
            // The target uses the unprojected x from input and this unprojected y.
            moveMouseJoint(input.y);
        }

        return true;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {

        // Releasing the first finger ends the drag and re-enables snapping.
        if (gameState == 1 && pointer == 0) {
            detruireJoint();
        }

        // A tap counts only if it is released within 30 Temps ticks of the press.
        if (peutCliquer && Temps.get() - tempsClick < 30) {

            // A left-edge tap jumps the body right by (gameW - (valMove - 6 scaled)) pixels,
            // converted to metres. A right-edge tap jumps it left by valMove + 6. The 0.6 velocity
            // stays under the 0.8 threshold, so snapping in positionCartes finishes the move.
            if (x1 < Val.centreW()) {
                bodyMove.setTransform(bodyMove.getPosition().x + (Val.gameW() - (valMove - Val.convertW(6))) / taillePhy, bodyMove.getPosition().y, 0);
                bodyMove.setLinearVelocity(0.6f, 0.0f);
            } else {
                bodyMove.setTransform(bodyMove.getPosition().x - (valMove + Val.convertW(6)) / taillePhy, bodyMove.getPosition().y, 0);
                bodyMove.setLinearVelocity(-0.6f, 0.0f);
            }

            MusicsSounds.jouerSonClick();
            peutCliquer = false;
        }

        return true;
    }

    /**
     * Creates at most one joint at a time. It pulls the sliding body toward the touch point, and
     * the prismatic joint keeps only the x part. maxForce scales with the body's mass so it
     * follows the finger closely. Damping 1.5 replaces the 100000 set by gestionPasVu, so the
     * cards can move again.
     */
    public void creationMouseJoint() {
        if (mouseJoint == null) {
            clicked = true;
            MouseJointDef def = new MouseJointDef();
            def.bodyA = bodyRef;
            def.bodyB = bodyMove;
            def.collideConnected = true;
            def.target.set(input.x / taillePhy, input.y / taillePhy);
            def.maxForce = 100000.0f * bodyMove.getMass();

            mouseJoint = (MouseJoint) physicWorld.createJoint(def);
            bodyMove.setAwake(true);
            bodyMove.setLinearDamping(1.5f);
        }
    }

    public void moveMouseJoint(float y) {
        if (mouseJoint != null) {
            // Allocates a new Vector2 on every drag event.
            mouseJoint.setTarget(new Vector2(input.x / taillePhy, y / taillePhy));
        }
    }

    public void detruireJoint() {
        // Clears clicked even when no joint exists. Nulling the field afterwards lets
        // creationMouseJoint build a new joint.
        clicked = false;
        if (mouseJoint != null) {
            physicWorld.destroyJoint(mouseJoint);
            mouseJoint = null;
        }
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(int amount) {
        return false;
    }

    public void clapPositionEntree() {
        // Closed position, with the top clap resting on the screen centre and the bottom clap just
        // below it.
        spriteClapHaut.setPosition(Val.centreW() - spriteClapHaut.getWidth() / 2, Val.centreH());
        spriteClapBas.setPosition(Val.centreW() - spriteClapHaut.getWidth() / 2, Val.centreH() - spriteClapBas.getHeight());
    }

    public void clapPositionSortie() {
        // Open position, just off the top and bottom edges, from which state 2 slides them back
        // in.
        spriteClapHaut.setPosition(Val.centreW() - spriteClapHaut.getWidth() / 2, Val.gameH());
        spriteClapBas.setPosition(Val.centreW() - spriteClapHaut.getWidth() / 2, -spriteClapHaut.getHeight());
    }

    /**
     * Builds a static reference body at (centreW, 0) and a dynamic 4x4 scaled box at the screen
     * centre, in metres. The two are linked by a prismatic joint along (1, 0), so the box slides
     * only horizontally, with no limit or motor. The vector fields are reused for both shapes.
     */
    public void creerBodies() {
        //on cree le body qui sera refencant
        BodyDef bodyDefRef = new BodyDef();
        //on etablis son type
        bodyDefRef.type = BodyDef.BodyType.StaticBody;
        //on lui donne une position de depart
        bodyDefRef.position.set(Val.centreW() / taillePhy, 0f / taillePhy);
        //et on le met dans le monde
        bodyRef = physicWorld.createBody(bodyDefRef);
        //un shape pour le body
        PolygonShape polyRef = new PolygonShape();
        //quatre vector
        vector1.x = Val.convertW(-2) / taillePhy;
        vector1.y = Val.convertH(2) / taillePhy;
        vector2.x = Val.convertW(-2) / taillePhy;
        vector2.y = Val.convertH(-2) / taillePhy;

        vector3.x = Val.convertW(2) / taillePhy;
        vector3.y = Val.convertH(-2) / taillePhy;

        vector4.x = Val.convertW(2) / taillePhy;
        vector4.y = Val.convertH(2) / taillePhy;

        //et ensuite on les introduis au shape
        Vector2[] verticesRef = {vector1, vector2, vector3, vector4};
        polyRef.set(verticesRef);

        //on cree le fikstures
        FixtureDef fixtureRef = new FixtureDef();
        //on met une forme a cette thune
        fixtureRef.shape = polyRef;

        //autres bidules
        fixtureRef.density = 1f;
        fixtureRef.friction = 1f;
        fixtureRef.restitution = 1f;
        //et on lui met dans le body
        bodyRef.createFixture(fixtureRef);
        //et on suprime le shape de existence
        polyRef.dispose();


        //on cree le body qui sera lobjet a manonbrer
        BodyDef bodyDefMove = new BodyDef();
        //on etablis son type
        bodyDefMove.type = BodyDef.BodyType.DynamicBody;
        //on lui donne une position de depart
        bodyDefMove.position.set(Val.centreW() / taillePhy, Val.centreH() / taillePhy);
        //et on le met dans le monde
        bodyMove = physicWorld.createBody(bodyDefMove);
        //un shape pour le body
        PolygonShape polyMove = new PolygonShape();
        //quatre vector
        vector1.x = Val.convertW(-2) / taillePhy;
        vector1.y = Val.convertH(2) / taillePhy;
        vector2.x = Val.convertW(-2) / taillePhy;
        vector2.y = Val.convertH(-2) / taillePhy;

        vector3.x = Val.convertW(2) / taillePhy;
        vector3.y = Val.convertH(-2) / taillePhy;

        vector4.x = Val.convertW(2) / taillePhy;
        vector4.y = Val.convertH(2) / taillePhy;

        //et ensuite on les introduis au shape
        Vector2[] verticesMove = {vector1, vector2, vector3, vector4};
        polyMove.set(verticesMove);

        //on cree le fikstures
        FixtureDef fixtureMove = new FixtureDef();
        //on met une forme a cette thune
        fixtureMove.shape = polyMove;

        //autres bidules
        fixtureMove.density = 0.5f;
        fixtureMove.friction = 0.5f;
        fixtureMove.restitution = 0.5f;
        //et on lui met dans le body
        bodyMove.createFixture(fixtureMove);
        //et on suprime le shape de existence
        polyMove.dispose();


        //on le bloc en rotation
        bodyMove.setFixedRotation(true);

        //et on cree le joint entre les deux
        PrismaticJointDef finalJointAxeDef = new PrismaticJointDef();
        finalJointAxeDef.enableLimit = false;
        finalJointAxeDef.enableMotor = false;
        finalJointAxeDef.initialize(bodyRef, bodyMove, bodyMove.getWorldCenter(), new Vector2(1, 0));
        jointAxe = (PrismaticJoint) physicWorld.createJoint(finalJointAxeDef);

    }

    /**
     * Draws only cards whose x lies between convertW(-90) and gameW + convertW(2). Between x = 0
     * and convertW(44), the scale is x / convertW(220) + 0.8, so the card grows toward the middle.
     * Between convertW(44) and convertW(88), the mirrored formula shrinks it again. Elsewhere the
     * scale stays 0.8.
     */
    public void dessinCartes(Batch batcher) {
        for (byte i = 0; i < spriteCarte.length; i++) {
            if (spriteCarte[i].getX() >= Val.convertW(-90) && spriteCarte[i].getX() <= Val.gameW() + Val.convertW(2)) {
                if (spriteCarte[i].getX() < Val.convertW(44) && spriteCarte[i].getX() > 0) {
                    spriteCarte[i].setScale(spriteCarte[i].getX() / Val.convertW(220) + 0.8f);
                    spriteLock[i].setScale(spriteCarte[i].getX() / Val.convertW(220) + 0.8f);
                } else if (spriteCarte[i].getX() > Val.convertW(44) && spriteCarte[i].getX() < Val.convertW(88)) {
                    spriteCarte[i].setScale(1 - (spriteCarte[i].getX() - Val.convertW(44)) / (Val.convertW(220)));
                    spriteLock[i].setScale(1 - (spriteCarte[i].getX() - Val.convertW(44)) / (Val.convertW(220)));
                } else {
                    spriteCarte[i].setScale(0.8f);
                    spriteLock[i].setScale(0.8f);
                }

                // The buy band is narrower than the scaling band: it runs from 10 pixels to
                // convertW(78).
                if (spriteCarte[i].getX() < Val.convertW(44) && spriteCarte[i].getX() > 10) {
                    gestionBuy(i, true);
                } else if (spriteCarte[i].getX() > Val.convertW(44) && spriteCarte[i].getX() < Val.convertW(78)) {
                    gestionBuy(i, true);
                } else {
                    gestionBuy(i, false);
                }

                spriteCarte[i].draw(batcher);
                // The lock overlay marks weapons that still have a price.
                if (Saves.getArmePrice(quelArme[i]) != 0) {
                    spriteLock[i].draw(batcher);
                }
            }
        }
    }

    /**
     * When a card leaves the band, its buy sprite returns to scale 1, which cancels a first tap
     * that enlarged it.
     */
    public void gestionBuy(int quel, boolean visible) {
        buyVisible[quel] = visible;
        if (visible) {
            gestionDrawBuy(quel);
        } else {
            spriteBuy[quel].setScale(1);
        }
    }

    /**
     * A priced weapon uses the buy region at texel y 94, and an owned one uses the region at y 69.
     * quelDraw keeps the last card handled here in the frame, and keeps its old value when no card
     * is in the band.
     */
    public void gestionDrawBuy(int quel) {
        if (Saves.getArmePrice(quelArme[quel]) != 0 && spriteBuy[quel].getRegionY() != 1) {
            spriteBuy[quel].setRegion(85, 94, 42, 24);
        } else if (Saves.getArmePrice(quelArme[quel]) == 0 && spriteBuy[quel].getRegionY() != 17) {
            spriteBuy[quel].setRegion(85, 69, 42, 24);
        }
        quelDraw = quel;
    }

    public void drawBuy() {
        spriteBuy[quelDraw].draw(batcher);
    }

    /**
     * There are three outcomes per card. A first tap on an affordable locked weapon enlarges the
     * button to 1.6 to ask for confirmation. A second tap at 1.6 spends the coins, unlocks the
     * weapon and saves. A tap on an owned weapon stores it as the base weapon and starts the
     * closing transition. A tap on a locked weapon the player cannot afford does nothing.
     */
    public void gestionClickBuy(float x, float y) {
        for (byte i = 0; i < spriteCarte.length; i++) {
            if (spriteBuy[i].getBoundingRectangle().contains(x, y) &&
                    gameState == 1 && Saves.getArmePrice(quelArme[i]) != 0 &&
                    Coins.get() >= Coins.getPrixArme(quelArme[i]) &&
                    spriteBuy[i].getScaleX() != 1.6f && buyVisible[i]) {

                MusicsSounds.jouerSonClick();
                spriteBuy[i].setScale(1.6f);
            } else if (spriteBuy[i].getBoundingRectangle().contains(x, y) &&
                    gameState == 1 && Saves.getArmePrice(quelArme[i]) != 0 &&
                    Coins.get() >= Coins.getPrixArme(quelArme[i]) &&
                    spriteBuy[i].getScaleX() == 1.6f && buyVisible[i]) {

                MusicsSounds.jouerSonCoin();
                MusicsSounds.jouerSonClick();
                spriteBuy[i].setScale(1f);

                Coins.diminArme(quelArme[i]);
                Saves.armeUnlocked(quelArme[i]);
                Saves.enregistrement();
            } else if (spriteBuy[i].getBoundingRectangle().contains(x, y) &&
                    gameState == 1 && Saves.getArmePrice(quelArme[i]) == 0 && buyVisible[i]) {
                MusicsSounds.jouerSonClick();
                if (Saves.getCarteBaseArme() != quelArme[i]) {
                    Saves.setCarteBaseArme(quelArme[i]);
                }
                clapPositionSortie();
                gameState = 2;
            }
        }
    }

    /**
     * Snapping runs only while the body's x speed is within ±0.8 and no drag is active. Each card
     * between 0 and convertW(88) nudges the velocity by 0.04 per frame toward its side, capped at
     * ±0.8. Once the truncated x lies between convertW(43) and convertW(45), the body stops.
     * Example: from a velocity of 0.5 and a card left of 43, it reaches 0.8 after eight frames.
     */
    public void positionCartes() {
        for (byte i = 0; i < spriteCarte.length; i++) {
            if (bodyMove.getLinearVelocity().x > 0.8f || bodyMove.getLinearVelocity().x < -0.8f || clicked) {

            } else {
                if (spriteCarte[i].getX() > 0 && spriteCarte[i].getX() < Val.convertW(88)) {
                    if ((int) spriteCarte[i].getX() < Val.convertW(43)) {
                        if (bodyMove.getLinearVelocity().x + 0.04f < 0.8f) {
                            bodyMove.setLinearVelocity(bodyMove.getLinearVelocity().x + 0.04f, 0);
                        } else {
                            bodyMove.setLinearVelocity(0.8f, 0);
                        }
                    } else if ((int) spriteCarte[i].getX() > Val.convertW(45)) {
                        if (bodyMove.getLinearVelocity().x - 0.04f > -0.8f) {
                            bodyMove.setLinearVelocity(bodyMove.getLinearVelocity().x - 0.04f, 0);
                        } else {
                            bodyMove.setLinearVelocity(-0.8f, 0);
                        }
                    } else if (bodyMove.getLinearVelocity().x != 0) {
                        bodyMove.setLinearVelocity(0, 0);
                    }
                }
            }
            // Every card is repositioned each frame, whether or not snapping ran.
            pos(i);
        }
    }

    public void pos(int quel) {
        // Remembers the centre x of a card near the middle, which touchUp and gestionPasVu use to
        // shift the body.
        if (spriteCarte[quel].getX() > 2 && spriteCarte[quel].getX() <= Val.convertW(86)) {
            valMove = spriteCarte[quel].getX() + spriteCarte[quel].getWidth() / 2;
        }

        // Card x is the body's x in pixels, plus the card's offset, minus half the card width.
        spriteCarte[quel].setPosition(bodyMove.getPosition().x * taillePhy + positionFloat[quel] - spriteCarte[quel].getWidth() / 2, spriteCarte[quel].getY());
        spriteLock[quel].setPosition(spriteCarte[quel].getX() + Val.convertW(0),
                spriteCarte[quel].getY() + Val.convertH(0));

        // Wrapping: past convertW(-132) on the left, a card moves 440 scaled units right and shows
        // the weapon five further on. Past gameW + convertW(132), it moves back and shows the
        // weapon five earlier. The card is then repositioned in the same frame.
        if (spriteCarte[quel].getX() < Val.convertW(-132)) {
            changementArme(true, quel);
            mettreTextureCarte(quel);
            spriteCarte[quel].setScale(0.8f);
            positionFloat[quel] += Val.convertW(440);
            spriteCarte[quel].setPosition(bodyMove.getPosition().x * taillePhy + positionFloat[quel] - spriteCarte[quel].getWidth() / 2, spriteCarte[quel].getY());

        } else if (spriteCarte[quel].getX() > Val.gameW() + Val.convertW(132)) {
            changementArme(false, quel);
            mettreTextureCarte(quel);
            spriteCarte[quel].setScale(0.8f);
            positionFloat[quel] -= Val.convertW(440);
            spriteCarte[quel].setPosition(bodyMove.getPosition().x * taillePhy + positionFloat[quel] - spriteCarte[quel].getWidth() / 2, spriteCarte[quel].getY());
        }
    }

    /**
     * Steps by the card count, five. Example with 10 weapons: 8 + 5 = 13 becomes 3, and 2 - 5 = -3
     * becomes 7. One correction keeps the index in range only when the weapon count is at least
     * five.
     */
    public void changementArme(boolean up, int quel) {
        if (up) {
            quelArme[quel] = quelArme[quel] + spriteCarte.length;
            if (quelArme[quel] >= Saves.getArmeNombre()) {
                quelArme[quel] = quelArme[quel] - Saves.getArmeNombre();
            }
        } else {
            quelArme[quel] -= spriteCarte.length;
            if (quelArme[quel] <= -1) {
                quelArme[quel] = Saves.getArmeNombre() + quelArme[quel];
            }
        }
    }

    public void mettreTextureCarte(int quelle) {
        // Weapon cards sit side by side in the atlas, 85 texels apart from x = 1 on row 287.
        // Example: weapon 3 uses x = 256.
        textureCarteX = quelArme[quelle] * 85 + 1;
        textureCarteY = 287;

        spriteCarte[quelle].setRegion(textureCarteX, textureCarteY, 85, 65);
    }

    /**
     * Stops the body and shifts it so that the card measured in valMove is centred at
     * convertW(87). The huge damping then freezes it until the next drag. The method also saves,
     * drops any joint, and resets every buy button so no purchase stays half confirmed.
     */
    public void gestionPasVu() {
        //cancelling
        bodyMove.setLinearVelocity(0, 0);
        bodyMove.setTransform(bodyMove.getPosition().x + (Val.convertW(87) - valMove) / taillePhy, bodyMove.getPosition().y, 0);
        bodyMove.setLinearDamping(100000);
        peutCliquer = false;
        clicked = false;
        Saves.enregistrement();

        detruireJoint();

        if (spriteCarte != null) {
            for (byte i = 0; i < spriteCarte.length; i++) {
                if (spriteBuy[i] != null) {
                    spriteBuy[i].setScale(1);
                }
            }
        }
    }

    public void gestionAnimCoin() {
        // Fires every 8 ticks counted from tempsAnimCoin.
        if ((tempsAnimCoin - Temps.get()) % 8 == 0) {

            //draw du coin
            if (spriteCoin.getRegionX() == coinX) {
                if (spriteCoin.getRegionX() != coinX + 9) {
                    spriteCoin.setRegion(coinX + 9, spriteCoin.getRegionY(), 9, 9);
                    spriteCoin.setPosition(Val.gameW() - spriteCoin.getWidth() + Val.convertW(1),
                            Val.gameH() - spriteCoin.getHeight() - Val.convertH(0));
                }
            } else if (spriteCoin.getRegionX() == coinX + 9) {
                if (spriteCoin.getRegionX() != coinX + 18) {
                    spriteCoin.setRegion(coinX + 18, spriteCoin.getRegionY(), 9, 9);
                    spriteCoin.setPosition(Val.gameW() - spriteCoin.getWidth() + Val.convertW(1),
                            Val.gameH() - spriteCoin.getHeight() - Val.convertH(0));
                }
            } else if (spriteCoin.getRegionX() == coinX + 18) {
                if (spriteCoin.getRegionX() != coinX + 27) {
                    spriteCoin.setRegion(coinX + 27, spriteCoin.getRegionY(), 9, 9);
                    spriteCoin.setPosition(Val.gameW() - spriteCoin.getWidth() + Val.convertW(1),
                            Val.gameH() - spriteCoin.getHeight() - Val.convertH(0));
                }
            } else if (spriteCoin.getRegionX() == coinX + 27) {
                if (spriteCoin.getRegionX() != coinX) {
                    spriteCoin.setRegion(coinX, spriteCoin.getRegionY(), 9, 9);
                    spriteCoin.setPosition(Val.gameW() - spriteCoin.getWidth() + Val.convertW(0),
                            Val.gameH() - spriteCoin.getHeight() - Val.convertH(0));
                }
            }
        }
    }

    /**
     * Keeps the owned weapon whose buy button is visible as the base weapon when leaving by quit
     * or back. If more than one such card is visible, the last one in the array wins.
     */
    public void selection() {
        for (byte i = 0; i < spriteCarte.length; i++) {
            if (Saves.getArmePrice(quelArme[i]) == 0 && buyVisible[i] &&
                    Saves.getCarteBaseArme() != quelArme[i]) {
                Saves.setCarteBaseArme(quelArme[i]);
            }
        }
    }
}
