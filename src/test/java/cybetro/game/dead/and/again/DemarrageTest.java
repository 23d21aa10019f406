/*
 * Checks what a fresh start leaves once the splash hands over to the menu: 1000 coins, hero 0 and
 * weapon 0 free, the others at 2000, textures and fonts loaded, and ads loaded exactly once.
 */
package cybetro.game.dead.and.again;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import cybetro.game.dead.and.again.Elements.Coins;
import cybetro.game.dead.and.again.Elements.Font;
import cybetro.game.dead.and.again.Elements.Saves;
import cybetro.game.dead.and.again.Textures.AllTextures;

public class DemarrageTest extends PartieDeTest {
	@Test
	public void leSplashChargeToutPuisPasseAuMenu() {
		assertSame(DeadAndAgainGame.menu, game.getScreen());
		assertEquals(1000, Coins.get());
		assertEquals(0, Saves.getHeroPrice(0));
		assertEquals(2000, Saves.getHeroPrice(1));
		assertEquals(0, Saves.getArmePrice(0));
		assertEquals(2000, Saves.getArmePrice(9));
		assertNotNull(AllTextures.textureDecor);
		assertNotNull(Font.get(2));
		assertEquals("[loadAds]", appelsPubs.toString());
	}
}
