/*
 * Loads one shared sprite atlas and cuts it into named TextureRegions used by the menus and the
 * game, plus a separate decor texture that can be swapped. load must run before any region is read
 * and before changeTexture or dispose, which both touch textures that load creates. Regions only
 * point into textureAll, so disposing the atlas invalidates every one of them at once.
 */
package cybetro.game.dead.and.again.Textures;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import cybetro.game.dead.and.again.Elements.Saves;

public class AllTextures {
    /**
     * Sized from Saves when the class initialises. load never fills it, and dispose releases only
     * the entries that are not null.
     */
    public static Texture[] textureBase= new Texture[Saves.getHeroNombre()];
    public static TextureRegion textureSombre;
    public static TextureRegion textureFondSelectPerso;
    public static TextureRegion textureCarteSelectPerso;
    public static TextureRegion textureArmeSelect;
    public static TextureRegion textureLockSelect;
    public static TextureRegion textureBuySelect;
    public static TextureRegion textureFondSelectMenu;
    public static TextureRegion textureQuitSelect;
    public static TextureRegion textureCarteSelectArme;

    public static TextureRegion textureButtonFacebook;
    public static TextureRegion textureButtonTwitter;
    public static TextureRegion textureButtonGoogle;
    public static TextureRegion textureButtonSoundcloud;

    public static TextureRegion textureFondCredit;
    public static TextureRegion textureButtonCredit;
    public static TextureRegion textureNote;

    public static TextureRegion textureTitre;
    public static TextureRegion textureButtonPlayTitre;
    public static TextureRegion textureButtonMusic;
    public static TextureRegion textureButtonSound;

    public static TextureRegion textureOmbreZombie;
    public static TextureRegion textureOmbreZombie2;
    public static TextureRegion textureOmbreRoue;

    public static TextureRegion textureButtonPause;

    public static TextureRegion textureGrosCadeau;
    public static TextureRegion texturePetitCadeau;

    public static TextureRegion textureBonusHero;
    public static TextureRegion textureBonusEnnemis;

    public static TextureRegion textureBarre;
    public static TextureRegion textureCoupe;
    public static TextureRegion textureFroid;
    public static TextureRegion textureEnergie;

    public static TextureRegion textureDoigt;
    public static TextureRegion textureRestart;
    public static TextureRegion textureSang;
    public static TextureRegion textureStars;
    public static TextureRegion textureCoins;
    public static TextureRegion textureCoin;

    public static Texture textureAll;
    public static Texture textureDecor;

    public static void load(){
        textureAll= new Texture(Gdx.files.internal("gfx/textures.png")); //Texture de base
        // Nearest filtering keeps pixels hard-edged when the small atlas art is scaled up by Val's
        // factor, instead of blurring it.
        textureAll.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);

        //Menu perso
        textureSombre=new TextureRegion(textureAll,192,872,176,132);
        // Each region takes x, y, width and height in atlas pixels. Backgrounds of 176x132 match
        // Val's virtual canvas, so they are drawn at convertW(176) by convertH(132) to fill the
        // screen.
        textureFondSelectPerso =new TextureRegion(textureAll,518,1,176,132);
        textureCarteSelectPerso=new TextureRegion(textureAll,1,157,85,65);
        textureArmeSelect=new TextureRegion(textureAll,85,25,30,20);
        textureCarteSelectArme=new TextureRegion(textureAll,1,287,85,65);

        //Menu select
        textureFondSelectMenu=new TextureRegion(textureAll,695,1,176,132);
        textureLockSelect=new TextureRegion(textureAll,872,66,85,65);
        textureQuitSelect=new TextureRegion(textureAll,85,46,24,22);
        textureBuySelect=new TextureRegion(textureAll,85,94,42,24);

        //Menu credit
        textureButtonFacebook=new TextureRegion(textureAll,1,93,14,16);
        textureButtonTwitter=new TextureRegion(textureAll,16,93,14,16);
        textureButtonGoogle=new TextureRegion(textureAll,31,93,14,16);
        textureButtonSoundcloud=new TextureRegion(textureAll,46,93,14,16);
        textureFondCredit=new TextureRegion(textureAll,461,872,176,132);
        textureButtonCredit=new TextureRegion(textureAll,638,872,30,20);

        //Menu principal
        textureTitre=new TextureRegion(textureAll,85,1,50,67);
        textureButtonPlayTitre=new TextureRegion(textureAll,85,69,42,24);
        textureButtonMusic=new TextureRegion(textureAll,1,110,26,19);
        textureButtonSound=new TextureRegion(textureAll,1,130,26,19);

        //Menu Jeu
        textureOmbreZombie=new TextureRegion(textureAll,1,470,150,120);
        textureOmbreZombie2=new TextureRegion(textureAll,1,711,100,80);
        textureOmbreRoue=new TextureRegion(textureAll,1,872,112,112);

        //Pause
        textureButtonPause=new TextureRegion(textureAll,43,1,20,20);

        //Bonus
        textureBonusEnnemis=new TextureRegion(textureAll,156,54,16,30);
        textureBonusHero=new TextureRegion(textureAll,156,85,22,30);

        //Widget
        textureGrosCadeau=new TextureRegion(textureAll,321,1,38,56);
        texturePetitCadeau=new TextureRegion(textureAll,64,1,7,9);
        textureSang=new TextureRegion(textureAll,872,1,90,64);
        textureBarre=new TextureRegion(textureAll,156,116,58,14);
        textureStars=new TextureRegion(textureAll,114,872,77,18);

        //Bouton
        textureRestart=new TextureRegion(textureAll,167,1,24,24);

        //jeu
        textureCoupe=new TextureRegion(textureAll,72,1,11,11);
        textureFroid=new TextureRegion(textureAll,872,1,57,37);
        textureEnergie=new TextureRegion(textureAll,156,51,34,2);
        textureNote=new TextureRegion(textureAll,369,872,91,51);
        textureCoin=new TextureRegion(textureAll,156,41,9,9);
        textureCoins=new TextureRegion(textureAll,193,41,9,9);
        textureDoigt=new TextureRegion(textureAll,474,1,25,37);

        //Decor
        textureDecor=new Texture(Gdx.files.internal("gfx/decor"+0+".png"));
        textureDecor.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
    }
    public static void changeTexture(int quelle) {
        //Decor
        textureDecor.dispose();
        // Example: quelle 3 reads gfx/decor3.png.
        textureDecor=new Texture(Gdx.files.internal("gfx/decor"+quelle+".png"));
        textureDecor.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
    }
    public static void dispose() {
        // The decor and the hero textures are null-checked, but textureAll is not, so dispose
        // expects load to have run. Regions own no GPU memory, so they need no release of their
        // own.
        if (textureDecor != null) textureDecor.dispose();
        for (int i=0;i<textureBase.length;i++) {
            if (textureBase[i] != null )textureBase[i].dispose();
        }
        textureAll.dispose();
    }
}
