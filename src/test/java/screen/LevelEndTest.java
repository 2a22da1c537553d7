/*
 * Checks how a level ends and how play stops. Running out of moves opens a dialog where play-on
 * either buys ten moves or shows a message and then fails the level; the failed page offers retry
 * or the map. A won level turns spare moves into points, saves stars and the high score, and opens
 * the next level. The back key and the app going away pause play, and the time spent paused is not
 * taken from the clock. The board is rearranged when no move is left.
 */
package screen;

import static org.junit.Assert.*;

import org.junit.Test;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.fruit.candy.JuiceCandy.bar.fruitsplash.MyGame;

import controller.Assets;
import controller.DiaLogAnimation;
import support.GdxTest;

public class LevelEndTest extends GdxTest {

	/**
	 * Opens level 3 on a board with no line and no moves left, holding the given coins, and waits
	 * for the dialog.
	 */
	static void runOutOfMoves(int coins) {
		startGame();
		openLevel(3);
		plainBoard();
		GameScreen.levelcoin = coins;
		GameScreen.moves = 0;
		frames(100);
		assertTrue(GameScreen.OutOfDialog);
	}

	@Test
	public void playOnWithACoinsAddsTenMoves() {
		runOutOfMoves(150);
		// Play-on button of the out-of-moves dialog.
		tap(238, 417);
		frames(100);
		assertEquals(10, GameScreen.moves);
		// 150 coins drop to 50, so play-on costs 100 coins for 10 moves.
		assertEquals(50, GameScreen.levelcoin);
		assertFalse(GameScreen.OutOfDialog);
		assertFalse(GameScreen.isLevelFailedScreen);
	}

	@Test
	public void playOnWithoutCoinsShowsItsMessageThenTheLevelFails() {
		// 50 coins are fewer than the 100 play-on costs.
		runOutOfMoves(50);
		tap(238, 417);
		frames(100);
		assertEquals(0, GameScreen.moves);
		assertTrue(GameScreen.OutOfDialog);
		frames(200);
		assertTrue(GameScreen.isLevelFailedScreen);
	}

	@Test
	public void fromLevelFailedRetryRestartsTheLevelAndHomeGoesToTheMap() {
		runOutOfMoves(500);
		// Declines play-on, which leads to the level failed page even with coins to spare.
		tap(238, 322);
		frames(100);
		assertTrue(GameScreen.isLevelFailedScreen);
		frames(30);
		// Retry on the failed page.
		tap(350, 280);
		frames(30);
		assertTrue(GameScreen.isGoalScreen);
		// The restarted level is back at its starting 30 moves.
		assertEquals(30, GameScreen.moves);
		assertFalse(GameScreen.isLevelFailedScreen);
		tap(240, 400);
		plainBoard();
		GameScreen.moves = 0;
		frames(100);
		tap(238, 322);
		frames(130);
		// Home on the failed page goes to the level map.
		tap(150, 280);
		frames(30);
		assertTrue(game.getScreen() instanceof LevelScreen);
	}

	@Test
	public void aWonLevelTurnsSpareMovesIntoPointsThenSavesStarsAndOpensTheNext() {
		startGame();
		// Level 3 is the furthest unlocked level, so winning it unlocks level 4.
		MyGame.gameLevel = 3;
		openLevel(3);
		plainBoard();
		GameScreen.moves = 3;
		GameScreen.levelBackStone = GameScreen.numberOfBackStones;
		GameScreen.levelScore = GameScreen.targetScore;
		// Moves the progress bar to the new score so that the win is noticed on the next frame.
		ProgressBar.InterSectWithBar(GameScreen.levelScore / GameScreen.stepSize);
		frames(2);
		assertTrue(GameScreen.showFinalTryText);
		frames(320);
		// Each of the 3 spare moves adds 100 points.
		int score = GameScreen.targetScore + 300;
		assertEquals(0, GameScreen.moves);
		assertEquals(score, GameScreen.levelScore);
		assertTrue(GameScreen.isGameSummaryPage);
		frames(100);
		assertTrue(LevelComplete.StarShowTime[0]);
		tap(375, 282);
		assertEquals(4, GameScreen.levelno);
		assertTrue(GameScreen.isGoalScreen);
		// Restarting reloads saved state: index 2 of the star and score arrays holds level 3.
		restartGame();
		assertEquals(4, MyGame.gameLevel);
		assertEquals(1, MyGame.starArray[2]);
		assertEquals(score, MyGame.highscoreArray[2]);
	}

	@Test
	public void backPausesPlayAndResumeGoesOnWithThePausedTimeNotCounted() {
		startGame();
		openLevel(2);
		frames(5);
		press(Keys.ESCAPE);
		assertTrue(GameScreen.backbuttonpress);
		int time = GameScreen.myGameTime;
		// 2.5 s of wall-clock time pass while paused.
		for (int i = 0; i < 25; i++) {
			frame();
			sleep(100);
		}
		tap(300, 320);
		frames(40);
		assertFalse(GameScreen.backbuttonpress);
		assertTrue(GameScreen.isUpdate);
		// The clock lost at most one second across the pause.
		assertTrue(GameScreen.myGameTime >= time - 1);
	}

	@Test
	public void theAppGoingAwayPausesPlayAndItsTimeAwayIsNotCounted() {
		startGame();
		// going away on the goal screen opens no pause page and leaves the board taking swaps
		game.setScreen(new GameScreen(game, 3));
		frame();
		// An immediate pause and resume on the goal screen.
		game.pause();
		game.resume();
		assertFalse(GameScreen.backbuttonpress);
		tap(240, 400);
		int moves = GameScreen.moves;
		swapIntoALine();
		frames(100);
		assertEquals(moves - 1, GameScreen.moves);
		openLevel(2);
		frames(5);
		int time = GameScreen.myGameTime;
		game.pause();
		// 2.1 s away while a level is in play.
		sleep(2100);
		game.resume();
		// Coming back during a level opens the pause page.
		assertTrue(GameScreen.backbuttonpress);
		tap(300, 320);
		frames(40);
		assertFalse(GameScreen.backbuttonpress);
		assertTrue(GameScreen.myGameTime >= time - 1);
	}

	@Test
	public void aBoardWithNoMoveIsRearrangedUntilOneCanBeMade() {
		startGame();
		openLevel(3);
		// Bands of kinds 1..4 shifted one column per row, a layout the test expects to leave no
		// move.
		for (int r = 8; r < 16; r++)
			for (int c = 0; c < 8; c++)
				GameScreen.virtualMatrix[r][c] = 1 + (r + c) % 4;
		frames(2);
		assertTrue(GameScreen.noMoreMatch);
		frames(120);
		assertFalse(GameScreen.noMoreMatch);
		frames(400);
		assertTrue(GameScreen.canShowTwoGems);
	}

	@Test
	public void theNoMoreMatchesNoticeFadesOutAndStaysGoneOnAFastScreen() {
		startGame();
		DiaLogAnimation fade = new DiaLogAnimation();
		Sprite notice = new Sprite(Assets.nomore);
		game.batch.begin();
		// more frames than its 1.5 s on the board make at 60 a second
		for (int i = 0; i < 200; i++)
			fade.render(game.batch, notice, 0, 0);
		game.batch.end();
		assertEquals(0, notice.getColor().a, 0);
	}
}
