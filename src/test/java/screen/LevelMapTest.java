/*
 * Checks the level map against saved progress: with only level 1 unlocked, tapping level 2 keeps
 * the map and tapping level 1 opens it, and the back key returns to the menu.
 */
package screen;

import static org.junit.Assert.*;

import org.junit.Test;

import com.badlogic.gdx.Input.Keys;
import com.fruit.candy.JuiceCandy.bar.fruitsplash.MyGame;

import support.GdxTest;

public class LevelMapTest extends GdxTest {

	@Test
	public void mapOpensOnlyUnlockedLevelsAndBackGoesToTheMenu() {
		startGame();
		MyGame.gameLevel = 1;
		MyGame.starArray[0] = 2;
		MyGame.saveState();
		restartGame();
		// The menu's play button.
		tap(240, 380);
		frames(2);
		press(Keys.ESCAPE);
		assertTrue(game.getScreen() instanceof Menu_Screen);
		tap(240, 380);
		tap(LevelScreen.position.get(1).x, LevelScreen.position.get(1).y);
		frame();
		assertTrue("level 2 is locked", game.getScreen() instanceof LevelScreen);
		tap(LevelScreen.position.get(0).x, LevelScreen.position.get(0).y);
		frame();
		assertTrue(game.getScreen() instanceof GameScreen);
		assertEquals(1, GameScreen.levelno);
	}
}
