/*
 * Checks the menus over a game: pause, which stops Temps until the resume button or BACK, quit to
 * hero select, restart at score 0, the gift of 900 coins with a wait that grows at each claim, and
 * the rating prompt that comes on the fourth start. It reuses GameScreenTest's steps to play,
 * strike, die and restart.
 */
package cybetro.game.dead.and.again;

import static cybetro.game.dead.and.again.GameScreenTest.allerAuJeu;
import static cybetro.game.dead.and.again.GameScreenTest.frapper;
import static cybetro.game.dead.and.again.GameScreenTest.mourir;
import static cybetro.game.dead.and.again.GameScreenTest.recommencer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;

import org.junit.Test;

import cybetro.game.dead.and.again.Elements.Coins;
import cybetro.game.dead.and.again.Elements.Hero;
import cybetro.game.dead.and.again.Elements.Saves;
import cybetro.game.dead.and.again.Elements.Score;
import cybetro.game.dead.and.again.Elements.Temps;
import cybetro.game.dead.and.again.screens.PersoScreen;

public class GameScreenMenusTest extends PartieDeTest {
	/**
	 * Compares Temps across ten frames; since image() waits 11 ms, a running clock moves about a
	 * tick a frame, so an unchanged value means stopped.
	 */
	private static void assertTempsArrete(boolean arrete) {
		int avant = Temps.get();
		images(10);
		assertEquals(arrete, Temps.get() == avant);
	}

	@Test
	public void laPauseArreteLeTempsEtLaReprise() {
		allerAuJeu();
		// The button at 10,122 pauses; 155,12 resumes, then BACK pauses and BACK again resumes.
		toucher(10, 122);
		assertTempsArrete(true);
		toucher(155, 12);
		assertTempsArrete(false);
		touche(Keys.BACK);
		assertTempsArrete(true);
		touche(Keys.BACK);
		assertTempsArrete(false);
	}

	@Test
	public void quitterDepuisLaPauseRameneAuChoixDuHeros() {
		allerAuJeu();
		toucher(10, 122);
		toucher(12, 11);
		jusqua(PersoScreen.class);
	}

	@Test
	public void recommencerLanceUneNouvellePartieA0() {
		allerAuJeu();
		frapper(true);
		frapper(true);
		mourir();
		recommencer();
		assertEquals(0, Score.get());
		assertFalse(Hero.perdu());
		frapper(true);
		assertEquals(1, Score.get());
	}

	@Test
	public void leCadeauDonne900PiecesPuisAttendDePlusEnPlus() throws Exception {
		allerAuJeu();
		mourir();
		toucher(160, 10);
		assertEquals(1900, Coins.get());
		// The next gift is due 600 s later; the delta of 2 s allows for the clock moving during
		// the call.
		assertEquals(System.currentTimeMillis() / 1000 + 600, Saves.getTempsCadeau(), 2);

		recommencer();
		mourir();
		toucher(160, 10);
		// A second claim while the wait runs gives nothing.
		assertEquals(1900, Coins.get());

		long[] attentes = {1800, 3600, 21600, 21600};
		for (long attente : attentes) {
			// Clearing tempsCadeau makes the gift due at once; the successive claims then set
			// waits of 1800, 3600 and 21600 s, and 21600 holds for the claim after.
			mettre(Saves.class, "tempsCadeau", 0L);
			images(1);
			int pieces = Coins.get();
			toucher(160, 10);
			assertEquals(pieces + 900, Coins.get());
			assertEquals(System.currentTimeMillis() / 1000 + attente, Saves.getTempsCadeau(), 2);
			recommencer();
			mourir();
		}
	}

	private void partieAuDemarrage(int note) {
		// Stored one below the wanted count: after partieAuDemarrage(3) getNote() reads 3, so a
		// start adds one.
		prefs().putInteger("quandNote", note - 1);
		prefs().flush();
		demarrer(false);
		allerAuJeu();
		mourir();
	}

	@Test
	public void laNoteVientAuQuatriemeDemarrageEtOuvreLaBoutique() {
		// On the third start a tap at 60,50 opens nothing; on the fourth the note is 0, a tap at
		// 120,50 declines and restart still works, while 60,50 opens getUri's address and sets the
		// note to 100.
		partieAuDemarrage(3);
		toucher(60, 50);
		assertNull(adresseOuverte);
		assertEquals(3, Saves.getNote());

		partieAuDemarrage(4);
		assertEquals(0, Saves.getNote());
		toucher(120, 50);
		assertNull(adresseOuverte);
		recommencer();
		assertFalse(Hero.perdu());

		partieAuDemarrage(4);
		toucher(60, 50);
		assertEquals("https://store.example/dead-and-again", adresseOuverte);
		assertEquals(100, Saves.getNote());
	}
}
