/*
 * Plays whole levels to check the board itself. A swap that makes a line clears it, costs a move
 * and refills every cell, while a swap with no line goes back for free. Fruit that falls into a
 * line clears it in turn, stones hold up what is above them, the hint picks a pair whose swap
 * makes a line, and a timed level's clock counts down.
 */
package screen;

import static org.junit.Assert.*;

import org.junit.Test;

import com.badlogic.gdx.graphics.g2d.GlyphLayout;

import controller.Assets;
import support.GdxTest;

public class PlayTest extends GdxTest {

	@Test
	public void fromTheMapASwapThatMakesALineClearsItAndTheBoardRefills() {
		startGame();
		tap(240, 380);
		// Level 1 on the map.
		tap(240, 120);
		frame();
		assertTrue(game.getScreen() instanceof GameScreen);
		assertTrue(GameScreen.gsbgm.isPlaying());
		assertFalse(Menu_Screen.bgm.isPlaying());
		// the HUD draws the move count 90 to the right of its label at scale 0.35
		Assets.font2.getData().setScale(0.35f);
		assertTrue(new GlyphLayout(Assets.font2, "Moves : ").width < 90);
		// Taps the goal screen away.
		tap(240, 400);
		int moves = GameScreen.moves;
		swapIntoALine();
		frames(300);
		assertEquals(moves - 1, GameScreen.moves);
		// A line of three gives at least 30 points.
		assertTrue(GameScreen.levelScore >= 30);
		for (int r = 8; r < 16; r++)
			for (int c = 0; c < 8; c++)
				assertTrue(GameScreen.kindOf(r, c) != 0);
	}

	@Test
	public void aSwapThatMakesNoLineGoesBackAndCostsNoMove() {
		startGame();
		openLevel(1);
		plainBoard();
		int moves = GameScreen.moves;
		// On the plain board, row 12 holds 4 at column 3 and 1 at column 4; with no line made, the
		// two return to those places.
		swapCells(12, 3, 12, 4);
		frames(60);
		assertEquals(moves, GameScreen.moves);
		assertEquals(4, GameScreen.virtualMatrix[12][3]);
		assertEquals(1, GameScreen.virtualMatrix[12][4]);
		assertEquals(0, GameScreen.levelScore);
	}

	@Test
	public void fruitFallingIntoALineClearsItInTurn() {
		startGame();
		openLevel(1);
		plainBoard();
		// the swap makes 5, 5, 5 at the bottom; the 2s above its first cells fall into 2, 2, 2
		GameScreen.virtualMatrix[15][0] = 5;
		GameScreen.virtualMatrix[15][1] = 5;
		GameScreen.virtualMatrix[15][2] = 2;
		GameScreen.virtualMatrix[14][2] = 5;
		swapCells(14, 2, 15, 2);
		frames(300);
		// the first line gives 30 points, the cascade of 2s 30 more
		assertTrue(GameScreen.levelScore >= 60);
	}

	@Test
	public void fruitDoesNotFallThroughAStone() {
		startGame();
		openLevel(1);
		plainBoard();
		// A stone in column 1, two rows above the line the swap makes.
		GameScreen.virtualMatrix[12][1] = 19;
		for (int c = 0; c < 3; c++)
			GameScreen.virtualMatrix[14][c] = 5;
		GameScreen.virtualMatrix[14][1] = 2;
		GameScreen.virtualMatrix[13][1] = 5;
		int above = GameScreen.virtualMatrix[11][1];
		swapCells(13, 1, 14, 1);
		frames(300);
		assertEquals(19, GameScreen.virtualMatrix[12][1]);
		// Nothing above the stone fell, so (11, 1) still holds its old fruit.
		assertEquals(above, GameScreen.virtualMatrix[11][1]);
		assertTrue(GameScreen.kindOf(13, 1) != 0);
	}

	@Test
	public void theHintShowsTwoFruitWhoseSwapMakesALine() {
		startGame();
		openLevel(1);
		plainBoard();
		GameScreen.virtualMatrix[10][5] = 5;
		GameScreen.virtualMatrix[10][6] = 5;
		// Moving (9, 7) down to (10, 7) makes 5, 5, 5 in row 10; showGem x is the row and y the
		// column.
		GameScreen.virtualMatrix[9][7] = 5;
		// the customers walk in first, then five seconds pass
		frames(600);
		assertTrue(GameScreen.canShowTwoGems);
		assertEquals(9, GameScreen.showGem1.x, 0);
		assertEquals(7, GameScreen.showGem1.y, 0);
		assertEquals(10, GameScreen.showGem2.x, 0);
		assertEquals(7, GameScreen.showGem2.y, 0);
	}

	@Test
	public void theClockOfATimedLevelRuns() {
		startGame();
		openLevel(2);
		int time = GameScreen.myGameTime;
		// 2.5 s of wall-clock time, enough for the clock to drop.
		for (int i = 0; i < 25; i++) {
			frame();
			sleep(100);
		}
		assertTrue(GameScreen.myGameTime < time);
	}
}
