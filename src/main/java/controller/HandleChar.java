/*
 * Moves a queue of characters across the screen. On entry, each character walks in turn to its
 * slot along a row of points. Once all have arrived, the timer and touch input are switched on.
 * After that, each time CanGo is set, the front character drinks, then turns and walks to the exit
 * point while the next one steps up. Each frame, render runs one of these two phases, then
 * advances each character's mover and draws it, sharing static state with GameScreen.
 */
package controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

import screen.GameScreen;
import screen.Menu_Screen;

public class HandleChar {

	/**
	 * Pixel size of the area the alpha mask covers when drawshader draws it into the mask buffer.
	 */
	private int frmSizeX = 480;
	private int frmSizeY = 800;
	public static float charHeight = 540f, charWidth = 190f;
	public static boolean AllReached, CanGo;
	private Vector2 spritePosition = new Vector2(160, 295);
	private float speed = 100;

	private FrameBuffer[] frmBuff, maskBuff;
	private TextureRegion[] frm, msk;
	private ShaderProgram[] shader;
	private Texture[] Frame, mask, alphaMask;
	private Sprite[] faceSprite;

	private int gapBetweenChar = 10;
	private int First = 0, Second = 1, Third = 2, currentChar = 0;
	/**
	 * There is one point per gem to collect, and the array is sized when the object is built, so
	 * gemsToBeCollected must already be filled then.
	 */
	private Vector2[] Points = new Vector2[GameScreen.gemsToBeCollected.size()];

	/**
	 * Index of the exit point; with an empty Points this is -1, which is why the constructor skips
	 * createPoints in that case.
	 */
	private int Last = Points.length - 1;
	private boolean CanSetAnimation = false;
	public static int CurrentCharIndex;

	public HandleChar(SpriteBatch sb, OrthographicCamera cam) {
		if (Points.length != 0)
			createPoints();
	}

	/**
	 * The first two points sit at charWidth plus 10 px per index, and every later point, the exit
	 * included, is at x 560, all at charHeight. With four points this gives (190,540), (200,540),
	 * (560,540) and (560,540).
	 */
	private void createPoints() {
		for (int i = 0; i < Points.length - 1; i++) {
			if (i < 2)
				Points[i] = new Vector2(charWidth + gapBetweenChar * i, charHeight);
			else
				Points[i] = new Vector2(560f, charHeight);
		}
		Points[Last] = new Vector2(560f, charHeight);

	}

	/**
	 * Both phases are skipped when there are no characters.
	 */
	public void render(SpriteBatch sb, OrthographicCamera cam) {
		if (GameScreen.charectors.length != 0 && !AllReached)
			handleFirstTimePositons();
		else if (GameScreen.charectors.length != 0 && AllReached)
			HandleAfterPostion();

		for (int i = 0; i < GameScreen.charectors.length; i++) {
			GameScreen.charProperties[i].MoveTo().update();
			// The mover's X and Y are added to the fixed base (560, charHeight), not to the
			// previous position.
			GameScreen.charProperties[i].CurrPos.x = 560f + GameScreen.charProperties[i].MoveTo().X;
			GameScreen.charProperties[i].CurrPos.y = charHeight + GameScreen.charProperties[i].MoveTo().Y;

			GameScreen.charectors[i].setPos(GameScreen.charProperties[i].CurrPos.x, GameScreen.charProperties[i].CurrPos.y);
			GameScreen.charectors[i].render(sb, cam);

			if (GameScreen.canFinalTry) {
			}
		}

	}

	private void renderFace(SpriteBatch sb, int i) {
		// Flushing before and after the shader swap keeps sprites drawn earlier or later from
		// using this character's shader.
		sb.flush();
		sb.setShader(shader[i]);
		faceSprite[i].setSize(100, 170);
		// While the flipped walk plays, the face is offset 55 px left instead of 30; both cases
		// raise it 70 px.
		if ("flip walk".equals(GameScreen.charectors[i].getAnimation(0).getName())) {
			faceSprite[i].setFlip(true, false);
			faceSprite[i].setPosition(GameScreen.charProperties[i].CurrPos.x - 55,
					GameScreen.charProperties[i].CurrPos.y + 70);
		} else {
			faceSprite[i].setPosition(GameScreen.charProperties[i].CurrPos.x - 30,
					GameScreen.charProperties[i].CurrPos.y + 70);
		}
		// both in degrees
		faceSprite[i].setRotation(GameScreen.charectors[i].getBone("bone10").getRotation());
		faceSprite[i].draw(sb);
		sb.flush();
		sb.setShader(null);
	}

	private void InilizedShader(SpriteBatch sb, OrthographicCamera cam) {
	}

