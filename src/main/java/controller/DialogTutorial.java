/*
 * Draws a looping tutorial for whichever of three level kinds GameScreen flags, checked in the
 * same order in the constructor and in render, so the first true flag wins. Each branch draws with
 * fields set only by its own reset method, so the flags must not switch between construction and
 * render. The digger branch chains three movers: a gem drops, then the digger and a hand slide,
 * and the hand's arrival restarts everything. The tree branch grows a stone tile, reveals a gem,
 * sweeps the hand and restarts two seconds later.
 */
package controller;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.TweenPaths;
import aurelienribon.tweenengine.equations.Quad;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

import screen.GameScreen;

public class DialogTutorial {
	private MoveToPosition HandMove,DiggerMove,moveToPosition;
	private boolean HandCanMove,DiggerCanMove;
	private Vector2 BasePos=new Vector2(240,400);
	/**
	 * Uses BasePos from the line above, which works because field initialisers run in textual
	 * order.
	 */
	private Vector2 handvec2=new Vector2(90+GameScreen.matblockheight,Cen.Y(Assets.singleDigger,BasePos.y-100-GameScreen.matblockheight));
	public  DialogTutorial() {
		 
         if(GameScreen.DiggerMoveLevel){
    		 DiggerReset();    		 
    	}else if(GameScreen.RandomTreeLevel){   		 
    		 RandomTreeReset();    		 
    	}else if(GameScreen.IceCreamLevel){    		 
    		  IceCreamReset();   		 
    	}
	}
	
	private void  IceCreamReset(){
		iceRegion=new TextureRegion(Assets.IceCream);
		iceAngle=0;
		aRotator=new AngleRotator();
		aRotator.setAngleLimit(-10,10);
		aRotator.setSpeed(2);
	}
	private AngleRotator aRotator;
	private TextureRegion iceRegion;
	private float iceAngle;
	/**
	 * Runs from the constructor and again whenever the hand arrives, which loops the digger
	 * tutorial with fresh movers.
	 */
	private void DiggerReset() {
		Timer=0;
		 moveToPosition=new MoveToPosition();
		 HandMove=new MoveToPosition();
		 DiggerMove=new MoveToPosition();
		HandCanMove=false;
		DiggerCanMove=false;
		
		moveToPosition.Reset();
		HandMove.Reset();
		DiggerMove.Reset();
		
		// Gem track: x stays at 90+matblockheight while the y given to Cen.Y rises by one
		// matblockheight onto the digger row.
		moveToPosition.Move2Position(90+GameScreen.matblockheight, Cen.Y(Assets.singleDigger,BasePos.y-100-GameScreen.matblockheight), 90+GameScreen.matblockheight, Cen.Y(Assets.singleDigger,BasePos.y-100), 200);//global pos of digger on tutorial
					
		// Hand track: along the digger row, 174 pixels right, from 90+matblockheight to
		// 264+matblockheight.
		HandMove.Move2Position(90+GameScreen.matblockheight, Cen.Y(Assets.singleDigger,BasePos.y-100), 264+GameScreen.matblockheight, Cen.Y(Assets.singleDigger,BasePos.y-100),200);
		
		// Digger track: 58 pixels right, from x 90 to 148.
		DiggerMove.Move2Position(90, Cen.Y(Assets.singleDigger,BasePos.y-100), 148, Cen.Y(Assets.singleDigger,BasePos.y-100),200);
	}
	private float Timer;
	private float ScaleY;
	private boolean ShowGem;
	
	private TweenManager tweenManager;
	private SpriteAccessor spriteAccessor;

	private Tween randmTreeTween;

	private com.badlogic.gdx.graphics.g2d.Sprite gemsSprite;
    private void  InitializeTween(){
    	 tweenManager=new TweenManager();
		 spriteAccessor=new SpriteAccessor();
		// Tween registration is global per class, so this re-registers Sprite on every reset; the
		// registered accessor is a new instance, not the spriteAccessor field.
		Tween.registerAccessor(com.badlogic.gdx.graphics.g2d.Sprite.class, new SpriteAccessor());
    }
	private void RandomTreeReset() {
		Timer=0;
		InitializeTween();
		gemsSprite=new com.badlogic.gdx.graphics.g2d.Sprite(GameScreen.gemarray[1]);
		ScaleY=0;
		ShowGem=false;
		// POS_XY is the tween type that Move uses, so the start value and the target act on the
		// same property.
		spriteAccessor.setValues(gemsSprite,SpriteAccessor.POS_XY,100,100);
		randmTreeTween=Move(gemsSprite,100,100);
			
		 HandCanMove=false;
		 HandMove=new MoveToPosition();
		 // The hand sweeps 464 pixels right while its y offset from handvec2 falls from 116 to 58.
		 HandMove.Move2Position(handvec2.x, handvec2.y+116, handvec2.x+464, handvec2.y+58, 200);	
	}
	/**
	 * Grows by 50 pixels a second up to matblockheight, e.g. 58 takes about 1.16 s; once full it
	 * shows the gem, starts the hand and counts Timer, restarting the scene after more than 2
	 * further seconds.
	 */
	private float getscaleY(){
		ScaleY+=Gdx.graphics.getDeltaTime()*50;
		if(ScaleY>=GameScreen.matblockheight){
			ScaleY=GameScreen.matblockheight;
			ShowGem=true;
			HandCanMove=true;
			Timer+=Gdx.graphics.getDeltaTime();
			if(Timer>2){
				RandomTreeReset();
			}
		}
		return ScaleY;
	}
	private Tween Move(com.badlogic.gdx.graphics.g2d.Sprite sprites,float x,float y){
		// One-second quad-out move of the sprite position to (x, y) along a Catmull-Rom path;
		// repeatYoyo(0, .2f) asks for no repeats.
		return Tween.to(sprites,SpriteAccessor.POS_XY, 1.f).target(x, y).ease(Quad.OUT)
						.path(TweenPaths.catmullRom)
						.repeatYoyo(0, .2f);		
	}
	/**
	 * Checks the flags in the same order as the constructor, so it picks the branch whose reset
	 * ran.
	 */
	public void render(SpriteBatch sb){
		
		if(GameScreen.DiggerMoveLevel){
			drawDiggerTutorial(sb);
		}else if(GameScreen.RandomTreeLevel){
			drawRandomTreeTutorial(sb);
		}else if(GameScreen.IceCreamLevel){
			drawIceCreamTutorial(sb);
		}
	}
	
