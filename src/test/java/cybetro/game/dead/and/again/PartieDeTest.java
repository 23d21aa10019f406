package cybetro.game.dead.and.again;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.HeadlessNet;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.SharedLibraryLoader;

import org.junit.Assume;
import org.junit.Before;
import org.junit.BeforeClass;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import cybetro.game.dead.and.again.desktop.DesktopAdsDisplay;
import cybetro.game.dead.and.again.screens.MenuScreen;

/**
 * Runs the real game on libGDX's headless backend, a 704x528 screen (4 pixels a virtual unit) and
 * a GL20 that does nothing, and drives it frame by frame as the launcher would, with saves in a
 * home folder of its own. Each test starts on a fresh install; demarrer(false) starts again from
 * what prefs() holds.
 */
public abstract class PartieDeTest {
	protected static DeadAndAgainGame game;
	protected static final List<String> appelsPubs = new ArrayList<String>();
	protected static String adresseOuverte;
	protected static boolean sortieDemandee;

	@BeforeClass
	public static void application() throws Exception {
		try {
			SharedLibraryLoader natives = new SharedLibraryLoader();
			natives.load("gdx");
			natives.load("gdx-box2d");
			natives.load("gdx-freetype");
		} catch (Throwable t) {
			System.out.println("Skipped: libGDX 1.9.10 natives do not load on this machine: " + t);
			Assume.assumeNoException(t);
		}
		System.setProperty("user.home", Files.createTempDirectory("dead-and-again").toString());
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		config.renderInterval = -1;
		new HeadlessApplication(new ApplicationAdapter() {}, config) {
			@Override
			public void exit() {
				sortieDemandee = true;
			}
		};
		Gdx.graphics = new MockGraphics() {
			public int getWidth() { return 704; }
			public int getHeight() { return 528; }
			public float getDeltaTime() { return 1 / 60f; }
		};
		Gdx.net = new HeadlessNet(config) {
			@Override
			public boolean openURI(String uri) {
				adresseOuverte = uri;
				return true;
			}
		};
		Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class},
				(proxy, methode, args) -> {
					// Shaders compile and link; every other query answers 0.
					if (methode.getName().equals("glGetShaderiv") || methode.getName().equals("glGetProgramiv")) {
						int quoi = (Integer) args[1];
						((IntBuffer) args[2]).put(0, quoi == GL20.GL_COMPILE_STATUS || quoi == GL20.GL_LINK_STATUS ? 1 : 0);
					}
					Class<?> type = methode.getReturnType();
					return type == int.class ? 1 : type == boolean.class ? false : type == String.class ? "" : null;
				});
	}

	@Before
	public void demarrer() {
		demarrer(true);
	}

	/** Starts the game as the launcher does, from what prefs() holds, and waits for the menu. */
	protected void demarrer(boolean effacerSauvegardes) {
		if (effacerSauvegardes) {
			prefs().clear();
			prefs().flush();
		}
		appelsPubs.clear();
		adresseOuverte = null;
		sortieDemandee = false;
		game = new DeadAndAgainGame(new DesktopAdsDisplay() {
			public void loadAds() { appelsPubs.add("loadAds"); }
			public void showAds() { appelsPubs.add("showAds"); }
			public void showInterstitialAd(Runnable then) { appelsPubs.add("showInterstitialAd"); super.showInterstitialAd(then); }
		});
		game.create();
		jusqua(MenuScreen.class);
	}

	protected static Preferences prefs() {
		return Gdx.app.getPreferences("DeadAndAgainPrefs");
	}

	/** One frame, at least 10 ms after the last, so that Temps counts one tick a frame. */
	protected static void image() {
		try {
			Thread.sleep(11);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
		game.render();
	}

	protected static void images(int combien) {
		for (int i = 0; i < combien; i++) image();
	}

	/** Renders until the game shows that screen, then until its clap has opened. */
	protected static void jusqua(Class<? extends Screen> ecran) {
		for (int i = 0; i < 400 && !ecran.isInstance(game.getScreen()); i++) image();
		if (!ecran.isInstance(game.getScreen())) throw new AssertionError("never reached " + ecran + ", still on " + game.getScreen());
		images(25);
	}

	protected static InputProcessor entree() {
		return (InputProcessor) game.getScreen();
	}

	/** A tap at x, y in the game's 176-unit virtual screen, y up, sent as y-down screen pixels. */
	protected static void toucher(float x, float y) {
		entree().touchDown((int) (x * 4), (int) (528 - y * 4), 0, 0);
		entree().touchUp((int) (x * 4), (int) (528 - y * 4), 0, 0);
		image();
	}

	protected static void touche(int keycode) {
		entree().keyDown(keycode);
		image();
	}

	/** Reads a private static field of the game, where it keeps a state that no method returns. */
	protected static Object lire(Class<?> classe, String nom) throws Exception {
		Field champ = classe.getDeclaredField(nom);
		champ.setAccessible(true);
		return champ.get(null);
	}

	protected static void mettre(Class<?> classe, String nom, Object valeur) throws Exception {
		Field champ = classe.getDeclaredField(nom);
		champ.setAccessible(true);
		champ.set(null, valeur);
	}
}
