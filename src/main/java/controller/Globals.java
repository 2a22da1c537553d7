/*
 * Holds shared screen positions and sizes for the power icons, move text, target and progress bar;
 * Initialize must run before powPos is read, because its entries start as null.
 */
package controller;

import com.badlogic.gdx.math.Vector2;

public class Globals {
	private static float Pow_Height = 750, PowerGap = 10;
	public static Vector2[] powPos = new Vector2[5];
	public static Vector2 PowerBasePos = new Vector2(0f, 530f);
	public static float PowerScaleW = 40f, PowerScaleH = 40f;
	public static Vector2 MoveTextPos = new Vector2(10f, 560f), TargetPos = new Vector2(280, 770),
	ProgressBarPos = new Vector2(290, 545);

	public static void Initialize() {
		for (int i = 0; i < powPos.length; i++) {
			// The icons sit 60 units apart starting at x 10 (10, 70, 130, 190, 250), all at height
			// 750.
			powPos[i] = new Vector2(PowerGap + (PowerScaleW + 20) * i, Pow_Height);
		}
	}
}
