/*
 * Drives an alpha value between 0 and 1 and applies it as the white tint of the shared font and of
 * a sprite batch. Reset sets the direction and the starting alpha. FadeIn and FadeOut switch the
 * direction and advance one step, and Update(SpriteBatch) advances one step and applies the tint.
 * Each step is a fixed amount per call, not per second, so the length of a fade depends on how
 * often these are called.
 */
package controller;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Fade {
	private boolean FadeIn, FadeOut, OneTimeIn, OneTimeOut, FullAlpha, ZeroAlpha;
	private float speed, alpha;

	public Fade(float speed, String fadeName) {
		Reset(speed, fadeName);
	}

	public void Reset(float speed, String fadeName) {
		OneTimeIn = true;
		OneTimeOut = true;
		this.speed = getCorrectedSpeed(speed);
		if (fadeName == "fadein") {
			FadeIn = true;
			FadeOut = false;
			alpha = 0;
		}

		else if (fadeName == "fadeout") {
			FadeIn = false;
			FadeOut = true;
			alpha = 1f;
		}
	}

	/**
	 * Clamps speed to the range 10 to 99, so 150 becomes 99 and 5 becomes 10; each step then moves
	 * alpha by 0.01 to 0.099.
	 */
	private float getCorrectedSpeed(float speed) {
		if (speed >= 100f)
			speed = 99f;
		else if (speed < 10f)
			speed = 10f;
		return speed;
	}

	private void Update() {
		if (FadeIn)
			Increase();
		else if (FadeOut)
			Decrease();
	}

	private float getFade() {
		return alpha;
	}

	public float FadeIn(boolean on) {
		FadeIn = on;
		FadeOut = false;
		Update();
		// Only the first call after Reset arms ZeroAlpha, which makes the next Increase restart
		// from 0 rather than from the current alpha.
		if (OneTimeIn) {
			OneTimeIn = false;
			ZeroAlpha = on;
		}
		return alpha;
	}

	public void Update(SpriteBatch sb) {
		Update();
		Assets.font.setColor(1, 1, 1, getFade());
		sb.setColor(1, 1, 1, getFade());

	}

	public boolean FadeInGoingOn() {
		return (alpha < 1f && !FadeOut && FadeIn);
	}

	public boolean FadeOutGoingOn() {
		return (FadeOut && !FadeIn && (alpha > 0f));
	}

	public boolean ifFadeIn() {
		return FadeIn;
	}

	public boolean ifFadeOut() {
		return FadeOut;
	}

	public float FadeOut(boolean on) {
		FadeOut = on;
		FadeIn = false;
		Update();
		if (OneTimeOut) {
			OneTimeOut = false;
			FullAlpha = on;
		}
		return alpha;
	}

	private void Increase() {

		if (ZeroAlpha) {
			ZeroAlpha = false;
			alpha = 0;
		}
		// With speed 50 each call adds 0.05, so alpha goes from 0 to 1 in 20 calls; FadeIn is then
		// cleared and later steps do nothing.
		alpha += (speed / 1000f);
		if (alpha >= 1f) {
			alpha = 1f;
			FadeIn = false;
		}
	}

	private void Decrease() {
		if (FullAlpha) {
			FullAlpha = false;
			alpha = 1f;
		}
		alpha -= (speed / 1000f);
		if (alpha <= 0f) {
			alpha = 0f;
			FadeOut = false;
		}
	}
}