	private void drawIceCreamTutorial (SpriteBatch sb){
		aRotator.Update();
	
		// Draws the ice-cream icon, a cross and the current size of GameScreen.PutIceCream as a
		// count.
		sb.draw(iceRegion, 170, GameScreen.GoalSetY+330,40,40);
		
		sb.draw(Assets.cross, 225, GameScreen.GoalSetY+340,20,20);
		Assets.font.draw(sb, GameScreen.PutIceCream.size()+"", 275, GameScreen.GoalSetY+360);
	}

	private void drawRandomTreeTutorial(SpriteBatch sb) {
		
		
		tweenManager.update(Gdx.graphics.getDeltaTime());
		HandMove.update(HandCanMove);
		
		// Three blocks side by side from x = 90+matblockheight; the middle one gets gemarray[0],
		// the outer two gemarray[1].
		for(int i=0;i<3;i++){
			sb.draw(Assets.backStone, 90+GameScreen.matblockheight+i*GameScreen.matblockheight, GameScreen.GoalSetY+Cen.Y(Assets.singleDigger,BasePos.y-100) ,GameScreen.matblockheight,GameScreen.matblockheight);
			if(i==1){
				sb.draw(GameScreen.gemarray[0], 90+GameScreen.matblockheight+i*GameScreen.matblockheight, GameScreen.GoalSetY+Cen.Y(Assets.singleDigger,BasePos.y-100),GameScreen.matblockheight,GameScreen.matblockheight);
			}else{
				sb.draw(GameScreen.gemarray[1], 90+GameScreen.matblockheight+i*GameScreen.matblockheight, GameScreen.GoalSetY+Cen.Y(Assets.singleDigger,BasePos.y-100),GameScreen.matblockheight,GameScreen.matblockheight);	
			}
		}
		
		// getscaleY runs once a frame; the gem below takes the height it gave.
		sb.draw(Assets.backStone,GameScreen.matblockheight+148,GameScreen.GoalSetY+Cen.Y(Assets.singleDigger,BasePos.y-100+GameScreen.matblockheight) ,GameScreen.matblockheight,getscaleY());
	
		if(ShowGem)
			sb.draw(GameScreen.gemarray[1],GameScreen.matblockheight+148,GameScreen.GoalSetY+Cen.Y(Assets.singleDigger,BasePos.y-100+GameScreen.matblockheight),GameScreen.matblockheight,ScaleY);

		if(HandCanMove){
			sb.draw(Assets.hand, handvec2.x+HandMove.X, GameScreen.GoalSetY+handvec2.y+HandMove.Y,58,58);	
		}
	}


	private void drawDiggerTutorial(SpriteBatch sb) {
		moveToPosition.update();
		HandMove.update(HandCanMove);
		DiggerMove.update(DiggerCanMove);
		
		
		for(int i=0;i<3;i++){
			sb.draw(Assets.backStone, 90+GameScreen.matblockheight+i*GameScreen.matblockheight, GameScreen.GoalSetY+Cen.Y(Assets.singleDigger,BasePos.y-100) ,GameScreen.matblockheight,GameScreen.matblockheight);
			
			// Gems on the second and third blocks appear only while the gem track is moving.
			if(i>0 && moveToPosition.isMoving()){
				sb.draw(GameScreen.gemarray[0], 90+GameScreen.matblockheight+i*GameScreen.matblockheight, GameScreen.GoalSetY+Cen.Y(Assets.singleDigger,BasePos.y-100),GameScreen.matblockheight,GameScreen.matblockheight);
			}
		}
		
		if(moveToPosition.isMoving())
		sb.draw(GameScreen.gemarray[0], 90+GameScreen.matblockheight+moveToPosition.X, GameScreen.GoalSetY+Cen.Y(Assets.singleDigger,BasePos.y-100-GameScreen.matblockheight)+moveToPosition.Y,GameScreen.matblockheight,GameScreen.matblockheight);
	
		if(HandCanMove){
			if(GameScreen.DiggerMoveLevel)
			sb.draw(Assets.hand, handvec2.x+HandMove.X, GameScreen.GoalSetY+handvec2.y+HandMove.Y,58,58);
			else if(GameScreen.RandomTreeLevel){}
		}
		
		sb.draw(Assets.singleDigger, 90+DiggerMove.X, GameScreen.GoalSetY+Cen.Y(Assets.singleDigger,BasePos.y-100)+DiggerMove.Y,GameScreen.matblockheight,GameScreen.matblockheight);
		
	
		// The gem's arrival releases the digger and hand tracks, whose update calls above received
		// false until now.
		if(moveToPosition.isReached()){
			DiggerCanMove=true;
			HandCanMove=true;
		}
		// The hand's arrival rebuilds all three movers, so the tutorial plays again.
		if(HandMove.isReached()){
			DiggerReset();
		}
		
	}
	
}
