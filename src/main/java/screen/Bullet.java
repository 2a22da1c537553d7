/*
 * Moves a gem image from a start point toward a target at three times the given speed, drawing it
 * only while moving. A bullet created not moving waits ten Movement calls, possibly converting a
 * leftover move or time slice into score, then starts moving. It sets canDelete once y reaches its
 * target, for the owner to remove it.
 */
package screen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Bullet {

	Vect2 current ;
	private Vect2 finals;
	private Vect2 diff;
	public boolean canDelete = false,canMove;
	public int rowIndex,colIndex;
	
	protected float speed;
	private int imageIndex,delay;
	public int colorGemNumber;
	
	public Bullet()
	{
		current = new Vect2(0,0);
		finals = new Vect2(0,0);
		diff = new Vect2(0,0);
		delay = 0;
	}
	
	public Bullet(Vect2 inCurrent,Vect2 inFinal,int row,int col,float speed,int imageIndex,int colorGemNumber,boolean canmove) 
	{
			current = new Vect2(0,0);
			finals = new Vect2(0,0);
			diff = new Vect2(0,0);
			current = inCurrent;
			finals = inFinal;
			rowIndex = row;
			colIndex = col;
			this.speed = 3f * speed;
			this.imageIndex=imageIndex;
			this.colorGemNumber=colorGemNumber;
			canMove=canmove;
	}
	
	
	public Vect2 current()
	{
		return current;
	}
	
	public void Draw(SpriteBatch c)
	{
		if(canMove)
		{
			c.draw(GameScreen.mc[imageIndex], current.x, current.y, GameScreen.matblockheight,GameScreen.matblockheight);
		}
	}

	public Vect2 getFinal() {
		return finals;
	}

	public void Movement()
	{
		if(!canMove){
			if(delay<10) {
				delay++;
			}else {
				if(GameScreen.canFinalTry) {
					// The bonus runs only when final try is on and no colour gems remain. Each
					// bullet then converts one move, or one timerOffset of time, into 100 points
					// and updates the progress bar.
					if(GameScreen.colorGemSphere.size() == 0)
					{
						if(GameScreen.myGameType==1) {
							if(GameScreen.moves>0) {
								GameScreen.moves--;
								GameScreen.levelScore+=100;
								ProgressBar.InterSectWithBar(GameScreen.levelScore/GameScreen.stepSize);

							}
		
						}else if(GameScreen.myGameType==0) {

							if(GameScreen.myGameTime>0) {
								int d = GameScreen.myGameTime-GameScreen.timerOffset;
								// Time is deducted only if more than twice timerOffset remains.
								// With offset 5, 12 left gives d of 7, which is greater than 5,
								// leaving 7; 9 left gives d of 4, so time drops to 0 with no
								// points.
								if (d > GameScreen.timerOffset)
								{
									GameScreen.myGameTime -= GameScreen.timerOffset;
									GameScreen.levelScore+=100;
									ProgressBar.InterSectWithBar(GameScreen.levelScore/GameScreen.stepSize);
								}
								else {
									GameScreen.myGameTime = 0;
								}
							}
						}	
					}
				}
				delay=0;
				canMove=true;
			}
			
			
		}else if(canMove){
			diff.ReturnDiff(current, finals);
			diff.Normalize();
			diff.x *= speed;

			diff.y *= speed;
			// Compared against the step's size, so on either axis the position snaps to the
			// target once it is no more than one step away.
			if (Math.abs(finals.x - current.x ) > Math.abs(diff.x))
			{
				current.x += diff.x;	
			}
			else
			{
				current.x = finals.x;
			
			}
			if (Math.abs(finals.y - current.y ) > Math.abs(diff.y))
			{	
				current.y += diff.y;
			}	
			else
			{
				current.y = finals.y;
				canDelete = true;
			}
		}
	
	}

	
}
