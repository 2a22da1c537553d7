/*
 * Makes each special gem from its shape of line and checks what it does when set off. Four in a
 * row gives a row gem (300), four in a column a column gem (400), an L a bomb (200), five in a row
 * a colour gem (500), and a timer gem (600) adds time. Back stones, marked by adding 10 to a cell,
 * show which cells a blast reached. A last case checks that a line steps down layered cells next
 * to it.
 */
package screen;

import static org.junit.Assert.*;

import org.junit.Test;

import support.GdxTest;

public class SpecialGemsTest extends GdxTest {

	/** Puts kind 5 at each cell. */
	static void fives(int... rowCols) {
		for (int i = 0; i < rowCols.length; i += 2)
			GameScreen.virtualMatrix[rowCols[i]][rowCols[i + 1]] = 5;
	}

	/** Puts a back stone under the fruit of each cell. */
	static void backStones(int... rowCols) {
		for (int i = 0; i < rowCols.length; i += 2)
			GameScreen.virtualMatrix[rowCols[i]][rowCols[i + 1]] += 10;
	}

	static int backStonesLeft(int r1, int c1, int r2, int c2) {
		int n = 0;
		for (int r = r1; r <= r2; r++)
			for (int c = c1; c <= c2; c++)
				if (GameScreen.virtualMatrix[r][c] >= 10)
					n++;
		return n;
	}

	@Test
	public void aBulletStopsAtATargetBelowAndLeftOfItsStart() {
		// The bullet starts at (200, 300) with its target at (100, 100); on each step it must stay
		// at or above and right of the target until it is marked for deletion.
		Bullet bullet = new Bullet(new Vect2(200, 300), new Vect2(100, 100), 0, 0, 4, 2, 1, true);
		for (int i = 0; i < 100 && !bullet.canDelete; i++) {
			bullet.Movement();
			assertTrue(bullet.current().x >= 100 && bullet.current().y >= 100);
		}
		assertTrue(bullet.canDelete);
	}

	@Test
	public void fourInARowMakesARowGemThatClearsItsRow() {
		startGame();
		openLevel(3);
		plainBoard();
		// Row 15 holds 5s at columns 0, 1 and 3; swapping the 5 at (14, 2) down fills column 2 for
		// four in a row.
		fives(15, 0, 15, 1, 15, 3, 14, 2);
		swapCells(14, 2, 15, 2);
		frames(200);
		assertEquals(300, GameScreen.gemsTypeMatrix[15][2]);
		plainBoard();
		GameScreen.gemsTypeMatrix[15][2] = 300;
		// A column line through (15, 2) sets off the row gem, which must reach every back stone in
		// row 15.
		fives(13, 2, 14, 2, 15, 2);
		backStones(15, 0, 15, 1, 15, 3, 15, 4, 15, 5, 15, 6, 15, 7);
		frames(300);
		assertEquals(0, backStonesLeft(15, 0, 15, 7));
		assertTrue(GameScreen.HorizontalBullet.isEmpty());
	}

	@Test
	public void fourInAColumnMakesAColumnGemThatClearsItsColumn() {
		startGame();
		openLevel(3);
		plainBoard();
		// Column 0 holds 5s at rows 12, 13 and 15; moving the 5 at (14, 1) left fills row 14 for
		// four in a column.
		fives(12, 0, 13, 0, 15, 0, 14, 1);
		swapCells(14, 1, 14, 0);
		frames(200);
		// the gem is left where the moved fruit went, then falls into the cleared cell below
		assertEquals(400, GameScreen.gemsTypeMatrix[15][0]);
		plainBoard();
		GameScreen.gemsTypeMatrix[14][0] = 400;
		fives(14, 0, 14, 1, 14, 2);
		// Back stones along column 0 everywhere except the gem's own cell.
		backStones(8, 0, 9, 0, 10, 0, 11, 0, 12, 0, 13, 0, 15, 0);
		frames(300);
		assertEquals(0, backStonesLeft(8, 0, 15, 0));
		assertTrue(GameScreen.VerticalBulletobject.isEmpty());
	}

	@Test
	public void anLMakesABombThatClearsTheCellsAroundIt() {
		startGame();
		openLevel(3);
		plainBoard();
		// Row 15 columns 0..1, column 2 rows 13..14, and the 5 swapped from (15, 3) into the
		// corner at (15, 2) make an L.
		fives(15, 0, 15, 1, 13, 2, 14, 2, 15, 3);
		swapCells(15, 3, 15, 2);
		frames(200);
		assertEquals(200, GameScreen.gemsTypeMatrix[15][2]);
		plainBoard();
		GameScreen.gemsTypeMatrix[12][3] = 200;
		fives(12, 1, 12, 2, 12, 3);
		// The bomb at (12, 3) must clear back stones in rows 11..13 and columns 2..4.
		backStones(11, 2, 11, 3, 11, 4, 12, 4, 13, 2, 13, 3, 13, 4);
		frames(300);
		assertEquals(0, backStonesLeft(11, 2, 13, 4));
	}

	@Test
	public void fiveInARowMakesAColourGemThatClearsEveryFruitOfItsKind() {
		startGame();
		openLevel(3);
		plainBoard();
		fives(15, 0, 15, 1, 15, 3, 15, 4, 14, 2);
		swapCells(14, 2, 15, 2);
		frames(200);
		assertEquals(500, GameScreen.gemsTypeMatrix[15][2]);
		plainBoard();
		GameScreen.gemsTypeMatrix[15][2] = 500;
		// Besides the column line that sets it off, 5s are scattered across the board on back
		// stones, and all of them must go.
		fives(13, 2, 14, 2, 15, 2, 9, 1, 10, 6, 11, 4);
		backStones(9, 1, 10, 6, 11, 4);
		frames(300);
		assertEquals(0, backStonesLeft(8, 0, 15, 7));
		assertTrue(GameScreen.colorGemSphere.isEmpty());
	}

	@Test
	public void aTimerGemSetOffGivesMoreTime() {
		startGame();
		openLevel(2);
		plainBoard();
		GameScreen.gemsTypeMatrix[9][1] = 600;
		int time = Drawtext.targettime;
		fives(9, 0, 9, 1, 9, 2);
		frames(100);
		// The timer gem adds 5 to the target time.
		assertEquals(time + 5, Drawtext.targettime);
	}

	@Test
	public void aLineStepsDownTheStonesIceAndChainsItTouches() {
		startGame();
		openLevel(3);
		plainBoard();
		// A stone and three layered cells beside where the line forms.
		GameScreen.virtualMatrix[12][1] = 19;
		GameScreen.virtualMatrix[14][0] = 42;
		GameScreen.virtualMatrix[13][0] = 65;
		GameScreen.virtualMatrix[13][1] = 5;
		GameScreen.virtualMatrix[13][2] = 35;
		tapCell(12, 1);
		// Swaps (12, 1) with (12, 2).
		tapCell(12, 2);
		frames(3);
		assertTrue(GameScreen.listOfProjectileStone.size() > 0);
		assertTrue(GameScreen.prj.size() > 0);
		frames(300);
		assertTrue(GameScreen.virtualMatrix[12][1] / 10 == 1);
		assertEquals(50, GameScreen.virtualMatrix[13][0]);
		assertTrue(GameScreen.virtualMatrix[13][2] / 10 == 1);
		// Each cell steps down by what the assertions show: 65 becomes 50 and 42 becomes 32.
		assertEquals(32, GameScreen.virtualMatrix[14][0]);
	}
}
