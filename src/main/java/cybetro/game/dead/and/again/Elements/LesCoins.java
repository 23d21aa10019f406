/*
 * Keeps a fixed pool of 20 coin sprites that pop out of the screen and fall. A coin counts as
 * active while its y is above minus its height; parking it at -10000 or letting it fall past that
 * point frees it for reuse. coinsUp() launches one free coin beside the centre, cadeau() throws
 * all twenty from a fixed point with random speeds, frames and spin, and gestionCoins() moves,
 * grows and animates the active ones each update. Array state is static, so creation() must run
 * before the static methods use it.
 */
package cybetro.game.dead.and.again.Elements;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;

import java.util.Random;

import cybetro.game.dead.and.again.Textures.AllTextures;

public class LesCoins {
    private static Sprite[] spriteCoins = new Sprite[20];
    private static Vector2[] position = new Vector2[spriteCoins.length];
    private static Vector2[] velocity = new Vector2[spriteCoins.length];
    private static Vector2[] acceleration = new Vector2[spriteCoins.length];
    private static int[] coinsX = new int[spriteCoins.length];
    private static int[] rotation = new int[spriteCoins.length];
    /**
     * Tick recorded at creation, used as the zero point for the coin frame timer.
     */
    private int tempsAnimCoin = 0;
    private static Random rand = new Random();
    /**
     * Shared scratch values for cadeau()'s random ranges.
     */
    private static int max = 0, min = 0, ecart = 0, hasard = 0;

    public void creation() {

        tempsAnimCoin = Temps.get();

        for (int i = 0; i < spriteCoins.length; i++) {
            spriteCoins[i] = new Sprite(AllTextures.textureCoins);
            spriteCoins[i].setSize(Val.convertW(spriteCoins[i].getRegionWidth()), Val.convertH(spriteCoins[i].getRegionHeight()));
            // Parking far below the screen marks the coin inactive without any separate flag.
            spriteCoins[i].setPosition(-10000, -10000);
            spriteCoins[i].setOrigin(spriteCoins[i].getWidth() / 2, spriteCoins[i].getHeight() / 2);
            position[i] = new Vector2(0, 0);
            velocity[i] = new Vector2(0, 0);
            acceleration[i] = new Vector2(0, -Val.convertH(600));
            // Remembers each sprite's first frame x so the four 9-pixel frames can be found from
            // it.
            coinsX[i] = spriteCoins[i].getRegionX();
            rotation[i] = 0;
        }
    }

    public void draw(Batch batcher) {
        for (int i = 0; i < spriteCoins.length; i++) {
            if (spriteCoins[i].getY() > -spriteCoins[i].getHeight()) {
                spriteCoins[i].draw(batcher);
                // Rotation is updated after drawing, so a new spin shows from the next frame;
                // coins launched with no spin are snapped back upright.
                if (rotation[i] != 0)
                    spriteCoins[i].setRotation(spriteCoins[i].getRotation() + rotation[i]);
                else if (spriteCoins[i].getRotation() != 0)
                    spriteCoins[i].setRotation(0);
            }
        }
    }

    public void gestionAnimCoins(int quel) {
        // Animation des pièces
        if ((tempsAnimCoin - Temps.get()) % 6 == 0) {
            if (spriteCoins[quel].getRegionX() == coinsX[quel]) {
                if (spriteCoins[quel].getRegionX() != coinsX[quel] + 9)
                    spriteCoins[quel].setRegion(coinsX[quel] + 9, spriteCoins[quel].getRegionY(), 9, 9);
            } else if (spriteCoins[quel].getRegionX() == coinsX[quel] + 9) {
                if (spriteCoins[quel].getRegionX() != coinsX[quel] + 18)
                    spriteCoins[quel].setRegion(coinsX[quel] + 18, spriteCoins[quel].getRegionY(), 9, 9);
            } else if (spriteCoins[quel].getRegionX() == coinsX[quel] + 18) {
                if (spriteCoins[quel].getRegionX() != coinsX[quel] + 27)
                    spriteCoins[quel].setRegion(coinsX[quel] + 27, spriteCoins[quel].getRegionY(), 9, 9);
            } else if (spriteCoins[quel].getRegionX() == coinsX[quel] + 27) {
                if (spriteCoins[quel].getRegionX() != coinsX[quel])
                    spriteCoins[quel].setRegion(coinsX[quel], spriteCoins[quel].getRegionY(), 9, 9);
            }
        }
    }

