/*
 * Declares ad operations, including an interstitial that takes a Runnable, and a URI getter, for a
 * platform layer to implement.
 */
package cybetro.game.dead.and.again.screens;

public interface AdsDisplayInterface {
    void loadAds();
    void showAds();
    void showBannerAd();
    void hideBannerAd();
    void showInterstitialAd(Runnable then);
    String getUri();
}
