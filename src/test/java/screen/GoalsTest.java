/*
 * Drives whole levels frame by frame to check the customer goals. Fruit cleared in a line flies to
 * the customer whose count it feeds, and swaps are refused while it flies. A served customer gets
 * a tick and walks out, and the next one becomes current. Back stones and treasures are counted
 * when a line clears them or a treasure reaches the bottom row.
 */
package screen;

import static org.junit.Assert.*;

import org.junit.Test;

import controller.HandleChar;
import support.GdxTest;

public class GoalsTest extends GdxTest {

	@Test
	public void fruitFliesToTheCustomerWhoseGoalIsMetThenDrinksAndLeaves() {
		startGame();
		openLevel(1);
		assertEquals(3, GameScreen.charectors.length);
		// At the fixed 1/60 s step, 250 frames are about 4.2 s, time for the customers to walk in.
		frames(250);
		assertTrue(HandleChar.AllReached);
		// the third customer's fruit does not count while the first waits
		lineAtTheBottom(3);
		frames(100);
		assertEquals(0, GameScreen.levelFruite[0] + GameScreen.levelFruite[2]);
		GameScreen.levelFruite[0] = 4;
		lineAtTheBottom(1);
		frames(2);
		// One moving treasure for each of the three cleared fruit.
		assertEquals(3, GameScreen.listOfMovingTreasure.size());
		// no swap is taken while fruit flies to the counter
		frames(80);
		int moves = GameScreen.moves;
		swapIntoALine();
		frames(10);
		// Move count unchanged: the swap was refused.
		assertEquals(moves, GameScreen.moves);
		frames(400);
		assertEquals(6, GameScreen.levelFruite[0]);
		assertTrue(GameScreen.tickSprite[0]);
		// The next customer index has moved on from 0 to 1.
		assertEquals(1, Gems.GemsIndex);
		assertEquals("flip walk", GameScreen.charectors[0].getAnimation(0).getName());
		// the next two customers are served; the last walks out as the others did
		for (int k = 1; k < 3; k++) {
			frames(100);
			GameScreen.levelFruite[k] = 4;
			lineAtTheBottom(k + 1);
			frames(260);
			assertTrue(GameScreen.tickSprite[k]);
			assertEquals("flip walk", GameScreen.charectors[k].getAnimation(0).getName());
		}
	}

	@Test
	public void fruitInFlightKeepsItsCourseWhenMoreFruitSetsOff() {
		startGame();
		openLevel(1);
		frames(250);
		lineAtTheBottom(1);
		// 45 frames are 0.75 s, so the first line's fruit is still flying when the second line
		// clears.
		frames(45);
		lineAtTheBottom(1);
		frames(160);
		assertEquals(3, GameScreen.levelFruite[0]);
	}

	@Test
	public void clearingFruitOnBackStonesCountsThem() {
		startGame();
		openLevel(3);
		assertEquals(9, GameScreen.numberOfBackStones);
		lineAtTheBottom(15);
		frames(100);
		// The line covers three of the level's nine back stones.
		assertEquals(3, GameScreen.levelBackStone);
	}

	@Test
	public void aTreasureThatReachesTheBottomRowIsCounted() {
		startGame();
		openLevel(4);
		plainBoard();
		GameScreen.treasureAvailable = true;
		// Kind 7 sits above the middle of the line of 5s at columns 2..4, so clearing the line
		// lets it drop into row 15.
		GameScreen.virtualMatrix[14][3] = 7;
		for (int c = 2; c < 5; c++)
			GameScreen.virtualMatrix[15][c] = 5;
		frames(100);
		assertEquals(1, GameScreen.levelTreasure1);
		assertEquals(0, GameScreen.levelTreasure2);
	}
}
