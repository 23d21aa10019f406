/*
 * Checks the menu's buttons: play and credits, the music toggle, the sound level, and BACK, which
 * asks the application to exit.
 */
package cybetro.game.dead.and.again;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;

import org.junit.Test;

import cybetro.game.dead.and.again.Elements.Saves;
import cybetro.game.dead.and.again.screens.CreditScreen;
import cybetro.game.dead.and.again.screens.PersoScreen;

public class MenuScreenTest extends PartieDeTest {
	@Test
	public void playMeneAuChoixDuHeros() {
		toucher(165, 12);
		jusqua(PersoScreen.class);
	}

	@Test
	public void creditsMeneAuxCredits() {
		toucher(165, 122);
		jusqua(CreditScreen.class);
	}

	@Test
	public void musiqueEtSonChangentDansLesSauvegardes() {
		toucher(13, 108);
		assertFalse(Saves.peutJouerMusics());
		toucher(13, 108);
		assertTrue(Saves.peutJouerMusics());

		// Four levels cycle on each tap, 1, 0, then wrapping to 3 and back to 2, where a fresh
		// install starts.
		int[] niveaux = {1, 0, 3, 2};
		for (int niveau : niveaux) {
			toucher(13, 89);
			assertEquals(niveau, Saves.getNiveauSound());
		}
	}

	@Test
	public void backDemandeLaSortie() {
		touche(Keys.BACK);
		assertTrue(sortieDemandee);
	}
}
