/*
 * Builds an LWJGL3 configuration for a fixed window at 60 foreground frames a second and hands it,
 * with a new MyGame, to the desktop application that runs the game loop.
 */
package com.fruit.candy.JuiceCandy.bar.fruitsplash;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Starts the game in a 480 x 800 desktop window.
 */
public class DesktopLauncher {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Match 3");
		config.setWindowedMode(480, 800);
		config.setResizable(false);
		config.setForegroundFPS(60);
		new Lwjgl3Application(new MyGame(), config);
	}
}
