/*
 * Writes each kind of saved value through the game, disposes it and starts again without clearing
 * prefs, then reads every value back: coins, best score, unlocks, stars, music, sound, gift time
 * and the start count.
 */
package cybetro.game.dead.and.again;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import cybetro.game.dead.and.again.Elements.Coins;
import cybetro.game.dead.and.again.Elements.Saves;
import cybetro.game.dead.and.again.Elements.Score;

public class SavesTest extends PartieDeTest {
	@Test
	public void ceQueLeJeuEcritEstReluAuDemarrageSuivant() {
		// Music off and sound level from 2 to 1, as in MenuScreenTest.
		toucher(13, 108);
		toucher(13, 89);
		Coins.set(4321);
		for (int i = 0; i < 3; i++) Score.augment();
		Saves.heroUnlocked(4);
		Saves.armeUnlocked(7);
		Saves.setStars(2, 3);
		Saves.setTempsCadeau();
		long cadeau = Saves.getTempsCadeau();
		game.dispose();

		demarrer(false);
		assertEquals(4321, Coins.get());
		assertEquals(3, Saves.getBestScore());
		assertEquals(0, Saves.getHeroPrice(4));
		assertEquals(0, Saves.getArmePrice(7));
		assertEquals(3, Saves.getStars(2));
		assertFalse(Saves.peutJouerMusics());
		assertEquals(1, Saves.getNiveauSound());
		assertEquals(cadeau, Saves.getTempsCadeau());
		// Two starts, the fresh one and this one, give a note of 2.
		assertEquals(2, Saves.getNote());
	}
}
