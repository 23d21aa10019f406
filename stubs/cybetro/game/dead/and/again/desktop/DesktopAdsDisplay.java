package cybetro.game.dead.and.again.desktop;

import cybetro.game.dead.and.again.screens.AdsDisplayInterface;

/**
 * Stand-in for the phone's ad network and store page, which are not rebuilt here: each call
 * prints one line, a closed interstitial runs then, and getUri gives a placeholder store address.
 */
public class DesktopAdsDisplay implements AdsDisplayInterface {
	@Override
	public void loadAds() {
		System.out.println("ads: loadAds");
	}

	@Override
	public void showAds() {
		System.out.println("ads: showAds");
	}

	@Override
	public void showBannerAd() {
		System.out.println("ads: showBannerAd");
	}

	@Override
	public void hideBannerAd() {
		System.out.println("ads: hideBannerAd");
	}

	@Override
	public void showInterstitialAd(Runnable then) {
		System.out.println("ads: showInterstitialAd");
		then.run();
	}

	@Override
	public String getUri() {
		return "https://store.example/dead-and-again";
	}
}
