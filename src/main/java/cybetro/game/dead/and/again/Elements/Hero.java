/*
 * Runs the player character. A tap or the timed auto mode sets off a strike that hits the enemy on
 * the matching side. A wrong-side tap, or fin(), ends the run, and the sprite is then thrown and
 * tumbles under gravity. draw() and drawMort() render the live and dead states, positionVivant()
 * advances auto mode each update and positionMort() moves the fall. Facing, loss, auto state,
 * velocity and both sprites are static and shared, so creation() must run before the static entry
 * points touch them.
 */
package cybetro.game.dead.and.again.Elements;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;

import cybetro.game.dead.and.again.Textures.AllTextures;

public class Hero {
    private static Sprite spriteBonus, spriteHero;
    private Vector2 position, acceleration;
    private static Vector2 velocity;
    /**
     * tempsBam is the tick of the last strike and starts far in the past; typeCoup cycles the
     * three strike kinds and bamState tracks which of a strike's two frames is showing.
     */
    private int tempsBam = -100, textureX = 0, textureY = 0, typeCoup = 0, xCoup = 0,
            bamState = 0, tempsAnim = 0, animX = 0, arme = 2;
    private static boolean flip = false, perdu = false, auto = false;
    /**
     * rapidite is the minimum number of ticks between automatic strikes and nombreCoups is how
     * many remain in the current auto run.
     */
    private static int tempsAuto = 0, rapidite = 0, nombreCoups = 24;

    public void creation() {
        reglageTexture();
        spriteHero = new Sprite(AllTextures.textureDecor);
        spriteHero.setRegion(textureX, textureY, 40, 40);
        spriteHero.setSize(Val.convertW(40), Val.convertH(40));
        spriteHero.setOrigin(spriteHero.getWidth() / 2, spriteHero.getHeight() / 2);
        // The start position centres the sprite and drops it one scaled unit; reset() recomputes
        // the same value.
        position = new Vector2((Val.centreW() - spriteHero.getWidth() / 2), (Val.centreH() - spriteHero.getHeight() / 2 - Val.convertH(1)));
        velocity = new Vector2(0, 0);
        acceleration = new Vector2(0, -Val.convertH(600));
        spriteHero.setPosition(position.x, position.y);

        spriteBonus = new Sprite(AllTextures.textureBonusHero);
        spriteBonus.setSize(Val.convertW(spriteBonus.getRegionWidth()), Val.convertH(spriteBonus.getRegionHeight()));
        spriteBonus.setPosition((Val.centreW() - spriteBonus.getWidth() / 2), (Val.centreH() - spriteBonus.getHeight() / 2 - Val.convertH(7)));
        spriteBonus.setOrigin(spriteBonus.getWidth() / 2, 0);
        animX = spriteBonus.getRegionX();
        spriteBonus.setColor(0, 0, 0, 1);

        // Only the left case is set here, so when the enemy is elsewhere flip keeps whatever the
        // static field already held.
        if (Ennemis.ouEnnemi() == -1)
            flip = true;
    }

    public void draw(Batch batcher) {
        if (!perdu) {
            // Animation attaque
            if (Temps.get() - tempsBam < 8 && bamState == 0) {
                bamState = 1;
                spriteHero.setRegion(textureX + xCoup, textureY, 40, 40);
            } else if (Temps.get() - tempsBam >= 8 && bamState == 1) {
                bamState = 2;
                spriteHero.setRegion(textureX + xCoup + 40, textureY, 40, 40);
            }

            // The sprite is flipped only when it disagrees with the shared flip flag, so flip()
            // and click() can change facing without touching the sprite.
            if (flip && !spriteHero.isFlipX())
                spriteHero.setFlip(true, false);
            else if (!flip && spriteHero.isFlipX())
                spriteHero.setFlip(false, false);

            spriteHero.draw(batcher);

            if (!perdu && auto) {
                gestionAnim();
                spriteBonus.draw(batcher);
            }
        }
    }

    public void drawMort(Batch batcher) {
        if (perdu) {
            // Row 441 marks the dead pose, so the death sound plays only on the first call after
            // losing.
            if (spriteHero.getRegionY() != 441) {
                MusicsSounds.jouerSonMort();
                spriteHero.setRegion(textureX, 441, 40, 40);
            }

            if (flip && !spriteHero.isFlipX())
                spriteHero.setFlip(true, false);
            else if (!flip && spriteHero.isFlipX())
                spriteHero.setFlip(false, false);

            spriteHero.draw(batcher);
        }
    }

    public void gestionAnim() {
        // Animation spriteBonus
        if (tempsAnim - Temps.get() % 4 == 0) {
            if (spriteBonus.getRegionX() == animX) {
                if (spriteBonus.getRegionX() != animX + 22)
                    spriteBonus.setRegion(animX + 22, spriteBonus.getRegionY(), 22, 30);
            } else if (spriteBonus.getRegionX() == animX + 22) {
                if (spriteBonus.getRegionX() != animX + 44)
                    spriteBonus.setRegion(animX + 44, spriteBonus.getRegionY(), 22, 30);
            } else if (spriteBonus.getRegionX() == animX + 44) {
                if (spriteBonus.getRegionX() != animX + 66)
                    spriteBonus.setRegion(animX + 66, spriteBonus.getRegionY(), 22, 30);
            } else if (spriteBonus.getRegionX() == animX + 66) {
                if (spriteBonus.getRegionX() != animX)
                    spriteBonus.setRegion(animX, spriteBonus.getRegionY(), 22, 30);
            }
        }
    }

