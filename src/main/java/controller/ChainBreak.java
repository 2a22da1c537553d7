/*
 * Runs a paid board power: a spinning saw that costs 500 coins, pulses, then travels a path around
 * four corner cells and marks the grid cells collected along that rectangle as 98. The constructor
 * walks the shared GameScreen.virtualMatrix along each side to build the cell list. Update
 * advances the tweens, marks cells under the saw and finishes the run when the path ends. render
 * draws the saw and records the rectangle that the next Update tests against. Without enough
 * coins, a touch on the saw slides in an alert panel and blocks board touches until the panel
 * slides back.
 */
package controller;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.TweenPaths;
import aurelienribon.tweenengine.equations.Back;
import aurelienribon.tweenengine.equations.Quad;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.fruit.candy.JuiceCandy.bar.fruitsplash.MyGame;

import java.util.ArrayList;

import screen.GameScreen;
import screen.Gems;
import screen.Vect2;

//**************************        CHAIN BREAK            ****************************//



public class ChainBreak {
	
	/**
	 * True only between the start of the saw's path and the end-of-path cleanup in Update.
	 */
	private boolean pathRunning;
	/**
	 * Row/column pairs stored as x/y. The list can hold a corner cell twice, because adjacent
	 * sides share corners, and writing 98 twice does no harm.
	 */
	private ArrayList<Vector2> AddedBlocksToBeRemoved;
	private ParticleEffect chainEffect;
	private Rectangle chainRectangle;
	private float Angle,rectX,rectY;
	
	/**
	 * Static, so every instance and outside code share it; while true, Update advances the saw
	 * tweens and keeps board touches off.
	 */
	public static boolean IsEnable=false;
	/**
	 * Set when the path starts and cleared once the collected cells have been emptied.
	 */
	public static boolean ArrayFilled;
	
	private Tutorial tutorial;
	
	private TweenManager tweenManager,TouchTweenmgr;
	private TweenAnimation tweenAnimation;
	private SpriteAccessor spriteAccessor,GoalspriteAccessor;
	private Tween  firstTween,SecondTween,TouchTween; 
	
	private ArrayList<Vector2> cornersList;
	
	private com.badlogic.gdx.graphics.g2d.Sprite sprite,GoalAlert;
	private static final int CoinValue=500;
	/**
	 * Set by any touch that passes Update's gate, even off the saw; from then on the tutorial hand
	 * is no longer drawn.
	 */
	public static boolean Touched;
	public static boolean goalAlertShowing=false;
	
	
	/**
	 * cornerList needs at least four entries. The side walks also read the neighbouring row or
	 * column, so the corners must leave those indices inside virtualMatrix.
	 */
	public ChainBreak(ArrayList<Vector2> cornerList) {	
		
		this.cornersList=cornerList;
		AddedBlocksToBeRemoved=new ArrayList<Vector2>();
		
		tutorial=new Tutorial(Assets.hand);
		Angle=360;
		Touched=false;
		chainRectangle=new Rectangle();
		sprite=new  com.badlogic.gdx.graphics.g2d.Sprite(Assets.CircularSaw);
		GoalAlert=new  com.badlogic.gdx.graphics.g2d.Sprite(Assets.goalalert);
		
		// The accessors and the tween manager must exist before the setValues and ZoomInOut calls
		// below.
		InitializeTween();
		
		// The alert starts fully off the left edge (x = minus its width), centred vertically on
		// 400.
		GoalspriteAccessor.setValues(GoalAlert, SpriteAccessor.POS_XY, -Assets.goalalert.getRegionWidth(),
				400-(Assets.goalalert.getRegionHeight()/2));
		createSprites(tweenAnimation,spriteAccessor,sprite,"Chain",400, 650);
		// The pulse is started right away but only advances while IsEnable lets Update tick
		// tweenManager, so it plays once the power is bought.
		firstTween=ZoomInOut(tweenAnimation.getSprite("Chain"));;
		CombineAllTween();
		
	    // The four walks trace the rectangle from corner 0 down, right, up and left, each
	    // collecting a two-cell-wide band.
	    downAttach((int)cornersList.get(0).x, (int)cornersList.get(0).y);
		rightAttach((int)cornersList.get(1).x, (int)cornersList.get(1).y);
		upAttach((int)cornersList.get(2).x, (int)cornersList.get(2).y);
		leftAttach((int)cornersList.get(3).x, (int)cornersList.get(3).y);
		
 	
		chainEffect=new ParticleEffect();
		chainEffect.load(Gdx.files.internal("data/NewParticles/behindsaw"), Gdx.files.internal("data/NewParticles"));
 		chainEffect.start();
		
 		tutorial.setPosition(sprite.getX()+30, sprite.getY()-35);
	}
	
