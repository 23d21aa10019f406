/*
 * Shows interstitial ads through the platform's AdsDisplayInterface: init loads the first ad and
 * starts the timer, then each check call either loads a new ad after one was shown, or, with an ad
 * loaded and 90 seconds elapsed, pauses the music and shows it, all only while ads are enabled in
 * Saves.
 */
package cybetro.game.dead.and.again.Elements;

import cybetro.game.dead.and.again.screens.AdsDisplayInterface;

public class Pubs {
    public static AdsDisplayInterface _adsDisplay;
    public static String uriJeu;
    public static boolean chargee=false;
    /**
     * Time of the last ad in whole seconds since the epoch.
     */
    public static long quandPub=0;

    public static void init(AdsDisplayInterface adsDisplay){
        quandPub = System.currentTimeMillis()/1000;
        _adsDisplay = adsDisplay;
        _adsDisplay.loadAds();
        chargee=true;
        uriJeu=_adsDisplay.getUri();
    }
    public static void check(){
        if(chargee==false && Saves.peutJouerPubs()){
            chargee=true;
            _adsDisplay.loadAds();
        }
        else if(System.currentTimeMillis()/1000 - quandPub >= 90 && Saves.peutJouerPubs()){
            MusicsSounds.pauseMusicJeu();
            quandPub = System.currentTimeMillis()/1000;
            chargee=false;
            _adsDisplay.showAds();
            _adsDisplay.showInterstitialAd(new Runnable() {
                @Override
                public void run() {

                }
            });

        }
    }
    public static String getUri(){
        return uriJeu;
    }
}
