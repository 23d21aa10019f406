/*
 * Checks interstitial pacing across restarts, with Pubs.quandPub holding the time of the last ad.
 */
package cybetro.game.dead.and.again;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import cybetro.game.dead.and.again.Elements.Pubs;

public class PubsTest extends PartieDeTest {
	@Test
	public void uneInterstitielleAuPlusToutesLes90Secondes() {
		GameScreenTest.allerAuJeu();
		assertEquals("[loadAds]", appelsPubs.toString());

		// Moving quandPub back 90 s makes the next restart show showAds and one interstitial; the
		// restart right after only calls loadAds.
		Pubs.quandPub -= 90;
		GameScreenTest.mourir();
		GameScreenTest.recommencer();
		assertEquals("[loadAds, showAds, showInterstitialAd]", appelsPubs.toString());

		GameScreenTest.mourir();
		GameScreenTest.recommencer();
		assertEquals("[loadAds, showAds, showInterstitialAd, loadAds]", appelsPubs.toString());
	}
}