	public void reset()
	{
		AddedBlocksToBeRemoved.clear();
	}

	
	
	
	         //ADDING THE BLOCKS OF GRID

	
	private void downAttach(int row,int col)
	{	
		// Walks rows down to corner 1's row along columns col and col+1. It stops at the first
		// cell holding 99 or 98; if the first cell of a row passes but the second does not, the
		// first is still kept.
		for(int i=row;i<=cornersList.get(1).x;i++)
		{
			if(GameScreen.virtualMatrix[i][col]!=99&&
					GameScreen.virtualMatrix[i][col]!=98)
				AddedBlocksToBeRemoved.add(new Vector2(i, col));
			else
				break;
			
			if(GameScreen.virtualMatrix[i][col+1]!=99&&
					GameScreen.virtualMatrix[i][col+1]!=98)
				AddedBlocksToBeRemoved.add(new Vector2(i, col+1));
			else
				break;
		}
	}
	private void upAttach(int row,int col)
	{
		// Mirror of downAttach: rows go back up to corner 3, and the second column is col-1.
		for(int i=row;i>=cornersList.get(3).x;i--)	
		{
			if(GameScreen.virtualMatrix[i][col]!=99&&
					GameScreen.virtualMatrix[i][col]!=98)
				AddedBlocksToBeRemoved.add(new Vector2(i, col));
			else
				break;
			
			if(GameScreen.virtualMatrix[i][col-1]!=99&&
					GameScreen.virtualMatrix[i][col-1]!=98)
				AddedBlocksToBeRemoved.add(new Vector2(i, col-1));
			else
				break;
		}	
	}
	private void rightAttach(int row,int col)
	{
		// Walks columns to corner 2's column on row and row-1, with the same stopping rule.
		for(int i=col;i<=cornersList.get(2).y;i++)	
		{
			if(GameScreen.virtualMatrix[row][i]!=99&&
					GameScreen.virtualMatrix[row][i]!=98)
				AddedBlocksToBeRemoved.add(new Vector2(row, i));
			else
				break;
			
			if(GameScreen.virtualMatrix[row-1][i]!=99&&
					GameScreen.virtualMatrix[row-1][i]!=98)
				AddedBlocksToBeRemoved.add(new Vector2(row-1, i));
			else 
				break;
		}
	}
	private void  leftAttach(int row,int col)
	{
		// Walks columns back to corner 0's column on row and row+1.
		for(int i=col;i>=cornersList.get(0).y;i--)	
		{
			if(GameScreen.virtualMatrix[row][i]!=99&& 
					 GameScreen.virtualMatrix[row][i]!=98)
				AddedBlocksToBeRemoved.add(new Vector2(row,i));
			else
				break;
			
			if(GameScreen.virtualMatrix[row+1][i]!=99&&
					GameScreen.virtualMatrix[row+1][i]!=98)
				AddedBlocksToBeRemoved.add(new Vector2(row+1, i));
			else
				break;
		}
	}
	
	
	
	
	
	private void InitializeTween()
	{
		tweenManager=new TweenManager();
		TouchTweenmgr=new TweenManager();
		tweenAnimation =new TweenAnimation();
		spriteAccessor=new SpriteAccessor();
		GoalspriteAccessor=new SpriteAccessor();
		
		// Registered globally for all Sprite tweens, so the Tween calls in this class resolve
		// through SpriteAccessor.
		Tween.registerAccessor(com.badlogic.gdx.graphics.g2d.Sprite.class, new SpriteAccessor());
		
		tweenAnimation.setInitialized(true); 
		tweenAnimation.Clear();
		
	}
	
	private void createSprites(TweenAnimation tweenAnimation, SpriteAccessor spriteAccessor, com.badlogic.gdx.graphics.g2d.Sprite sprite, String name,float x,float y  )
	{
		tweenAnimation.addSprite(sprite,name);
		tweenAnimation.AddPoints(x,y);
		// Update copies this accessor's x/y onto the saw every frame, so this sets where the saw
		// appears first.
		spriteAccessor.setValues(tweenAnimation.getSprite(name), SpriteAccessor.CPOS_XY, x,y );
	}
	
