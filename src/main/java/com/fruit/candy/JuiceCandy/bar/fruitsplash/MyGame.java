package com.fruit.candy.JuiceCandy.bar.fruitsplash;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import platform.PhoneServices;
import screen.GameScreen;
import screen.LoadScreen;
import screen.Menu_Screen;

/**
 * The game: keeps the player's progress and settings in Preferences and starts at the loader.
 */
public class MyGame extends Game {

	public SpriteBatch batch;
	/** Set to ask the phone for its confirm dialog on the next frame. */
	public static boolean visible;
	public static boolean OnceFacebookConnected;
	/** Highest unlocked level, 1 at first. */
	public static int gameLevel = 1;
	public static int TotalLevel;
	public static int[] starArray, highscoreArray;

	private static Preferences prefs() {
		return Gdx.app.getPreferences("match3");
	}

	@Override
	public void create() {
		// the fruit and the chain saw fly along paths of up to six waypoints
		Tween.setWaypointsLimit(6);
		batch = new SpriteBatch();
		// The levels are read before getState, which sizes starArray and highscoreArray by
		// TotalLevel.
		TotalLevel = GameScreen.readLevels();
		getState();
		setScreen(new LoadScreen(this));
	}

	public static void saveState() {
		Preferences p = prefs();
		p.putInteger("gameLevel", gameLevel);
		p.putInteger("levelcoin", GameScreen.levelcoin);
		// Expects starArray and highscoreArray to hold at least TotalLevel entries, as getState
		// leaves them.
		for (int i = 0; i < TotalLevel; i++) {
			p.putInteger("star" + i, starArray[i]);
			p.putInteger("highscore" + i, highscoreArray[i]);
		}
		p.flush();
	}

	public static void getState() {
		Preferences p = prefs();
		gameLevel = p.getInteger("gameLevel", 1);
		GameScreen.levelcoin = p.getInteger("levelcoin", 0);
		starArray = new int[TotalLevel];
		highscoreArray = new int[TotalLevel];
		for (int i = 0; i < TotalLevel; i++) {
			starArray[i] = p.getInteger("star" + i, 0);
			highscoreArray[i] = p.getInteger("highscore" + i, 0);
		}
		// Sound defaults to false, and the screens play their effects only while it is false.
		Menu_Screen.Sound = p.getBoolean("sound", false);
		Menu_Screen.Music = p.getBoolean("music", true);
	}

	public static void saveSound() {
		Preferences p = prefs();
		p.putBoolean("sound", Menu_Screen.Sound);
		p.putBoolean("music", Menu_Screen.Music);
		p.flush();
	}

	public static void createFacebookLogin(int requestCode) {
		OnceFacebookConnected = PhoneServices.login(requestCode);
	}

	public static void facebookInviteFriends() {
		PhoneServices.inviteFriends();
	}

	public static void showConfirmDialog() {
		PhoneServices.showConfirmDialog();
	}
}
