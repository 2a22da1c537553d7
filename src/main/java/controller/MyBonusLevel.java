/*
 * Shows a dialog asking the player to invite friends for bonus coins. The constructor slides the
 * alert panel in from the left. While Disable1 is false, each render call advances the tweens,
 * places the buttons and text relative to the accessor's coordinates, and handles touches.
 * Touching the invite button opens the Facebook login or invite flow, and any other touch slides
 * the panel back out. When that exit tween finishes, Disable1 and Disable go true and game touches
 * are allowed again. Other code can close the dialog by setting the static RemoveDialog.
 */
package controller;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Back;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.fruit.candy.JuiceCandy.bar.fruitsplash.MyGame;

import screen.Drawtext;
import screen.GameScreen;

public class MyBonusLevel {

	private TweenManager tweenManager;

	private SpriteAccessor spriteAccessor;

	private Vector2 targetVector2;

	private Tween fisrtTween;
	/**
	 * Static, so it is shared by every instance; Update sets it back to null once the exit tween
	 * has finished.
	 */
	private static Tween secondTween;	

	public static boolean Disable;
	private com.badlogic.gdx.graphics.g2d.Sprite Alert;
	private com.badlogic.gdx.graphics.g2d.Sprite nothanks;
	private com.badlogic.gdx.graphics.g2d.Sprite invite;
	public static boolean BonusLevelsCoins;
	public static boolean RemoveDialog;
	public static boolean Disable1;

	public MyBonusLevel()
	{
		Disable=false;
		InitializeTween();

		BonusLevelsCoins=false;
		RemoveDialog=false;
		Disable1=false;
		
		
		Alert=new com.badlogic.gdx.graphics.g2d.Sprite(Assets.alert);
		nothanks=new com.badlogic.gdx.graphics.g2d.Sprite(Assets.nothanks);
		invite=new com.badlogic.gdx.graphics.g2d.Sprite(Assets.invite);

		// Centres the panel on a 480x800 screen: 240 minus half its width, 400 minus half its
		// height.
		targetVector2=new Vector2(240-Alert.getWidth()/2+0, 400-Alert.getHeight()/2+0);
		// Starts the panel fully off the left edge, vertically centred, before the entry tween
		// moves it to targetVector2 after a 0.4 s delay.
		spriteAccessor.setValues(Alert, SpriteAccessor.POS_XY, -Assets.alert.getRegionWidth(), 400-Assets.alert.getRegionHeight()/2);
		fisrtTween=ElasticTween(Alert, targetVector2.x,targetVector2.y);
		fisrtTween.start(tweenManager);
		
	}

	private void Update(OrthographicCamera camera)
	{
		tweenManager.update(Gdx.graphics.getDeltaTime());
		Alert.setPosition(spriteAccessor.getX(), spriteAccessor.getY());
		nothanks.setScale(1.1f, .95f);
		nothanks.setPosition(spriteAccessor.getX()+142,spriteAccessor.getY()+50);
		invite.setPosition(spriteAccessor.getX()+30, spriteAccessor.getY()+100);
		invite.setScale(0.5f, 0.5f);

		// Set to false on every frame the dialog updates, so taps meant for the dialog never reach
		// the game board until the exit tween completes.
		GameScreen.canDetectTouch=false;
		if(Gdx.input.justTouched())
		{
			int x1=Gdx.input.getX();int y1=Gdx.input.getY();
			Vector3 input=new Vector3(x1,y1,0);
			camera.unproject(input);
			
			if(invite.getBoundingRectangle().contains(input.x, input.y))
			{
				if(MyGame.OnceFacebookConnected==false)
				{System.out.println("invite button clicked 1111111111");
					MyGame.createFacebookLogin(1);
				}else
				{	System.out.println("invite button clicked 22222222222");
					MyGame.facebookInviteFriends();
				}
			}
			else
			{
				
				secondTween=ElasticTween(Alert, -Assets.alert.getRegionWidth(),targetVector2.y);
				secondTween.start(tweenManager);
			}
		}

		if(secondTween!=null && secondTween.isFinished())
		{
			Disable1=true;
			secondTween=null;
			GameScreen.canDetectTouch=true;
			Disable=true;
		}
		// Lets other code close the dialog without a touch; the flag is cleared at once, so one
		// request starts one exit tween.
		if(RemoveDialog)
		{
			RemoveDialog=false;
			secondTween=ElasticTween(Alert, -Assets.alert.getRegionWidth(),targetVector2.y);
			secondTween.start(tweenManager);
		}
	}	
	
	public void render(SpriteBatch sb, OrthographicCamera camera)
	{
		
		if(Disable1==false)
		{
		Update(camera);
		sb.draw(Assets.transparent,0, 0, 480, 800);
		Alert.draw(sb);
		nothanks.draw(sb);
		invite.draw(sb);
		Assets.font1.getData().setScale(0.35f);
		Assets.font1.draw(sb, "Invite your friends", spriteAccessor.getX() +100, spriteAccessor.getY() +350);
		Assets.font1.draw(sb, "to", spriteAccessor.getX() +190, spriteAccessor.getY() +300);
		Assets.font1.draw(sb, "get double bonus coins", spriteAccessor.getX() +80, spriteAccessor.getY() +250);

		}
	}

	private void InitializeTween()
	{
		tweenManager=new TweenManager();
		spriteAccessor=new SpriteAccessor();
		// Registers the accessor for Sprite tweens, which Tween.to needs before it can animate
		// Alert.
		Tween.registerAccessor(com.badlogic.gdx.graphics.g2d.Sprite.class, new SpriteAccessor());
	}

	private Tween ElasticTween(com.badlogic.gdx.graphics.g2d.Sprite sprites,float x,float y)
	{
		// repeatYoyo(0, ...) means it plays once with no reverse leg.
		return Tween.to(sprites, SpriteAccessor.POS_XY,0.5f)
				.target(x,y)
				.ease(Back.INOUT)
				.repeatYoyo(0,0.5f)
				.delay(0.4f);
	}

	private void pause() {		
		Drawtext.activitypause=true;
		if(!GameScreen.backbuttonpress && !GameScreen.islevelCompleted  && !GameScreen.isLevelFailed && !GameScreen.isGoalScreen &&
				!GameScreen.isLevelCompleteScreen  && !GameScreen.isLevelFailedScreen)
		{GameScreen.inbb = true;
		GameScreen.backbuttonpress=true;
		Drawtext.apausetime=(System.currentTimeMillis()/1000);}
		GameScreen.canDetectTouch = false;
	}
}
