package controller;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Frame animation behind MySprite and Sprite: steps through its frames every delay seconds and
 * loops, counting how often every frame has been shown.
 */
public class Animation {

	private TextureRegion[] frames;
	private float time;
	private float delay;
	private int currentFrame;
	private int timesPlayed;

	public void setFrames(TextureRegion[] frames, float delay) {
		this.frames = frames;
		this.delay = delay;
		time = 0;
		currentFrame = 0;
		timesPlayed = 0;
	}

	public void update(float dt) {
		// A delay of 0 or less would never leave the loop below, so the frame then stays.
		if (delay <= 0)
			return;
		time += dt;
		// e.g. dt 0.35 with delay 0.1 steps three frames and keeps 0.05.
		while (time >= delay) {
			time -= delay;
			currentFrame++;
			if (currentFrame == frames.length) {
				currentFrame = 0;
				timesPlayed++;
			}
		}
	}

	public TextureRegion getFrames() {
		return frames[currentFrame];
	}

	public TextureRegion getFrames(int i) {
		return frames[i];
	}

	public int currentFrame() {
		return currentFrame;
	}

	public boolean AllFramesCompleted() {
		return timesPlayed > 0;
	}
}