	private Tween bezier(com.badlogic.gdx.graphics.g2d.Sprite sprites) 
	{  int i=0;
		// Two seconds along a linear path with no repeat, after a 0.5 s delay.
		return Tween.to(sprites, SpriteAccessor.POS_XY, 2)   
		.waypoint(tweenAnimation.getSprite("Chain").getX(), tweenAnimation.getSprite("Chain").getY())
		.waypoint(Pos(cornersList.get(i).x, cornersList.get(i).y).x, Pos(cornersList.get(i).x, cornersList.get(i++).y).y)
		.waypoint(Pos(cornersList.get(i).x, cornersList.get(i).y).x, Pos(cornersList.get(i).x, cornersList.get(i++).y).y)
		.waypoint(Pos(cornersList.get(i).x, cornersList.get(i).y).x-GameScreen.matblockheight, Pos(cornersList.get(i).x, cornersList.get(i++).y).y)
		.waypoint(Pos(cornersList.get(i).x, cornersList.get(i).y).x, Pos(cornersList.get(i).x, cornersList.get(i++).y).y-GameScreen.matblockheight)
		.waypoint(Pos(cornersList.get(0).x, cornersList.get(0).y).x, Pos(cornersList.get(0).x, cornersList.get(0).y).y-GameScreen.matblockheight)
		.target(100, 1000) 
		.ease(Quad.INOUT) 
		.path(TweenPaths.linear)  
		.repeatYoyo(0 , 0.2f)  
		.delay(0.5f);
	}
	
	private Tween ElasticTween(com.badlogic.gdx.graphics.g2d.Sprite sprites,float targetX,float targetY) 
	{  
		// Slides to the target in 0.5 s, waits 3 s, then plays back once, so the panel appears,
		// holds and slides out.
		return Tween.to(sprites, SpriteAccessor.POS_XY, 0.5f)   
		.target(targetX,targetY)
		.ease(Back.INOUT) 
		.repeatYoyo(1, 3)  
		.delay(0.4f);
	}
	
	/**
	 * Casts the stored float row/column to int before asking GameScreen for the screen position.
	 */
	private Vector2 Pos(float row,float col)
	{
		return GameScreen.getPosOfRowCol((int)row,(int)col);
	}	
	
	private void CombineAllTween()
	{
		   Timeline.createParallel()
		
		    .push(firstTween)  
		    .push(SecondTween)  
		 ;
			
	  }
	
	private Tween ZoomInOut(com.badlogic.gdx.graphics.g2d.Sprite sprites) 
	{  
		// Scales the saw to 2x in 0.5 s and back once after 0.6 s; its end is what triggers the
		// path in Update.
		return Tween.to(sprites, SpriteAccessor.SCALE_XY, 0.5f)  
		.ease(Back.INOUT)
		.target(2,2)
		.repeatYoyo(1 , 0.6f)  
		
		
		.start(tweenManager);
	}
	
	
	
	
	
	
	   

//********************************  UPDATE PART **********************************//




