/*
 * Plays the special levels: a digger that moves when a line opens its path, a tree that grows a
 * back stone into one hole at a time, an ice cream that leaves once its cells hold plain fruit,
 * and an ice bonus paid once. It also covers a bonus level that asks for an invite before its
 * lines earn coins, a circle turned by each move, a saw bought with coins, and powers lit by
 * coins.
 */
package screen;

import static org.junit.Assert.*;

import org.junit.Test;

import com.fruit.candy.JuiceCandy.bar.fruitsplash.MyGame;

import controller.ChainBreak;
import controller.DiggerMove;
import controller.MyBonusLevel;
import support.GdxTest;

public class SpecialLevelsTest extends GdxTest {

	@Test
	public void theDiggerWalksIntoItsPathCellOnceALineOpensIt() {
		startGame();
		openLevel(5);
		plainBoard();
		// A line of 5s in row 12, columns 0..2.
		for (int c = 0; c < 3; c++)
			GameScreen.virtualMatrix[12][c] = 5;
		frames(100);
		assertEquals(1, DiggerMove.CurrentIndex);
		assertFalse(DiggerMove.CanLevelComplete);
	}

	@Test
	public void theTreeGrowsABackStoneIntoAHole() {
		startGame();
		openLevel(6);
		// 2200 frames are about 36.7 s at the fixed step.
		frames(2200);
		assertEquals(1, GameScreen.numberOfBackStones);
		// the grown fruit on its back stone may have made a line and gone since
		int grown = 0;
		// The level's hole cells; 99 marks a cell that is still a hole.
		for (int[] hole : new int[][] { { 8, 0 }, { 8, 7 }, { 11, 3 }, { 11, 4 }, { 12, 3 }, { 12, 4 }, { 15, 0 }, { 15, 7 } })
			if (GameScreen.virtualMatrix[hole[0]][hole[1]] != 99)
				grown++;
		assertEquals(1, grown);
	}

	@Test(timeout = 60000)
	public void theTreeWaitsWhileNoHoleIsLeft() {
		startGame();
		openLevel(6);
		plainBoard();
		// The plain board leaves no cell at 99, so no hole is left to grow into.
		frames(400);
		assertEquals(0, GameScreen.numberOfBackStones);
	}

	@Test
	public void anIceCreamFliesOffOnceItsCellsHoldPlainFruit() {
		startGame();
		openLevel(7);
		frames(60);
		assertEquals(1, GameScreen.PutIceCream.size());
		plainBoard();
		// the cell still under a layer waits; the three others break and go
		GameScreen.virtualMatrix[12][4] = 21;
		frames(40);
		assertEquals(1, GameScreen.PutIceCream.get(0).getConnectedBlocks().size());
		// once it holds plain fruit it plays its own break before it goes
		GameScreen.virtualMatrix[12][4] = 1;
		frames(10);
		assertEquals(1, GameScreen.PutIceCream.get(0).getConnectedBlocks().size());
		frames(400);
		assertEquals(0, GameScreen.PutIceCream.size());
	}

	@Test
	public void breakingEnoughIcePaysTheBonusOnce() {
		startGame();
		openLevel(8);
		int coins = GameScreen.levelcoin;
		GameScreen.BreakedIce = GameScreen.WantedIce;
		// 1.5 s of wall-clock time for the bonus to be paid.
		for (int i = 0; i < 15; i++) {
			frame();
			sleep(100);
		}
		frames(10);
		// Exactly 100 more coins even after further frames.
		assertEquals(coins + 100, GameScreen.levelcoin);
	}

	@Test
	public void theBonusLevelAsksToInviteThenItsLinesEarnCoins() {
		startGame();
		openLevel(9);
		frames(60);
		// Touch is off while the invite prompt shows.
		assertFalse(GameScreen.canDetectTouch);
		tap(165, 325);
		frames(80);
		assertFalse(MyGame.OnceFacebookConnected);
		assertFalse(MyBonusLevel.Disable);
		// Closes the invite prompt, which turns the bonus prompt off and touch back on.
		tap(400, 100);
		frames(80);
		assertTrue(MyBonusLevel.Disable);
		assertTrue(GameScreen.canDetectTouch);
		int coins = GameScreen.levelcoin;
		lineAtTheBottom(5);
		frames(60);
		// A line of three earns 3 coins.
		assertEquals(coins + 3, GameScreen.levelcoin);
	}

	@Test
	public void aMoveTurnsTheCircleOneStep() {
		startGame();
		openLevel(10);
		plainBoard();
		GameScreen.virtualMatrix[10][2] = 5;
		GameScreen.virtualMatrix[15][6] = 4;
		// Row 15 gets 4 at column 5 and, after the swap, 4 at column 7 from (14, 7), so with the 4
		// set at column 6 it reads 4, 4, 4.
		swapCells(14, 7, 15, 7);
		frames(300);
		// The move turns the 5 at (10, 2) one step along to (10, 3).
		assertEquals(5, GameScreen.kindOf(10, 3));
		assertTrue(GameScreen.kindOf(10, 2) != 5);
	}

	@Test
	public void theSawWithEnoughCoinsClearsItsStripAndWithoutShowsItsAlert() {
		startGame();
		openLevel(11);
		frames(250);
		// The saw, tapped while the player has no coins.
		tap(400, 650);
		assertFalse(ChainBreak.IsEnable);
		assertTrue(ChainBreak.goalAlertShowing);
		frames(300);
		GameScreen.levelcoin = 500;
		// A back stone under kind 1 in the saw's strip.
		GameScreen.virtualMatrix[8][0] = 11;
		// The saw takes all 500 coins.
		tap(400, 650);
		assertTrue(ChainBreak.IsEnable);
		assertEquals(0, GameScreen.levelcoin);
		frames(400);
		assertFalse(ChainBreak.IsEnable);
		// Below 10 means the back stone is gone.
		assertTrue(GameScreen.virtualMatrix[8][0] < 10);
		assertTrue(GameScreen.levelBackStone >= 1);
		// after the saw the board takes swaps again
		frames(300);
		int moves = GameScreen.moves;
		swapIntoALine();
		frames(100);
		assertEquals(moves - 1, GameScreen.moves);
	}

	@Test
	public void powersLightByCoinsUnlessTheLevelTurnsThemOff() {
		startGame();
		GameScreen.levelcoin = 250;
		openLevel(3);
		// 250 coins light power 1 but not power 2.
		assertTrue(GameScreen.isPowerActive[1]);
		assertFalse(GameScreen.isPowerActive[2]);
		openLevel(9);
		// Level 9 keeps power 0 off whatever the coins.
		assertFalse(GameScreen.isPowerActive[0]);
	}
}
