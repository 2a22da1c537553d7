/*
 * Runs the level-failed dialog each frame. It slides a shared x offset in, dims the screen, and on
 * the first frame after Reset builds zoom-in tweened sprites for the alert, the home and retry
 * buttons and the result marks. The alert and buttons are drawn from the second frame on.
 * onTouchDown stores the touch point, raises GameScreen's menu or retry flag and starts the
 * slide-out; onlevelFailed finishes the slide and then uses the stored point to return to the home
 * page or ask GameScreen to restart the level. Reset must run before each showing, because the
 * build step runs once per Reset.
 */
package screen;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Back;
import aurelienribon.tweenengine.equations.Cubic;
import aurelienribon.tweenengine.equations.Quad;
import aurelienribon.tweenengine.equations.Quart;
import aurelienribon.tweenengine.equations.Quint;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import controller.Assets;
import controller.SpriteAccessor;
import controller.TweenAnimation;

public class LevelFailed {
	/**
	 * Set by onTouchDown after a button hit; while it is true, onTouchDown ignores touches and
	 * onlevelFailed slides the panel out before acting.
	 */
	static boolean move=false;
	/**
	 * Touch point kept from onTouchDown and hit-tested again once the slide-out ends.
	 */
	static int touchX=0,touchY=0;
	/**
	 * Panel x offset that other screens can read: it climbs to screenW/2+209 on entry and to
	 * screenW+439 on exit, and goes back to 0 when a button is acted on.
	 */
	public static float startx=0;
	/**
	 * Seconds since Reset; the score text, the cross and the crying character appear once it
	 * passes 1.
	 */
	private float timer1;
	/**
	 * Bottom-left corners of the two buttons; their hit boxes take the size of the Assets.homes
	 * and Assets.retry regions.
	 */
	private Vector2 homeButton  = new Vector2(80, 250);
    private Vector2 RetryButton  = new Vector2(275, 250);
    /**
     * Frame counter that runs 1, 2, 3 and then cycles 2, 3, so count>=2 holds from the second
     * frame on without growing.
     */
    private int count=0;
    private TweenAnimation dialogTween= new TweenAnimation();
    private TweenManager tweenManager = new TweenManager();
    private SpriteAccessor spriteAccessor;
    //constructor
    public LevelFailed()
	 {
    	// Registering the accessor lets Tween.set and Tween.to drive any Sprite; the separate
    	// instance kept below sets positions directly.
    	Tween.registerAccessor(Sprite.class, new SpriteAccessor());
		 spriteAccessor = new SpriteAccessor();
		Reset();
	 }
	public void Reset()
	 {
		 count=0;
		 timer1=0;
		 // Arms a rebuild: the next onlevelFailed call sees the flag and adds the sprites again to
		 // the emptied animation.
		 dialogTween.setInitialized(true);
		 dialogTween.Clear();
	 }
	public void onlevelFailed(SpriteBatch batch) {
		
		// The manager advances before this call starts any new tweens, so tweens built on the
		// first frame are first advanced on the next frame; drawing waits for count>=2 to match.
		tweenManager.update(Gdx.graphics.getDeltaTime());
		count++;timer1+=Gdx.graphics.getDeltaTime();
		if(count>3)
		count=2;
		//panel slow appear from right
		if(startx<=GameScreen.screenW/2f+209)
		{
			if(GameScreen.screenW/2f+209-startx>GameScreen.xspeed)
			{
				startx+=GameScreen.xspeed;
				LevelComplete.leftGap+=GameScreen.xspeed;
				GameScreen.isTouchEnable=true;
			}
			else
			{
				startx=GameScreen.screenW/2f+209;
				LevelComplete.leftGap=0;
				GameScreen.isTouchEnable=true;
			}
		}
		// The slide-out runs only after a button press; nothing is acted on until startx is within
		// one step of screenW+439.
		if(move)
		{
				if(GameScreen.screenW+439-startx>GameScreen.xspeed)
			{
				startx+=GameScreen.xspeed;
			}
			else
			{
				// The pressed flags are cleared first; which action then runs depends only on the
				// stored touch point.
				if(GameScreen.isMenuBtnPressed)
				{
					GameScreen.isMenuBtnPressed = false;
				}
				else
				if(GameScreen.isRetryBtnPressed)
				{
					GameScreen.isRetryBtnPressed = false;
				}
				// Home: leaves both end-of-level states, requests a level reset, swaps play mode
				// for the home page and re-enables touch; the stored point is zeroed so it cannot
				// match again.
				if(new Rectangle(homeButton.x,homeButton.y,Assets.homes.getRegionWidth(),Assets.homes.getRegionHeight()).contains(touchX, touchY))
                  {  
					move=false;
		       		startx=0;
		       		System.out.println("hello");
		       		GameScreen.islevelCompleted=false;
		    		GameScreen.isLevelFailed=false;
		    		GameScreen.resetGameLevel=true;
		    		GameScreen.isPlayingMode=false;
		    		GameScreen.ishomepage=true;
		    		GameScreen.canDetectTouch=true;
		    		touchX=0;touchY=0;
		    		if(Menu_Screen.Music)
		    		GameScreen.gsbgm.stop();
                  } 
                  else
					if(new Rectangle(RetryButton.x,RetryButton.y,Assets.retry.getRegionWidth(),Assets.retry.getRegionHeight()).contains(touchX, touchY))
                   {    
                	    startx=0;
			       		move=false;
			    		GameScreen.isLevelFailed=false;
			    		GameScreen.resetGameLevel=true;
			    		GameScreen.canDetectTouch=true;
			    		touchX=0;touchY=0;
                    }
			}
		}
		// Dim overlay stretched past the screen edges: it starts at x -57, is screenW+114 wide and
		// screenH+64 high.
		batch.draw(Assets.transparent, -57,0,57+(GameScreen.screenW+57),64+GameScreen.screenH);
		
		//for Alert
	   	    if(dialogTween.isInitialized())
	    	{
	       	   CreateZoomIn(dialogTween,Assets.alert0,"Assets.alert0",30,180); 
	       	   CreateZoomIn(dialogTween,Assets.homes,"Assets.homes",homeButton.x,homeButton.y); 
	       	   CreateZoomIn(dialogTween,Assets.retry,"Assets.retry",RetryButton.x,RetryButton.y);
	    	  
	    	   // The failure sound plays when Menu_Screen.Sound is false; calling stop before play
	    	   // restarts it from the beginning.
	    	   if(!Menu_Screen.Sound)
	       	   {
	       		   Assets.levelfailed.stop(); 
	       		Assets.levelfailed.play();
	       	   }
	    	}
	   	     if(count>=2)
	    	{
            	// Passing int sizes picks the width/height overload, so every frame the alert is
            	// drawn at 409 by 410 and each button at its region size.
            	drawZoom(dialogTween,batch,"Assets.alert0",dialogTween.getIndex("Assets.alert0"),true,409,410);
            	drawZoom(dialogTween,batch,"Assets.homes",dialogTween.getIndex("Assets.homes"),true,Assets.homes.getRegionWidth(),Assets.homes.getRegionHeight());
            	drawZoom(dialogTween,batch,"Assets.retry",dialogTween.getIndex("Assets.retry"),true,Assets.retry.getRegionWidth(),Assets.retry.getRegionHeight());
            	
	    	}
			
		Assets.font.getData().setScale(0.3f);
		// When the target score was met, a yes mark is built and the crying character is drawn
		// after 1 s; otherwise the target line and a cross are drawn after 1 s.
		if(GameScreen.levelScore>=GameScreen.targetScore)
		{
			if(dialogTween.isInitialized())
			{
			  CreateZoomIn(dialogTween,Assets.yes,"Assets.yes",380,515);
		    }
			if(timer1>1f)
			batch.draw(Assets.CryCharector, 190, 340, 95, 180);
		    if(count>=2)
		    {
		    }
		}
		else
			if(GameScreen.levelScore<GameScreen.targetScore)
		{
		    if(dialogTween.isInitialized())
		    {
		    }
			if(timer1>1f)
			{
		    Assets.font.draw(batch, "Target : "+GameScreen.targetScore+" Points", 135, 470);
		    batch.draw(Assets.cross, 220, 380, 30, 30);
			}
		}
		Assets.font.getData().setScale(1);
		 
		//for Backstone
		if(GameScreen.myGameMode==0)
		 {  
			 Assets.font.getData().setScale(0.3f);
			 if(timer1>1f)
			 {
			 }
			  if(dialogTween.isInitialized())
			  {
				  CreateZoomIn(dialogTween,Assets.blank,"Assets.blank",30+GameScreen.screenW/3.84f,25+GameScreen.screenH*0.48f);
		           CreateZoomIn(dialogTween,Assets.backStone,"Assets.backStone",30+GameScreen.screenW*0.35f,(float)(GameScreen.screenH*0.5+30));
			   
			   }
			   if(count>=2)
			  { 
			   }
			   if(timer1>1f)
			   { 
			   }
			   
					if(GameScreen.levelBackStone>=GameScreen.numberOfBackStones)
					{
						if(dialogTween.isInitialized())
						{
						CreateZoomIn(dialogTween,Assets.yes,"Assets.yes",312,438);
						
						}
						if(count>=2)
						{
						}
					}
					else
					{
						if(dialogTween.isInitialized())
						{
						CreateZoomIn(dialogTween,Assets.no,"Assets.no",312,438);
					
						}
						if(count>=2)
						{
						}
					}
			    Assets.font.getData().setScale(1);
		 }
		 else
			 if(GameScreen.myGameMode==1)
			 {
				 Assets.font.getData().setScale(0.3f);
				 if(timer1>1f)
				 {
				 }
				if(dialogTween.isInitialized())
				{
					CreateZoomIn(dialogTween,Assets.blank,"Assets.blank",30+GameScreen.screenW/4f,(float)(GameScreen.screenH*0.5));
		            CreateZoomIn(dialogTween,GameScreen.textTreasures[GameScreen.treasureIndex[0]],"GameScreen.textTreasures[GameScreen.treasureIndex[0]]",30+GameScreen.screenW/3.29f,(float)(GameScreen.screenH*0.52));
		          
		        }
				if(count>=2)
				{
				} 
				if(timer1>1f)
				{
				}
				if(GameScreen.levelTreasure1>=GameScreen.noOfTreasure1)
				{
					if(dialogTween.isInitialized())
					{
					CreateZoomIn(dialogTween,Assets.yes,"Assets.yes",230,436);
					}
					if(count>=2)
					{
					}
						
				}
				else
				{
					if(dialogTween.isInitialized())
					{
					CreateZoomIn(dialogTween,Assets.no,"Assets.no",230,436);
					}
					if(count>=2)
					{
					}
				}

				if(dialogTween.isInitialized())
				{
					CreateZoomIn(dialogTween,Assets.no,"GameScreen.textTreasures[GameScreen.treasureIndex[1]]",30+GameScreen.screenW*0.5f,(float)(GameScreen.screenH*0.52));
		        }
				if(count>=2)
				{
				} 
				if(timer1>1f)
				{
				}
			    if(GameScreen.levelTreasure2>=GameScreen.noOfTreasure2)
			    {
			    	if(dialogTween.isInitialized())
					{
					CreateZoomIn(dialogTween,Assets.yes,"Assets.yes",322,436);
					}
			    	if(count>=2)
					{
					}
					   
				}
				else
				{
			    	if(dialogTween.isInitialized())
					{
					CreateZoomIn(dialogTween,Assets.no,"Assets.no",322,436);
					}
			    	if(count>=2)
					{
					}
				}
			    Assets.font.getData().setScale(1);
			 }
		
		 Assets.font.getData().setScale(0.2f);
	    Assets.font.getData().setScale(1);
	    // Ends the one-time build so later frames only draw; Reset arms it again.
	    dialogTween.setInitialized(false);
	}
	/**
	 ************** Private Methods *******************
	 */
	
