/*
 * Moves a single projectile along one axis toward a fixed target point, one step per Shooting
 * call. It draws the projectile as a square sprite and removes it from one of GameScreen's two
 * shared bullet lists once it arrives. While the bullet is in flight, each call tests its point
 * against every gem queued in GameScreen.gemsToBeDeleted. A touched gem that shares the bullet's
 * row or column is marked for deletion, and the gem's code in gemsTypeMatrix picks which
 * GameScreen effect, if any, is called first. Update only drives an animation counter, and the
 * Has*Bullet scans let a gem whose cell already has a matching bullet be marked without its blast
 * call.
 */
package screen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

import controller.Assets;

public class VerticalBullet {

	// ~ Instance fields
	private GameScreen instance;
	/**
	 * The constructor replaces current and finals with the caller's Vect2 objects, so movement
	 * mutates the initial vector that was passed in; diff keeps its own instance as scratch space
	 * reused every step.
	 */
	private Vect2 current = new Vect2(0, 0);
	private Vect2 diff = new Vect2(0, 0);
	private Vect2 finals = new Vect2(0, 0);
	private float speed;
	/**
	 * Values 0 and 1 move along y and 2 and 3 along x; any other value neither moves, finishes nor
	 * draws.
	 */
	private int direction;
	private int delay = 0;
	/**
	 * Animation frame, cycling through 5 to 9.
	 */
	private int index = 5;
	/**
	 * Set once the bullet snaps onto its target; the next part of Shooting then removes it.
	 */
	private boolean canDelete;
	/**
	 * Grid cell used for hit tests: a touched gem must share this row or this column.
	 */
	private int rowIndex, colIndex;
	private int imageIndex;
	private boolean verticalShoot;
	private boolean horizontalShoot;

	// ~ Constructors
	public VerticalBullet(GameScreen ins, Vect2 initial, Vect2 final1,
			int row, int col, float Speed, int dir, int imageIndex) {
		this.instance = ins;
		this.current = initial;
		this.finals = final1;
		this.rowIndex = row;
		this.colIndex = col;
		this.speed = Speed;
		this.direction = dir;
		this.imageIndex = imageIndex;
	}

	// ~ Methods
	public void Update() {
		// delay counts 0 to 5, so index advances on every sixth call: starting from 5, calls one
		// to five only raise delay, and call six moves index to 6; after 9 it wraps to 5.
		if (delay < 5) {
			delay++;
		} else {
			delay = 0;
			if (index < 9)
				index++;
			else
				index = 5;
		}
	}

	private void NewMovement() {
		// The vector to the target is normalized and scaled by speed into this call's step; it is
		// recomputed each call because current changes.
		diff.ReturnDiff(current, finals);
		diff.Normalize();
		this.diff.x *= speed;
		this.diff.y *= speed;
		// Only the axis chosen by direction moves. If the remaining gap exceeds the step, the
		// bullet advances; otherwise it snaps exactly onto the target, so it never overshoots. For
		// x going from 0 to 10 with a step of 4, it moves to 4, then 8, then the gap of 2 is at
		// most 4, giving 10 and canDelete.
		if (direction == 3 || direction == 2)
			if (Math.abs(finals.x - current.x) > Math.abs(this.diff.x)) {
				this.current.x += this.diff.x;
			} else {
				this.current.x = finals.x;
				canDelete = true;
			}

		if (direction == 0 || direction == 1)
			if (Math.abs(finals.y - current.y) > Math.abs(this.diff.y)) {
				this.current.y += this.diff.y;
			} else {
				this.current.y = finals.y;
				canDelete = true;
			}

	}

	public void Draw(SpriteBatch spb) {
		// Every direction draws the same sprite, mc[imageIndex], as a matblockheight square at
		// current.
		if (direction == 0)
			spb.draw(GameScreen.mc[imageIndex], current.x, current.y,
					GameScreen.matblockheight, GameScreen.matblockheight);
		else if (direction == 1)
			spb.draw(GameScreen.mc[imageIndex], current.x, current.y,
					GameScreen.matblockheight, GameScreen.matblockheight);
		else if (direction == 2)
			spb.draw(GameScreen.mc[imageIndex], current.x, current.y,
					GameScreen.matblockheight, GameScreen.matblockheight);
		else if (direction == 3)
			spb.draw(GameScreen.mc[imageIndex], current.x, current.y,
					GameScreen.matblockheight, GameScreen.matblockheight);
	}