	private void drawshader(SpriteBatch batch, OrthographicCamera cam, int count) {
		// Clears the frame buffer to transparent black, then draws the alpha mask into the mask
		// buffer with y flipped, since libGDX framebuffer textures come out upside down.
		frmBuff[count].begin();
		Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		frmBuff[count].end();

		maskBuff[count].begin();
		Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.begin();
		batch.draw(alphaMask[count], 0.0f, 0, 0, 0, frmSizeX, frmSizeY, 1, 1, 0, 0, 0, frmSizeX, frmSizeY, false,
				true);
		batch.end();
		maskBuff[count].end();

		shader[count].begin();
		shader[count].setUniformMatrix("u_projTrans", cam.combined);
		// The shader samples a second texture from unit 1 and the mask from unit 2, so the binds
		// below must use these units.
		shader[count].setUniformi("u_texture1", 1);
		shader[count].setUniformi("u_mask", 2);
		shader[count].end();

		msk[count].getTexture().bind(2);
		faceSprite[count].getTexture().bind(1);
		frm[count].getTexture().bind(1);
		// Unit 0 is made active again so the SpriteBatch binds its own textures there and leaves
		// units 1 and 2 as set.
		Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0);
	}

	private void playSound() {
		// MathUtils.random(3) returns 0 to 3 inclusive, so each of the four clips can play;
		// stopping first restarts a clip already playing.
		int no = MathUtils.random(3);
		switch (no) {
		case 0:
			Assets.sweet.stop();
			Assets.sweet.play();
			break;
		case 1:
			Assets.amazing.stop();
			Assets.amazing.play();
			break;
		case 2:
			Assets.tasty.stop();
			Assets.tasty.play();
			break;
		case 3:
			Assets.yummy.stop();
			Assets.yummy.play();
			break;
		default:
			break;

		}

	}

	private void HandleAfterPostion() {
		// CanGo is a one-shot trigger, cleared here so the drink starts once per request.
		if (CanGo) {
			CanGo = false;
			if (!Menu_Screen.Sound)
				playSound();
			GameScreen.charectors[currentChar].setAnimation(0, "drink", true);
			GameScreen.charectors[currentChar].changeAnimation("drink");

			CanSetAnimation = true;
		}

		// When the drink animation completes, the served character turns and walks to the exit
		// point.
		if (CanSetAnimation && GameScreen.charectors[currentChar].isComplete(0)) {

			CanSetAnimation = false;

			GameScreen.charectors[currentChar].setFlipX(true);
			GameScreen.charectors[currentChar].setAnimation(0, "flip walk", true);

			GameScreen.charProperties[currentChar].MoveTo().Move2Position(GameScreen.charectors[currentChar].getX(),
					GameScreen.charectors[currentChar].getY(), Points[Last].x, Points[Last].y, 100);

			// The last character has no one behind to call up, and walks on out.
			if (currentChar <= GameScreen.charectors.length - 2)
				currentChar++;
			else
				return;
			
			// The next character goes straight to the exit when tickSprite is set for the last
			// character; otherwise it steps up to the first point.
			if(GameScreen.tickSprite[GameScreen.charectors.length-1]){
				GameScreen.charProperties[currentChar].MoveTo().Move2Position(GameScreen.charectors[currentChar].getX(),
						GameScreen.charectors[currentChar].getY(), Points[Last].x, Points[Last].y, 100);
			}else
			GameScreen.charProperties[currentChar].MoveTo().Move2Position(GameScreen.charectors[currentChar].getX(),
					GameScreen.charectors[currentChar].getY(), Points[First].x, Points[First].y, 100);

			GameScreen.charectors[currentChar].setAnimation(0, "walk", true);

		}

		// Checked every frame, so a character that has arrived switches from walking to idle.
		if (GameScreen.charProperties[currentChar].MoveTo().isReached())
			GameScreen.charectors[currentChar].setAnimation(0, "idel", true);

	}

	private void handleFirstTimePositons() {

		// The move starts once per character; setStartMove marks it, so later frames only wait for
		// arrival.
		if (!GameScreen.charProperties[currentChar].isStartMove()) {
			GameScreen.charProperties[currentChar].setStartMove(true);
			GameScreen.charProperties[currentChar].MoveTo().Move2Position(GameScreen.charectors[currentChar].getX(),
					GameScreen.charectors[currentChar].getY(), Points[currentChar + 1].x, Points[currentChar + 1].y,
					100);
		}

		if (GameScreen.charProperties[currentChar].MoveTo().isReached()) {

			GameScreen.charectors[currentChar].setAnimation(0, "idel", true);
			// Character i walks to Points[i + 1]. With four points, characters 0, 1 and 2 walk in
			// turn, and the arrival of character 2 ends the phase, resets currentChar to 0 and
			// turns on touch and the timer.
			if (currentChar >= Points.length - 2) {
				AllReached = true;
				GameScreen.isTimeStart = true;
				GameScreen.canShowTimer=true;
				currentChar = 0;
				GameScreen.canDetectTouch = true;
			} else if (!AllReached && currentChar < Points.length - 2) {
				currentChar++;
				GameScreen.canDetectTouch = false;

			}else
				AllReached = false;

		}

	}

	/**
	 * AllReached is static, so this value persists across instances until set again.
	 */
	public void setAllReached(boolean b) {
		AllReached = b;

	}

}