	//For Animation
	
	//Zoom In Animation
	private Timeline ZoomIn(Sprite target,int id, float delay1,
	float delay2) {
	// Sets the position to (0,0), the scale to (10,10) and rotation and opacity to 0. After delay1
	// it tweens opacity and scale to 1 over 1 s in parallel. The id and delay2 parameters are not used.
	return Timeline.createSequence().push(Tween.set(target, SpriteAccessor.POS_XY).target(0 ,0)).push(Tween.set(target, SpriteAccessor.SCALE_XY).target(10 ,10)).push(Tween.set(target, SpriteAccessor.ROTATION).target(0)).push(Tween.set(target, SpriteAccessor.OPACITY).target(0)).pushPause(delay1).beginParallel().push(Tween.to(target, SpriteAccessor.OPACITY, 1f).target(1).ease(Quart.INOUT)).push(Tween.to(target, SpriteAccessor.SCALE_XY, 1f).target(1 ,1).ease(Quart.INOUT)).end();
	}
	
	/**
	 * Moves the target to (0,0) over 1 s with Back.OUT, waits delay2, then scales it to 3 and
	 * fades it out together over 0.3 s; id and delay1 are not read.
	 */
	private Timeline ZoomOut(Sprite target,int id, float delay1,
	float delay2) {
	return Timeline.createSequence().pushPause(-0.5f).push(Tween.to(target,SpriteAccessor.POS_XY ,1f).target(0 ,0).ease(Back.OUT)).pushPause(delay2).
		beginParallel().
		   push(Tween.to(target, SpriteAccessor.SCALE_XY, 0.3f).target(3 ,3).ease(Quad.IN)).
		   push(Tween.to(target, SpriteAccessor.OPACITY, 0.3f).target(0).ease(Quad.IN)).
		   end();
}
	
