/*
 * Each time time.WaitForSec(3) reports true while a search is pending, picks a random cell holding
 * 99 in rows 8 to 15 and columns 0 to 7, then grows the backStone image there from zero height.
 * The height grows only while play runs. Once it reaches the block height, the cell gets a random
 * value from 11 to 15, the stone count goes up, and Reset starts the cycle again.
 */
package controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

import screen.GameScreen;
import screen.Gems;
import screen.Vect2;

public class GenerateRandomTree {
	private Vector2 random = new Vector2(), Pos = new Vector2();

	private boolean DrawSprite, doSearch;
	private float scale;

	private Time time = new Time();
	private TextureRegion textureRegion = Assets.backStone;

	public void render(SpriteBatch sb) {
		Update();
		if (DrawSprite)
			drawImage(sb, Pos.x, Pos.y);
	}

	private void drawImage(SpriteBatch sb, float x, float y) {
		sb.draw(textureRegion, x, y, GameScreen.matblockheight, getScaleY());
	}

	private void Update() {
		if (time.WaitForSec(3))
			generateTree();
	}

	private void generateTree() {
		// Retries random cells in rows 8 to 15 and columns 0 to 7 until it finds one holding 99;
		// while none holds 99 there is nothing to search for.
		boolean hole = false;
		for (int r = 8; r <= 15; r++)
			for (int c = 0; c <= 7; c++)
				hole |= GameScreen.virtualMatrix[r][c] == 99;
		while (doSearch && hole) {
			random.x = MathUtils.random(8, 15);
			random.y = MathUtils.random(0, 7);
			if (GameScreen.virtualMatrix[(int) random.x][(int) random.y] == 99) {
				DrawSprite = true;
				Pos = GameScreen.getPosOfRowCol((int) random.x, (int) random.y);
				// Clearing doSearch stops further searches until Reset, so Pos and random stay
				// fixed while this stone grows.
				doSearch = false;
				break;
			}
		}
	}

	public void Reset() {
		DrawSprite = false;
		doSearch = true;
		scale = 0f;
		time.iniTialized();
	}

	private boolean checkCanMove() {
		return GameScreen.isRearrangementDone && !GameScreen.showFinalTryText && !GameScreen.canFinalTry
				&& !GameScreen.backbuttonpress && !GameScreen.islevelCompleted && !GameScreen.isLevelFailed
				&& !GameScreen.noMoreMatch;
	}

	private float getScaleY() {
		if (checkCanMove()) {
			// Height grows only while play runs, at 2 units per second, until it reaches the
			// block height.
			scale += (2f * Gdx.graphics.getDeltaTime());
		}
		// If the block height were 80, growing at 2 units per second would take 40 seconds of
		// play.
		if (scale >= GameScreen.matblockheight) {
			if (checkCanMove()) {
				// Reset runs first and sets scale back to 0, but random still holds the chosen
				// cell, so the write below lands on it.
				Reset();
				GameScreen.virtualMatrix[(int) random.x][(int) random.y] = MathUtils.random(11, 15);
				GameScreen.numberOfBackStones++;
				GameScreen.virtualMatrix[2][2] = 98;
				GameScreen.gemsToBeDeleted.add(new Gems(new Vect2(-100, -100), 0, 0, 98, 0, true, false, false, 1f,
						false, false));
			}
		}
		return scale;
	}
}
