/*
 * Animates three half-transparent shadow sprites: two walking silhouettes that step through seven
 * texture frames and drift sideways, wrapping when they leave their range, and a wheel shadow that
 * turns a little on every call. creation builds the sprites and resets the animation counters, and
 * must run before draw or gere. gere advances all three once per call, with each frame change
 * timed by comparing Temps.get() against the moment of the previous change.
 */
package cybetro.game.dead.and.again.Elements;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;

import cybetro.game.dead.and.again.Textures.AllTextures;

public class Ombres {

    private static Sprite spriteOmbre, spriteOmbre2,spriteOmbreRoue;

    public static void creation(){
        zombieState2=0;
        tempsAnimZombie2=0;
        temps2=10;
        zombieState=0;
        tempsAnimZombie=0;
        temps=5;
        spriteOmbre = new Sprite(AllTextures.textureOmbreZombie);
        spriteOmbre.setSize(Val.convertW(150),Val.convertH(120));
        // Starts near the right edge; gestionOmbre moves it left.
        spriteOmbre.setPosition(Val.gameW()-Val.convertW(100),Val.convertH(-6));
        spriteOmbre.setAlpha(0.5f);

        spriteOmbre2 = new Sprite(AllTextures.textureOmbreZombie2);
        spriteOmbre2.setSize(Val.convertW(100),Val.convertH(80));
        spriteOmbre2.setPosition(Val.convertW(-120),Val.convertH(-4));
        spriteOmbre2.setAlpha(0.5f);

        spriteOmbreRoue = new Sprite(AllTextures.textureOmbreRoue);
        spriteOmbreRoue.setSize(Val.convertW(112),Val.convertH(112));
        // The origin is the sprite's centre, half of 112, so the rotation set in gere spins the
        // wheel in place.
        spriteOmbreRoue.setPosition(Val.convertW(-50),Val.gameH()-Val.convertH(55));
        spriteOmbreRoue.setOrigin(Val.convertW(56),Val.convertH(56));
        spriteOmbreRoue.setAlpha(0.5f);
    }

    public static void draw(Batch batcher){
        spriteOmbre.draw(batcher);
        spriteOmbre2.draw(batcher);
        spriteOmbreRoue.draw(batcher);
    }

    public static void gere(){
        gestionOmbre();
        gestionOmbre2();
        // Subtracting 0.4 each call turns the wheel clockwise; a full turn takes 360 / 0.4 = 900
        // calls.
        spriteOmbreRoue.setRotation(spriteOmbreRoue.getRotation()-0.4f);
    }

    public void reset(){

    }

    /**
     * State of the first shadow: current frame 0 to 6, the Temps value at the last frame change,
     * and how long the current frame lasts before the next change.
     */
    private static int zombieState=0,tempsAnimZombie=0,temps=5;

    /**
     * Each branch waits until more than temps has passed since the last change, then sets the next
     * frame's duration, stamps the time and moves to the next cell of the 150 by 120 frame grid;
     * state 6 loops back to 0.
     */
    public static void gestionOmbre(){
        if(zombieState==0){
            if(Temps.get()-tempsAnimZombie>temps){
                temps=10;
                tempsAnimZombie=Temps.get();
                zombieState=1;
                spriteOmbre.setRegion(151,470,150,120);
            }
        }
        else if(zombieState==1){
            if(Temps.get()-tempsAnimZombie>temps){
                temps=4;
                tempsAnimZombie=Temps.get();
                zombieState=2;
                spriteOmbre.setRegion(301,470,150,120);
            }
        }
        else if(zombieState==2){
            if(Temps.get()-tempsAnimZombie>temps){
                temps=4;
                tempsAnimZombie=Temps.get();
                zombieState=3;
                spriteOmbre.setRegion(451,470,150,120);
            }
        }
        else if(zombieState==3){
            if(Temps.get()-tempsAnimZombie>temps){
                temps=4;
                tempsAnimZombie=Temps.get();
                zombieState=4;
                spriteOmbre.setRegion(1,590,150,120);
            }
        }
        else if(zombieState==4){
            if(Temps.get()-tempsAnimZombie>temps){
                temps=4;
                tempsAnimZombie=Temps.get();
                zombieState=5;
                spriteOmbre.setRegion(151,590,150,120);
            }
        }
        else if(zombieState==5){
            if(Temps.get()-tempsAnimZombie>temps){
                temps=10;
                tempsAnimZombie=Temps.get();
                zombieState=6;
                spriteOmbre.setRegion(301,590,150,120);
            }
        }
        else if(zombieState==6){
            if(Temps.get()-tempsAnimZombie>temps){
                temps=10;
                tempsAnimZombie=Temps.get();
                zombieState=0;
                spriteOmbre.setRegion(1,470,150,120);
            }
        }
        // The shadow moves only in states 5, 6 and 0, by temps/22 scaled through Val.convertW:
        // 4/22 in state 5, whose duration is 4, and 10/22 in states 6 and 0.
        if(zombieState==5 || zombieState==6 || zombieState==0){
            spriteOmbre.setPosition(spriteOmbre.getX()-Val.convertW(temps/22f),spriteOmbre.getY());
        }
        // Once it passes convertW(-86) on the left, it reappears at gameW minus convertW(36).
        if(spriteOmbre.getX()<Val.convertW(-86)){
            spriteOmbre.setPosition(Val.gameW() - Val.convertW(36f),spriteOmbre.getY());
        }
    }