	//Create Zoom In animation
	private void CreateZoomIn(TweenAnimation tweenAnimation,TextureRegion tex, String name,float x,float y){
	    // The ZoomIn tween resets the sprite's position to (0,0), but drawZoom sets it back from
	    // the stored point on every draw, so only the scale and fade of the tween show.
	    tweenAnimation.addSprite(tex, name);
	    tweenAnimation.AddPoints(x, y);
	    spriteAccessor.setValues(tweenAnimation.getSprite(name), SpriteAccessor.POS_XY, x, y);
	     // Starts ZoomIn with a 0.2 s delay on this class's manager, which onlevelFailed advances
	     // each frame.
	     Timeline.createSequence().push(ZoomIn(tweenAnimation.getSprite(name),0,0.2f,1.4f)).start(tweenManager);
	     }
	
	/**
	 * Places the sprite at its stored point by index and, when doScale is true, replaces the
	 * tweened scale with the given uniform one.
	 */
	private void drawZoom(TweenAnimation tweenAnimation,SpriteBatch sb, String name,int indx,boolean doScale, float scale) {
	     
	        tweenAnimation.getSprite(name).setPosition(tweenAnimation.getX(indx), tweenAnimation.getY(indx));
	        if(doScale){
	        
	        tweenAnimation.getSprite(name).setScale(scale);          
	        }
	        tweenAnimation.getSprite(name).draw(sb);
	}
	