	public void Update(OrthographicCamera camera)
	{
		 if(IsEnable)
		 {
			 GameScreen.canDetectTouch=false;
			 tweenManager.update(Gdx.graphics.getDeltaTime()); 
			 chainEffect.update(Gdx.graphics.getDeltaTime());
			 
		 }
		 
		 // The alert tween has its own manager, so it animates even while the power is off.
		 if(TouchTween!=null&&TouchTween.isStarted())
			 TouchTweenmgr.update(Gdx.graphics.getDeltaTime());
		 
		  sprite.setPosition(spriteAccessor.getX(), spriteAccessor.getY());
		  // getAngle steps the rotation on every call, which makes the saw spin continuously
		  // whether or not the power is on.
		  sprite.setRotation(getAngle());
		 
		  GoalAlert.setPosition(GoalspriteAccessor.getX(),GoalspriteAccessor.getY());
		 
		  // When the alert has slid back out, it is dropped and board touches resume.
		  if(TouchTween!=null&&TouchTween.isFinished())
			 {TouchTween=null;
			   GameScreen.canDetectTouch=true;
			  goalAlertShowing=false;
			  }
		 
		  // The path starts once, when the pulse ends; the finished pulse goes back to the engine's
		  // pool, so a tween that later reuses it must not start another path.
		  if(SecondTween==null&&firstTween.isFinished())
		{  
			 GameScreen.canShowTwoGems=false;
			 GameScreen.showGem1=null;
			 GameScreen.showGem2=null;
			 
			 ArrayFilled=true;
			
			 SecondTween=bezier(tweenAnimation.getSprite("Chain"));   
		     SecondTween.start(tweenManager);
		     pathRunning=true;
		    
		  }
		  
		  // chainRectangle is the saw's bounds as drawn in the last render. Any listed cell whose
		  // centre (its position plus 29 on each axis) lies inside it is set to 98.
		  for(int i=0;i<AddedBlocksToBeRemoved.size();i++)
		  {
  				if(containPoints((int)AddedBlocksToBeRemoved.get(i).x, (int)AddedBlocksToBeRemoved.get(i).y)) 
 				   {
				  // The value is read before the cell is overwritten. Since 98 matches no case, a
				  // cell already marked never adds to levelBackStone again.
				  if(checkStone(i)) //returns true if stone//
					 GameScreen.levelBackStone++;
					
					GameScreen.virtualMatrix[(int)AddedBlocksToBeRemoved.get(i).x][(int)AddedBlocksToBeRemoved.get(i).y]=98;
 				   }
		  }
		  
		  // When the path ends, every collected cell is cleared at once, the power switches
		  // off and the board takes touches again.
		  if(pathRunning&&SecondTween.isFinished())
		  {
			  
			  pathRunning=false;
			  // The list is filled only by the constructor, so this cleanup empties it for the
			  // rest of the instance's life.
			  setAllBlank();
			 
			  IsEnable=false;
			  GameScreen.canDetectTouch=true;
	
		  }
		  
		  
		  // Taps count only after HandleChar.AllReached is set and while no power or alert is
		  // blocking touches.
		  if(Gdx.input.justTouched()&&HandleChar.AllReached&&GameScreen.canDetectTouch) {
			  
			  Touched=true;
			  
			  int x=Gdx.input.getX();
			  int y=Gdx.input.getY();
			  Vector3 input=new Vector3(x,y,0);
			  // Converts screen pixels, whose y axis points down, into the camera's world
			  // coordinates that the sprite bounds use.
			  camera.unproject(input);
			  
              if(sprite.getBoundingRectangle().contains(input.x, input.y)) {
             // A balance of exactly 500 is enough. The balance is saved right after the deduction.
             if(checkEnableCoin())
  		     {
    		  	   IsEnable=true;
    		  	   GameScreen.levelcoin-=CoinValue;
    		  	   if(GameScreen.levelcoin<0)
    		     	 GameScreen.levelcoin=0;
    		  	   MyGame.saveState();
    		  	  GameScreen.ControlPowerActiveness();
 		     }	
  		 else {
			  IsEnable=false;
			  
			  // A repeated tap while the alert is showing does not restart it.
			  if(TouchTween==null)
			  {
				  // 240 minus half the panel width centres it horizontally on the 480-wide screen
				  // that render dims.
				  TouchTween=ElasticTween(GoalAlert,(240-Assets.goalalert.getRegionWidth()/2),400-(Assets.goalalert.getRegionHeight()/2));
			      TouchTween.start(TouchTweenmgr); 
			      
			      GameScreen.canDetectTouch=false;
			      goalAlertShowing=true;
			  }
		 
			 
		  }
          }
			  
		  }
		 	
		 
	}
	
	
	/**
	 * Marks every collected cell 98 and queues a single Gems entry at (-100,-100) carrying 98 into
	 * gemsToBeDeleted, then empties the list.
	 */
	private void setAllBlank(){
		for(int i=0;i<AddedBlocksToBeRemoved.size();i++)
		 {
				 GameScreen.virtualMatrix[(int)AddedBlocksToBeRemoved.get(i).x][(int)AddedBlocksToBeRemoved.get(i).y]=98;
		  }
				GameScreen.gemsToBeDeleted.add(new Gems(new Vect2(-100,-100), 0, 0, 98, 0, true, false,
						false, 1.0f,false,false));
 				reset();
				ArrayFilled=false;
	}
		  
	private boolean containPoints(int row, int col) {
		// 29 is added to both coordinates of the cell position before the containment test.
		return chainRectangle.contains(GameScreen.getPosOfRowCol(row, col).add(29, 29));
	}	
	
	
	
