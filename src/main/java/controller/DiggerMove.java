/*
 * Walks the digger right along GameScreen.DiggerRowsCols, one path cell at a time, reading and
 * writing GameScreen.virtualMatrix. Each render parks it before the first cell, starts a move when
 * the target cell holds 66, and on passing that cell's x snaps to it, blanks the cell to its left,
 * scores and advances. After the last cell every path cell still at 66 is set to 98 and the digger
 * walks toward the right edge, setting CanLevelComplete.
 */
package controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

import screen.GameScreen;
import screen.Gems;
import screen.ProgressBar;
import screen.Vect2;

public class DiggerMove {
	
	public static int CurrentIndex;
	private boolean NowMove;
	private DiggerSprite diggerSprite;
	private float Speed=90;
	/**
	 * Static, read elsewhere, and reset by the constructor.
	 */
	public static boolean CanLevelComplete,DoNow;
	public DiggerMove() {
		CurrentIndex=0;
		NowMove=false;
		Reached=false;
		DoNow=true;
		CanLevelComplete=false;
		Pos=new Vector2();
		diggerSprite=new DiggerSprite();
		
	}

	private TextureRegion charceTextureRegion=Assets.chain0;
	public void render(SpriteBatch sb){
		Update();
		diggerSprite.render(sb, Pos.x, Pos.y,GameScreen.matblockheight,GameScreen.matblockheight);
	}

	private void AnimateChar(){
		// Stops once the chain region's right edge would pass x = 480; CanLevelComplete turns true
		// on the first step and is not cleared here.
		if(Pos.x+charceTextureRegion.getRegionWidth()<480){
			Pos.x+=Speed*Gdx.graphics.getDeltaTime();
			CanLevelComplete=true;
		}
	}
	private boolean Reached;
	private void Update() {
		 diggerSprite.update(Gdx.graphics.getDeltaTime());
		if(!NowMove){
			if(CurrentIndex==0){
				// Until the first move, x comes from one row and one column before the first path
				// cell and y from that cell, e.g. first cell (3,4) takes x from (2,3).
				Pos.x=GameScreen.getPosOfRowCol((int)(GameScreen.DiggerRowsCols.get(CurrentIndex).x-1), (int)(GameScreen.DiggerRowsCols.get(CurrentIndex).y-1)).x;	
				Pos.y=GameScreen.getPosOfRowCol((int)(GameScreen.DiggerRowsCols.get(CurrentIndex).x), (int)(GameScreen.DiggerRowsCols.get(CurrentIndex).y)).y;
			}
		}
		
		// The matrix check comes first, so a move starts on the same frame the target cell turns
		// 66.
		if(!Reached && checkIfNextOpen()){
			DoNow=true;
			NowMove=true;
		}
		if(!Reached && NowMove){
			MoveToNextCell();
		}
		if(Reached){
		  AnimateChar();	
		}
	}


	
	private boolean checkIfNextOpen(){
		return (GameScreen.virtualMatrix[(int)GameScreen.DiggerRowsCols.get(CurrentIndex).x][(int)GameScreen.DiggerRowsCols.get(CurrentIndex).y]==66);
	}

	private void MoveToNextCell(){
		
			Pos.x+=Speed*Gdx.graphics.getDeltaTime();
			if(Pos.x>GameScreen.getPosOfRowCol((int)GameScreen.DiggerRowsCols.get(CurrentIndex).x, (int)GameScreen.DiggerRowsCols.get(CurrentIndex).y).x){
				if(CurrentIndex < GameScreen.DiggerRowsCols.size()){
					Pos.x=GameScreen.getPosOfRowCol((int)GameScreen.DiggerRowsCols.get(CurrentIndex).x, (int)GameScreen.DiggerRowsCols.get(CurrentIndex).y).x;
					if(checkIfExistInList(CurrentIndex)){
						setBlankonPrevious();
					}
					CurrentIndex++;
					// Adds 30 × stepSize, so levelScore/stepSize sent to ProgressBar grows by 30
					// per cell.
					GameScreen.levelScore+=GameScreen.stepSize*30;
					ProgressBar.InterSectWithBar(GameScreen.levelScore/GameScreen.stepSize);
				}
				
				// Reaching any cell clears the two-gem display.
				GameScreen.canShowTwoGems=false;
				GameScreen.showGem1=null;
				GameScreen.showGem2=null;
				
				NowMove=false;
				 moveForFinalPos();
				DoNow=false;
			}
	}


	private void moveForFinalPos() {
		if(CurrentIndex >= GameScreen.DiggerRowsCols.size()){
			// Steps back so CurrentIndex stays a valid index into DiggerRowsCols after the last
			// cell.
			CurrentIndex--;
			setAllBlank();
			
			Reached=true;
		}
	}


	private void setAllBlank() {
		
		for(int i=0;i<GameScreen.DiggerRowsCols.size();i++){
			if(GameScreen.virtualMatrix[(int)GameScreen.DiggerRowsCols.get(i).x][(int)GameScreen.DiggerRowsCols.get(i).y]==66){
				System.out.println("yessssssssss");
				FillBlank((int)GameScreen.DiggerRowsCols.get(i).x,(int)GameScreen.DiggerRowsCols.get(i).y);
			}		
		}
		
	}

	private void FillBlank(int row,int col){
		GameScreen.virtualMatrix[row][col] = 98;
		GameScreen.gemsToBeDeleted.add(new Gems(new Vect2(-100, -100), 0,
				0, 98, 0,
				true, false, false, 1f,false,false));
	}
	
	private boolean checkIfExistInList(int index){
		// True for 1 to size-1, so reaching the first cell blanks nothing to its left.
		return index > 0 && index <  GameScreen.DiggerRowsCols.size();
	}

	private void setBlankonPrevious(){
		GameScreen.virtualMatrix[(int) GameScreen.DiggerRowsCols
	                              .get(CurrentIndex).x][(int) GameScreen.DiggerRowsCols
	                                                    .get(CurrentIndex).y - 1] = 98;
	      GameScreen.gemsToBeDeleted.add(new Gems(new Vect2(-100, -100), 0,
	                            0, 98, 0,
	                            true, false, false, 1f,false,false));
	}
	
	private Vector2 Pos;
}