	//width and height
	private void drawZoom(TweenAnimation tweenAnimation,SpriteBatch sb, String name,int indx,boolean doScale, float width,float height) {
	     
        tweenAnimation.getSprite(name).setPosition(tweenAnimation.getX(indx), tweenAnimation.getY(indx));
        if(doScale){
        
        // setBounds fixes position and size each frame; the tween's scale and opacity still apply
        // on top of that size.
        tweenAnimation.getSprite(name).setBounds(tweenAnimation.getX(indx),tweenAnimation.getY(indx),width,height);         
        }
        tweenAnimation.getSprite(name).draw(sb);
}
	
	//Zoom Out Object
	private void createZoomOut(TweenAnimation tweenAnimation,TextureRegion tex, String name,float x,float y)
	{
		tweenAnimation.addSprite(tex, name);
	    tweenAnimation.AddPoints(x, y);
	    spriteAccessor.setValues(tweenAnimation.getSprite(name), SpriteAccessor.POS_XY, x, y);
	     Timeline.createParallel().push(ZoomOut(tweenAnimation.getSprite(name), 1, 0f,0f)).start(tweenManager);
	}
	
	
	
	//Simple ZoomIn and ZoomOut Animation
	private void simpleZoom(TweenAnimation tweenAnimation,TextureRegion tex, String name,float x,float y)
	{
		tweenAnimation.addSprite(tex, name);
	    tweenAnimation.AddPoints(x, y);
	    spriteAccessor.setValues(tweenAnimation.getSprite(name), SpriteAccessor.POS_XY, x, y);
	   // Endless loop (repeat -1, 0.5 s between rounds): fade in, shift, spin while blinking,
	   // shift back, grow to 2.5, cycle red, green, blue and black tints, then fade out.
	   Timeline.createSequence()
	   .push(Tween.set(tweenAnimation.getSprite(name), SpriteAccessor.OPACITY).target(0))
	   .push(Tween.to(tweenAnimation.getSprite(name), SpriteAccessor.OPACITY, 0.7f).target(1))
	   .push(Tween.to(tweenAnimation.getSprite(name), SpriteAccessor.CPOS_XY, 0.7f).target(3, 0).ease(Cubic.INOUT))
     	 	 .beginParallel()
     	 	 .push(Tween.to(tweenAnimation.getSprite(name), SpriteAccessor.ROTATION, 1f).target(360))
     	 	 .push(Tween.to(tweenAnimation.getSprite(name), SpriteAccessor.OPACITY, 0.5f).target(0).repeatYoyo(1, 0f))
     	 	 .end()
	   .push(Tween.to(tweenAnimation.getSprite(name), SpriteAccessor.CPOS_XY, 0.7f).target(0, 0).ease(Quint.INOUT))
	   .push(Tween.to(tweenAnimation.getSprite(name), SpriteAccessor.SCALE_XY, 0.8f).target(2.5f, 2.5f).ease(Back.INOUT))
	   .push(Tween.to(tweenAnimation.getSprite(name), SpriteAccessor.TINT, 0.4f).target(1, 0, 0))
	   .push(Tween.to(tweenAnimation.getSprite(name), SpriteAccessor.TINT, 0.4f).target(0, 1, 0))
	   .push(Tween.to(tweenAnimation.getSprite(name), SpriteAccessor.TINT, 0.4f).target(0, 0, 1))
	   .push(Tween.to(tweenAnimation.getSprite(name), SpriteAccessor.TINT, 0.4f).target(0, 0, 0))
	   .push(Tween.to(tweenAnimation.getSprite(name), SpriteAccessor.OPACITY, 0.7f).target(0))
	   .repeat(-1, 0.5f)
	   .start(tweenManager);
	}
	