	private boolean checkStone(int i)
	{
		switch(GameScreen.virtualMatrix[(int)AddedBlocksToBeRemoved.get(i).x][(int)AddedBlocksToBeRemoved.get(i).y])
		{
		case 9:
			return true;
		case 11:
			return true;
		case 12:
			return true;
		case 13:
			return true;
		case 14:
			return true;
		case 15:
			return true;
		case 19:
			return true;
		case 20:
			return true;
		case 21:
			return true;
		case 22:
			return true;
		case 23:
			return true;
		case 24:
			return true;
		case 25:
			return true;
		case 29:
			return true;
		case 30:
			return true;
		case 31:
			return true;
		case 32:
			return true;
		case 33:
			return true;
		case 34:
			return true;
		case 35:
			return true;
		case 40:
			return true;
		case 41:
			return true;
		case 42:
			return true;
		case 43:
			return true;
		case 44:
			return true;
		case 45:
			return true;
		case 50:
			return true;
		case 51:
			return true;
		case 52:
			return true;
		case 53:
			return true;
		case 54:
			return true;
		case 55:
			return true;
		case 61:
			return true;
		case 62:
			return true;
		case 63:
			return true;
		case 64:
			return true;
		case 65:
			return true;
		default:
			return false;
		}
	}
	
	
	
	
	
	/**
	 * Decreases by 2 on each call and wraps back to 360 once it goes below 0, so it runs 360, 358,
	 * …, 0, -2 and then 360.
	 */
	private float getAngle(){
		
		Angle-=2;
		if(Angle<0)
			Angle=360;
		return Angle;
		
	}
	
	private void makingChainRect(){
		chainRectangle.x=rectX;
		chainRectangle.y=rectY;
		chainRectangle.width=sprite.getWidth();
		chainRectangle.height=sprite.getHeight();
	}
	
	/**
	 * Static, so the coin check can be made without an instance.
	 */
	public static boolean checkEnableCoin(){
		
		return ( GameScreen.levelcoin>=CoinValue);
	}
	
	
	

//************************************************ RENDER PART ******************************************//

	public void render(SpriteBatch sb) {
		
		// While the alert is out, a full 480x800 overlay is drawn under it.
		if(TouchTween!=null){
		    sb.draw(Assets.trans, 0, 0, 480, 800);
			}
		
		
		
	    // The particle effect is centred on the saw's accessor position, so it follows the saw
	    // along its path.
	    chainEffect.setPosition(spriteAccessor.getX()+sprite.getWidth()/2,spriteAccessor.getY()+sprite.getHeight()/2);
	    chainEffect.draw(sb);
	    
		sprite.draw(sb);
		GoalAlert.draw(sb);
		
	    // The position is recorded after drawing so that makingChainRect at the end of render
	    // builds the rectangle Update will test next frame.
	    rectX=sprite.getX();
		rectY=sprite.getY();
		
		Assets.font1.getData().setScale(0.35f);
		// The text is placed relative to the alert accessor, so it slides in and out with the
		// panel.
		Assets.font1.draw(sb, "Collect minimum 500 coins",GoalspriteAccessor.getX()+50, GoalspriteAccessor.getY()+320);
		Assets.font1.draw(sb, "to complete this level.",GoalspriteAccessor.getX()+80, GoalspriteAccessor.getY()+270);
		// When the flag is false, two extra lines are drawn and the closing line moves lower.
		if(MyGame.OnceFacebookConnected==false)//FOR FACBOOK 
		{
		Assets.font1.draw(sb, "Connect with facebook ",GoalspriteAccessor.getX()+70, GoalspriteAccessor.getY()+180);
		Assets.font1.draw(sb, "-or-",GoalspriteAccessor.getX()+170, GoalspriteAccessor.getY()+140);
		Assets.font1.draw(sb, "Play Level 35 to get coins",GoalspriteAccessor.getX()+70, GoalspriteAccessor.getY()+100);
		}
		else{
			Assets.font1.draw(sb, "Play Level 35 to get coins",GoalspriteAccessor.getX()+70, GoalspriteAccessor.getY()+150);
		}
		
		if(!Touched)
		  tutorial.render(sb);
		
		makingChainRect();
	
		
	}

	
	
}   //******************* END ****************************//
