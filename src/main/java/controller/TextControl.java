/*
 * Slides a dialog animation in from the left, holds it, then slides it back, by tweening a
 * Particle's position with a Back.INOUT yoyo. Reset must run before render, because it creates the
 * manager, particle and animation, computes the end points and starts the tween. Each render turns
 * off GameScreen.canDetectTouch and advances the tween, the animation and a timer. On the first
 * render after Reset it plays the rocket sound when Menu_Screen.Sound is false. It then draws the
 * frame at the particle's position.
 */
package controller;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Back;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import screen.GameScreen;
import screen.Menu_Screen;
import screen.Particle;
import screen.ParticleAccessor;

public class TextControl{

	private ParticleAccessor pAccessor;
	
	private Particle particle;
	
	private DialogTexAnimation dialogTexAnimation;
	private TweenManager tweenManager;
	private float initial_X,initial_Y,Final_X,Final_Y;
	private Tween first,second;
	private boolean firstplay;
	/**
	 * Public and static, so one value governs every instance.
	 */
	public static float DelayValue = 2f;
	private float Time;
	
	public void Reset() 
	{
		firstplay = true;
		tweenManager = new TweenManager();
		pAccessor = new ParticleAccessor();
		particle = new Particle();
		dialogTexAnimation = new DialogTexAnimation();
		// The POSITION_XY tween in ElasticTween is resolved by this globally registered ParticleAccessor.
		Tween.registerAccessor(Particle.class, new ParticleAccessor());
		
		InitializePos();
		first = ElasticTween(initial_X, initial_Y, Final_X, Final_Y);
		first.start(tweenManager);
		Time = 0;
	}
	
	private Tween ElasticTween(float StartX,float StartY , float EndX , float EndY) 
	{
		particle.setX(StartX);
		particle.setY(StartY);
		
		return Tween
					.to(particle, ParticleAccessor.POSITION_XY, 0.6f)
					.target(EndX, EndY)
					.ease(Back.INOUT)
					.delay(0.1f)
					.repeatYoyo(1,2.0f);
	}
	
	private void InitializePos() 
	{
		// For a frame 100 wide and 60 high, the start is (-120, 370), just off the left edge. The
		// end is (190, 370), which centres the frame on x = 240.
		initial_X = -20 - dialogTexAnimation.getFrameWidth();
		initial_Y = 400 - (dialogTexAnimation.getFrameHeight() / 2);
		
		Final_X = 240-(dialogTexAnimation.getFrameWidth()/2);
		Final_Y = 400 - (dialogTexAnimation.getFrameHeight() / 2);
	}
	
	private void swapPosition() 
	{
		float temp = initial_X;		
		initial_X = Final_X;
		Final_X = temp;
	}
	
	private void Update() {
		tweenManager.update(Gdx.graphics.getDeltaTime());
		dialogTexAnimation.update(Gdx.graphics.getDeltaTime());
		
		Time += Gdx.graphics.getDeltaTime();
		// second is never assigned in this class, so every DelayValue seconds the x end points
		// swap. The running tween keeps the start and target it was built with.
		if(Time > DelayValue && second == null)
		{
			Time = 0;
			swapPosition();
		}
	}
	
	public void render(SpriteBatch sb) {
		GameScreen.canDetectTouch = false;
		Update();	
		
		if(firstplay)
		{
			firstplay = false;
			if(!Menu_Screen.Sound)
			{
				Assets.rocket.stop();
				Assets.rocket.play(1f, 2.9f, 0f);
			}
		}
		dialogTexAnimation.render(sb, particle.getX(), particle.getY(), dialogTexAnimation.getFrameWidth(),dialogTexAnimation.getFrameHeight());
	}

	
	public Particle Particle() {
		return particle;
	}
	
	public DialogTexAnimation animation()
	{
		return dialogTexAnimation;
	}
}
