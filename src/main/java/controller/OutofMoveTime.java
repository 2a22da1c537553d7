/*
 * Runs the out-of-moves or out-of-time dialog, and the static OutofMove flag must be set before
 * Initialize picks which panel to slide to the centre. Each frame, render advances the tweens,
 * draws a full-screen overlay, the panel and the missed target, and takes taps once the entry
 * tween ends. Play On or No slides the panel off to the left. When that slide ends, No opens the
 * level-failed screen, and Play On tries to buy more moves or time for 100 coins. With too few
 * coins, a message drops in, waits and leaves, and then the level-failed screen opens.
 */
package controller;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Back;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.fruit.candy.JuiceCandy.bar.fruitsplash.MyGame;

import screen.Drawtext;
import screen.GameScreen;
import screen.Menu_Screen;

public class OutofMoveTime 
{
	private Tween tween;
	private Tween tweenBack;
	private Tween mesageTween;
	private TweenManager tweenManager;

	private SpriteAccessor outofmovesAccessor;
	private SpriteAccessor outoftimeAccessor;
	private SpriteAccessor messageAccessor;

	/**
	 * offScreenPos is off the left edge, where the panels start and where they go back to;
	 * centrePos centres them on a 480x800 screen.
	 */
	private Vector2 offScreenPos = new Vector2(-(Assets.outofmoves.getRegionWidth()),400-Assets.outofmoves.getRegionHeight()/2);
	private Vector2 centrePos = new Vector2(240-Assets.outofmoves.getRegionWidth()/2,400-Assets.outofmoves.getRegionHeight()/2);

	/**
	 * Lower-left corners of the 117x64 tap areas checked in Touch: this one for Play On, the next
	 * for No.
	 */
	private Vector2 PlayOn = new Vector2(180,385);//To Decide the first one
	private Vector2 No = new Vector2(180,290);//To Decide the second one

 	public static boolean OutofMove;
 	public static boolean PauseMe;
	private boolean CanTouch;
	private boolean PlayOnClicked;

	private com.badlogic.gdx.graphics.g2d.Sprite outofmovesSprite;
	private com.badlogic.gdx.graphics.g2d.Sprite messageSprite;
	private com.badlogic.gdx.graphics.g2d.Sprite outoftimeSprite;

	public OutofMoveTime()
	{
		OutofMove=false;
		CanTouch=false;
		PlayOnClicked=false;

		InitializeTween();

		outofmovesSprite=new com.badlogic.gdx.graphics.g2d.Sprite(Assets.outofmoves);
		messageSprite=new com.badlogic.gdx.graphics.g2d.Sprite(Assets.message);
		outoftimeSprite=new com.badlogic.gdx.graphics.g2d.Sprite(Assets.outoftimeSprite);

		outofmovesAccessor.setValues(outofmovesSprite, SpriteAccessor.POS_XY,offScreenPos.x ,offScreenPos.y);
		outoftimeAccessor.setValues(outoftimeSprite, SpriteAccessor.POS_XY,offScreenPos.x ,offScreenPos.y);
		// The message starts above the top of the 800-high screen, horizontally centred.
		messageAccessor.setValues(messageSprite, SpriteAccessor.POS_XY,240-messageSprite.getRegionWidth()/2 ,800+messageSprite.getHeight());

	}

	public void Initialize()
	{   
		// Clearing the back tween and the choice lets the dialog run again for a later failure.
		tween=null;PlayOnClicked=false;
		tweenBack=null;
		if(OutofMove)
		{
			tween=ElasticTween(outofmovesSprite, centrePos.x,centrePos.y);
			tween.start(tweenManager);
		}
		else
		{
			tween=ElasticTween(outoftimeSprite, centrePos.x,centrePos.y);
			tween.start(tweenManager);
		}
		CanTouch=false;
		if(!Menu_Screen.Sound)
		{
			Assets.rocket.stop();
			// Stopping first restarts the sound if it is still playing; it then plays at full
			// volume, pitch 1.5 and centre pan.
			Assets.rocket.play(1f,1.5f,0f);
		}
	}

