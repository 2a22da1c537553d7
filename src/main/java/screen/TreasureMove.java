/*
 * Animates one flying item and credits its reward when it lands. The no-argument constructor has
 * to run first: it loads the trail effect and fills the static pool that every later item takes
 * its effect from. Items with index 1 to 5 fly through a FruitMoveController along a path given by
 * a start, two control points and an end. Draw() advances the flight each frame and places the
 * trail; once the flight has finished, UpdateFlyCount() adds the fruit to the current gem's count
 * and to the score. When GameScreen.isUpdate is set, UpdateTreasure() credits treasure or points,
 * and each item removes itself from GameScreen's lists when credited.
 */
package screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

import controller.Assets;
import controller.FruitMoveController;
import controller.HandleChar;
import controller.JuicerFiller;

public class TreasureMove
{
	public int index;
	public int flycount;
	public int row;
	public int col;
	
	private static ParticleEffectPool FruitEffectPool;
	private ParticleEffectPool.PooledEffect Fruiteffects;

	private FruitMoveController fruitMoveController;

	// builds the shared particle pool used by all moving treasures
	public TreasureMove()
	{
		ParticleEffect fruitEffect = new ParticleEffect();
		fruitEffect.load(Gdx.files.internal("data/NewParticles/fruitfollow"),
				Gdx.files.internal("data/NewParticles"));
		// The pool starts with room for 1 effect and keeps at most 3 freed ones; obtain() creates
		// a new effect when the pool is empty.
		FruitEffectPool = new ParticleEffectPool(fruitEffect, 1, 3);
	}

	public TreasureMove(Vect2 startPoint, Vect2 controlPoint1,
			Vect2 controlPoint2, Vect2 endPoint, int ind, int fC, int r, int c)
	{
		index = ind;
		flycount = fC;
		row = r;
		col = c;
		Fruiteffects = FruitEffectPool.obtain();
		// Any other index gets no flight controller, so Draw skips the flight step for that item.
		if (index >= 1 && index <= 5)
		{
			fruitMoveController = new FruitMoveController(new Vector2(
					startPoint.x, startPoint.y), new Vector2(controlPoint1.x,
					controlPoint1.y), new Vector2(controlPoint2.x,
					controlPoint2.y), new Vector2(endPoint.x, endPoint.y),
					index);
			if (!Menu_Screen.Sound)
			{
				Assets.fruitfly.play(1.0f, 0.5f, 0);
			}

		}

	}
	
	public void Draw(SpriteBatch c)
	{
		if (fruitMoveController != null)
		{
			
			if(index >= 1 && index <= 5)
			{
			fruitMoveController.Update();
			fruitMoveController.render(c);
			// During the second tween the trail rises to two thirds of the sprite's scaled height:
			// a height of 60 at scaleY 0.5 puts it 20 above the sprite's y.
			if (fruitMoveController.SecondTween().isStarted())
			{
				Fruiteffects.setPosition(
						fruitMoveController.sprite().getX() + 24, fruitMoveController
								.sprite().getY()
								+ (2.0f * fruitMoveController.sprite().getHeight() / 3.0f)
								* fruitMoveController.sprite().getScaleY());
			}
			else
			{
				Fruiteffects.setPosition(
						fruitMoveController.sprite().getX() + 24,
						fruitMoveController.sprite().getY());
			}
			
			// The trail only advances and draws while the board has settled and no end-of-level,
			// final-try, back-button or no-match state is active.
			if (checkCanMove())
			{
				Fruiteffects.update(Gdx.graphics.getDeltaTime());
				Fruiteffects.draw(c);
			}
			// Crediting happens on the frame in which the whole flight finishes.
			if (fruitMoveController.AllFinished())
			{
				UpdateFlyCount();
			}
		}
			
		}
		
		if (GameScreen.isUpdate)
		{
			UpdateTreasure();
		}

		
    }

