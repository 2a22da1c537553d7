/*
 * Holds a grid row and column, taken from a vector's x and y, together with a scale animation;
 * each ScaleAnim call adds the frame time, and FallAnim turns false once more than 0.4 seconds
 * have built up.
 */
package controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;

public class FallAnimation {

	private OuterScaleAnimation scaleAnimation;
	private int Row, Col;
	private float time = 0;
	private boolean FallAnim = true;

	public FallAnimation(Vector2 Pos) {
		Row = (int) Pos.x;
		Col = (int) Pos.y;
		scaleAnimation = new OuterScaleAnimation(0.09f, 0.09f, 0.7f * 2, 0.35f * 2);
	}

	public OuterScaleAnimation ScaleAnim() {
		time += Gdx.graphics.getDeltaTime();
		if (time > 0.4f)
			FallAnim = false;
		return scaleAnimation;
	}

	public boolean FallAnim() {
		return FallAnim;
	}

	public int Row() {
		return Row;
	}

	public int Col() {
		return Col;
	}
}
