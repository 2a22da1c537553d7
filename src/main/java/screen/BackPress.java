/*
 * Runs the pause panel, with drawbutton sliding it in from the left each frame. After backtouch
 * records a press on Home or Resume, the panel slides out, and the choice is then applied to
 * GameScreen's shared flags. Home resets the level and returns to the home page, while Resume
 * restores play. Touches are ignored while the slide-out runs.
 */
package screen;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import controller.Assets;
import controller.MyBonusLevel;

public class BackPress {
	private boolean move;
	private boolean isHomeBtnPressed = false, isResumeBtnPressed = false;
	private int px = 0, py = 0;
	private float startx = 0;
	ParticleEffect particleEffect;
	private final int dwidth = 459;
	private Vector2 HomeButton = new Vector2(45, 290);
	private Vector2 resumeButton = new Vector2(260, 290);
	
	public void drawbutton(SpriteBatch batch) {
		
		// startx grows by xspeed per frame until it reaches the screen centre plus half of dwidth,
		// then clamps; the panel is drawn at startx minus dwidth.
		if(startx<=GameScreen.screenW/2f+dwidth/2) {
			if(GameScreen.screenW/2f+dwidth/2-startx > GameScreen.xspeed)
				startx+=GameScreen.xspeed;
			else
				startx= GameScreen.screenW/2f+dwidth/2;
		}
		if(move) {
			// The slide-out runs until startx reaches screen width plus dwidth, pushing the panel
			// off the right edge before the choice takes effect.
			if(GameScreen.screenW+dwidth-startx > GameScreen.xspeed)
				startx+=GameScreen.xspeed;
			else
			{

				if(isHomeBtnPressed)
				{
					isHomeBtnPressed = false;;
				}
				else if(isResumeBtnPressed)
				{
					isResumeBtnPressed = false;
				}

				// The choice is re-derived from the touch point saved in backtouch, not from the
				// pressed flags, which were just cleared.
				if (new Rectangle(HomeButton.x, HomeButton.y,Assets.homes.getRegionWidth(), Assets.homes.getRegionHeight()).contains(px, py)) {
					startx=0;
					move=false;
					GameScreen.islevelCompleted=false;
					GameScreen.resetGameLevel=true;
					GameScreen.backbuttonpress=false;
					GameScreen.isPlayingMode = false;
					GameScreen.ishomepage = true;
					GameScreen.canDetectTouch = true;
					GameScreen.isUpdate = true;
					if(Menu_Screen.Music)
					{
						GameScreen.gsbgm.stop();
					}
				}

				else if (new Rectangle(resumeButton.x, resumeButton.y,Assets.retry.getRegionWidth(), Assets.retry.getRegionHeight()).contains(px, py)){ 
					move=false;
					startx=0;
					GameScreen.backbuttonpress=false;
					GameScreen.isTimeGap = true;
					GameScreen.isUpdate = true;
					GameScreen.canDetectTouch = true;
					if(GameScreen.inbb) {
						GameScreen.myGameTime = (int) (GameScreen.myGameTime + Drawtext.activitygap);
						Drawtext.targettime = (int) (Drawtext.targettime+Drawtext.activitygap);
						Drawtext.second-=Drawtext.activitygap;
						GameScreen.inbb=false;
					}
					if(GameScreen.BonusLevel)
					{
						MyBonusLevel.RemoveDialog = true;
					}
				}
			}
		}
		batch.draw(Assets.paused, startx-dwidth+0, 230, 432,347);
		batch.draw(Assets.homes, startx-dwidth+HomeButton.x, HomeButton.y, Assets.homes.getRegionWidth(), Assets.homes.getRegionHeight());
		batch.draw(Assets.playbutton, startx-dwidth+resumeButton.x, resumeButton.y, Assets.retry.getRegionWidth(), Assets.retry.getRegionHeight());

	}
	
	public boolean backtouch(int x_dn, int y_dn) {
		// Buttons are hit-tested at their fixed coordinates, not at the panel's current slide
		// offset.
		if (!move) {
			px = x_dn;
			py = y_dn;
			if (new Rectangle(HomeButton.x, HomeButton.y,Assets.homes.getRegionWidth(), Assets.homes.getRegionHeight()).contains(px, py)) {
				if(!Menu_Screen.Sound)
				{
					Assets.button_click.stop();
					Assets.button_click.play();
				}
				isHomeBtnPressed = true;
			}

			else if (new Rectangle(resumeButton.x, resumeButton.y,Assets.retry.getRegionWidth(), Assets.retry.getRegionHeight()).contains(px, py)) {
				if(!Menu_Screen.Sound)
				{
					Assets.button_click.stop();
					Assets.button_click.play();
				}
				isResumeBtnPressed = true;
			}

			if(isHomeBtnPressed)
			{
				move = true;
			}
			else if(isResumeBtnPressed)
			{
				move = true;
			}
		}
		// Always reports the touch as handled, even outside both buttons.
		return true;
	}
}
