/*
 * Draws a score-driven progress bar with three star markers and turns a star into a moving Star
 * once the bar reaches it. The layout values are static fields set by the constructor from
 * Globals.ProgressBarPos, so InterSectWithBar uses whatever the last constructed ProgressBar set.
 */
package screen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import controller.Globals;

public class ProgressBar {

	TextureRegion image= GameScreen.pload[1];
	static int startposition,bottomoffset,stargap,starstartposition;
	int progressbarwidth=200;
	int progressbarheight=21;
	public ProgressBar(){

		// With ProgressBarPos.x = 100 the bar starts at 90 and the stars sit at 170, 215 and 260.
		startposition=(int) Globals.ProgressBarPos.x-10;
		bottomoffset = (int) Globals.ProgressBarPos.y;
		stargap = 45;
		starstartposition=(int) (Globals.ProgressBarPos.x+70);

	}
	public void drawprogressbar(SpriteBatch c){

		// The fill is levelScore/stepSize wide while below 200; the second branch draws the full
		// 200 when levelScore is 200 or more, and if neither holds no fill is drawn.
		if (GameScreen.levelScore/GameScreen.stepSize < progressbarwidth) {
			c.draw(GameScreen.pload[1], startposition, bottomoffset, GameScreen.levelScore/GameScreen.stepSize,progressbarheight);

		}
		else if(GameScreen.levelScore >= progressbarwidth){
			c.draw(GameScreen.pload[1], startposition, bottomoffset,progressbarwidth,progressbarheight);
		}

		// The frame is drawn after the fill and 7 units to its left, so it lies on top.
		c.draw(GameScreen.pload[0], startposition-7, bottomoffset,GameScreen.pload[0].getRegionWidth(),progressbarheight);

		for ( int i = 0; i < 3; i++) {
			// starImage[i] picks which starBitmap entry each 23x23 marker uses.
			c.draw(GameScreen.starBitmap[GameScreen.starImage[i]], starstartposition+stargap*i, bottomoffset, progressbarheight+2 , progressbarheight+2);
		}

	}

	public static void InterSectWithBar(float f) {

		for ( int i = 0; i < 3; i++) {

			// With x = 100, f of 80 or more releases star 0 and 125 or more releases star 1;
			// setting starImage to 0 stops a star from being released twice.
			if (startposition+f >= starstartposition+stargap * i && GameScreen.starImage[i] == 1){
				GameScreen.movingStar = new Star	(new Vect2 (starstartposition+stargap * i, bottomoffset), 100);
				GameScreen.starImage[i] = 0;
			}
		}
	}
}