	public void render(SpriteBatch sb,OrthographicCamera camera)
	{
		Update(camera);
		sb.draw(Assets.trans, 0, 0, 480, 800);//For transparent
		if(OutofMove)
		{
			drawOutofMove(sb);
			// The target line and cross appear only when the score is below target.
			if(GameScreen.levelScore<GameScreen.targetScore)
			{
				Assets.font.getData().setScale(0.3f);
				Assets.font.draw(sb,"Target : "+GameScreen.targetScore+" Points"	,outofmovesAccessor.getX()+100 , outofmovesAccessor.getY()+240);
				sb.draw(Assets.cross,300+outofmovesAccessor.getX() , outofmovesAccessor.getY()+220 ,30,30);
			}
		}
		else
		{
			drawOutofTime(sb);
			if(GameScreen.levelScore<GameScreen.targetScore)
			{
				Assets.font.getData().setScale(0.3f);
				Assets.font.draw(sb,"Target : "+GameScreen.targetScore+" Points"	, outoftimeAccessor.getX()+100 , outoftimeAccessor.getY()+240);
				sb.draw(Assets.cross,300+outoftimeAccessor.getX() , outoftimeAccessor.getY()+220 ,30,30);
			}
		}
		messageSprite.draw(sb);
	}

	private void drawOutofMove(SpriteBatch sb)
	{
		outofmovesSprite.draw(sb);
	}

	private void drawOutofTime(SpriteBatch sb)
	{
		outoftimeSprite.draw(sb);
	}

	private void Update(OrthographicCamera camera)
	{
		tweenManager.update(Gdx.graphics.getDeltaTime());

		outofmovesSprite.setPosition(outofmovesAccessor.getX(), outofmovesAccessor.getY());
		outoftimeSprite.setPosition(outoftimeAccessor.getX(), outoftimeAccessor.getY());
		messageSprite.setPosition(messageAccessor.getX(), messageAccessor.getY());

		// Checked every frame, so Touch must set tween to null when a button is hit, or taps would
		// be re-enabled during the exit slide.
		if(tween!=null && tween.isFinished())
		{
			CanTouch=true;		
		}
		if(tweenBack!=null && tweenBack.isFinished())
		{
			CanTouch=false;tweenBack=null;
			GameScreen.OutOfDialog=false;
			// Play On acts only after the panel has fully left the screen.
			if(PlayOnClicked)
			{
				ResumeGame();
			}
			else
			{
				GameScreen.isLevelFailedScreen=true;
			}
		}
		// This tween exists only when Play On lacked coins; once its round trip ends, the
		// level-failed screen opens.
		if(mesageTween!=null && mesageTween.isFinished())
		{

			mesageTween=null;
			GameScreen.isLevelFailedScreen=true;
			GameScreen.OutOfDialog=false;
		}

		if(CanTouch)
			Touch(camera);
	}

	private void ResumeGame()
	{  		       				
		// Game type 1 gets ten more moves, and type 0 has its timer reset with 15. Example: 250
		// coins buys the extension and leaves 150.
		if(GameScreen.myGameType==1 && GameScreen.levelcoin>=100)
		{       				
			GameScreen.moves+=10;   
			GameScreen.levelcoin-=100;   
			if(GameScreen.levelcoin<0)
				GameScreen.levelcoin=0;
			MyGame.saveState();
			GameScreen.canDetectTouch=true;   	   
			GameScreen.isUpdate=true;	 
		}
		else
			if(GameScreen.myGameType==0 && GameScreen.levelcoin>=100)
			{
				Drawtext.resettime(15);
				GameScreen.levelcoin-=100;   
				if(GameScreen.levelcoin<0)
					GameScreen.levelcoin=0;
				MyGame.saveState();
				GameScreen.canDetectTouch=true;   	   
				GameScreen.isUpdate=true;			
			}
			else
			{
				GameScreen.OutOfDialog=true;
				// Marks the dialog as open again while the message shows; the yoyo carries it to
				// the centre, holds 2 s, then returns it above the screen.
				mesageTween=ElasticTweenBackToBack(messageSprite, 240-messageSprite.getRegionWidth()/2 ,400-messageSprite.getRegionHeight()/2);
				mesageTween.start(tweenManager);
			}      					
		ControlPowerActiveness();
		MyGame.saveState();      				
	}

