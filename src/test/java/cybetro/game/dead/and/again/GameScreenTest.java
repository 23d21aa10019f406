/*
 * Plays the game by taps: a strike on the side of the front enemy scores, a strike on the other
 * side kills the hero, and so does an energy bar left to empty. It also checks a coin drop every
 * sixteenth point, the four bonus kinds, stars at 100 points and the saved best score. Its static
 * steps are shared with GameScreenMenusTest and PubsTest.
 */
package cybetro.game.dead.and.again;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import cybetro.game.dead.and.again.Elements.Bonus;
import cybetro.game.dead.and.again.Elements.Coins;
import cybetro.game.dead.and.again.Elements.Energie;
import cybetro.game.dead.and.again.Elements.Ennemis;
import cybetro.game.dead.and.again.Elements.Hero;
import cybetro.game.dead.and.again.Elements.Saves;
import cybetro.game.dead.and.again.Elements.Score;
import cybetro.game.dead.and.again.screens.GameScreen;
import cybetro.game.dead.and.again.screens.PersoScreen;

public class GameScreenTest extends PartieDeTest {
	@Before
	public void entrer() {
		allerAuJeu();
	}

	/** From the menu, through hero select, to a game in play. */
	static void allerAuJeu() {
		toucher(165, 12);
		jusqua(PersoScreen.class);
		toucher(88, 12);
		jusqua(GameScreen.class);
	}

	/** Strikes the side of the front enemy, or the other side. */
	static void frapper(boolean bonCote) {
		// ouEnnemi() gives -1 when the front enemy stands left; x 40 is in the left half of the
		// 176-unit screen and 136 in the right.
		boolean gauche = Ennemis.ouEnnemi() == -1;
		toucher(gauche == bonCote ? 40 : 136, 66);
	}

	/** A strike on the wrong side, then the end menu. */
	static void mourir() {
		frapper(false);
		// Eighty frames leave time for the end menu to appear before the next tap.
		images(80);
	}

	static void recommencer() {
		toucher(36, 11);
		images(40);
	}

	@Test
	public void unCoupDuCoteDeLEnnemiMarqueEtAvanceLaFile() {
		for (int i = 1; i <= 3; i++) {
			frapper(true);
			assertEquals(i, Score.get());
		}
		assertFalse(Hero.perdu());
	}

	@Test
	public void unCoupDeLAutreCoteTueLeHerosPuisVientLeMenuDeFin() {
		mourir();
		assertTrue(Hero.perdu());
		assertEquals(0, Score.get());
		toucher(12, 11);
		jusqua(PersoScreen.class);
	}

	@Test
	public void laBarreSeVideSansCoupEtTueLeHeros() {
		frapper(true);
		// After one strike, 150 frames of 1/60 s leave the hero alive and 200 more empty the bar.
		images(150);
		assertFalse(Hero.perdu());
		images(200);
		assertTrue(Hero.perdu());
	}

	@Test
	public void chaqueSeiziemePointFaitTomberUnePiece() {
		// Fifteen points give no coin; the sixteenth adds 10 to the 1000.
		for (int i = 0; i < 15; i++) frapper(true);
		assertEquals(1000, Coins.get());
		frapper(true);
		assertEquals(1010, Coins.get());
	}

	private void frapperUnBonus(int genre) throws Exception {
		((boolean[]) lire(Ennemis.class, "aBonus"))[(Integer) lire(Ennemis.class, "quelEnnemi")] = true;
		mettre(Bonus.class, "quelBonus", genre);
		frapper(true);
	}

	@Test
	public void leBonusAgitSelonSonGenre() throws Exception {
		mettre(Bonus.class, "quandBonus", 1000);
		frapper(true);
		images(60);
		assertTrue((Integer) lire(Energie.class, "scale") < 90);

		// Kind 1 refills the scale to 101, kind 2 freezes it, kind 0 plays by itself and kind 3
		// adds coins.
		frapperUnBonus(1);
		images(5);
		assertEquals(101, lire(Energie.class, "scale"));
		images(70);

		frapperUnBonus(2);
		Object gele = lire(Energie.class, "scale");
		frapper(true);
		images(100);
		assertEquals(gele, lire(Energie.class, "scale"));

		frapperUnBonus(0);
		int score = Score.get();
		assertTrue(Hero.estAuto());
		// Auto play runs frame by frame, capped at 500 frames, and adds 24 points before it ends.
		for (int i = 0; i < 500 && Hero.estAuto(); i++) image();
		assertFalse(Hero.estAuto());
		assertEquals(score + 24, Score.get());

		int pieces = Coins.get();
		frapperUnBonus(3);
		frapper(true);
		assertEquals(pieces + 20, Coins.get());
	}

	private static void marquerJusqua(int points) {
		// Strikes, or waits a frame while auto play runs, until the score reaches the target; 2000
		// steps cap the loop so a stuck game ends it.
		for (int i = 0; i < 2000 && Score.get() < points; i++) {
			if (Hero.estAuto()) image();
			else frapper(true);
		}
	}

	@Test
	public void lesEtoilesA100PointsEtLeMeilleurScoreGarde() {
		marquerJusqua(99);
		assertEquals(0, Saves.getStars(0));
		marquerJusqua(100);
		assertEquals(1, Saves.getStars(0));

		while (Hero.estAuto()) image();
		int meilleur = Score.get();
		mourir();
		toucher(12, 11);
		allerAuJeu();
		assertEquals(0, Score.get());
		assertEquals(meilleur, Score.getBest());
		assertEquals(meilleur, prefs().getInteger("bestScore"));
	}
}
