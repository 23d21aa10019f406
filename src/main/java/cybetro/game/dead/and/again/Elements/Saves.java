/*
 * Keeps the player's progress and settings in static fields backed by a libGDX Preferences file:
 * chargementDonnees reads every key with its default, the getters and setters work on the
 * in-memory copies, and enregistrement writes them all back and flushes. The hero and weapon
 * arrays hold prices, where 0 marks an item as unlocked. When remettreAzero is true,
 * enregistrement writes the starting values instead of the current ones.
 */
package cybetro.game.dead.and.again.Elements;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class Saves {
    private static boolean jouerMusics, jouerPubs,remettreAzero=false;
    private static int carteBaseHero,carteBaseArme,cadeauNiveau,quandNote;
    private static int[] heroes = new int[7];
    private static int[] armes = new int[10];
    private static long tempsCadeau;
    private static int niveauSound=2,coins,bestScore;
    /**
     * One star count per hero, sized from heroes.
     */
    private static int[] stars = new int[heroes.length];

    /**
     * Opened when the class is initialised, so the libGDX application must already exist by then.
     */
    private static Preferences prefs = Gdx.app.getPreferences("DeadAndAgainPrefs");


    public static void chargementDonnees() {
        // A first run starts with 1000 coins; the loaded value is pushed into Coins at the end.
        coins=prefs.getInteger("coins",1000);
        bestScore=prefs.getInteger("bestScore",0);
        cadeauNiveau=prefs.getInteger("cadeauNiveau",0);
        quandNote=prefs.getInteger("quandNote",0);
        jouerMusics = prefs.getBoolean("jouerMusics", true);
        niveauSound=prefs.getInteger("niveauSound",2);
        jouerPubs = prefs.getBoolean("jouerPubs", true);
        carteBaseHero=prefs.getInteger("carteBaseHero",0);
        carteBaseArme=prefs.getInteger("carteBaseArme",0);
        tempsCadeau=prefs.getLong("tempsCadeau",0);
        // Hero 0 defaults to a price of 0 and so starts unlocked; every other hero defaults to
        // 2000, and the weapon loop below does the same.
        for (byte i = 0; i < heroes.length; i++) {
            if(i == 0){
                heroes[i] = prefs.getInteger("heroes" + i, 0);
            }
            else{
                heroes[i] = prefs.getInteger("heroes" + i, 2000);
            }
        }
        for (byte i = 0; i < armes.length; i++) {
            if(i == 0){
                armes[i] = prefs.getInteger("armes" + i, 0);
            }
            else{
                armes[i] = prefs.getInteger("armes" + i, 2000);
            }
        }
        for (byte i = 0; i < stars.length; i++) {
            stars[i] = prefs.getInteger("stars" + i, 0);
        }
        Coins.set(coins);
    }
    /**
     * 100 acts as a done marker: augmentNote stops counting there, and only resetNote starts over
     * from 0.
     */
    public static void finNote(){
        quandNote=100;
    }
    public static void augmentNote(){
        if(quandNote!=100){
            quandNote++;
        }
    }
    public static int getNote(){
        return quandNote;
    }
    public static void resetNote(){
        quandNote=0;
    }
    /**
     * Each call moves up one gift level, capped at 4, and sets the next gift time to now plus a
     * delay that grows with the level: 600, 1800, 3600, then 21600 seconds at level 4 and on every
     * later call.
     */
    public static void setTempsCadeau(){
        if(cadeauNiveau<4){
            cadeauNiveau++;
        }
        if(cadeauNiveau==1){
            tempsCadeau = System.currentTimeMillis()/1000 + 600;
        }
        else if(cadeauNiveau==2){
            tempsCadeau = System.currentTimeMillis()/1000 + 1800;
        }
        else if(cadeauNiveau==3){
            tempsCadeau = System.currentTimeMillis()/1000 + 3600;
        }
        else if(cadeauNiveau==4){
            tempsCadeau = System.currentTimeMillis()/1000 + 21600;
        }
    }
    public static long getTempsCadeau(){
        return tempsCadeau;
    }

    /**
     * quel must be a hero index below getHeroNombre().
     */
    public static void setStars(int quel,int combien) {
        stars[quel]=combien;
    }

    public static int getStars(int quel) {
        return stars[quel];
    }

    public static int getHeroNombre(){
        return heroes.length;
    }
    public static int getArmeNombre(){
        return armes.length;
    }
    public static int getHeroPrice(int quel){
        return heroes[quel];
    }
    public static int getArmePrice(int quel){
        return armes[quel];
    }
    public static void heroUnlocked(int quel){
        heroes[quel]=0;
    }
    public static void armeUnlocked(int quel){
        armes[quel]=0;
    }
    public static int getCarteBaseHero(){
        return carteBaseHero;
    }
    public static int getCarteBaseArme(){
        return carteBaseArme;
    }
    public static void setCarteBaseHero(int quel){
        carteBaseHero=quel;
    }
    public static void setCarteBaseArme(int quel){
        carteBaseArme=quel;
    }

    public static int getBestScore(){
        return bestScore;
    }
    public static void enregistrerMusics(boolean jouer){
        jouerMusics=jouer;
    }
    /**
     * Cycles the level downward and wraps: 2, 1, 0, then back to 3.
     */
    public static void baisserSon(){
        niveauSound--;
        if(niveauSound<0){niveauSound=3;}
    }
    public static int getNiveauSound(){
        return niveauSound;
    }
    public static boolean peutJouerMusics(){
        return jouerMusics;
    }
    public static boolean peutJouerPubs(){
        return jouerPubs;
    }

    public static void enregistrement(){
        if(remettreAzero==false){
            // coins and bestScore are read from Coins and Score at save time rather than from the
            // fields loaded here.
            prefs.putInteger("coins",Coins.get());
            prefs.putInteger("bestScore",Score.getBest());
            prefs.putInteger("cadeauNiveau",cadeauNiveau);
            prefs.putInteger("quandNote",quandNote);
            prefs.putBoolean("jouerMusics",jouerMusics);
            prefs.putInteger("niveauSound",niveauSound);
            prefs.putBoolean("jouerPubs",jouerPubs);
            prefs.putInteger("carteBaseHero",carteBaseHero);
            prefs.putInteger("carteBaseArme",carteBaseArme);
            prefs.putLong("tempsCadeau",tempsCadeau);
            for (byte i = 0; i < heroes.length; i++) {
                prefs.putInteger("heroes" + i, heroes[i]);
            }
            for (byte i = 0; i < armes.length; i++) {
                prefs.putInteger("armes" + i, armes[i]);
            }
            for (byte i = 0; i < stars.length; i++) {
                prefs.putInteger("stars" + i, stars[i]);
            }
            prefs.flush();
        }
        else{
            // Writes the same keys with their starting values, except that coins becomes 0 rather
            // than the 1000 used as the load default.
            prefs.putInteger("coins",0);
            prefs.putInteger("bestScore",0);
            prefs.putInteger("cadeauNiveau",0);
            prefs.putInteger("quandNote",0);
            prefs.putBoolean("jouerMusics",true);
            prefs.putInteger("niveauSound",2);
            prefs.putBoolean("jouerPubs",true);
            prefs.putInteger("carteBaseHero",0);
            prefs.putInteger("carteBaseArme",0);
            prefs.putLong("tempsCadeau",0);
            for (byte i = 0; i < heroes.length; i++) {
                if(i == 0){
                    prefs.putInteger("heroes" + i, 0);
                }
                else{
                    prefs.putInteger("heroes" + i, 2000);
                }
            }
            for (byte i = 0; i < armes.length; i++) {
                if(i == 0){
                    prefs.putInteger("armes" + i, 0);
                }
                else{
                    prefs.putInteger("armes" + i, 2000);
                }
            }
            for (byte i = 0; i < stars.length; i++) {
                prefs.putInteger("stars" + i, 0);
            }
            prefs.flush();
        }

    }


}
