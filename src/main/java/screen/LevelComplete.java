/*
 * Shows the result of a won level and records it. The constructor resets the shared static star
 * state and works out the star count from GameScreen's star images. It then stores the best stars
 * and score, unlocks the next level and saves, all before anything is drawn. Each render call
 * draws the panel and moves one flying Star at a time, starting a new one while starNumber - 1 is
 * below the earned count. touch switches screens from the three button rectangles.
 */
package screen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.fruit.candy.JuiceCandy.bar.fruitsplash.MyGame;

import controller.Assets;

/**
 * The summary of a won level: its stars come in one by one (Star), the next level is unlocked and
 * the progress saved; home, retry and next leave it.
 */
public class LevelComplete {

	public static float leftGap;
	/** One more than the stars shown so far. */
	public static int starNumber;
	public static boolean[] StarShowTime = new boolean[3];
	private MyGame myGame;
	private int stars;
	private Star star;
	private Rectangle homeButton = new Rectangle(45, 250, 120, 64), retryButton = new Rectangle(180, 250, 120, 64),
			nextButton = new Rectangle(315, 250, 120, 64);

	public LevelComplete(MyGame myGame) {
		this.myGame = myGame;
		// These fields are static, so they are reset here; otherwise a previous summary's shown
		// stars would carry over.
		starNumber = 1;
		StarShowTime = new boolean[3];
		leftGap = 0;
		// the stars the progress bar reached, one at least
		stars = 1;
		// Each of starImage[1] and starImage[2] that equals 0 adds a star, so stars runs from 1 to
		// 3; for example, only starImage[1] == 0 gives 2.
		for (int i = 1; i < 3; i++)
			if (GameScreen.starImage[i] == 0)
				stars++;
		int level = GameScreen.levelno - 1;
		// levelno is 1-based, so level 3 lands at index 2, and Math.max keeps a weaker replay from
		// lowering the record.
		MyGame.starArray[level] = Math.max(MyGame.starArray[level], stars);
		MyGame.highscoreArray[level] = Math.max(MyGame.highscoreArray[level], GameScreen.levelScore);
		// Unlocks only when the furthest unlocked level is won and it is not the last, so
		// replaying an older level unlocks nothing.
		if (GameScreen.levelno == MyGame.gameLevel && MyGame.gameLevel < MyGame.TotalLevel)
			MyGame.gameLevel++;
		MyGame.saveState();
		if (!Menu_Screen.Sound)
			Assets.win.play();
	}

	public void render(SpriteBatch batch) {
		batch.draw(Assets.transparent, 0, 0, 480, 800);
		batch.draw(Assets.alert1, 240 - Assets.alert1.getRegionWidth() / 2, 200);
		Assets.font.getData().setScale(0.4f);
		Assets.font.draw(batch, "Level " + GameScreen.levelno + " complete", 150, 580);
		Assets.font.draw(batch, "Score : " + GameScreen.levelScore, 150, 400);
		Assets.font.draw(batch, "High score : " + MyGame.highscoreArray[GameScreen.levelno - 1], 150, 370);
		TextureRegion[] slots = { Assets.lc0, Assets.lc1, Assets.lc2 };
		for (int i = 0; i < 3; i++)
			batch.draw(StarShowTime[i] ? Assets.star : slots[i], starX(i), 470, 60, 60);
		if (star == null && starNumber - 1 < stars)
			star = new Star(new Vect2(starX(starNumber - 1), 470), 100);
		if (star != null) {
			// Origin 30,30 is the centre of the 60-pixel star, so the star grows about its middle;
			// scaling 50 draws it twice as large.
			batch.draw(Assets.star, star.current.x, star.current.y, 30, 30, 60, 60, star.scaling / 50 + 1,
					star.scaling / 50 + 1, 0);
			star.Movement();
			if (star.canBeNull)
				star = null;
		}
		batch.draw(Assets.homes, homeButton.x, homeButton.y, homeButton.width, homeButton.height);
		batch.draw(Assets.retry, retryButton.x, retryButton.y, retryButton.width, retryButton.height);
		if (GameScreen.levelno < MyGame.TotalLevel)
			batch.draw(Assets.next, nextButton.x, nextButton.y, nextButton.width, nextButton.height);
	}

	private static float starX(int i) {
		// Star slots sit at x 120, 210 and 300.
		return 120 + i * 90;
	}

	public void touch(float x, float y) {
		if (homeButton.contains(x, y))
			myGame.setScreen(new LevelScreen(myGame));
		else if (retryButton.contains(x, y))
			myGame.setScreen(new GameScreen(myGame, GameScreen.levelno));
		else if (nextButton.contains(x, y) && GameScreen.levelno < MyGame.TotalLevel)
			myGame.setScreen(new GameScreen(myGame, GameScreen.levelno + 1));
	}
}
