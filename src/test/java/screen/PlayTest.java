package screen;

import static org.junit.Assert.*;

import org.junit.Test;

import support.GdxTest;

public class PlayTest extends GdxTest {

	/** Fills the board with fruit that makes no line: kinds 1..4 by column, shifted every other row. */
	static void plainBoard() {
		for (int r = 8; r < 16; r++)
			for (int c = 0; c < 8; c++) {
				GameScreen.virtualMatrix[r][c] = 1 + (c + 2 * (r % 2)) % 4;
				GameScreen.gemsTypeMatrix[r][c] = 100;
			}
	}

	static float[] cell(int r, int c) {
		return new float[] { GameScreen.getPosOfRowCol(r, c).x + 29, GameScreen.getPosOfRowCol(r, c).y + 29 };
	}

	static void swapCells(int r1, int c1, int r2, int c2) {
		tap(cell(r1, c1)[0], cell(r1, c1)[1]);
		tap(cell(r2, c2)[0], cell(r2, c2)[1]);
	}

	@Test
	public void aSwapThatMakesALineClearsItAndTheBoardRefills() {
		startGame();
		game.setScreen(new GameScreen(game, 1));
		tap(240, 400);
		plainBoard();
		GameScreen.virtualMatrix[15][0] = 5;
		GameScreen.virtualMatrix[15][1] = 5;
		GameScreen.virtualMatrix[14][2] = 5;
		int moves = GameScreen.moves;
		swapCells(14, 2, 15, 2);
		frames(300);
		assertEquals(moves - 1, GameScreen.moves);
		assertTrue(GameScreen.levelScore >= 30);
		for (int r = 8; r < 16; r++)
			for (int c = 0; c < 8; c++)
				assertTrue(GameScreen.kindOf(r, c) != 0);
	}
}
