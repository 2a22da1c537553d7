/*
 * Runs the home screen: each render first reads the latest tap through Update, then draws the
 * background, title, play button, settings button and, while open, the settings panel. Taps are
 * mapped from screen pixels into a fixed 480 x 800 world with y up, so all three button rectangles
 * share the coordinates used for drawing. The static Sound, Music and bgm fields are public and
 * shared by every instance.
 */
package screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.fruit.candy.JuiceCandy.bar.fruitsplash.MyGame;

import controller.Assets;

/**
 * The home screen: play opens the level map, the settings button opens SettingPage over it.
 */
public class Menu_Screen extends ScreenAdapter {

	/** True when sound effects are muted. */
	public static boolean Sound;
	/** True when music is on. */
	public static boolean Music = true;
	public static boolean isBottomAd;
	/**
	 * Each constructor reassigns this to Assets.bird and sets it looping, so show only has to call
	 * play.
	 */
	public static Music bgm;

	private MyGame myGame;
	private OrthographicCamera camera;
	private SettingPage settingPage;
	private boolean isSettingOpen;
	/**
	 * World rectangle spanning x 140..340 and y 330..430, so a tap at (240, 380) starts play.
	 */
	private Rectangle playButton = new Rectangle(140, 330, 200, 100);
	private Rectangle settingButton = new Rectangle(10, 10, 70, 70);
	/**
	 * Only checked while the settings panel is open: x 215..265 and y 440..490.
	 */
	private Rectangle imageSettingButton = new Rectangle(215, 440, 50, 50);

	public Menu_Screen(MyGame g) {
		myGame = g;
		camera = new OrthographicCamera();
		// A y-up view of a fixed 480 x 800 size, so every rectangle and draw call uses the same
		// units on any screen.
		camera.setToOrtho(false, 480, 800);
		settingPage = new SettingPage(myGame);
		bgm = Assets.bird;
		bgm.setLooping(true);
	}

	@Override
	public void show() {
		if (Music)
			bgm.play();
	}

	private void Update() {
		if (Gdx.input.justTouched()) {
			// unproject flips screen y (down) into world y (up): on an 800-high view, screen y 420
			// becomes world y 380.
			Vector3 cord = new Vector3(Gdx.input.getX(), Gdx.input.getY(), 0);
			camera.unproject(cord);
			// This is checked first, so the same button both opens and closes the panel.
			if (settingButton.contains(cord.x, cord.y)) {
				isSettingOpen = !isSettingOpen;
			} else if (isSettingOpen) {
				if (imageSettingButton.contains(cord.x, cord.y)) {
					settingPage.setImageSettingClicked(true);
					myGame.setScreen(new PictureExistance(myGame));
				} else
					settingPage.settingtouch((int) cord.x, (int) cord.y);
			} else if (playButton.contains(cord.x, cord.y)) {
				// Sound true means muted, so the click plays only when it is false.
				if (!Sound)
					Assets.button_click.play();
				myGame.setScreen(new LevelScreen(myGame));
			}
		}
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Taps are handled before drawing, so if a tap switches screens the rest of this frame
		// still draws the menu.
		Update();
		camera.update();
		myGame.batch.setProjectionMatrix(camera.combined);
		myGame.batch.begin();
		myGame.batch.draw(Assets.homebgPixmap, 0, 0, 480, 800);
		// Centres the title: a region 300 wide is drawn at x = 240 - 150 = 90.
		myGame.batch.draw(Assets.gamename, 240 - Assets.gamename.getRegionWidth() / 2, 560);
		myGame.batch.draw(Assets.playPixmap, playButton.x, playButton.y, playButton.width, playButton.height);
		myGame.batch.draw(Assets.settingbase, settingButton.x, settingButton.y, settingButton.width, settingButton.height);
		myGame.batch.draw(Assets.setting, settingButton.x + 10, settingButton.y + 10, 50, 50);
		// The panel is drawn after the buttons so it covers them, and the image setting button is
		// drawn on top of the panel.
		if (isSettingOpen) {
			settingPage.settingpageDraw(myGame.batch);
			myGame.batch.draw(Assets.imagesetting, imageSettingButton.x, imageSettingButton.y,
					imageSettingButton.width, imageSettingButton.height);
		}
		myGame.batch.end();
	}
}
