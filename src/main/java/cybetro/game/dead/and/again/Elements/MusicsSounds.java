/*
 * Loads and plays the game's looping music track and its sound effects through static libGDX Music
 * and Sound handles, so init must run before any play call, and disposeAll releases them at the
 * end. Every effect goes through jouerSon, which scales the requested volume by the sound level
 * stored in Saves and records the started instance in id so callers can change its pitch right
 * after. Effects with several variants pick one at random on each call. Music calls are skipped
 * while Saves reports music turned off.
 */
package cybetro.game.dead.and.again.Elements;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import java.util.Random;

public class MusicsSounds {
    private static Sound sonClick, sonPorte, sonCoin, sonCoins, sonPowerUp, sonIce, sonBonus, sonTictac, sonBoom;
    /**
     * The length of each variant array sets how many numbered files init loads into it and the
     * range of the random pick.
     */
    private static Sound[] sonPunch = new Sound[3];
    private static  Sound[] sonSweep = new Sound[5];
    private static   Sound[] sonWhoosh = new Sound[5];
    private static  Sound[] sonSabre = new Sound[4];
    private static  Sound[] sonMort = new Sound[4];
    private static Random rand=new Random();
    private static Music musicJeu;
    /**
     * Handle of the instance most recently started by jouerSon, shared by all effects; setPitch
     * calls read it straight after jouerSon to reach that instance, and it is left unchanged when
     * the sound level is 0.
     */
    private static long id;
    /**
     * Scratch values for choosing a random variant index, overwritten on each call.
     */
    private static int max=0,min=0,ecart=0,hasard=0;



    //Musiques jeu-----------------------------------------------------------------------------------------------------------------------------------------------


    public static void init(){
        // The track is created looping at full volume; baisserMusicJeu and monterMusicJeu later
        // switch it between 0.5 and 1.
        musicJeu = Gdx.audio.newMusic(Gdx.files.internal("mfx/music.mp3"));
        musicJeu.setLooping(true);
        musicJeu.setVolume(1f);

        sonClick = Gdx.audio.newSound(Gdx.files.internal("sfx/click.wav"));
        sonPorte = Gdx.audio.newSound(Gdx.files.internal("sfx/dents.wav"));
        sonPowerUp = Gdx.audio.newSound(Gdx.files.internal("sfx/powerUp.wav"));
        sonIce = Gdx.audio.newSound(Gdx.files.internal("sfx/ice.wav"));
        sonBonus = Gdx.audio.newSound(Gdx.files.internal("sfx/bonus.wav"));
        sonTictac = Gdx.audio.newSound(Gdx.files.internal("sfx/tictac.wav"));
        sonCoin = Gdx.audio.newSound(Gdx.files.internal("sfx/coin.wav"));
        sonCoins = Gdx.audio.newSound(Gdx.files.internal("sfx/coins.wav"));
        sonBoom = Gdx.audio.newSound(Gdx.files.internal("sfx/boom.wav"));


        // Each array is filled from files numbered from 0, so the three punch slots load
        // punch0.wav, punch1.wav and punch2.wav.
        for(int i=0;i<sonPunch.length;i++){
            sonPunch[i]=Gdx.audio.newSound(Gdx.files.internal("sfx/punch"+i+".wav"));
        }
        for(int i=0;i<sonSweep.length;i++){
            sonSweep[i]=Gdx.audio.newSound(Gdx.files.internal("sfx/sweep"+i+".wav"));
        }
        for(int i=0;i<sonWhoosh.length;i++){
            sonWhoosh[i]=Gdx.audio.newSound(Gdx.files.internal("sfx/whoosh"+i+".wav"));
        }
        for(int i=0;i<sonSabre.length;i++){
            sonSabre[i]=Gdx.audio.newSound(Gdx.files.internal("sfx/sabre"+i+".wav"));
        }
        for(int i=0;i<sonMort.length;i++){
            sonMort[i]=Gdx.audio.newSound(Gdx.files.internal("sfx/mort"+i+".wav"));
        }

    }

