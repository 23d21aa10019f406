/*
 * Checks the weapon screen through taps on the real game: buying a locked weapon with two taps on
 * the bottom button, and choosing an unlocked one, which is saved and leads back to the hero
 * screen. Each test reaches the weapon screen from the menu through hero select, on a fresh
 * install with 1000 coins.
 */
package cybetro.game.dead.and.again;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Input.Keys;

import org.junit.Before;
import org.junit.Test;

import cybetro.game.dead.and.again.Elements.Coins;
import cybetro.game.dead.and.again.Elements.Saves;
import cybetro.game.dead.and.again.screens.ArmeScreen;
import cybetro.game.dead.and.again.screens.PersoScreen;

public class ArmeScreenTest extends PartieDeTest {
	@Before
	public void allerAuxArmes() {
		toucher(165, 12);
		jusqua(PersoScreen.class);
		ouvrirArmes();
	}

	private void ouvrirArmes() {
		toucher(15, 122);
		jusqua(ArmeScreen.class);
	}

	@Test
	public void acheterUneArmeSuitLaMemeRegleSurDixArmes() {
		// One turn to the left from weapon 0 wraps to weapon 9, the last of ten, whose price the
		// asserts then read.
		PersoScreenTest.tournerCartes(true);
		toucher(88, 12);
		toucher(88, 12);
		// With 1000 coins against a price of 2000 the two taps buy nothing; with exactly 2000 they
		// spend it all, the price falls to 0 and armes9 is saved as 0.
		assertEquals(1000, Coins.get());
		assertEquals(2000, Saves.getArmePrice(9));

		Coins.set(2000);
		toucher(88, 12);
		toucher(88, 12);
		assertEquals(0, Coins.get());
		assertEquals(0, Saves.getArmePrice(9));
		assertEquals(0, prefs().getInteger("armes9"));
	}

	@Test
	public void choisirUneArmeDebloqueeLEnregistreEtRevientAuHeros() {
		Saves.armeUnlocked(1);
		Saves.armeUnlocked(9);

		// Only weapons 0, 1 and 9 are unlocked, so one right turn shows 1, and two left turns from
		// 1 go 0 then 9.
		PersoScreenTest.tournerCartes(false);
		toucher(88, 12);
		jusqua(PersoScreen.class);
		assertEquals(1, Saves.getCarteBaseArme());

		ouvrirArmes();
		PersoScreenTest.tournerCartes(true);
		PersoScreenTest.tournerCartes(true);
		toucher(12, 11);
		jusqua(PersoScreen.class);
		assertEquals(9, Saves.getCarteBaseArme());
		assertEquals(9, prefs().getInteger("carteBaseArme"));

		ouvrirArmes();
		// A right turn from weapon 9 wraps to weapon 0, and BACK keeps that choice as well.
		PersoScreenTest.tournerCartes(false);
		touche(Keys.BACK);
		jusqua(PersoScreen.class);
		assertEquals(0, Saves.getCarteBaseArme());
	}
}
