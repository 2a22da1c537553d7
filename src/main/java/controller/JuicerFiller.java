/*
 * Draws two juice levels, a juicer bar that rises towards a level set by the shared Count and a
 * glass that fills once the bar is full. When the bar reaches 37 px, it resets along with Count
 * and sets FillGlass. The glass then grows at 80 px per second until it reaches a third of the
 * glass image height less 5, then sets CharectorCanTake and resets. Nothing is drawn while
 * GameScreen shows the final try, a back press, a win or a loss.
 */
package controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

import screen.GameScreen;
import screen.Gems;

public class JuicerFiller {

	private float juicerHeight = 37, GlassY;
	public static int IndexNo;
	private Vector2 JuicePos = new Vector2(133, 690);
	private Vector2 GlassPos = new Vector2(110, 650);
	private float ThreshHoldValue = 0;
	private float scaleY = 0;
	public static boolean CanFill;
	public static boolean FillGlass;
	public static float Count;
	public static boolean CharectorCanTake;
	public static boolean ScaleZero;

	public JuicerFiller() {
		FillGlass = false;
		Count = 0.0f;
		CharectorCanTake = false;
		ScaleZero = false;
	}

	private boolean checkCanMove() {
		return !GameScreen.showFinalTryText && !GameScreen.canFinalTry && !GameScreen.backbuttonpress && !GameScreen.islevelCompleted
				&& !GameScreen.isLevelFailed;
	}

	public void render(SpriteBatch sb) {

		if (checkCanMove())
			sb.draw(Assets.juice[IndexNo], JuicePos.x - 3, JuicePos.y, 38, getScaleY());
		// Each fruit adds juicerHeight divided by the fruit count for the current gem; 37 over 5
		// fruits gives 7.4 px per Count. This is computed after the draw, so the bar uses the
		// previous frame's value.
		ThreshHoldValue = juicerHeight / GameScreen.noOfFruite[Gems.GemsIndex];

	}

	public void renderglassFill(SpriteBatch sb) {
		if (FillGlass && checkCanMove()){
			sb.draw(Assets.juice[IndexNo], GlassPos.x + 4, GlassPos.y, 23, GetScaleYGlass());
			}
	}

	private float GetScaleYGlass() {
		if (GlassY <= Assets.glass.getRegionHeight() / 3 - 5 && !CharectorCanTake)
			GlassY += 80 * Gdx.graphics.getDeltaTime();
		
		if (GlassY >= Assets.glass.getRegionHeight() / 3 - 5) {
			CharectorCanTake = true;
			GlassY = 0;
			scaleY =0;
		}

		return GlassY;
	}

	private float getScaleY() {

		if (CanFill)
			scaleY += 50 * Gdx.graphics.getDeltaTime();

		// The bar rises at 50 px per second while CanFill is set and is clamped to ThreshHoldValue
		// times Count, where filling stops.
		if (scaleY >= (ThreshHoldValue * Count)) {
			CanFill = false;
			scaleY = (ThreshHoldValue * Count);
		}

		if (scaleY >= juicerHeight) {
			FillGlass = true;
			CharectorCanTake = false;
			scaleY =0;
			Count = 0;
		}
		return scaleY;

	}

}
