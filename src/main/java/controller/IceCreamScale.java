/*
 * Animates an ice cream sprite flying off. During the first second, its scale grows by 0.1 per
 * frame while below 1.5. After that, it follows a MoveToPosition aimed at (240, 700) and shrinks
 * by 0.1 per frame while at or above 0.5. Once its x reaches 480, it is removed from
 * GameScreen.PutIceCream.
 */
package controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import screen.GameScreen;

public class IceCreamScale {
	private float MaxScale = 1.5f, MinScale = 0.5f, CurrentSCale, time;
	private IceCream iceCream;
	private Sprite sprite;
	private MoveToPosition moveToPosition;

	public IceCreamScale(IceCream iceCream, Sprite sprite) {
		this.iceCream = iceCream;
		CurrentSCale = sprite.getScaleX();
		time = 0;
		this.sprite = sprite;
		moveToPosition = new MoveToPosition();
		// The path starts from wherever the sprite is at construction.
		moveToPosition.Move2Position(sprite.getX(), sprite.getY(), 240f, 700f, 6);
	}

	private void Update() {
		time += Gdx.graphics.getDeltaTime();

		if (time <= 1 && sprite.getScaleX() <= MaxScale)
			CurrentSCale += 0.1f;
		if (time > 1) {
			moveToPosition.update();
			sprite.setPosition(sprite.getX() + moveToPosition.X, sprite.getY() + moveToPosition.Y);
			if (sprite.getScaleX() >= MinScale)
				CurrentSCale -= 0.1f;
		}

		if (sprite.getX() >= 480) {
			GameScreen.PutIceCream.remove(iceCream);
			GameScreen.PutIceCream.trimToSize();
		}

	}

	public void render(SpriteBatch sb) {
		// The scale is applied before drawing and Update runs after, so each change shows on the
		// next frame.
		sprite.setScale(getScaleXY());
		sprite.draw(sb);
		Update();
	}

	public float getScaleXY() {
		return CurrentSCale;
	}

}
