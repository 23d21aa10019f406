package cybetro.game.dead.and.again.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import cybetro.game.dead.and.again.DeadAndAgainGame;

/**
 * Opens the game in a window of 4:3, like the 176x132 virtual screen; the screens read its size
 * once, so it cannot be resized.
 */
public class DesktopLauncher {
	public static void main(String[] arg) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Dead and Again");
		config.setWindowedMode(704, 528);
		config.setResizable(false);
		new Lwjgl3Application(new DeadAndAgainGame(new DesktopAdsDisplay()), config);
	}
}
