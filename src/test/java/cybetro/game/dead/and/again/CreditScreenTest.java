/*
 * Checks the credits screen: each of four link areas opens its own address through Gdx.net, caught
 * in adresseOuverte, and both the quit button and BACK go back to the menu.
 */
package cybetro.game.dead.and.again;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Input.Keys;

import org.junit.Before;
import org.junit.Test;

import cybetro.game.dead.and.again.screens.CreditScreen;
import cybetro.game.dead.and.again.screens.MenuScreen;

public class CreditScreenTest extends PartieDeTest {
	@Before
	public void allerAuxCredits() {
		toucher(165, 122);
		jusqua(CreditScreen.class);
	}

	@Test
	public void chaqueLienOuvreSonAdresse() {
		// Taps are in 176x132 virtual units; toucher turns 118,75 into screen pixel 472,228 by x*4
		// and 528-y*4.
		toucher(118, 75);
		assertEquals("https://facebook.example/game-page/", adresseOuverte);
		toucher(133, 76);
		assertEquals("https://twitter.example/developer", adresseOuverte);
		toucher(148, 74);
		assertEquals("https://plus.google.example/+Developer", adresseOuverte);
		toucher(120, 43);
		assertEquals("https://soundcloud.example/composer", adresseOuverte);
	}

	@Test
	public void quitterEtBackRamenentAuMenu() {
		toucher(12, 11);
		jusqua(MenuScreen.class);
		toucher(165, 122);
		jusqua(CreditScreen.class);
		touche(Keys.BACK);
		jusqua(MenuScreen.class);
	}
}