	private void ControlPowerActiveness()
	{   
		// Power j is enabled when powers are not switched off and the player holds at least
		// (j+1)*100 coins. With 250 coins, powers 0 and 1 turn on and 2 to 4 turn off. The special
		// sound restarts for each enabled power.
		for(int j=0;j<5;j++)
		{   
			if(GameScreen.PowersOff==false && GameScreen.levelcoin>=(j+1)*100)
			{   
				if(!GameScreen.isPowerActive[j])
					GameScreen.isPowerActive[j]=true;
				if(!Menu_Screen.Sound)
				{
					Assets.special.stop();
					Assets.special.play();
				}
			}   

			else 
				GameScreen.isPowerActive[j]=false;
		}    		   
	}

	private void Touch(OrthographicCamera camera)
	{
		if(Gdx.input.justTouched())
		{
			int x1=Gdx.input.getX();int y1=Gdx.input.getY();
			Vector3 input=new Vector3(x1,y1,0);
			// Unprojecting turns the screen tap into world coordinates, so it compares with the
			// fixed button rectangles.
			camera.unproject(input);
			if(new Rectangle(PlayOn.x, PlayOn.y, 117,64).contains(input.x, input.y))
			{
				tween=null;
				if(OutofMove)
				{
					tweenBack=ElasticTween(outofmovesSprite, offScreenPos.x,offScreenPos.y);
					tweenBack.start(tweenManager);
				}
				else
				{
					tweenBack=ElasticTween(outoftimeSprite, offScreenPos.x,offScreenPos.y);
					tweenBack.start(tweenManager);
				}		
				PlayOnClicked=true;
				CanTouch=false;
			}
			else 
				if(new Rectangle(No.x, No.y, 117,64).contains(input.x, input.y))
				{
					tween=null;
					if(OutofMove)
					{
						tweenBack=ElasticTween(outofmovesSprite, offScreenPos.x,offScreenPos.y);
						tweenBack.start(tweenManager);

					}
					else
					{
						tweenBack=ElasticTween(outoftimeSprite, offScreenPos.x,offScreenPos.y);
						tweenBack.start(tweenManager);
					}
					PlayOnClicked=false;
					CanTouch=false;
				}
		}
	}

	private void InitializeTween()
	{
		tweenManager=new TweenManager();
		outofmovesAccessor=new SpriteAccessor();
		outoftimeAccessor=new SpriteAccessor();
		messageAccessor=new SpriteAccessor();
		// Registers the accessor that Tween.to uses for Sprite targets, needed before the first
		// tween starts.
		Tween.registerAccessor(com.badlogic.gdx.graphics.g2d.Sprite.class, new SpriteAccessor());
	}

	private Tween ElasticTween(com.badlogic.gdx.graphics.g2d.Sprite sprites,float x,float y)
	{
		return Tween.to(sprites, SpriteAccessor.POS_XY,0.5f)
				.target(x,y)
				.ease(Back.INOUT)
				.repeatYoyo(0,0.5f)
				.delay(0.4f);
	}

	private Tween ElasticTweenBackToBack(com.badlogic.gdx.graphics.g2d.Sprite sprites,float x,float y)
	{
		// One repeat played in reverse after a 2 s pause: in, hold, back out.
		return Tween.to(sprites, SpriteAccessor.POS_XY,0.5f)
				.target(x,y)
				.ease(Back.INOUT)
				.repeatYoyo(1,2f)
				.delay(0.4f);
	}
}
