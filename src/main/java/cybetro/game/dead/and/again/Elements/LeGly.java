/*
 * Holds one shared GlyphLayout that creation() must build before use; each setText() replaces the
 * text that get() returns for measuring.
 */
package cybetro.game.dead.and.again.Elements;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

public class LeGly {
    private static GlyphLayout gly;

    public static void creation() {
        gly = new GlyphLayout();
    }

    public static void setText(BitmapFont font, String string) {
        gly.setText(font, string);
    }

    public static GlyphLayout get() {
        return gly;
    }
}
