package support;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.audio.MockAudio;
import com.badlogic.gdx.backends.headless.mock.audio.MockMusic;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.fruit.candy.JuiceCandy.bar.fruitsplash.MyGame;

import screen.GameScreen;
import screen.Menu_Screen;

/**
 * Runs the game's own classes headless: a GL that does nothing but hand out ids and say yes to
 * shader and frame buffer checks, a 480 x 800 screen at 60 frames a second, taps and keys fed in by the test, and
 * music that remembers whether it plays.
 */
public abstract class GdxTest {

	protected static MyGame game;
	private static int tapX, tapY, key = -1;
	private static boolean tapped;

	static {
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		// Keeps test saves out of the user's own preferences.
		config.preferencesDirectory = "target/test-prefs/";
		new HeadlessApplication(new ApplicationAdapter() {
		}, config);
		// Replaces the headless backend's GL. Every int call returns 1, so generated ids are never
		// 0, while glGetError returns 0. Booleans give false, floats 0, strings "", and everything
		// else null.
		Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class[] { GL20.class },
				(proxy, method, args) -> {
					String name = method.getName();
					if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
							&& ((int) args[1] == GL20.GL_COMPILE_STATUS || (int) args[1] == GL20.GL_LINK_STATUS))
						((IntBuffer) args[2]).put(0, 1);
					if (name.equals("glCheckFramebufferStatus"))
						return GL20.GL_FRAMEBUFFER_COMPLETE;
					Class<?> type = method.getReturnType();
					return type == int.class ? (name.equals("glGetError") ? 0 : 1) : type == boolean.class ? false : type == float.class ? 0f
							: type == String.class ? "" : null;
				});
		// Matches the 480 x 800 camera, so screen and world are 1:1 apart from flipping y. A fixed
		// delta makes 60 frames one second.
		Gdx.graphics = new MockGraphics() {
			public int getWidth() { return 480; }
			public int getHeight() { return 800; }
			public int getBackBufferWidth() { return 480; }
			public int getBackBufferHeight() { return 800; }
			public float getDeltaTime() { return 1 / 60f; }
		};
		Gdx.input = new MockInput() {
			// Both read the same flag, which holds for exactly one frame.
			public boolean justTouched() { return tapped; }
			public boolean isTouched() { return tapped; }
			public int getX() { return tapX; }
			public int getY() { return tapY; }
			public boolean isKeyJustPressed(int k) { return k == key; }
			public boolean isKeyPressed(int k) { return k == key; }
		};
		Gdx.audio = new MockAudio() {
			// pause and stop both leave the music not playing.
			public Music newMusic(FileHandle file) {
				return new MockMusic() {
					boolean playing;
					public void play() { playing = true; }
					public void stop() { playing = false; }
					public void pause() { playing = false; }
					public boolean isPlaying() { return playing; }
				};
			}
		};
	}

	/** Starts the game with no saved progress and runs it until the menu shows. */
	protected static MyGame startGame() {
		// Clears the saved game, then writes the empty state out before the restart reads it.
		Gdx.app.getPreferences("match3").clear();
		Gdx.app.getPreferences("match3").flush();
		return restartGame();
	}

	/** Starts the game on what is saved and runs it until the menu shows. */
	protected static MyGame restartGame() {
		game = new MyGame();
		game.create();
		// Assets load over real time, so it polls every 2 ms for up to 30 s. runUntil then throws
		// if the menu never came.
		for (long end = System.currentTimeMillis() + 30000; !(game.getScreen() instanceof Menu_Screen)
				&& System.currentTimeMillis() < end;) {
			frame();
			sleep(2);
		}
		runUntil(Menu_Screen.class, 1);
		return game;
	}

	protected static void frames(int n) {
		for (int i = 0; i < n; i++)
			frame();
	}

	protected static void frame() {
		game.render();
		// Reset after render, so a tap or key reaches one frame only.
		tapped = false;
		key = -1;
	}

	protected static Screen runUntil(Class<? extends Screen> type, int maxFrames) {
		// Checked before each frame, so it renders nothing when the screen is already there.
		for (int i = 0; i < maxFrames && !type.isInstance(game.getScreen()); i++) {
			frame();
		}
		if (!type.isInstance(game.getScreen()))
			throw new AssertionError("expected " + type.getSimpleName() + " but was " + game.getScreen());
		return game.getScreen();
	}

	/** A tap at world point (x, y) of the 480 x 800 view (y up), seen by the next frame. */
	protected static void tap(float x, float y) {
		tapX = (int) x;
		// Flips y for screen pixels: world y 380 becomes 420.
		tapY = (int) (800 - y);
		tapped = true;
		frame();
	}

	protected static void press(int keycode) {
		key = keycode;
		frame();
	}

	/** Opens a level as the level map does and taps its goal screen away. */
	protected static void openLevel(int level) {
		game.setScreen(new GameScreen(game, level));
		frame();
		// (240, 400) taps the goal screen away.
		tap(240, 400);
	}

	/** Fills all 16 rows with fruit that makes no line: kinds 1..4 by column, shifted every other row. */
	protected static void plainBoard() {
		for (int r = 0; r < 16; r++)
			for (int c = 0; c < 8; c++) {
				// Row 0 is 1 2 3 4 1 2 3 4 and row 1 is 3 4 1 2 3 4 1 2. Each column alternates
				// two kinds, so no three match. Gem type 100 is plain.
				GameScreen.virtualMatrix[r][c] = 1 + (c + 2 * (r % 2)) % 4;
				GameScreen.gemsTypeMatrix[r][c] = 100;
			}
	}

	/** On a plain board, puts three fruit of the given kind in a line at the bottom left. */
	protected static void lineAtTheBottom(int kind) {
		plainBoard();
		for (int c = 0; c < 3; c++)
			GameScreen.virtualMatrix[15][c] = kind;
	}

	/** On a plain board, swaps (14, 2) with (15, 2) to make a line of 5s at the bottom left. */
	protected static void swapIntoALine() {
		plainBoard();
		GameScreen.virtualMatrix[15][0] = 5;
		GameScreen.virtualMatrix[15][1] = 5;
		GameScreen.virtualMatrix[14][2] = 5;
		swapCells(14, 2, 15, 2);
	}

	protected static void tapCell(int r, int c) {
		// Taps 29 right of and above the cell's position, inside the cell.
		tap(GameScreen.getPosOfRowCol(r, c).x + 29, GameScreen.getPosOfRowCol(r, c).y + 29);
	}

	protected static void swapCells(int r1, int c1, int r2, int c2) {
		tapCell(r1, c1);
		tapCell(r2, c2);
	}

	protected static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			// Restores the interrupt flag that catching it cleared.
			Thread.currentThread().interrupt();
		}
	}
}