	private boolean checkCanMove()
	{
		return GameScreen.isRearrangementDone && 
				!GameScreen.showFinalTryText&& !GameScreen.canFinalTry&&
				!GameScreen.backbuttonpress && !GameScreen.islevelCompleted&&!
				GameScreen.isLevelFailed&&
				 !GameScreen.noMoreMatch;
	}

	/**
	 * Indexes 1110 and 1112 count toward the two level treasures and free the trail effect; any
	 * other index adds its value rounded down to a multiple of 10 to the score, so 57 adds 50.
	 */
	private void UpdateTreasure()
	{	
		if(index == 1110)
		{
			GameScreen.levelTreasure1++;
			if (!Menu_Screen.Sound)
			{
				Assets.count.stop();
				Assets.count.play();
			}
			Fruiteffects.free();
			GameScreen.listOfMovingTreasure.remove(this);
			GameScreen.treasureAvailable = false;
		}
		else if( index == 1112)
		{
			GameScreen.levelTreasure2++;
			if (!Menu_Screen.Sound)
			{
				Assets.count.stop();
				Assets.count.play();
			}
			Fruiteffects.free();
			GameScreen.listOfMovingTreasure.remove(this);
			GameScreen.treasureAvailable = false;
		}
		else
		{
			GameScreen.levelScore = GameScreen.levelScore + ( (index/10)*10) ;
			GameScreen.listOfPointsMove.remove(this);
		}
		
	}
	
	private void UpdateFlyCount()
	{
		// The item removes itself first, so the size() == 0 check below counts only other items
		// still in flight.
		GameScreen.listOfMovingTreasure.remove(this);
		if(index>=1 && index <= 5)
		{
			// Fruit is added only while the current gem is unticked and not over its target, and
			// the total is capped at the target: 8 of 10 plus a flycount of 4 stores 10, though
			// JuicerFiller.Count still gains 4.
			if(GameScreen.levelFruite[Gems.GemsIndex] <= GameScreen.noOfFruite[Gems.GemsIndex] && !GameScreen.tickSprite[Gems.GemsIndex])
			{
				GameScreen.levelFruite[Gems.GemsIndex] = GameScreen.levelFruite[Gems.GemsIndex]+ flycount;	
				if(GameScreen.levelFruite[Gems.GemsIndex] > GameScreen.noOfFruite[Gems.GemsIndex])
				{
					GameScreen.levelFruite[Gems.GemsIndex] = GameScreen.noOfFruite[Gems.GemsIndex];
				}
			
				JuicerFiller.Count = JuicerFiller.Count +  flycount;
			}
			
			// The gem is ticked only when its target is met and no other item is still flying; the
			// gem index then advances, except on the last gem, which is only ticked.
			if(GameScreen.levelFruite[Gems.GemsIndex] >= GameScreen.noOfFruite[Gems.GemsIndex] && !GameScreen.tickSprite[Gems.GemsIndex] && GameScreen.listOfMovingTreasure.size() == 0 )
			{
				if(Gems.GemsIndex < GameScreen.gemsToBeCollected.size()-1  )
				{
					GameScreen.tickSprite[Gems.GemsIndex] = true;
					Gems.GemsIndex++;
					HandleChar.CanGo = true;
				}
				else if(Gems.GemsIndex == GameScreen.gemsToBeCollected.size()-1  )
				{
					GameScreen.tickSprite[Gems.GemsIndex] = true;
					HandleChar.CanGo = true;
				}
				
				if(!Menu_Screen.Sound)
				{
				}
				
			}
			
			// Each fruit is worth stepSize points, and the progress bar receives the score
			// measured in steps.
			GameScreen.levelScore = GameScreen.levelScore + (GameScreen.stepSize * flycount);
			
			ProgressBar.InterSectWithBar(GameScreen.levelScore/GameScreen.stepSize);
			Fruiteffects.free();
			GameScreen.isTouchEnable = true;
		}
	}

}
