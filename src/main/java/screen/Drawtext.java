/*
 * Draws the in-game HUD for a level: the coin count, the goal counters of the current game mode
 * (stones or two treasures), and either the moves left or a clock. Timer state lives in static
 * fields shared with GameScreen. resettime clears that state and raises GameScreen.isTimeStart.
 * drawTime then stamps a start second on its next call and keeps an elapsed h:m:s count that
 * leaves out paused spans. DisplayString formats GameScreen.myGameTime and grants the ice-break
 * time bonus.
 */
package screen;

import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import controller.Assets;
import controller.ChainBreak;
import controller.Globals;
import controller.MyBonusLevel;

public class Drawtext {
	
	//variables for timer
	public static long start_main=0,start_paused_time=0,second=0,minut=0,hour=0,total_gap=0,activitygap=0; 
	public static long apausetime=0,apauseendtime=0;
	/**
	 * ispaused is set when drawTime records a pause start and cleared on the next running frame,
	 * once the paused span is added to total_gap; activitypause blocks both timing and pause
	 * recording.
	 */
	public static boolean ispaused=false,activitypause=false;
	/**
	 * targettime keeps the level's starting time in seconds from resettime; WantedTime is compared
	 * with it in whole minutes for the ice-break bonus.
	 */
	public static int  WantedTime,targettime;
	/**
	 * Reused layout that only measures text width, to place the clock after its label.
	 */
	private static GlyphLayout gLayout = new GlyphLayout();
	
	/**
	 ************** Public Methods *******************
	 */
	
	//Draw Level Text
	public void drawlevelandmovetext(SpriteBatch sp, TextureRegion tex,
			TextureRegion texs) {
		Assets.font2.getData().setScale(0.2f);
		if (GameScreen.BonusLevel && MyBonusLevel.Disable && !ChainBreak.goalAlertShowing) {
			// In a bonus level the coin count grows with the coin animation: scale is its x scale
			// divided by 4, so 1.2 gives 0.3; the shared font goes back to 0.2 right after.
			Assets.font2.getData().setScale(GameScreen.coinAnimation.getScaleX()/4);
			if (GameScreen.checkAllBoolean())
				Assets.font2.draw(sp, GameScreen.levelcoin + "", 190, 565);
			Assets.font2.getData().setScale(0.2f);
		} else {
			Assets.font2.getData().setScale(0.32f);
	
			if (GameScreen.checkAllBoolean() && MyBonusLevel.Disable  && !ChainBreak.goalAlertShowing) {
				Assets.font2.draw(sp, GameScreen.levelcoin + "", 190, 565);
	
			}
		}

	// Mode 0 shows the icon tex and collected/required stones, plus an ice sticker and "+" on
	// ice-cream levels; mode 1 shows two treasure icons, each with its own collected/required
	// count.
	if (GameScreen.myGameMode == 0) {
		Assets.font1.getData().setScale(0.3f);
		if (GameScreen.checkAllBoolean() && MyBonusLevel.Disable)
			sp.draw(tex, Globals.TargetPos.x + 30, Globals.TargetPos.y - 8,
					20, 20);
		if (GameScreen.IceCreamLevel) {
			
			if (GameScreen.checkAllBoolean())
			sp.draw(Assets.icesticker, Globals.TargetPos.x - 10, Globals.TargetPos.y - 8, 20, 20);
	
				if (GameScreen.checkAllBoolean())
				Assets.font2.draw(sp, "+", Globals.TargetPos.x + 15, Globals.TargetPos.y + 12);
		}
		if (GameScreen.checkAllBoolean() && MyBonusLevel.Disable)
			Assets.font2.draw(sp, GameScreen.levelBackStone
					+ "/" + GameScreen.numberOfBackStones, Globals.TargetPos.x + 60, Globals.TargetPos.y
					+ 13);
	} else
		if (GameScreen.myGameMode == 1) {
	
			Assets.font1.getData().setScale(0.3f);
	
			if (GameScreen.checkAllBoolean())
				sp.draw(
						GameScreen.textTreasures[GameScreen.treasureIndex[0]],
						Globals.TargetPos.x - 10,
						Globals.TargetPos.y - 8, 25, 25);
			if (GameScreen.checkAllBoolean())
			Assets.font2.draw(sp, GameScreen.levelTreasure1 + "/"
					+ GameScreen.noOfTreasure1, Globals.TargetPos.x + 25, Globals.TargetPos.y + 10);
	
			if (GameScreen.checkAllBoolean())
				sp.draw(
						GameScreen.textTreasures[GameScreen.treasureIndex[1]],
						Globals.TargetPos.x + 65, Globals.TargetPos.y - 8, 25, 25);
	
			if (GameScreen.checkAllBoolean())
			Assets.font2.draw(sp, GameScreen.levelTreasure2 + "/"
					+ GameScreen.noOfTreasure2, Globals.TargetPos.x + 95,
					Globals.TargetPos.y + 10);
	
		}

		// Type 1 levels count moves; every other type shows the clock instead.
		if (GameScreen.myGameType == 1) {
			Assets.font2.getData().setScale(0.35f);
			if (GameScreen.checkAllBoolean() && MyBonusLevel.Disable && !ChainBreak.goalAlertShowing)
				Assets.font2.draw(sp, "Moves : ", Globals.MoveTextPos.x, Globals.MoveTextPos.y + 5);
			if (GameScreen.checkAllBoolean() && MyBonusLevel.Disable && !ChainBreak.goalAlertShowing)
				Assets.font2.draw(sp, GameScreen.moves + "", Globals.MoveTextPos.x + 90, Globals.MoveTextPos.y + 5);
	
		}  else {
			//drawTimer
			drawTime(sp);
		}
		// Leaves the shared font at 0.2 for whatever draws next.
		Assets.font2.getData().setScale(0.2f);
	}
	
	

