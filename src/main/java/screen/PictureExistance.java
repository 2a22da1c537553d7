/*
 * Animates a message sprite made from Assets.play on a 480x800 view. It drops in from above, eases
 * to the centre, waits, goes back, and then the game switches to CameraCaptureScreen. show builds
 * the camera and the tween. Each render first runs Update, which advances the tween and handles a
 * pending confirm dialog, then draws the background, the power base strip and the sprite.
 */
package screen;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Back;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.fruit.candy.JuiceCandy.bar.fruitsplash.MyGame;

import controller.Assets;
import controller.Globals;
import controller.SpriteAccessor;

public class PictureExistance implements Screen {


	private Sprite messageSprite;
	private TweenManager tweenManager;
    private	SpriteAccessor spriteAccessor;
	private Tween mesageTween;
	private OrthographicCamera camera;
	private MyGame myGame;
	
	
	
	public PictureExistance(MyGame myGame){
		this.myGame=myGame;
	}
	
	@Override
	public void show() {
		camera = new OrthographicCamera();
		camera.setToOrtho(false, 480f, 800f);
		
		// Must come before the setValues call below, because it creates messageSprite and
		// spriteAccessor.
		InitializeTween();
	    // POS_XY sets the start position above the 800-unit-tall view, centred horizontally at
	    // x=240.
	    spriteAccessor.setValues(messageSprite, SpriteAccessor.POS_XY,
		240-messageSprite.getRegionWidth()/2, messageSprite.getHeight() + (800));
	     // The target centres the region; a 200x100 region ends at (140,350).
	     mesageTween =ElasticTweenBackToBack(messageSprite, 240-messageSprite.getRegionWidth()/2, 400-messageSprite.getRegionHeight()/2 );
	     mesageTween.start(tweenManager);
		
	}

	@Override
	public void render(float delta) {
		
		// Updating before drawing puts the sprite at this frame's tween position.
		Update(delta);
		
		Gdx.gl.glClearColor(0.5f, 0.5f, 0.5f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		myGame.batch.setProjectionMatrix(camera.combined);
		myGame.batch.begin();
		myGame.batch.draw(Assets.background, 0, 0,480f,800f);
		myGame.batch.draw(Assets.powerBase, Globals.PowerBasePos.x, Globals.PowerBasePos.y,480f,47f);
		messageSprite.draw(myGame.batch);
		myGame.batch.end();
	}

	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void hide() {
		
	}

	@Override
	public void dispose() {
		
	}

	
	
	private void Update(float delta) {
		
		
		
		// A one-shot flag: clearing it before showing the dialog shows the dialog once each time
		// the flag is set.
		if(MyGame.visible){
			MyGame.visible=false;
			MyGame.showConfirmDialog();
		}
		
		
		tweenManager.update(delta);

		// The tween runs on the sprite itself, yet the draw position is copied from the separate
		// spriteAccessor instance.
		messageSprite.setPosition(spriteAccessor.getX(), spriteAccessor.getY());
		// Finishes only after the delay, the forward run, the 5 s pause and the return run,
		// roughly 6.4 s in all.
		if(mesageTween.isFinished())
			myGame.setScreen(new CameraCaptureScreen(myGame));
		
		
	}
	
	
	
	
	private void InitializeTween()
	{
		tweenManager=new TweenManager();
		messageSprite = new Sprite(Assets.play);
    	spriteAccessor = new SpriteAccessor();
		// The registration is global for Sprite.class and is replaced each time this runs.
		Tween.registerAccessor(Sprite.class, new SpriteAccessor());
		
	}
	/**
	 * Back.INOUT overshoots slightly past both the start and the target.
	 */
	private Tween ElasticTweenBackToBack(Sprite sprites, final float x, final float y)
	{
		
		// A POS_XY tween over 0.5 s after a 0.4 s delay; repeatYoyo(1,5) runs one return trip after
		// a 5 s pause.
		return Tween.to(sprites, SpriteAccessor.POS_XY, 0.5f)
				 .target(x,y)
				 .ease(Back.INOUT)
				 .repeatYoyo(1,5).delay(0.4f);
	}
	
	
	
}
