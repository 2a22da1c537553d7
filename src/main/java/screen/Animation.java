/*
 * Plays a one-shot frame sequence from a linear sprite sheet at a fixed point. It advances one
 * frame every six Update calls and removes itself from GameScreen's shared list after the last
 * frame.
 */
package screen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Animation {

	private String name;
	private int Index;
	private int delay;
	private int numberOfIndex;
	private int x,y;
	private GameScreen gameScreen;
	
	
	public Animation(int inIndexes, int x, int y,String name) {
		this.name=name;
		numberOfIndex=inIndexes;
		this.x = x;
		this.y = y;
		gameScreen = new GameScreen();
	}
	
	public void Draw(SpriteBatch c) {
		if(name.equals("ib"))
		{
			gameScreen.drawImageFromLinearSheet(c,name,Index,x-11, y-11,80);
		}
		else
		{
			gameScreen.drawImageFromLinearSheet(c,name,Index,x, y,57);
		}
	}
	
	public void Update() {
		if(delay<5)
			delay++;
		else {
			delay=0;
			if(Index<numberOfIndex-1) {
				Index++;
			}
			else {
				Index=0;
				GameScreen.listOfAnimations.remove(this);
			}
		}
	}
	
}
