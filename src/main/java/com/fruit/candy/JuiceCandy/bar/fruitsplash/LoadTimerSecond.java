package com.fruit.candy.JuiceCandy.bar.fruitsplash;

import screen.LoadScreen;

/**
 * The loader's second timer animation, cut from LoadScreen.TimerSprite1 in the same way.
 */
public class LoadTimerSecond extends LoaderTimerSprite {

	/**
	 * Goes through the protected constructor, so the frames are cut at once.
	 */
	public LoadTimerSecond() {
		super(LoadScreen.TimerSprite1);
	}
}
