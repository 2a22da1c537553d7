/*
 * Draws the settings overlay and reacts to taps on it. Drawing and touch handling share three
 * 50x50 buttons at x = 350, each at y = gap plus an offset: reset at 509, music at 447 and sound
 * at 388. Taps are tested against those same rectangles, so they must be in the drawing's world
 * space. While ImageSettingButtonclicked is true, only the dimming layer is drawn and every tap is
 * ignored. Sound and music state live in Menu_Screen's static flags and are saved through MyGame.
 */
package screen;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.fruit.candy.JuiceCandy.bar.fruitsplash.MyGame;

import controller.Assets;

public class SettingPage
{
	
	private Sprite LeftArrow, RightArrow;
	private MyGame myGame;
	private int px=0;
	private int py=0;
	private boolean isResetGameBtnPressed = false;
	private boolean isSoundBtnPressed = false;
	private boolean ImageSettingButtonclicked = false;
	private int gap = 65;
	private int rotation; // in degree
	/**
	 * click is set by a reset tap and consumed by the next draw, which turns the reset icon a
	 * quarter turn.
	 */
	private boolean click;
	private Vector2 changImageButton = new Vector2(240,440);
	private Vector2 RemoveImageButton = new Vector2(240,345);
	
	public SettingPage(MyGame _myGame)
	{
		this.myGame = _myGame;
		LeftArrow = new Sprite(Assets.leftarrow);
		LeftArrow.setPosition(30 , 245);
			
		RightArrow = new Sprite(Assets.rightarrow);
		RightArrow.setPosition(150 , 245);
	}
	public void settingpageDraw(SpriteBatch can)
	{
		can.draw(Assets.menuAtlas.findRegion("trans"), 0, 0, 480, 800);
		if(!ImageSettingButtonclicked)
		can.draw(Assets.menuAtlas.findRegion("rd"), 25, 360,413,227);
		if(!isResetGameBtnPressed&&!ImageSettingButtonclicked)
		{
			// Each reset tap moves the icon through 0, 90, 180 and 270 degrees, and back to 0 when
			// it would reach 360.
			if (click== true)
			{
				click=false;
				rotation = rotation + 90;
				if(rotation ==360)
				{
					rotation=0;
				}
			}
			// (25, 25) is the centre of the 50x50 icon, so the rotation spins it in place.
			can.draw(Assets.menuAtlas.findRegion("resetgame"), 350, gap+444, 25, 25,
				50, 50, 1, 1, rotation);
			
		}
		else
		{
			if(!ImageSettingButtonclicked)
			can.draw(Assets.menuAtlas.findRegion("resetgame"), 350, gap+444, 50, 50);
			
		}
		
		// The icon frame follows the flag: region index 1 while Sound is true and 0 while it is
		// false; music uses the opposite mapping.
		if(Menu_Screen.Sound)
		{
			if(!ImageSettingButtonclicked)
				can.draw(Assets.menuAtlas.findRegion("sound",1), 350, gap+323, 50, 50);
		}
		else
		{
			if(!ImageSettingButtonclicked)
			can.draw(Assets.menuAtlas.findRegion("sound",0), 350, gap+323, 50, 50);
		}
		
		
		if(!Menu_Screen.Music)
		{
			if(!ImageSettingButtonclicked)	
				can.draw(Assets.menuAtlas.findRegion("music",1), 350, gap+382, 50, 50);
		}
		else
		{
			if(!ImageSettingButtonclicked)
			can.draw(Assets.menuAtlas.findRegion("music",0), 350, gap+382, 50, 50);
		}
	}
	
	public void settingtouch(int x_dn,int y_dn)
	{
		px=x_dn;
		py=y_dn;
		
		// Only one of the two pressed flags is cleared per tap, and reset takes precedence.
		if(isResetGameBtnPressed&&!ImageSettingButtonclicked)
		{
			isResetGameBtnPressed=false;
		}
		else if(isSoundBtnPressed&&!ImageSettingButtonclicked)
		{
			isSoundBtnPressed=false;
		}
		
		// Reset returns progress to level 1 by zeroing coins, the level number, and every star and
		// high-score entry up to TotalLevel, then saves and reloads the state.
		if(new Rectangle(350,gap+444,50,50).contains(px,py)&&!ImageSettingButtonclicked)
		{
			MyGame.gameLevel = 1;
			GameScreen.levelcoin = 0;
			for(int j = 0;j<MyGame.TotalLevel;j++)
			{
				MyGame.starArray[j] = 0;
				MyGame.highscoreArray[j] = 0;
			}
			GameScreen.levelno = 0;
			MyGame.saveState();
			MyGame.getState();
			click=true;
			// Click sounds play only while Menu_Screen.Sound is false; calling stop before play
			// restarts the sound from its beginning.
			if(!Menu_Screen.Sound)
			{
				Assets.button_click.stop();
				Assets.button_click.play();
			}
		}
		else if(new Rectangle(350,gap+323,50,50).contains(px,py)&&!ImageSettingButtonclicked)
		{
			// The click sound is decided before the toggle, so it follows the old setting.
			if(!Menu_Screen.Sound)
			{
				Assets.button_click.stop();
				Assets.button_click.play();
			}
			Menu_Screen.Sound = !Menu_Screen.Sound;
			MyGame.saveSound();
			

		}
		else if(new Rectangle(350,gap+382,50,50).contains(px,py)&&!ImageSettingButtonclicked)
		{
			if(!Menu_Screen.Sound)
			{
				Assets.button_click.stop();
				Assets.button_click.play();
			}
			Menu_Screen.Music = !Menu_Screen.Music;
			MyGame.saveSound();
			// After saving, the background music starts or stops at once to match the new setting.
			if (Menu_Screen.Music)
			{
				Menu_Screen.bgm.play();
			}
			else
			{
				Menu_Screen.bgm.stop();
			}

		}
		
	}
	public boolean ifImageSettingClicked() {
		return ImageSettingButtonclicked;
	} 
	/**
	 * Switches the page into or out of image-setting mode, which hides the buttons and blocks
	 * their taps.
	 */
	public void setImageSettingClicked(boolean b) {
		ImageSettingButtonclicked=b;
	} 
}
