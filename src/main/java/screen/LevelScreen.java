package screen;

import java.util.ArrayList;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Align;
import com.fruit.candy.JuiceCandy.bar.fruitsplash.MyGame;

import controller.Assets;
import controller.Cloud;

/**
 * The level map: the nine map images stacked upwards, scrolled by dragging, with one button a
 * level along the path; a tap on an unlocked level opens it, the back key goes to the menu.
 */
public class LevelScreen extends ScreenAdapter {

	public static Texture cloudone, cloudtwo, cloudfour;
	/** Points of the map path from the bottom up; level n sits on point n-1, Moveonpath walks them. */
	public static ArrayList<Vect2> position = new ArrayList<Vect2>();
	private MyGame myGame;
	private OrthographicCamera camera, skyCamera;
	private Cloud[] clouds;
	private Moveonpath walker;
	private Vector3 touchDown = new Vector3();
	private boolean touching;
	private int lastY;
	private float dragged;
	private int buttonSize = 58;

	static {
		// This gives 45 points, y 120 to 7160 every 160, with x swinging between 90 and 390.
		// TotalLevel may not exceed that count, or levelButton reads past the list.
		for (int y = 120; y < 9 * 800; y += 160)
			position.add(new Vect2(240 + 150 * MathUtils.sin(position.size() * 0.8f), y));
	}

	public LevelScreen(MyGame myGame) {
		this.myGame = myGame;
		camera = new OrthographicCamera();
		camera.setToOrtho(false, 480, 800);
		// The clouds keep to the sky of the screen while the map scrolls under them.
		skyCamera = new OrthographicCamera();
		skyCamera.setToOrtho(false, 480, 800);
		cloudone = Assets.whitecircle;
		cloudtwo = Assets.transcircle;
		cloudfour = Assets.pole;
		clouds = new Cloud[] { new Cloud(cloudone, 0, 40, 650), new Cloud(cloudtwo, 170, 60, 560),
				new Cloud(cloudfour, 340, 50, 720) };
		walker = new Moveonpath(position.get(0), position.get(1), position.get(2), position.get(3));
	}

	@Override
	public void show() {
		if (Menu_Screen.Music && !Menu_Screen.bgm.isPlaying())
			Menu_Screen.bgm.play();
		GameScreen.isUpdate = true;
	}

	private Rectangle levelButton(int level) {
		Vect2 p = position.get(level - 1);
		return new Rectangle(p.x - buttonSize / 2, p.y - buttonSize / 2, buttonSize, buttonSize);
	}

	private void Update() {
		if (Gdx.input.isKeyJustPressed(Keys.BACK) || Gdx.input.isKeyJustPressed(Keys.ESCAPE)) {
			myGame.setScreen(new Menu_Screen(myGame));
		} else if (Gdx.input.justTouched()) {
			touchDown.set(Gdx.input.getX(), Gdx.input.getY(), 0);
			// Unprojected at touch-down, before any drag moves the camera, so a tap is tested
			// where the finger landed.
			camera.unproject(touchDown);
			// Kept in screen pixels; each drag step is scaled to the 800-unit world.
			lastY = Gdx.input.getY();
			dragged = 0;
			touching = true;
		} else if (touching && Gdx.input.isTouched()) {
			// Screen y grows downwards: moving the camera up by the finger's way down makes the map
			// follow the finger.
			float dy = (Gdx.input.getY() - lastY) * 800f / Gdx.graphics.getHeight();
			lastY = Gdx.input.getY();
			dragged += Math.abs(dy);
			// Keeps the 800-high view inside the stacked maps; with nine maps the centre stays
			// between 400 and 6800.
			camera.position.y = MathUtils.clamp(camera.position.y + dy, 400, Assets.map.length * 800 - 400);
		} else if (touching) {
			// Released: only a tap, not a drag, opens a level.
			touching = false;
			// Under 10 world units of total movement counts as a tap, and locked levels are never
			// tested.
			for (int level = 1; level <= MyGame.gameLevel && level <= MyGame.TotalLevel && dragged < 10; level++) {
				if (levelButton(level).contains(touchDown.x, touchDown.y)) {
					myGame.setScreen(new GameScreen(myGame, level));
					break;
				}
			}
		}
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Update();
		camera.update();
		myGame.batch.setProjectionMatrix(camera.combined);
		myGame.batch.begin();
		for (int i = 0; i < Assets.map.length; i++)
			myGame.batch.draw(Assets.map[i], 0, i * 800, 480, 800);
		walker.Draw(myGame.batch, Assets.charector);
		for (int level = 1; level <= MyGame.TotalLevel; level++) {
			Rectangle r = levelButton(level);
			myGame.batch.draw(level > MyGame.gameLevel ? Assets.lock : Assets.unlock, r.x, r.y, r.width, r.height);
			// Putting the baseline at the middle plus half the cap height centres the number
			// vertically.
			Assets.levelfont.draw(myGame.batch, "" + level, r.x, r.y + (r.height + Assets.levelfont.getCapHeight()) / 2,
					r.width, Align.center, false);
			int stars = MyGame.starArray[level - 1];
			for (int s = 0; s < stars; s++)
				myGame.batch.draw(Assets.ministar, r.x + r.width / 2 - stars * 10 + s * 20, r.y - 22);
		}
		// Changing the matrix inside begin flushes the map already batched, so only the clouds use
		// the fixed camera.
		myGame.batch.setProjectionMatrix(skyCamera.combined);
		for (Cloud cloud : clouds)
			cloud.drawcloud(myGame.batch);
		myGame.batch.end();
	}
}