	public void onTouchDown(int x_dn, int y_dn) {
	 
       // Takes input only while the panel is not sliding out; the touch is kept for onlevelFailed,
       // and a button hit raises the matching GameScreen flag and plays a click when
       // Menu_Screen.Sound is false.
       if(!move)
     {
       touchX=x_dn;
	   touchY=y_dn;
       if(new Rectangle(homeButton.x,homeButton.y,Assets.homes.getRegionWidth(),Assets.homes.getRegionHeight()).contains(x_dn, y_dn))
       { 
    	   GameScreen.isMenuBtnPressed = true;
    	   if(!Menu_Screen.Sound)
    	   {
    		   Assets.button_click.stop();
    		   Assets.button_click.play();
    	   }
      } 
       else
		if(new Rectangle(RetryButton.x,RetryButton.y,Assets.retry.getRegionWidth(),Assets.retry.getRegionHeight()).contains(x_dn, y_dn))
       {    
			GameScreen.isRetryBtnPressed = true;
			if(!Menu_Screen.Sound)
			{  
				Assets.button_click.stop();
				Assets.button_click.play();
			}
       }
	   // Any raised pressed flag starts the slide-out; onlevelFailed clears the flags when the
	   // slide finishes.
	   if(GameScreen.isMenuBtnPressed)
		{
			move=true;
		}
		else if(GameScreen.isRetryBtnPressed)
		{
			move=true;
		}
     }
}
}