	//Reset Time, x is the level time in seconds
	public static void resettime(int x)
	{
		// Clears every timer field, sets both the remaining time and targettime to x, then raises
		// isTimeStart so the next drawTime takes a fresh start second.
		ispaused=false;
		activitypause=false;
    	start_main=0;start_paused_time=0;second=0;minut=0;hour=0;total_gap=0;activitygap=0; 
    	apausetime=0;apauseendtime=0;
    	GameScreen.isTimeGap=true;
    	GameScreen.myGameTime=x;
    	targettime=x;
    	GameScreen.isTimeStart=true;
    	GameScreen.canShowTimer=true;
	}
	
	//draw Time
	public void drawTime(SpriteBatch sb)
	{
		//start time
		if(GameScreen.isTimeStart)
		{
	        // Whole seconds since the epoch; all timer arithmetic works in seconds.
	        start_main=System.currentTimeMillis()/1000;
	        GameScreen.isTimeStart=false;
		}
		
		//Time Update logic
		if(GameScreen.canShowTimer)
		{
		    // Time runs only while the level is live and updating; if any of these flags stops it,
		    // this frame counts as paused.
		    if(!GameScreen.islevelCompleted && !GameScreen.isLevelFailed && !GameScreen.backbuttonpress && !activitypause && GameScreen.isUpdate)
		    {
		        long end=System.currentTimeMillis()/1000;
		        
				// On the first running frame after a pause, the paused span is added to total_gap
				// so it is not counted as elapsed time.
				if(ispaused)
				{
					//if coming back from paused
                    total_gap+=end-start_paused_time;
                    ispaused=false;
				}
				 
				// Splits elapsed seconds into h:m:s, e.g. start_main 100, now 3825, total_gap 20
				// gives 3705 s, then minut 61 and second 45, then hour 1 and minut 1.
				second=end-start_main-total_gap;
				 
				minut=(second)/60;
				second=second-minut*60;
				
				hour=minut/60;
                minut=minut-hour*60;
		    }
		    else
				if(GameScreen.isTimeGap && !activitypause)
				{
					// A pause start is recorded only while isTimeGap is true; resettime sets it
					// and this branch clears it.
					start_paused_time=System.currentTimeMillis()/1000;
					GameScreen.isTimeGap=false;
					ispaused=true;
				}
		}
		
		//draw Time string
		if(!GameScreen.backbuttonpress && GameScreen.checkBoolean() && MyBonusLevel.Disable)
		DisplayString(sb);
	}
   private void DisplayString(SpriteBatch sp)
    {

         String Time;
         int minutes,sec;
         // Formats the remaining GameScreen.myGameTime, not the counters above, as mm:ss with zero
         // padding: 125 gives 02:05 and 605 gives 10:05.
         minutes=GameScreen.myGameTime/60;
         sec=GameScreen.myGameTime-minutes*60;

         if(minutes<10)
         {
             if(sec>9)
                 Time="0"+minutes+":"+sec;
             else
                 Time="0"+minutes+":0"+sec;
         }
         else
         {
             if(sec>9)
                 Time=minutes+":"+sec;
             else
                 Time=minutes+":0"+sec;

         }
              Assets.font2.getData().setScale(0.3f);    
              
             Assets.font2.draw(sp, "Time:", Globals.MoveTextPos.x,Globals.MoveTextPos.y+5);
              // Width is measured with font1 on a longer string than the label drawn with font2;
              // together with the 15-pixel pull-back it sets the clock's x.
              gLayout.setText(Assets.font1, "Time:: "+GameScreen.moves);
              Assets.font2.draw(sp, Time, Globals.MoveTextPos.x+gLayout.width-15, Globals.MoveTextPos.y+5);

              if(GameScreen.IceBreakLevel)
              {
            	  // Bonus check in whole minutes: with targettime 300 and WantedTime 2 it fires
            	  // once myGameTime is under 3 minutes (minutes < 5-2) and enough ice is broken;
            	  // clearing IceBreakLevel makes the 100 coins a one-time award.
            	  minutes=GameScreen.myGameTime/60;
            	  int time=targettime/60;
            	  if(minutes<time-WantedTime && GameScreen.WantedIce<=GameScreen.BreakedIce)
            	  {
            		  GameScreen.IceBreakLevel=false; GameScreen.levelcoin+=100;
	    			   
            	  }
            		  
              }
              
    }
	
}
