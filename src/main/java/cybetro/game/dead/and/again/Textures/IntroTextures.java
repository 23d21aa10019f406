/*
 * Loads the intro sprite sheet and cuts out the logo and the two clap halves. load must run before
 * the regions are used, and dispose frees the sheet under all three regions.
 */
package cybetro.game.dead.and.again.Textures;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class IntroTextures {
    public static Texture texture;
    public static TextureRegion textureLogo;
    public static TextureRegion textureClapHaut;
    public static TextureRegion textureClapBas;

    public static void load(){

        //Logo + clap
        texture=new Texture(Gdx.files.internal("gfx/texturesIntro.png"));
        texture.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
        textureLogo=new TextureRegion(texture,178,1,29,15);
        // The two clap halves are each 176x66, and stacked they cover the full 176x132 virtual
        // screen.
        textureClapHaut=new TextureRegion(texture,1,1,176,66);
        textureClapBas=new TextureRegion(texture,1,68,176,66);

    }
    public static void dispose() {
        texture.dispose();
    }
}
