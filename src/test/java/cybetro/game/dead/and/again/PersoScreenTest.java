/*
 * Checks the hero screen: taps near the edges turn cards through seven heroes, a locked hero is
 * bought with two taps for 2000 coins, an unlocked one starts the game on its own decor, and the
 * weapon, quit and BACK buttons move between screens. Each test begins from the menu with whatever
 * the saves hold.
 */
package cybetro.game.dead.and.again;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.FileTextureData;

import org.junit.Test;

import cybetro.game.dead.and.again.Elements.Coins;
import cybetro.game.dead.and.again.Elements.Saves;
import cybetro.game.dead.and.again.Textures.AllTextures;
import cybetro.game.dead.and.again.screens.ArmeScreen;
import cybetro.game.dead.and.again.screens.GameScreen;
import cybetro.game.dead.and.again.screens.MenuScreen;
import cybetro.game.dead.and.again.screens.PersoScreen;

public class PersoScreenTest extends PartieDeTest {
	/** From the menu, with what the saves hold. */
	private void allerAuChoix() {
		toucher(165, 12);
		jusqua(PersoScreen.class);
	}

	/** A tap near the left or right edge, on the cards, then time for the cards to settle. */
	static void tournerCartes(boolean gauche) {
		// Ninety frames let the turn finish before the selected card is read.
		toucher(gauche ? 10 : 166, 66);
		images(90);
	}

	@Test
	public void unTapPresDuBordTourneUneCarteEtFaitLeTourDesSeptHeros() {
		allerAuChoix();
		// A left turn from hero 0 wraps to 6; seven right turns then run 0 to 6.
		tournerCartes(true);
		assertEquals(6, Saves.getCarteBaseHero());
		for (int i = 0; i < 7; i++) {
			tournerCartes(false);
			assertEquals(i, Saves.getCarteBaseHero());
		}
	}

	@Test
	public void acheterUnHerosPrendDeuxTapsEt2000Pieces() {
		allerAuChoix();
		tournerCartes(false);
		assertEquals(1, Saves.getCarteBaseHero());
		// With 1000 coins the two taps buy nothing; with 2500, the first tap alone leaves the
		// price at 2000 and the second spends it, leaving 500 and saving heroes1 as 0.
		toucher(88, 12);
		toucher(88, 12);
		assertEquals(1000, Coins.get());
		assertEquals(2000, Saves.getHeroPrice(1));

		Coins.set(2500);
		toucher(88, 12);
		assertEquals(2000, Saves.getHeroPrice(1));
		toucher(88, 12);
		assertEquals(500, Coins.get());
		assertEquals(0, Saves.getHeroPrice(1));
		assertEquals(0, prefs().getInteger("heroes1"));
	}

	@Test
	public void leBoutonDUnHerosDebloqueLanceLeJeuSurSonDecor() throws Exception {
		// Saves hero 3 as unlocked and selected before a restart, so the play button starts the
		// game at once.
		prefs().putInteger("heroes3", 0);
		prefs().putInteger("carteBaseHero", 3);
		prefs().flush();
		demarrer(false);
		allerAuChoix();
		Texture avant = AllTextures.textureDecor;
		toucher(88, 12);
		jusqua(GameScreen.class);
		assertEquals("decor3.png", ((FileTextureData) AllTextures.textureDecor.getTextureData()).getFileHandle().name());
		// The decor it replaces is released.
		assertEquals(0, avant.getTextureObjectHandle());
	}

	@Test
	public void armeQuitterEtBack() {
		allerAuChoix();
		toucher(15, 122);
		jusqua(ArmeScreen.class);
		touche(Keys.BACK);
		jusqua(PersoScreen.class);
		toucher(12, 11);
		jusqua(MenuScreen.class);
		allerAuChoix();
		touche(Keys.BACK);
		jusqua(MenuScreen.class);
	}
}