    public void click(boolean gauche) {
        // Manual taps are ignored once the run is lost or while auto mode is striking.
        if (!perdu && !auto) {
            if (gauche) {
                flip = true;
            } else {
                flip = false;
            }

            tempsBam = Temps.get();
            gestionCoup();

            // Enemy side -1 is left and 1 is right; a tap on the side with no enemy loses the run.
            if (gauche && Ennemis.ouEnnemi() == -1)
                Ennemis.touche();
            else if (!gauche && Ennemis.ouEnnemi() == 1)
                Ennemis.touche();
            else {
                MusicsSounds.stopSons();
                perdu = true;
                // The hero is thrown towards the tapped side and upward, and positionMort() then
                // takes over the motion.
                if (gauche)
                    velocity.x = Val.convertH(-80);
                else
                    velocity.x = Val.convertH(80);

                velocity.y = Val.convertH(160);
            }
        }
    }

    public void leClick() {
        Ennemis.click();
        tempsBam = Temps.get();
        gestionCoup();
        // If ouEnnemi() returns neither -1 nor 1 the strike animates but nothing is hit and facing
        // is unchanged.
        if (Ennemis.ouEnnemi() == -1) {
            Ennemis.touche();
            flip = true;
        } else if (Ennemis.ouEnnemi() == 1) {
            Ennemis.touche();
            flip = false;
        }
    }

    public void gestionCoup() {
        bamState = 0;
        // Strike kinds rotate 0 to 1 to 2 and back, giving frame offsets 40, 120 and 200 in turn.
        if (typeCoup == 0) {
            typeCoup = 1;
            xCoup = 40;
        } else if (typeCoup == 1) {
            typeCoup = 2;
            xCoup = 120;
        } else if (typeCoup == 2) {
            typeCoup = 0;
            xCoup = 200;
        }
    }

    public static void fin() {
        if (!perdu) {
            MusicsSounds.stopSons();
            perdu = true;
            // The hero is thrown away from the enemy: enemy on the right (1) gives a leftward -80.
            if (Ennemis.ouEnnemi() == 1)
                velocity.x = Val.convertH(-80);
            else
                velocity.x = Val.convertH(80);

            velocity.y = Val.convertH(160);
        }
    }

    public void positionVivant() {
        if (auto) {
            // After clickAuto() sets scale 0 the overlay grows 0.14 per call (0.98 after seven,
            // about 1.12 after eight), and the next call clamps it to 1.
            if (spriteBonus.getScaleX() < 1)
                spriteBonus.setScale(spriteBonus.getScaleX() + 0.14f);
            else if (spriteBonus.getScaleX() >= 1)
                spriteBonus.setScale(1f);

            // A strike fires once more than rapidite ticks have passed; the first of the 24 also
            // plays the bonus sound, and the call after the last ends auto mode.
            if (Temps.get() - tempsAuto > rapidite && nombreCoups > 0) {
                if (nombreCoups == 24) {
                    MusicsSounds.jouerSonBonus();
                }

                tempsAuto = Temps.get();
                nombreCoups--;
                leClick();
                // The gap shrinks by one only on strikes landing on even ticks, so it falls from
                // 14 towards the floor of 8 at an uneven pace.
                if (Temps.get() % 2 == 0)
                    rapidite--;
                if (rapidite < 8)
                    rapidite = 8;
            } else if (nombreCoups <= 0) {
                auto = false;
                Energie.finAuto();
            }
        }
    }

    public void positionMort(float delta) {
        // cpy() keeps scl() from scaling the stored acceleration and velocity in place; vertical
        // speed is capped at -300 scaled units.
        velocity.add(acceleration.cpy().scl(delta));
        if (velocity.y < Val.convertH(-300))
            velocity.y = Val.convertH(-300);

        position.add(velocity.cpy().scl(delta));
        spriteHero.setPosition(position.x, position.y);
        // The sprite spins 10 degrees per call in the direction it is moving horizontally.
        if (velocity.x > 0)
            spriteHero.setRotation((spriteHero.getRotation() + 10));
        else
            spriteHero.setRotation((spriteHero.getRotation() - 10));
    }

    public static boolean perdu() {
        return perdu;
    }

    public void reset() {
        reglageTexture();
        spriteHero.setTexture(AllTextures.textureDecor);
        spriteHero.setRegion(textureX, textureY, 40, 40);
        bamState = 0;
        perdu = false;
        auto = false;
        nombreCoups = 24;
        position = new Vector2((Val.centreW() - spriteHero.getWidth() / 2), (Val.centreH() - spriteHero.getHeight() / 2 - Val.convertH(1)));
        velocity = new Vector2(0, 0);
        acceleration = new Vector2(0, -Val.convertH(600));
        spriteHero.setPosition(position.x, position.y);
        spriteHero.setRotation(0);

        // Unlike creation(), reset() sets facing in both cases so no earlier run's flip survives.
        if (Ennemis.ouEnnemi() == -1)
            flip = true;
        else
            flip = false;
    }

    public static void flip(boolean gauche) {
        flip = gauche;
    }

    public void reglageTexture() {
        textureX = 1;
        // Each weapon gets its own 40-pixel row in the decor texture, offset by one pixel.
        textureY = Saves.getCarteBaseArme() * 40 + 1;
    }

    public static void clickAuto() {
        auto = true;
        tempsAuto = Temps.get();
        rapidite = 14;
        nombreCoups = 24;
        // Relies on creation() having built spriteBonus; scale 0 lets positionVivant() grow the
        // overlay in.
        spriteBonus.setScale(0);
    }

    public static boolean estAuto() {
        return auto;
    }
}
