/*
 * Maps the tween-type constants to properties of a libGDX Sprite, so tweens can read and write
 * position, centre, scale, rotation, alpha, tint and skew. getValues fills the engine's buffer and
 * returns how many floats it used. setValues writes them back. Both calls remember the last target
 * in sprite, which getX, getY and getRotaion read, so those getters need one of these calls first.
 * The extra four-float setValues lets code set two-value properties directly. It also mirrors
 * scale and colour into this object's own fields.
 */
package controller;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Sprite accessor which provides support for tweening the parameters of a sprite.
 * 
 * <p>The following tween types are supported:
 * <ul>
 * <li>POS_XY: tweens the sprite's absolute X and Y position.</li>
 * <li>CPOS_XY: tweens the sprite's center position. This is a convenience tween type,
 * which allows you to retrieve directly its center coordinates.</li>
 * <li>OPACITY: tweens the sprite's alpha channel.</li>
 * <li>ROTATION: tweens the sprite's rotation angle in degrees.</li>
 * <li>SCALE_XY: tweens the sprite's X-Y scaling parameter.</li>
 * <li>TINT: tweens the sprite's red-green-blue color.</li>
 * <li>SKEW_X2X3: tweens the sprite's two skewing vertices' X positions (X2 and X3).</li>
 * </ul>
 */
public class SpriteAccessor implements TweenAccessor<com.badlogic.gdx.graphics.g2d.Sprite> 
{	
	private float ScaleX,ScaleY;
	public static final int POS_XY = 1;
	public static final int CPOS_XY = 2;
	public static final int SCALE_XY = 3;
	public static final int ROTATION = 4;
	public static final int OPACITY = 5;
	public static final int TINT = 6;
	public static final int SKEW_X2X3 = 7;
	/**
	 * Holds the last two values written or read, reused between calls.
	 */
	private float[] values = new float[2];
	private com.badlogic.gdx.graphics.g2d.Sprite sprite;
	private Color color = new Color();
	
	

	public Color getColor() {
		return color;
	}

	public void setColor(Color color) {
		this.color = color;
	}

	public float getScaleY() {
		return ScaleY;
	}

	public void setScaleY(float scaleY) {
		ScaleY = scaleY;
	}

	public float getScaleX() {
		return ScaleX;
	}

	public void setScaleX(float scaleX) {
		ScaleX = scaleX;
	}

	public float getX() {
		// Reads the remembered sprite and stores the result in values[0] as it returns.
		return values[0] = sprite.getX();
	}
	
	public float getY() {
		return values[1] = sprite.getY();
	}
	
	public float getRotaion() {
		return sprite.getRotation();
	}
	
	@Override
	public int getValues(com.badlogic.gdx.graphics.g2d.Sprite target, int tweenType, float[] returnValues) 
	{
		sprite = target;
		switch (tweenType) 
		{
		case POS_XY:
			returnValues[0] = target.getX();
			returnValues[1] = target.getY();
			// The returned count tells the engine how many entries of returnValues are valid.
			return 2;

		case CPOS_XY:
			// For a sprite at (10, 20) sized 40 by 30, the centre is (30, 35).
			returnValues[0] = target.getX() + target.getWidth() / 2;
			returnValues[1] = target.getY() + target.getHeight() / 2;
			return 2;

		case SCALE_XY:
			returnValues[0] = target.getScaleX();
			returnValues[1] = target.getScaleY();
			return 2;

		case ROTATION:
			returnValues[0] = target.getRotation();
			return 1;

		case OPACITY:
			returnValues[0] = target.getColor().a;
			return 1;

		case TINT:
			returnValues[0] = target.getColor().r;
			returnValues[1] = target.getColor().g;
			returnValues[2] = target.getColor().b;
			return 3;

		case SKEW_X2X3:
			float x2 = target.getX();
			float x3 = x2 + target.getWidth();
			float[] vertices = target.getVertices();
			// Skew is stored as an offset from the unskewed corners: X2 from the left edge x, X3
			// from x plus the width.
			returnValues[0] = vertices[SpriteBatch.X2] - x2;
			returnValues[1] = vertices[SpriteBatch.X3] - x3;
			return 2;

		default:
			// An unknown type fails only when assertions are enabled; otherwise it returns -1.
			assert false;
			return -1;
		}
	}

	@Override
	public void setValues(com.badlogic.gdx.graphics.g2d.Sprite target, int tweenType, float[] newValues) {
		// The first two new values are cached for every type, including one-value types.
		values[0] = newValues[0];
		values[1] = newValues[1];
		sprite = target;
		switch (tweenType) {
		case POS_XY:
			target.setPosition(newValues[0], newValues[1]);
			break;

		case CPOS_XY:
			target.setPosition(newValues[0] - target.getWidth() / 2, newValues[1] - target.getHeight() / 2);
			break;

		case SCALE_XY:	
			target.setScale(newValues[0], newValues[1]);
			break;

		case ROTATION:
			target.setRotation(newValues[0]);
			break;

		case OPACITY:
			Color c = target.getColor();
			// Only alpha changes; the existing red, green and blue are kept.
			c.set(c.r, c.g, c.b, newValues[0]);
			target.setColor(c);
			break;

		case TINT:
			c = target.getColor();
			c.set(newValues[0], newValues[1], newValues[2], c.a);
			target.setColor(c);
			break;

		case SKEW_X2X3:
			float x2 = target.getX();
			float x3 = x2 + target.getWidth();
			float[] vertices = target.getVertices();
			// Writes straight into the sprite's vertex array, offset from the unskewed corners.
			vertices[SpriteBatch.X2] = newValues[0] + x2;
			vertices[SpriteBatch.X3] = newValues[1] + x3;
			break;

		default:
			assert false;
			break;
		}
	}
	
	/**
	 * This overload is not part of TweenAccessor and is called directly by code such as
	 * RandomMoveObject. SKEW_X2X3 has no case here and falls to the default.
	 */
	public void setValues(com.badlogic.gdx.graphics.g2d.Sprite target, int tweenType, float x, float y) {
		values[0] = x;
		values[1] = y;
		sprite = target;
		switch (tweenType) {
		case POS_XY:
			target.setPosition(x, y);
			break;

		case CPOS_XY:
			target.setPosition(x - target.getWidth() / 2, y - target.getHeight() / 2);
			break;

		case SCALE_XY:	
			target.setScale(x, y);
			// Scale is mirrored into ScaleX and ScaleY so the getters report the last value set
			// here.
			setScaleX(x);
			setScaleY(y);
			break;

		case ROTATION:
			target.setRotation(values[0]);
			break;

		case OPACITY:
			Color c = target.getColor();
			c.set(c.r, c.g, c.b, x);
			target.setColor(c);
			// color.set copies the channel values into this accessor's own Color object.
			color.set(target.getColor());
			break;

		case TINT:
			c = target.getColor();
			c.set(x, y, y, c.a);
			target.setColor(c);
			color.set(target.getColor());
			break;
			
		default:
			assert false;
			break;
		}
	}
}