	public void Shooting(boolean canVertShoot, boolean canHorShoot,
			boolean typeisHor) {
		// Movement comes before the delete check, so the call that reaches the target removes the
		// bullet without testing gems at that final point.
		this.NewMovement();
		if (canDelete) {
			// typeisHor picks which shared list this bullet is removed from.
			if(typeisHor)
			GameScreen.HorizontalBullet.remove(this);
			else
			GameScreen.VerticalBulletobject.remove(this);
		} else {
			// Every queued gem whose cell square contains the bullet's point is examined; the
			// square uses the gem position truncated to int and is matblockheight wide and high.
			for (int i = 0; i < GameScreen.gemsToBeDeleted.size(); i++) {
				if (new Rectangle((int) GameScreen.gemsToBeDeleted.get(i).currentPosition.x,
						(int) GameScreen.gemsToBeDeleted.get(i).currentPosition.y,
						GameScreen.matblockheight,
						GameScreen.matblockheight).contains(this.current.x,
						this.current.y)) {
					// The row match is tried first, and the column branch runs only when the rows
					// differ. The canDelete and canAnimate guards stop an already marked gem from
					// being handled again.
					if ( rowIndex== GameScreen.gemsToBeDeleted.get(i).rowIndex
							&& !GameScreen.gemsToBeDeleted.get(i).canDelete && !GameScreen.gemsToBeDeleted.get(i).canAnimate) {
							// Every branch ends by marking the gem canDelete; codes 600, 400, 300,
							// 200 and 500 first call a GameScreen method on the gem's cell.
							if (GameScreen.gemsTypeMatrix[GameScreen.gemsToBeDeleted.get(i).rowIndex][GameScreen.gemsToBeDeleted
									.get(i).colIndex] == 100) {
								// The sound plays only while Menu_Screen.Sound is false, and
								// stopping before playing restarts it.
								if(!Menu_Screen.Sound){
									Assets.vert.stop();
									Assets.vert.play();
								}
								
								GameScreen.gemsToBeDeleted.get(i).canDelete = true;
							} else if (GameScreen.gemsTypeMatrix[GameScreen.gemsToBeDeleted.get(i).rowIndex][GameScreen.gemsToBeDeleted
									.get(i).colIndex] == 600
									&& !GameScreen.canFinalTry) {
								// Code 600 calls TimerGemCode only while canFinalTry is false;
								// otherwise it falls through to the final else and is just marked.
								instance.TimerGemCode(
										GameScreen.gemsToBeDeleted.get(i).rowIndex,
										GameScreen.gemsToBeDeleted.get(i).colIndex);
								GameScreen.gemsToBeDeleted.get(i).canDelete = true;
							} else if (GameScreen.gemsTypeMatrix[GameScreen.gemsToBeDeleted.get(i).rowIndex][GameScreen.gemsToBeDeleted
									.get(i).colIndex] == 400) {
								// If a vertical bullet already has this gem's row and column, the
								// gem is only marked and VerticalGemColumnBlast is skipped.
								if(HasVerticalBullet(GameScreen.gemsToBeDeleted.get(i).rowIndex,GameScreen.gemsToBeDeleted.get(i).colIndex))
								GameScreen.gemsToBeDeleted.get(i).canDelete = true;
								else{
									instance.VerticalGemColumnBlast(GameScreen.gemsToBeDeleted
										.get(i).rowIndex, GameScreen.gemsToBeDeleted
										.get(i).colIndex);
								GameScreen.gemsToBeDeleted.get(i).canDelete = true;
								}
							} else if (GameScreen.gemsTypeMatrix[GameScreen.gemsToBeDeleted.get(i).rowIndex][GameScreen.gemsToBeDeleted
									.get(i).colIndex] == 300) {
								if(HasHorizontalBullet(GameScreen.gemsToBeDeleted.get(i).rowIndex,GameScreen.gemsToBeDeleted.get(i).colIndex))
									GameScreen.gemsToBeDeleted.get(i).canDelete = true;
									else{
										instance.HorizontalGemRowBlast(GameScreen.gemsToBeDeleted
												.get(i).rowIndex, GameScreen.gemsToBeDeleted
												.get(i).colIndex);
									GameScreen.gemsToBeDeleted.get(i).canDelete = true;
									}
							} else if (GameScreen.gemsTypeMatrix[GameScreen.gemsToBeDeleted.get(i).rowIndex][GameScreen.gemsToBeDeleted
									.get(i).colIndex] == 200) {
								instance.BombGemDeletion(
										GameScreen.gemsToBeDeleted.get(i).rowIndex,
										GameScreen.gemsToBeDeleted.get(i).colIndex);
								GameScreen.gemsToBeDeleted.get(i).canDelete = true;
							} else if (GameScreen.gemsTypeMatrix[GameScreen.gemsToBeDeleted.get(i).rowIndex][GameScreen.gemsToBeDeleted
									.get(i).colIndex] == 500) {
								// Passes the gem's Color modulo 10, so 23 becomes 3, and then sets
								// GameScreen.canShoot back to true.
								instance.ColorGemCode(GameScreen.gemsToBeDeleted.get(i).rowIndex,
										GameScreen.gemsToBeDeleted.get(i).colIndex, GameScreen.gemsToBeDeleted.get(i).Color%10,
										false);
								GameScreen.gemsToBeDeleted.get(i).canDelete = true;

								GameScreen.canShoot = true;
							} else
								GameScreen.gemsToBeDeleted.get(i).canDelete = true;
					} else if (colIndex == GameScreen.gemsToBeDeleted.get(i).colIndex
							&& !GameScreen.gemsToBeDeleted.get(i).canDelete && !GameScreen.gemsToBeDeleted.get(i).canAnimate) {
							// Same dispatch by type code as the row branch, applied to gems in the
							// bullet's column.
							if (GameScreen.gemsTypeMatrix[GameScreen.gemsToBeDeleted.get(i).rowIndex][GameScreen.gemsToBeDeleted
									.get(i).colIndex] == 100) {
								if(!Menu_Screen.Sound){
									Assets.vert.stop();
									Assets.vert.play();
								}
								GameScreen.gemsToBeDeleted.get(i).canDelete = true;
							} else if (GameScreen.gemsTypeMatrix[GameScreen.gemsToBeDeleted.get(i).rowIndex][GameScreen.gemsToBeDeleted
									.get(i).colIndex] == 600
									&& !GameScreen.canFinalTry) {
								instance.TimerGemCode(
										GameScreen.gemsToBeDeleted.get(i).rowIndex,
										GameScreen.gemsToBeDeleted.get(i).colIndex);
								GameScreen.gemsToBeDeleted.get(i).canDelete = true;
							} else if (GameScreen.gemsTypeMatrix[GameScreen.gemsToBeDeleted.get(i).rowIndex][GameScreen.gemsToBeDeleted
									.get(i).colIndex] == 400) {
								if(HasVerticalBullet(GameScreen.gemsToBeDeleted.get(i).rowIndex,GameScreen.gemsToBeDeleted.get(i).colIndex))
								GameScreen.gemsToBeDeleted.get(i).canDelete = true;
								else{
									instance.VerticalGemColumnBlast(GameScreen.gemsToBeDeleted
										.get(i).rowIndex, GameScreen.gemsToBeDeleted
										.get(i).colIndex);
								GameScreen.gemsToBeDeleted.get(i).canDelete = true;
								}
							} else if (GameScreen.gemsTypeMatrix[GameScreen.gemsToBeDeleted.get(i).rowIndex][GameScreen.gemsToBeDeleted
									.get(i).colIndex] == 300) {
								if(HasHorizontalBullet(GameScreen.gemsToBeDeleted.get(i).rowIndex,GameScreen.gemsToBeDeleted.get(i).colIndex))
									GameScreen.gemsToBeDeleted.get(i).canDelete = true;
									else{
										instance.HorizontalGemRowBlast(GameScreen.gemsToBeDeleted
												.get(i).rowIndex, GameScreen.gemsToBeDeleted
												.get(i).colIndex);
									GameScreen.gemsToBeDeleted.get(i).canDelete = true;
									}
							} else if (GameScreen.gemsTypeMatrix[GameScreen.gemsToBeDeleted.get(i).rowIndex][GameScreen.gemsToBeDeleted
									.get(i).colIndex] == 200) {
								instance.BombGemDeletion(
										GameScreen.gemsToBeDeleted.get(i).rowIndex,
										GameScreen.gemsToBeDeleted.get(i).colIndex);
								GameScreen.gemsToBeDeleted.get(i).canDelete = true;
							} else if (GameScreen.gemsTypeMatrix[GameScreen.gemsToBeDeleted.get(i).rowIndex][GameScreen.gemsToBeDeleted
									.get(i).colIndex] == 500) {
								instance.ColorGemCode(GameScreen.gemsToBeDeleted.get(i).rowIndex,
										GameScreen.gemsToBeDeleted.get(i).colIndex, GameScreen.gemsToBeDeleted.get(i).Color%10,
										false);
								GameScreen.gemsToBeDeleted.get(i).canDelete = true;

								GameScreen.canShoot = true;
							} else
								GameScreen.gemsToBeDeleted.get(i).canDelete = true;

					}
				}
			}
		}
	}
	// True when a horizontal bullet already belongs to the given cell.
	public boolean HasHorizontalBullet(int row,int col){
		// Linear scan that returns on the first match; an empty list gives false, and this bullet
		// counts too if it sits in the list with that cell.
		for(int i=0;i<GameScreen.HorizontalBullet.size();i++)
			if(GameScreen.HorizontalBullet.get(i).rowIndex == row&&
					GameScreen.HorizontalBullet.get(i).colIndex == col)
				return true;
		return false;
	}
	// True when a vertical bullet already belongs to the given cell.
	public boolean HasVerticalBullet(int row,int col){
		// Same scan as HasHorizontalBullet, over VerticalBulletobject.
		for(int i=0;i<GameScreen.VerticalBulletobject.size();i++)
			if(GameScreen.VerticalBulletobject.get(i).rowIndex == row&&
					GameScreen.VerticalBulletobject.get(i).colIndex == col)
				return true;
		return false;
	}
}