    public static void coinsUp(boolean gauche) {
        // The counter goes up even when all 20 coins are in flight and no sprite is free to show
        // it.
        Coins.augment();

        for (int i = 0; i < spriteCoins.length; i++) {
            // Only a coin that has fallen out of view is reused.
            if (spriteCoins[i].getY() < -spriteCoins[i].getHeight()) {
                rotation[i] = 0;
                if (gauche)
                    position[i] = new Vector2((Val.centreW() - Val.convertW(18)), (Val.centreH() - Val.convertH(2)));
                else
                    position[i] = new Vector2((Val.centreW() + Val.convertW(18)), (Val.centreH() - Val.convertH(2)));

                spriteCoins[i].setPosition(position[i].x, position[i].y);
                // A launched coin falls at half the gravity given in creation(), with a small
                // sideways drift towards the tapped side.
                acceleration[i] = new Vector2(0, -Val.convertH(300));
                if (gauche)
                    velocity[i].x = Val.convertH(-14);
                else
                    velocity[i].x = Val.convertH(14);
                velocity[i].y = Val.convertH(100);
                spriteCoins[i].setScale(1f);
                // Setting i past the array length stops the loop, so each call launches at most
                // one coin.
                i = 100;
            }
        }
    }

    public void gestionCoins(float delta) {
        for (int i = 0; i < spriteCoins.length; i++) {
            if (spriteCoins[i].getY() > -spriteCoins[i].getHeight()) {
                // cpy() keeps scl() from changing the stored vectors; falling speed is capped at
                // -300 scaled units.
                velocity[i].add(acceleration[i].cpy().scl(delta));
                if (velocity[i].y < Val.convertH(-300))
                    velocity[i].y = Val.convertH(-300);

                position[i].add(velocity[i].cpy().scl(delta));
                spriteCoins[i].setPosition(position[i].x, position[i].y);
                // Coins slowly grow while in flight; coinsUp() and cadeau() restore scale 1 on
                // launch.
                spriteCoins[i].setScale(spriteCoins[i].getScaleX() + 0.005f);
                gestionAnimCoins(i);
            }
        }
    }

    public static void cadeau() {
        // Every coin is relaunched, including ones still in flight.
        for (int i = 0; i < spriteCoins.length; i++) {
            position[i] = new Vector2(Val.convertW(150), Val.convertH(12));
            spriteCoins[i].setPosition(position[i].x, position[i].y);

            acceleration[i] = new Vector2(0, -Val.convertH(300));
            max = -40;
            min = -120;
            ecart = max - min;
            // nextInt(80) + -120 gives a leftward speed from -120 to -41.
            hasard = rand.nextInt(ecart) + min;
            velocity[i].x = Val.convertH(hasard);

            max = 220;
            min = 80;
            ecart = max - min;
            // Upward speed falls between 80 and 219.
            hasard = rand.nextInt(ecart) + min;
            velocity[i].y = Val.convertH(hasard);

            spriteCoins[i].setScale(1f);

            max = 4;
            min = 0;
            ecart = max - min;
            // Picks one of the four frames so the coins do not animate in step.
            hasard = rand.nextInt(ecart) + min;
            if (hasard == 0)
                spriteCoins[i].setRegion(coinsX[i], spriteCoins[i].getRegionY(), 9, 9);
            else if (hasard == 1)
                spriteCoins[i].setRegion(coinsX[i] + 9, spriteCoins[i].getRegionY(), 9, 9);
            else if (hasard == 2)
                spriteCoins[i].setRegion(coinsX[i] + 18, spriteCoins[i].getRegionY(), 9, 9);
            else
                spriteCoins[i].setRegion(coinsX[i] + 27, spriteCoins[i].getRegionY(), 9, 9);

            max = 6;
            min = 0;
            ecart = max - min;
            hasard = rand.nextInt(ecart) + min;
            // Spin of 0 to 5 degrees per drawn frame; 0 keeps the coin upright.
            rotation[i] = hasard;
        }
    }

    /**
     * Parks every coin off-screen so none is drawn or moved until launched again.
     */
    public void reset() {
        for (int i = 0; i < spriteCoins.length; i++) {
            spriteCoins[i].setPosition(-10000, -10000);
            position[i] = new Vector2(0, 0);
            velocity[i] = new Vector2(0, 0);
            acceleration[i] = new Vector2(0, -Val.convertH(600));
            rotation[i] = 0;
        }
    }
}
