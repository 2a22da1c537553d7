/*
 * Flies one gem sprite toward a fixed point at (128, 700) using the Universal Tween Engine: first
 * a 0.5 second zoom to scale 1.5, then a 2.5 second Catmull-Rom move through a jittered control
 * point. The constructor builds both tweens but starts only the zoom. Update must run every frame:
 * it advances the engine, starts the move when the zoom ends, shrinks and spins the sprite, and
 * sets AllFinished and JuicerFiller.CanFill once the move has finished. render draws only while
 * none of GameScreen's final-try, back-press, completed or failed flags is set.
 */
package controller;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.TweenPaths;
import aurelienribon.tweenengine.equations.Back;
import aurelienribon.tweenengine.equations.Quad;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

import screen.GameScreen;

public class FruitMoveController {
	private TweenManager tweenManager;
	private SpriteAccessor spriteAccessor;
	private Vector2 FinalPos = new Vector2(128, 700);
	private float SpriteScale = 1.5f, Angle;
	private Vector2 InitialPos, control1, control2;

	private boolean AllFinished;
	private int rotationSpeed;
	private Sprite sprite;
	private Tween zoomTween, moveTween;

	public FruitMoveController(Vector2 initialPos, Vector2 pos1, Vector2 pos2, Vector2 finalPos, int index) {
		SpriteScale = 1.5f;
		InitialPos = new Vector2(initialPos);
		// Each control point is shifted by a random whole number from -50 to 50 on each axis, so
		// gems that share the same inputs still take different paths.
		control1 = new Vector2(pos1.x + MathUtils.random(-50, 50), pos1.y + MathUtils.random(-50, 50));
		control2 = new Vector2(pos2.x + MathUtils.random(-50, 50), pos2.y + MathUtils.random(-50, 50));
		AllFinished = false;
		InitializeTween();
		// index is 1-based: index 1 reads gemsIndex[0], and that entry picks the gem texture.
		sprite = new Sprite(GameScreen.gettextureregion(GameScreen.gemarray[GameScreen.gemsIndex[(index - 1)]], 0));
		// Update copies spriteAccessor's x and y onto the sprite every frame, so the start point
		// is set through that same accessor.
		spriteAccessor.setValues(sprite, SpriteAccessor.POS_XY, InitialPos.x, InitialPos.y);
		// init tweens
		zoomTween = ZoomInOut(sprite);
		moveTween = bezier(sprite);
		rotationSpeed = MathUtils.random(2, 6);
	}

	private void CombineAllTween() {
		Timeline.createParallel().push(zoomTween).push(moveTween);

	}

	// bezier tween
	private Tween bezier(Sprite sprites) {

		// The path runs from the start through control1 to FinalPos with Quad.OUT easing; a repeat
		// count of 0 adds no extra run.
		return Tween.to(sprites, SpriteAccessor.POS_XY, 2.5f).waypoint(InitialPos.x, InitialPos.y).waypoint(control1.x, control1.y)
				.target(FinalPos.x, FinalPos.y).ease(Quad.OUT).path(TweenPaths.catmullRom).repeatYoyo(0, 0.2f);
	}

	private Tween ZoomInOut(Sprite sprites) {
		// This tween is started on the manager as soon as it is created, so it advances from the
		// first Update onward.
		return Tween.to(sprites, SpriteAccessor.SCALE_XY, 0.5F).ease(Back.INOUT).target(SpriteScale, SpriteScale).start(tweenManager);
	}

	private void InitializeTween() {
		// create a new tween engine
		tweenManager = new TweenManager();
		spriteAccessor = new SpriteAccessor();
		Tween.registerAccessor(Sprite.class, new SpriteAccessor());
	}

	public void render(SpriteBatch sb) {
		if (checkCanMove()) {
			// Each frame that draws the gem also sets isTouchEnable to false in GameScreen.
			GameScreen.isTouchEnable = false;
			sprite.draw(sb);
		}
	}

	private boolean checkCanMove() {
		return !GameScreen.showFinalTryText && !GameScreen.canFinalTry && !GameScreen.backbuttonpress
				&& !GameScreen.islevelCompleted && !GameScreen.isLevelFailed;
	}

	public void Update() {
		// update tween engine
		tweenManager.update(Gdx.graphics.getDeltaTime());

		if (zoomTween.isStarted()) {
		}

		// The move starts once, when the zoom ends; the finished zoom goes back to the engine's
		// pool, so a tween that later reuses it must not start the move again.
		if (zoomTween.isFinished() && !moveTween.isStarted()) {
			moveTween.start(tweenManager);
		}

		if (moveTween.isStarted()) {
			// The scale drops by 0.5 per second starting from 1.5, so it would reach the clamp at
			// 0 after 3 seconds of movement.
			SpriteScale -= (0.5 * Gdx.graphics.getDeltaTime());
			if (SpriteScale <= 0)
				SpriteScale = 0;
			sprite.setScale(SpriteScale);
			sprite.setRotation(getAngle());

		}

		if (moveTween.isFinished()) {

			AllFinished = true;
			JuicerFiller.CanFill = true;
		}
		// update sprite with the new values of the
		// tween.
		sprite.setPosition(spriteAccessor.getX(), spriteAccessor.getY());
	}

	private float getAngle() {
		// The angle drops by rotationSpeed (2 to 6 degrees) on each call, not per second, and
		// jumps back to 360 once it goes below 0.
		Angle -= rotationSpeed;
		if (Angle < 0)
			Angle = 360f;
		return Angle;
	}

	public SpriteAccessor SpriteAccessor() {
		return spriteAccessor;
	}

	public boolean AllFinished() {
		return AllFinished;
	}

	public Sprite sprite() {
		return sprite;
	}

	public Tween FirstTween() {
		return zoomTween;
	}

	public Tween SecondTween() {
		return moveTween;
	}
}
