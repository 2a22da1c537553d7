/*
 * Shrinks a star award by 10 per Movement() call; the first call that finds scaling not positive
 * zeroes it, marks it removable, and updates the level-complete star count or
 * GameScreen.movingStar.
 */
package screen;

import controller.Assets;

public class Star
{
	public boolean canBeNull;
	public Vect2 current;

	
	public float scaling;
	
	
	public Star(Vect2 inInitial,float scale)
	{
		current = inInitial;
		scaling = scale;

	}
	
	
	public void Movement()
	{
		
		if(scaling > 0 )
		{
			scaling = scaling - 10;
		}
		else
		{
			scaling = 0;
			canBeNull = true;
			if(GameScreen.isGameSummaryPage)
			{
				LevelComplete.starNumber++;
				// Once incremented, a starNumber of 2 flags StarShowTime[0].
				LevelComplete.StarShowTime[LevelComplete.starNumber-2] = true;
			}
			else
			{
				GameScreen.movingStar = null;
			}
			if (!GameScreen.isGameSummaryPage || GameScreen.isLevelCompleteScreen)
			{
				if (!Menu_Screen.Sound)
				{
					Assets.star_award.stop();
					Assets.star_award.play();
				}
			}
		}
		
		
	}
	
}
