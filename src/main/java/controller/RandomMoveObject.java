/*
 * Moves a libGDX Sprite with the tween engine toward random points inside a box from
 * initialX..finalX by initialY..finalY. Each instance owns its own TweenManager. Update advances
 * that manager by the frame delta, and when a tween finishes it starts another toward a fresh
 * random point, so the sprite keeps wandering. The limits must be set before Update, because the
 * tween is only created in setRandomPosLimits. getX and getY read through spriteAccessor, which
 * knows the sprite only after one of its setValues calls here.
 */
package controller;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.TweenPaths;
import aurelienribon.tweenengine.equations.Sine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;

public class RandomMoveObject 
{
	private Tween tween;
	private TweenManager tweenManager;
	private SpriteAccessor spriteAccessor;
	private com.badlogic.gdx.graphics.g2d.Sprite sprite;
	private float finalX, finalY ,initialX ,initialY;
	private float Speed;
	
	public RandomMoveObject(Texture texture , float Speed)
	{
		this.Speed = Speed;
		sprite = new com.badlogic.gdx.graphics.g2d.Sprite(texture);
		InitializeTween();		
	}

	public RandomMoveObject(Texture texture , float Speed,float initialX,float finalX,float initialY,float finalY)
	{
		this.Speed = Speed;
		sprite = new com.badlogic.gdx.graphics.g2d.Sprite(texture);
		InitializeTween();
		// This places the sprite at the start corner of the limit box.
		spriteAccessor.setValues(sprite, SpriteAccessor.POS_XY, initialX, initialY);
		setRandomPosLimits(initialX, finalX, initialY,finalY);
	}
	
	public RandomMoveObject(TextureRegion textureRegion, float Speed)
	{
		this.Speed = Speed;
		sprite = new com.badlogic.gdx.graphics.g2d.Sprite(textureRegion);
		InitializeTween();
		// initialX and initialY have not been assigned yet, so they are still 0 and the sprite is
		// placed at the origin.
		spriteAccessor.setValues(sprite, SpriteAccessor.POS_XY, initialX, initialY);
	}
	
	public RandomMoveObject(TextureRegion textureRegion , float Speed,float initialX,float finalX,float initialY,float finalY)
	{
		this.Speed = Speed;
		sprite = new com.badlogic.gdx.graphics.g2d.Sprite(textureRegion);
		InitializeTween();
		spriteAccessor.setValues(sprite, SpriteAccessor.POS_XY, initialX, initialY);
		setRandomPosLimits(initialX, finalX, initialY,finalY);
	}

	public void setInitialPos(float x , float y)
	{
		spriteAccessor.setValues(sprite, SpriteAccessor.POS_XY, x, y);
	}
	
	public void setRandomPosLimits(float initialX, float finalX, float initialY , float finalY )
	{
		this.initialX = initialX;
		this.initialY = initialY;
		this.finalX = finalX;
		this.finalY = finalY;
		// The target is drawn at random only when the tween is built, so each call picks one new
		// destination.
		tween = bezier(sprite,Speed);		
	}
	
	private  Tween bezier(com.badlogic.gdx.graphics.g2d.Sprite sprites,float speed) {
				
		// speed is the duration in seconds, so a larger value moves more slowly. A repeat count of
		// 0 means a single pass before isFinished becomes true.
		return Tween
				.to(sprites, SpriteAccessor.POS_XY , speed)
				.target(MathUtils.random(initialX, finalX), MathUtils.random(initialY, finalY))
				.ease(Sine.IN)
				.path(TweenPaths.catmullRom)
				.repeatYoyo(0, 0.2f)
				.start(tweenManager);
	}

		public void Update() 
		{
			tweenManager.update(Gdx.graphics.getDeltaTime());
			if(tween.isFinished())
			{
				// Rewriting the current position through spriteAccessor keeps its stored sprite
				// and values in step before the next tween starts.
				spriteAccessor.setValues(sprite, SpriteAccessor.POS_XY, spriteAccessor.getX(), spriteAccessor.getY());
				setRandomPosLimits(initialX, finalX, initialY,finalY);
			}
		}

		private void InitializeTween() 
		{
			tweenManager = new TweenManager();
			spriteAccessor = new SpriteAccessor();
			// The registration is global for the Sprite class. The engine uses this separate
			// accessor instance, so its writes never pass through spriteAccessor's fields.
			Tween.registerAccessor(com.badlogic.gdx.graphics.g2d.Sprite.class, new SpriteAccessor());
		}
		
		public float getX()
		{
			return spriteAccessor.getX();
		}
		
		public float getY()
		{
			return spriteAccessor.getY();
		}
}
