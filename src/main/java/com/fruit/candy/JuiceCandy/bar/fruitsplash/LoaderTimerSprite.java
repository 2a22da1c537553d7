package com.fruit.candy.JuiceCandy.bar.fruitsplash;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import controller.MySprite;
import screen.LoadScreen;

/**
 * The loader's timer animation, cut from LoadScreen.TimerSprite.
 */
public class LoaderTimerSprite extends MySprite {

	/**
	 * The loader sheet holds its frames side by side in one row; LoadScreen turns the timer when
	 * frame 10 shows, so it needs at least 11.
	 */
	public static final int FRAMES = 12;
	private Texture tex;

	public LoaderTimerSprite() {
		this(LoadScreen.TimerSprite);
	}

	protected LoaderTimerSprite(Texture tex) {
		this.tex = tex;
		Initialize();
	}

	private void Initialize() {
		// Integer division, so a sheet width that is not a multiple of FRAMES leaves its last
		// columns unused; e.g. 1200 px gives 100 px frames.
		int w = tex.getWidth() / FRAMES;
		TextureRegion sprites[] = new TextureRegion[FRAMES];
		for (int i = 0; i < sprites.length; i++)
			sprites[i] = new TextureRegion(tex, i * w, 0, w, tex.getHeight());
		// 0.1 s a frame, so one loop of twelve frames lasts 1.2 s.
		getAnimation().setFrames(sprites, 0.1f);
		width = sprites[0].getRegionWidth();
		height = sprites[0].getRegionHeight();
	}

	/**
	 * Cuts the frames again from tex and, through setFrames, restarts at frame 0.
	 */
	public void ReInitializeFrames() {
		Initialize();
	}
}
