/*
 * Checks the start-up path and the menu: a loader screen comes first, then the menu plays music,
 * the play button opens the map, and the settings panel toggles sound and music, opens the picture
 * screen and resets progress. All of these settings survive a restart.
 */
package screen;

import static org.junit.Assert.*;

import org.junit.Test;

import com.fruit.candy.JuiceCandy.bar.fruitsplash.MyGame;

import controller.Assets;
import support.GdxTest;

public class MenuTest extends GdxTest {

	@Test
	public void loaderShowsUntilAssetsAreLoadedThenTheMenu() {
		startGame();
		game = new MyGame();
		game.create();
		// Straight after create, before any frame has loaded the assets.
		assertTrue(game.getScreen() instanceof LoadScreen);
		restartGame();
		assertNotNull(Assets.gameatlas);
		assertNotNull(Assets.bird);
	}

	@Test
	public void menuPlaysMusicAndPlayOpensTheLevelMap() {
		startGame();
		assertTrue(Menu_Screen.Music);
		assertTrue(Menu_Screen.bgm.isPlaying());
		tap(240, 380);
		assertTrue(game.getScreen() instanceof LevelScreen);
	}

	@Test
	public void imageSettingInSettingsOpensThePictureMessage() {
		startGame();
		// Inside the image setting button, which only counts while settings are open.
		tap(240, 465);
		assertTrue("settings closed: the button is not there", game.getScreen() instanceof Menu_Screen);
		// The settings button at the bottom left.
		tap(45, 45);
		tap(240, 465);
		assertTrue(game.getScreen() instanceof PictureExistance);
	}

	@Test
	public void settingsToggleSoundAndMusicAndResetAndARestartReadsThemBack() {
		startGame();
		MyGame.gameLevel = 3;
		GameScreen.levelcoin = 250;
		MyGame.starArray[0] = 2;
		MyGame.saveState();
		tap(45, 45);
		// Sound toggle; Sound true means muted.
		tap(375, 413);
		assertTrue(Menu_Screen.Sound);
		tap(375, 472);
		assertFalse(Menu_Screen.Music);
		assertFalse(Menu_Screen.bgm.isPlaying());
		restartGame();
		assertTrue(Menu_Screen.Sound);
		assertFalse(Menu_Screen.Music);
		assertEquals(3, MyGame.gameLevel);
		assertEquals(250, GameScreen.levelcoin);
		tap(45, 45);
		tap(375, 472);
		assertTrue(Menu_Screen.bgm.isPlaying());
		// Reset, after which a restart reads back level 1, no coins and no stars.
		tap(375, 534);
		restartGame();
		assertTrue(Menu_Screen.Music);
		assertEquals(1, MyGame.gameLevel);
		assertEquals(0, GameScreen.levelcoin);
		assertEquals(0, MyGame.starArray[0]);
	}
}