    /**
     * Same kind of state as for the first shadow, kept separately for the smaller one.
     */
    private static int zombieState2=0,tempsAnimZombie2=0,temps2=10;

    /**
     * Same seven-frame cycle as gestionOmbre, with 100 by 80 frames and durations of 10 or 6, but
     * this shadow moves right on every call.
     */
    public static void gestionOmbre2(){
        if(zombieState2==0){
            if(Temps.get()-tempsAnimZombie2>temps2){
                temps2=10;
                tempsAnimZombie2=Temps.get();
                zombieState2=1;
                spriteOmbre2.setRegion(101,711,100,80);
            }
        }
        else if(zombieState2==1){
            if(Temps.get()-tempsAnimZombie2>temps2){
                temps2=6;
                tempsAnimZombie2=Temps.get();
                zombieState2=2;
                spriteOmbre2.setRegion(201,711,100,80);
            }
        }
        else if(zombieState2==2){
            if(Temps.get()-tempsAnimZombie2>temps2){
                temps2=6;
                tempsAnimZombie2=Temps.get();
                zombieState2=3;
                spriteOmbre2.setRegion(301,711,100,80);
            }
        }
        else if(zombieState2==3){
            if(Temps.get()-tempsAnimZombie2>temps2){
                temps2=6;
                tempsAnimZombie2=Temps.get();
                zombieState2=4;
                spriteOmbre2.setRegion(1,791,100,80);
            }
        }
        else if(zombieState2==4){
            if(Temps.get()-tempsAnimZombie2>temps2){
                temps2=6;
                tempsAnimZombie2=Temps.get();
                zombieState2=5;
                spriteOmbre2.setRegion(101,791,100,80);
            }
        }
        else if(zombieState2==5){
            if(Temps.get()-tempsAnimZombie2>temps2){
                temps2=10;
                tempsAnimZombie2=Temps.get();
                zombieState2=6;
                spriteOmbre2.setRegion(201,791,100,80);
            }
        }
        else if(zombieState2==6){
            if(Temps.get()-tempsAnimZombie2>temps2){
                temps2=10;
                tempsAnimZombie2=Temps.get();
                zombieState2=0;
                spriteOmbre2.setRegion(1,711,100,80);
            }
        }
        // Faster in states 1 to 4 than in the others: state 1 moves 10/30, about 0.33, per call,
        // while state 5 moves only 6/50 = 0.12, before Val.convertW scaling.
        if(zombieState2==1 || zombieState2==2 || zombieState2==3 || zombieState2==4){
            spriteOmbre2.setPosition(spriteOmbre2.getX()+Val.convertW(temps2/30f),spriteOmbre2.getY());
        }
        else{
            spriteOmbre2.setPosition(spriteOmbre2.getX()+Val.convertW(temps2/50f),spriteOmbre2.getY());
        }
        // Past convertW(146) it wraps back to -convertW(66).
        if(spriteOmbre2.getX()>Val.convertW(146f)){
            spriteOmbre2.setPosition(-Val.convertW(66f),spriteOmbre2.getY());
        }
    }
}