    public static void jouerMusicJeu(){
        if(musicJeu!=null){
            // Does nothing while music is turned off in Saves.
            if(Saves.peutJouerMusics() == true){
                musicJeu.play();
            }}
    }
    public static void pauseMusicJeu(){
        if(musicJeu!=null){
            if(Saves.peutJouerMusics() == true){
                musicJeu.pause();
            }}
    }
    /**
     * Halves the music volume; monterMusicJeu puts it back to 1.
     */
    public static void baisserMusicJeu(){
        if(musicJeu!=null){
            if(Saves.peutJouerMusics() == true){
                musicJeu.setVolume(0.5f);
            }}
    }
    public static void monterMusicJeu(){
        if(musicJeu!=null){
            if(Saves.peutJouerMusics() == true){
                musicJeu.setVolume(1f);
            }}
    }
    public static void jouerSonClick(){
        if(sonClick != null){
            jouerSon(sonClick,1f);

        }
    }
    public static void jouerSonPorte(){
        if(sonPorte != null){
            jouerSon(sonPorte,1f);

        }
    }
    public static void jouerSonCoin(){
        if(sonCoin != null){
            jouerSon(sonCoin,1f);

        }
    }
    public static void jouerSonCoins(){
        if(sonCoins != null){
            // Asks for 0.7 before level scaling, then raises the pitch of the instance just
            // started, found through id.
            jouerSon(sonCoins,0.7f);
            sonCoins.setPitch(id,1.2f);
        }
    }
    public static void jouerSonBoom(){
        if(sonBoom != null){
            jouerSon(sonBoom,1f);

        }
    }
    public static void jouerSonPowerUp(){
        if(sonPowerUp != null){
            jouerSon(sonPowerUp,0.6f);
            sonPowerUp.setPitch(id,0.9f);
        }
    }
    public static void jouerSonTictac(){
        if(sonTictac != null){
            jouerSon(sonTictac,0.8f);

        }
    }
    public static void jouerSonIce(){
        if(sonIce != null){
            jouerSon(sonIce,0.6f);
            sonIce.setPitch(id,1.2f);
        }
    }
    public static void jouerSonBonus(){
        if(sonBonus != null){
            jouerSon(sonBonus,0.6f);

        }
    }
    /**
     * Stops every playing instance of these four effects; skipped at sound level 0, where jouerSon
     * starts nothing.
     */
    public static void stopSons(){
        if(Saves.getNiveauSound() != 0){
            sonPowerUp.stop();
            sonBonus.stop();
            sonTictac.stop();
            sonIce.stop();
        }
    }
    public static void jouerSonPunch(){
        if(sonPunch != null){
            max=sonPunch.length;
            min=0;
            ecart=max-min;
            // nextInt(ecart) returns 0 to ecart-1 and min is 0, so with three punch sounds hasard
            // is 0, 1 or 2, always a valid index.
            hasard=rand.nextInt(ecart)+min;
            jouerSon(sonPunch[hasard],0.9f);
        }
    }
    public static void jouerSonSweep(){
        if(sonSweep != null){
            max=sonSweep.length;
            min=0;
            ecart=max-min;
            hasard=rand.nextInt(ecart)+min;
            jouerSon(sonSweep[hasard],1f);


        }
    }
    public static void jouerSonWhoosh(){
        if(sonWhoosh != null){
            max=sonWhoosh.length;
            min=0;
            ecart=max-min;
            hasard=rand.nextInt(ecart)+min;
            jouerSon(sonWhoosh[hasard],0.6f);
            sonWhoosh[hasard].setPitch(id,1.2f);
        }
    }
    public static void jouerSonSabre(){
        if(sonSabre != null){
            max=sonSabre.length;
            min=0;
            ecart=max-min;
            hasard=rand.nextInt(ecart)+min;
            jouerSon(sonSabre[hasard],0.6f);
            sonSabre[hasard].setPitch(id,1.2f);

        }
    }
    public static void jouerSonMort(){
        if(sonMort != null){
            max=sonMort.length;
            min=0;
            ecart=max-min;
            hasard=rand.nextInt(ecart)+min;
            jouerSon(sonMort[hasard],1f);
            sonMort[hasard].setPitch(id,1.2f);
        }
    }
    /**
     * Plays quel at volume max scaled by the level: 3 keeps max, 2 gives two thirds, 1 one third,
     * and 0 plays nothing. For example jouerSonIce asks for 0.6, which becomes 0.4 at level 2 and
     * 0.2 at level 1.
     */
    public static void jouerSon(Sound quel,float max){
        if(Saves.getNiveauSound() == 3){
            id = quel.play();
            quel.setVolume(id,max);
        }
        else if(Saves.getNiveauSound() == 2){
            id = quel.play();
            quel.setVolume(id,(max/3)*2);
        }
        else if(Saves.getNiveauSound() == 1){
            id = quel.play();
            quel.setVolume(id,max/3);
        }
    }
    /**
     * Releases the music and every sound loaded by init; the sounds are disposed without null
     * checks, so init must have run first.
     */
    public static void disposeAll(){
        if(musicJeu!=null){musicJeu.dispose();}

        sonPorte.dispose();
        sonClick.dispose();
        sonCoin.dispose();
        sonCoins.dispose();
        sonBoom.dispose();
        sonPowerUp.dispose();
        sonIce.dispose();
        sonBonus.dispose();
        sonTictac.dispose();

        for(int i=0;i<sonPunch.length;i++){
            sonPunch[i].dispose();
        }
        for(int i=0;i<sonSweep.length;i++){
            sonSweep[i].dispose();
        }
        for(int i=0;i<sonWhoosh.length;i++){
            sonWhoosh[i].dispose();
        }
        for(int i=0;i<sonSabre.length;i++){
            sonSabre[i].dispose();
        }
        for(int i=0;i<sonMort.length;i++){
            sonMort[i].dispose();
        }
    }
}
