/*
 * Handles one board gem: the pulse of its scale, its removal animation, and what happens to its
 * cell when it is cleared. Deletion reads the gem's own Color and the cell's code in
 * GameScreen.virtualMatrix, writes the cell's next code, and adds flying points, projectiles and
 * animations to GameScreen's shared lists. It then calls CheckForIceAndStone, which hands each
 * matching side neighbour to BurstIceStone to lower that neighbour's code by one stage. A cleared
 * gem of kind 1..5 stays in GameScreen.gemsToBeDeleted until later Animate calls remove it; every
 * other Deletion path removes it at once.
 */
package screen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;

import controller.Assets;
import controller.DiggerMove;
import controller.ProjectileMotionTex;

public class Gems {

	/**
	 * The constructor stores the caller's Vect2 object here rather than a copy, so a change made
	 * through either reference is seen through both.
	 */
	public Vect2 currentPosition = new Vect2(0, 0);
	public Vect2 finalPosition = new Vect2(0, 0);
	/**
	 * Index counts animation frames from 0 to 6, and delay alternates between 0 and 1 so that
	 * Index advances only on every second Animate call.
	 */
	private int Index, delay = 0, numberOfIndex;

	/**
	 * Static and shared by every gem; checkwhethertoflyornot passes its value at deletion time to
	 * GameScreen.getLeftFinalPosition to pick the x of the flight's end point.
	 */
	public static int GemsIndex;
	public static boolean NowCheck;
	/**
	 * Rises by one on every Animate call and is never reset, so a full run from zero leaves it at
	 * 14.
	 */
	private float yForText = 0;
	/**
	 * Color is read as two digits. Color % 10 in 1..5 is the gem kind, and Color / 10 picks the
	 * path Deletion takes. For example, Color 43 is kind 3 on the tens-4 path, while Color 29 is
	 * not a kind and falls through to the branches that test the cell code.
	 */
	public int Color, rowIndex, colIndex, gemType;
	/**
	 * Deletion sets this to false once it has handled a gem of kind 1..5.
	 */
	public boolean canDelete;
	/**
	 * Direction flag for GrowShrink: true while scaling is rising, false while it is falling.
	 */
	private boolean canGrow;
	/**
	 * Signed offset that GrowShrink moves between about -0.2 and 0.2 in steps of 0.05.
	 */
	public float scaling;
	/**
	 * Deletion sets canAnimate after clearing a gem of kind 1..5, which marks a gem whose removal
	 * from gemsToBeDeleted waits for Animate.
	 */
	public boolean canAnimate, canSpecial;

	public Gems() {

	}

	/**
	 * Copies the arguments into their fields. Index, delay and yForText keep their zero defaults,
	 * so every new gem starts Animate from its first frame.
	 */
	public Gems(Vect2 inCurrent, int inRowIndex, int inColIndex, int inColor,
			int inGemType, boolean inCanDelete, boolean inCanshrink,
			boolean inCanGrow, float inScale, boolean canAnimate,
			boolean canSpecial) {

		this.currentPosition = inCurrent;
		this.Color = inColor;

		this.rowIndex = inRowIndex;
		this.colIndex = inColIndex;
		this.gemType = inGemType;
		this.canDelete = inCanDelete;
		this.canGrow = inCanGrow;
		this.scaling = inScale;
		this.canAnimate = canAnimate;
		this.canSpecial = canSpecial;
	}

	/**
	 * Meant to be called once per frame. While growing, it adds 0.05 as long as scaling is below
	 * 0.2. The call after that only flips canGrow without changing the scale, and shrinking
	 * mirrors this down to -0.2. From 0 the values run 0.05, 0.1, 0.15, then about 0.2, and then a
	 * call that only turns the direction.
	 */
	public void GrowShrink() {

		if (canGrow) {

			// The test runs before the step, so the last step can land a little above or below
			// 0.2. The float steps are compared against a double bound, so rounding decides
			// whether one extra step happens before the turn.
			if (scaling < 0.2) {

				scaling += 0.05f;
			} else {

				canGrow = false;
			}
		} else {

			if (scaling > -0.2) {

				scaling -= 0.05f;
			} else {

				canGrow = true;
			}
		}
	}

	/**
	 * Advances one frame every second call. From a fresh gem, calls 2, 4, 6, 8, 10 and 12 move
	 * Index from 1 up to 6, and call 14 resets it to 0 and removes the gem from gemsToBeDeleted.
	 * yForText rises on each of the 14 calls.
	 */
	public void Animate() {

		if (delay < 1) {

			delay++;

			yForText++;

		} else {

			delay = 0;

			if (Index < 6) {
				Index++;
				yForText++;
			} else {
				Index = 0;
				yForText++;
				// For a gem cleared through Deletion's kind 1..5 branch, this is the only place
				// shown that removes it from gemsToBeDeleted.
				GameScreen.gemsToBeDeleted.remove(this);
			}
		}
	}

	// Sends a collected treasure flying toward its counter
	private void checkwhethertoflyornot(int kind, int rowIndex, int colIndex) {

		// Only kinds the level asks for are flown to the counter. kind is 1..5, taken from
		// Color % 10.
		if (GameScreen.isInGemToBeCollected(kind)) {

			// The flight starts at the cell's screen position. It passes a point one column left
			// and two rows down in y, then a point one column right and four rows down in y. It
			// ends at getLeftFinalPosition(GemsIndex) + 15 with y at 765. These y values have no
			// lowerRow term. Example: with rows 9 and row 2, the row factors for the three board
			// points are 6, 4 and 2.
			GameScreen.listOfMovingTreasure.add((new TreasureMove(new Vect2(

			GameScreen.leftGap1 + colIndex * GameScreen.matblockheight
					+ GameScreen.borderH, (GameScreen.rows - 1 - rowIndex)
					* GameScreen.matblockheight + GameScreen.advHeight
					+ GameScreen.topGap), new Vect2(GameScreen.leftGap1
					+ (colIndex - 1) * GameScreen.matblockheight
					+ GameScreen.borderH, (GameScreen.rows - 1 - rowIndex - 2)
					* GameScreen.matblockheight + GameScreen.advHeight
					+ GameScreen.topGap), new Vect2(GameScreen.leftGap1
					+ (colIndex + 1) * GameScreen.matblockheight
					+ GameScreen.borderH, (GameScreen.rows - 1 - rowIndex - 4)
					* GameScreen.matblockheight + GameScreen.advHeight
					+ GameScreen.topGap), new Vect2(
					GameScreen.getLeftFinalPosition(GemsIndex)
							+ 15, 765), kind, 1, rowIndex, colIndex)));

			int r = (int) (Math.random() * (2));

		}

	}

	/**
	 * Dispatches on two levels. If the gem's own Color names kind 1..5, its tens digit picks the
	 * path and the cell code is rewritten. Otherwise, the cell's current code alone picks an
	 * else-if branch. Each branch plays at most one sound, adds a TreasureMove to listOfPointsMove
	 * when isInGemToBeCollected agrees, and writes the next code. The digger check at the end runs
	 * after every path, so it sees the code that was just written.
	 */
	public void Deletion() {

		// Color 23 gives kind 3 and enters this branch. Color 29 gives 9 and skips it, and so does
		// any Color whose last digit is 0.
		if (Color % 10 >= 1 && Color % 10 <= 5) {

			// Runs before the cell code is overwritten and uses only the kind and the position, so
			// this flight is added whatever tens-digit path follows. A gem can therefore add one
			// flight to listOfMovingTreasure and one to listOfPointsMove.
			checkwhethertoflyornot(Color % 10, rowIndex, colIndex);

			// Tens digits 2, 5 and 3 share one handler. Inside it, the cell code, not Color,
			// decides the effects, and whatever matches, the cell ends at 10.
			if (Color / 10 == 2 || Color / 10 == 5 || Color / 10 == 3) {

				// In 21..25 the code % 10 is the kind 1..5, so gemsIndex[kind - 1] stays within
				// indices 0..4. For example, cell 23 passes gemsIndex[2] + 30.
				if (GameScreen.virtualMatrix[rowIndex][colIndex] >= 21
						&& GameScreen.virtualMatrix[rowIndex][colIndex] <= 25) {

					if (GameScreen.isInGemToBeCollected(GameScreen.virtualMatrix[rowIndex][colIndex] % 10)) {

						// Every point flight in this class follows the same path. It starts at x =
						// leftGap1 + col * matblockheight + borderH and y = (rows - 1 - row -
						// lowerRow + 8) * matblockheight + advHeight + topGap. It passes a point
						// one column left and one row down, then a point two columns left and two
						// rows down that adds 12 instead of topGap, and ends at (20, 750). With
						// rows 9, lowerRow 8 and row 2, the y factors are 6, 5 and 4.
						GameScreen.listOfPointsMove
								.add((new TreasureMove(
										new Vect2(

										GameScreen.leftGap1
												+ colIndex
												* GameScreen.matblockheight
												+ GameScreen.borderH,
												(GameScreen.rows - 1
														- rowIndex - GameScreen.lowerRow + 8)
														* GameScreen.matblockheight
														+ GameScreen.advHeight
														+ GameScreen.topGap),
										new Vect2(

										GameScreen.leftGap1
												+ (colIndex - 1)
												* GameScreen.matblockheight
												+ GameScreen.borderH,
												(GameScreen.rows - 1
														- rowIndex - 1 - GameScreen.lowerRow + 8)
														* GameScreen.matblockheight
														+ GameScreen.advHeight
														+ GameScreen.topGap),
										new Vect2(

										GameScreen.leftGap1
												+ (colIndex - 2)
												* GameScreen.matblockheight
												+ GameScreen.borderH,
												(GameScreen.rows - 1
														- rowIndex - 2 - GameScreen.lowerRow + 8)
														* GameScreen.matblockheight
														+ GameScreen.advHeight + 12),
										new Vect2(20, 750),
										GameScreen.gemsIndex[GameScreen.virtualMatrix[rowIndex][colIndex] % 10 - 1]
												+ 30, 0, rowIndex,
										colIndex)));
					}

				} else if (GameScreen.virtualMatrix[rowIndex][colIndex] >= 51
						&& GameScreen.virtualMatrix[rowIndex][colIndex] <= 55) {

					// The sound plays only while Menu_Screen.Sound is false. Calling stop first
					// cuts off and restarts a clip still playing from an earlier clear.
					if (!Menu_Screen.Sound) {

						Assets.effect.stop();
						Assets.effect.play();
					}

					// Same flight as in the 21..25 case, but it passes gemsIndex[kind - 1] + 10.
					if (GameScreen.isInGemToBeCollected(GameScreen.virtualMatrix[rowIndex][colIndex] % 10)) {

						GameScreen.listOfPointsMove
								.add((new TreasureMove(
										new Vect2(

										GameScreen.leftGap1
												+ colIndex
												* GameScreen.matblockheight
												+ GameScreen.borderH,
												(GameScreen.rows - 1
														- rowIndex - GameScreen.lowerRow + 8)
														* GameScreen.matblockheight
														+ GameScreen.advHeight
														+ GameScreen.topGap),
										new Vect2(

										GameScreen.leftGap1
												+ (colIndex - 1)
												* GameScreen.matblockheight
												+ GameScreen.borderH,
												(GameScreen.rows - 1
														- rowIndex - 1 - GameScreen.lowerRow + 8)
														* GameScreen.matblockheight
														+ GameScreen.advHeight
														+ GameScreen.topGap),
										new Vect2(

										GameScreen.leftGap1
												+ (colIndex - 2)
												* GameScreen.matblockheight
												+ GameScreen.borderH,
												(GameScreen.rows - 1
														- rowIndex - 2 - GameScreen.lowerRow + 8)
														* GameScreen.matblockheight
														+ GameScreen.advHeight + 12),
										new Vect2(20, 750),
										GameScreen.gemsIndex[GameScreen.virtualMatrix[rowIndex][colIndex] % 10 - 1]
												+ 10, 0, rowIndex,
										colIndex)));
					}

					// Throws a chain0 piece from the cell's screen position. MathUtils.random(10,
					// 30) includes both ends, so the last argument is any whole number from 10 to
					// 30.
					GameScreen.prj
							.add((new ProjectileMotionTex(
									Assets.chain0,
									GameScreen.leftGap1
											+ colIndex
											* GameScreen.matblockheight
											+ GameScreen.borderH,
											(GameScreen.rows - 1 - rowIndex - GameScreen.lowerRow + 8)

											* GameScreen.matblockheight
											+ GameScreen.advHeight + GameScreen.topGap,
											20, MathUtils.random(10, 30))));

				} else if (GameScreen.virtualMatrix[rowIndex][colIndex] >= 31
						&& GameScreen.virtualMatrix[rowIndex][colIndex] <= 35) {

					// Same flight and value as the 51..55 case, but the sound comes after the
					// flight is added and uses the breaka clip.
					if (GameScreen.isInGemToBeCollected(GameScreen.virtualMatrix[rowIndex][colIndex] % 10)) {

						GameScreen.listOfPointsMove
								.add((new TreasureMove(
										new Vect2(

										GameScreen.leftGap1
												+ colIndex
												* GameScreen.matblockheight
												+ GameScreen.borderH,
												(GameScreen.rows - 1
														- rowIndex - GameScreen.lowerRow + 8)
														* GameScreen.matblockheight
														+ GameScreen.advHeight
														+ GameScreen.topGap),
										new Vect2(

										GameScreen.leftGap1
												+ (colIndex - 1)
												* GameScreen.matblockheight
												+ GameScreen.borderH,
												(GameScreen.rows - 1
														- rowIndex - 1 - GameScreen.lowerRow + 8)
														* GameScreen.matblockheight
														+ GameScreen.advHeight
														+ GameScreen.topGap),
										new Vect2(

										GameScreen.leftGap1
												+ (colIndex - 2)
												* GameScreen.matblockheight
												+ GameScreen.borderH,
												(GameScreen.rows - 1
														- rowIndex - 2 - GameScreen.lowerRow + 8)
														* GameScreen.matblockheight
														+ GameScreen.advHeight + 12),
										new Vect2(20, 750),
										GameScreen.gemsIndex[GameScreen.virtualMatrix[rowIndex][colIndex] % 10 - 1]
												+ 10, 0, rowIndex,
										colIndex)));
					}

					if (!Menu_Screen.Sound) {


						Assets.breaka.stop();
						Assets.breaka.play();
					}
				}

				// Written only after the sub-cases, because each of their tests reads the old
				// code. A cell code outside all three ranges is also set to 10.
				GameScreen.virtualMatrix[rowIndex][colIndex] = 10;

			} else if (Color / 10 == 6) {

				// Tens digit 6 plays the effect clip, throws a chain piece and may add a flight
				// with the fixed value 29. It leaves the cell at 50, so a later Deletion of this
				// cell takes the chain branch below and moves it on to 10.
				if (!Menu_Screen.Sound) {

					Assets.effect.stop();
					Assets.effect.play();
				}

				GameScreen.prj
						.add((new ProjectileMotionTex(
								Assets.chain0,
								GameScreen.leftGap1
										+ colIndex
										* GameScreen.matblockheight
										+ GameScreen.borderH,
								(GameScreen.rows - 1 - rowIndex - GameScreen.lowerRow + 8)

										* GameScreen.matblockheight
										+ GameScreen.advHeight + GameScreen.topGap,
								20, MathUtils.random(10, 30))));

				if (GameScreen.isInGemToBeCollected(GameScreen.virtualMatrix[rowIndex][colIndex]
						% 10)) {

					GameScreen.listOfPointsMove
							.add((new TreasureMove(
									new Vect2(

									GameScreen.leftGap1
											+ colIndex
											* GameScreen.matblockheight
											+ GameScreen.borderH,
											(GameScreen.rows - 1
													- rowIndex - GameScreen.lowerRow + 8)
													* GameScreen.matblockheight
													+ GameScreen.advHeight
													+ GameScreen.topGap),
									new Vect2(

									GameScreen.leftGap1
											+ (colIndex - 1)
											* GameScreen.matblockheight
											+ GameScreen.borderH,
											(GameScreen.rows - 1 - rowIndex - 1 - GameScreen.lowerRow + 8)
											* GameScreen.matblockheight
											+ GameScreen.advHeight
											+ GameScreen.topGap),
									new Vect2(

									GameScreen.leftGap1
											+ (colIndex - 2)
											* GameScreen.matblockheight
											+ GameScreen.borderH,
											(GameScreen.rows - 1 - rowIndex - 2 - GameScreen.lowerRow + 8)
											* GameScreen.matblockheight
											+ GameScreen.advHeight + 12),
									new Vect2(20, 750),
									29, 0, rowIndex,
									colIndex)));
				}

				GameScreen.virtualMatrix[rowIndex][colIndex] = 50;

			} else if (Color / 10 == 4) {

				// Tens digit 4 leaves the cell at 30, which a later Deletion of the cell sends to
				// 10 through the code-30 branch.
				if (!Menu_Screen.Sound) {

					Assets.breaka.stop();
					Assets.breaka.play();
				}

				if (GameScreen.isInGemToBeCollected(GameScreen.virtualMatrix[rowIndex][colIndex]
						% 10)) {

					GameScreen.listOfPointsMove
							.add((new TreasureMove(
									new Vect2(

									GameScreen.leftGap1
											+ colIndex
											* GameScreen.matblockheight
											+ GameScreen.borderH,
											(GameScreen.rows - 1
													- rowIndex - GameScreen.lowerRow + 8)
													* GameScreen.matblockheight
													+ GameScreen.advHeight
													+ GameScreen.topGap),
									new Vect2(

									GameScreen.leftGap1
											+ (colIndex - 1)
											* GameScreen.matblockheight
											+ GameScreen.borderH,
											(GameScreen.rows - 1 - rowIndex - 1 - GameScreen.lowerRow + 8)
											* GameScreen.matblockheight
											+ GameScreen.advHeight
											+ GameScreen.topGap),
									new Vect2(

									GameScreen.leftGap1
											+ (colIndex - 2)
											* GameScreen.matblockheight
											+ GameScreen.borderH,
											(GameScreen.rows - 1 - rowIndex - 2 - GameScreen.lowerRow + 8)
											* GameScreen.matblockheight
											+ GameScreen.advHeight + 12),
									new Vect2(20, 750),
									28,
									0, rowIndex, colIndex)));
				}

				GameScreen.virtualMatrix[rowIndex][colIndex] = 30;

			} else {

				// Reached for any other tens digit, for example Color 3 or 13. Only cell codes
				// 11..15 add to levelBackStone, and the cell ends at 98 whatever code it held.
				if (GameScreen.virtualMatrix[rowIndex][colIndex] >= 11
						&& GameScreen.virtualMatrix[rowIndex][colIndex] <= 15) {

					GameScreen.levelBackStone++;

					if (GameScreen.isInGemToBeCollected(GameScreen.virtualMatrix[rowIndex][colIndex] % 10)) {

						GameScreen.listOfPointsMove
								.add((new TreasureMove(
										new Vect2(

										GameScreen.leftGap1
												+ colIndex
												* GameScreen.matblockheight
												+ GameScreen.borderH,
												(GameScreen.rows - 1
														- rowIndex - GameScreen.lowerRow + 8)
														* GameScreen.matblockheight
														+ GameScreen.advHeight
														+ GameScreen.topGap),
										new Vect2(

										GameScreen.leftGap1
												+ (colIndex - 1)
												* GameScreen.matblockheight
												+ GameScreen.borderH,
												(GameScreen.rows - 1 - rowIndex - 1 - GameScreen.lowerRow + 8)
												* GameScreen.matblockheight
												+ GameScreen.advHeight
												+ GameScreen.topGap),
										new Vect2(

										GameScreen.leftGap1
												+ (colIndex - 2)
												* GameScreen.matblockheight
												+ GameScreen.borderH,
												(GameScreen.rows - 1 - rowIndex - 2 - GameScreen.lowerRow + 8)
												* GameScreen.matblockheight
												+ GameScreen.advHeight + 12),
										new Vect2(20, 750),
										GameScreen.gemsIndex[GameScreen.virtualMatrix[rowIndex][colIndex] % 10 - 1]
												+ 30, 0, rowIndex,
										colIndex)));
					}

				} else if (GameScreen.virtualMatrix[rowIndex][colIndex] >= 1
						&& GameScreen.virtualMatrix[rowIndex][colIndex] <= 5) {

					// Codes 1..5 are the kind itself, so gemsIndex[code - 1] stays within range.
					// The value passed is that entry plus 10.
					if (GameScreen.isInGemToBeCollected(GameScreen.virtualMatrix[rowIndex][colIndex] % 10)) {

						GameScreen.listOfPointsMove
								.add((new TreasureMove(
										new Vect2(

										GameScreen.leftGap1
												+ colIndex
												* GameScreen.matblockheight
												+ GameScreen.borderH,
												(GameScreen.rows - 1
														- rowIndex - GameScreen.lowerRow + 8)
														* GameScreen.matblockheight
														+ GameScreen.advHeight
														+ GameScreen.topGap),
										new Vect2(

										GameScreen.leftGap1
												+ (colIndex - 1)
												* GameScreen.matblockheight
												+ GameScreen.borderH,
												(GameScreen.rows - 1 - rowIndex - 1 - GameScreen.lowerRow + 8)
												* GameScreen.matblockheight
												+ GameScreen.advHeight
												+ GameScreen.topGap),
										new Vect2(

										GameScreen.leftGap1
												+ (colIndex - 2)
												* GameScreen.matblockheight
												+ GameScreen.borderH,
												(GameScreen.rows - 1 - rowIndex - 2 - GameScreen.lowerRow + 8)
												* GameScreen.matblockheight
												+ GameScreen.advHeight + 12),
										new Vect2(20, 750),
										GameScreen.gemsIndex[GameScreen.virtualMatrix[rowIndex][colIndex] % 10 - 1]
												+ 10, 0, rowIndex, colIndex)));
					}

				}

				GameScreen.virtualMatrix[rowIndex][colIndex] = 98;
			}

			// Burst neighbouring ice and stone
			CheckForIceAndStone(rowIndex, colIndex);

			// Sets the gem type cell to 100 and marks the gem for Animate. This branch does not
			// remove the gem from gemsToBeDeleted itself; Animate does so after its last frame.
			GameScreen.gemsTypeMatrix[rowIndex][colIndex] = 100;

			canDelete = false;

			canAnimate = true;

		}
		else if(GameScreen.virtualMatrix[rowIndex][colIndex]==10){
			
			// The cell's code % 10 is 0 here, so isInGemToBeCollected is asked about 0. The cell
			// then moves to 98 and adds to levelBackStone, as codes 11..15 do.
			if (GameScreen.isInGemToBeCollected(GameScreen.virtualMatrix[rowIndex][colIndex] % 10)) {

				GameScreen.listOfPointsMove
						.add((new TreasureMove(
								new Vect2(

								GameScreen.leftGap1
										+ colIndex
										* GameScreen.matblockheight
										+ GameScreen.borderH,
										(GameScreen.rows - 1 - rowIndex
												- GameScreen.lowerRow + 8)
												* GameScreen.matblockheight
												+ GameScreen.advHeight
												+ GameScreen.topGap),
								new Vect2(

								GameScreen.leftGap1
										+ (colIndex - 1)
										* GameScreen.matblockheight
										+ GameScreen.borderH,
										(GameScreen.rows - 1 - rowIndex - 1 - GameScreen.lowerRow + 8)
										* GameScreen.matblockheight
										+ GameScreen.advHeight
										+ GameScreen.topGap),
								new Vect2(

								GameScreen.leftGap1
										+ (colIndex - 2)
										* GameScreen.matblockheight
										+ GameScreen.borderH,
										(GameScreen.rows - 1 - rowIndex - 2 - GameScreen.lowerRow + 8)
										* GameScreen.matblockheight
										+ GameScreen.advHeight + 12),
								new Vect2(20, 750),
								 27, 0, rowIndex,
						 colIndex)));
			}
			
			GameScreen.virtualMatrix[rowIndex][colIndex] = 98;
			
			GameScreen.levelBackStone+=1;
			GameScreen.gemsToBeDeleted.remove(this);
			
		}
		else if(GameScreen.virtualMatrix[rowIndex][colIndex]==29){
			
				if (!Menu_Screen.Sound) {

					Assets.breaka.stop();
					Assets.breaka.play();
				}

					// For code 29 the value tested is 9 and the flight value is 17.
					if (GameScreen.isInGemToBeCollected(GameScreen.virtualMatrix[rowIndex][colIndex]
							% 10)) {

						GameScreen.listOfPointsMove
								.add((new TreasureMove(
										new Vect2(

										GameScreen.leftGap1
												+ colIndex
												* GameScreen.matblockheight
												+ GameScreen.borderH,
												(GameScreen.rows - 1
														- rowIndex - GameScreen.lowerRow + 8)
														* GameScreen.matblockheight
														+ GameScreen.advHeight
														+ GameScreen.topGap),
										new Vect2(

										GameScreen.leftGap1
												+ (colIndex - 1)
												* GameScreen.matblockheight
												+ GameScreen.borderH,
												(GameScreen.rows - 1 - rowIndex - 1 - GameScreen.lowerRow + 8)
												* GameScreen.matblockheight
												+ GameScreen.advHeight
												+ GameScreen.topGap),
										new Vect2(

										GameScreen.leftGap1
												+ (colIndex - 2)
												* GameScreen.matblockheight
												+ GameScreen.borderH,
												(GameScreen.rows - 1 - rowIndex - 2 - GameScreen.lowerRow + 8)
												* GameScreen.matblockheight
												+ GameScreen.advHeight + 12),
										new Vect2(20, 750),
										 17, 0, rowIndex,
								 colIndex)));
					}
					// 29 drops to 19 and throws a stone0 piece. A second Deletion on the cell
					// takes the 19 branch to 10 and a third takes the 10 branch to 98, so a 29
					// cell needs three Deletion calls to reach 98.
					GameScreen.virtualMatrix[rowIndex][colIndex] = 19;
					// MathUtils.random(11) returns 0..11, so the last two arguments range over
					// 1..12 and 5..16.
					GameScreen.listOfProjectileStone.add((new ProjectileMotion(
							Assets.stone0, "Assets.stone0", 200,

							GameScreen.leftGap1+colIndex* GameScreen.matblockheight+GameScreen.borderH,(GameScreen.rows  -1 -rowIndex - GameScreen.lowerRow + 8)* GameScreen.matblockheight+ GameScreen.advHeight +GameScreen.topGap, 
							
							 MathUtils.random(11)+1, MathUtils.random(11)+5)));

		// Every branch that tests the cell code removes the gem from gemsToBeDeleted at once, with
		// no Animate run.
		GameScreen.gemsToBeDeleted.remove(this);
			
		}
		else if(GameScreen.virtualMatrix[rowIndex][colIndex]==19){
			
			if (!Menu_Screen.Sound) {

				Assets.breaka.stop();
				Assets.breaka.play();
			}

				if (GameScreen.isInGemToBeCollected(GameScreen.virtualMatrix[rowIndex][colIndex]
						% 10)) {

					GameScreen.listOfPointsMove
							.add((new TreasureMove(
									new Vect2(

									GameScreen.leftGap1
											+ colIndex
											* GameScreen.matblockheight
											+ GameScreen.borderH,
											(GameScreen.rows - 1
													- rowIndex - GameScreen.lowerRow + 8)
													* GameScreen.matblockheight
													+ GameScreen.advHeight
													+ GameScreen.topGap),
									new Vect2(

									GameScreen.leftGap1
											+ (colIndex - 1)
											* GameScreen.matblockheight
											+ GameScreen.borderH,
											(GameScreen.rows - 1 - rowIndex - 1 - GameScreen.lowerRow + 8)
											* GameScreen.matblockheight
											+ GameScreen.advHeight
											+ GameScreen.topGap),
									new Vect2(

									GameScreen.leftGap1
											+ (colIndex - 2)
											* GameScreen.matblockheight
											+ GameScreen.borderH,
											(GameScreen.rows - 1 - rowIndex - 2 - GameScreen.lowerRow + 8)
											* GameScreen.matblockheight
											+ GameScreen.advHeight + 12),
									new Vect2(20, 750),
									 17, 0, rowIndex,
							 colIndex)));
				}
			
			// Second stage: 19 becomes 10 and throws a stone1 piece rather than stone0.
			GameScreen.virtualMatrix[rowIndex][colIndex] = 10;
			
			GameScreen.listOfProjectileStone.add((new ProjectileMotion(
					Assets.stone1, "Assets.stone1", 200,

					GameScreen.leftGap1+colIndex* GameScreen.matblockheight+GameScreen.borderH,(GameScreen.rows  -1 -rowIndex - GameScreen.lowerRow + 8)* GameScreen.matblockheight+ GameScreen.advHeight +GameScreen.topGap, 
					
					 MathUtils.random(11)+1, MathUtils.random(11)+5)));
					
					GameScreen.gemsToBeDeleted.remove(this);		

}
		else if(GameScreen.virtualMatrix[rowIndex][colIndex]==9){
			
			if (!Menu_Screen.Sound) {

				Assets.breaka.stop();
				Assets.breaka.play();
			}

				if (GameScreen.isInGemToBeCollected(GameScreen.virtualMatrix[rowIndex][colIndex]
						% 10)) {

					GameScreen.listOfPointsMove
							.add((new TreasureMove(
									new Vect2(

									GameScreen.leftGap1
											+ colIndex
											* GameScreen.matblockheight
											+ GameScreen.borderH,
											(GameScreen.rows - 1
													- rowIndex - GameScreen.lowerRow + 8)
													* GameScreen.matblockheight
													+ GameScreen.advHeight
													+ GameScreen.topGap),
									new Vect2(

									GameScreen.leftGap1
											+ (colIndex - 1)
											* GameScreen.matblockheight
											+ GameScreen.borderH,
											(GameScreen.rows - 1 - rowIndex - 1 - GameScreen.lowerRow + 8)
											* GameScreen.matblockheight
											+ GameScreen.advHeight
											+ GameScreen.topGap),
									new Vect2(

									GameScreen.leftGap1
											+ (colIndex - 2)
											* GameScreen.matblockheight
											+ GameScreen.borderH,
											(GameScreen.rows - 1 - rowIndex - 2 - GameScreen.lowerRow + 8)
											* GameScreen.matblockheight
											+ GameScreen.advHeight + 12),
									new Vect2(20, 750),
									 17, 0, rowIndex,
							 colIndex)));
				}
				
				// Code 9 goes straight to 98 in a single Deletion, with no intermediate stage.
				GameScreen.virtualMatrix[rowIndex][colIndex] = 98;

					
					GameScreen.gemsToBeDeleted.remove(this);
		}
		else if(GameScreen.virtualMatrix[rowIndex][colIndex]==20){
			
			if (GameScreen.isInGemToBeCollected(GameScreen.virtualMatrix[rowIndex][colIndex]
					% 10)) {

				GameScreen.listOfPointsMove
						.add((new TreasureMove(
								new Vect2(

								GameScreen.leftGap1
										+ colIndex
										* GameScreen.matblockheight
										+ GameScreen.borderH,
										(GameScreen.rows - 1
												- rowIndex - GameScreen.lowerRow + 8)
												* GameScreen.matblockheight
												+ GameScreen.advHeight
												+ GameScreen.topGap),
								new Vect2(

								GameScreen.leftGap1
										+ (colIndex - 1)
										* GameScreen.matblockheight
										+ GameScreen.borderH,
										(GameScreen.rows - 1 - rowIndex - 1 - GameScreen.lowerRow + 8)
										* GameScreen.matblockheight
										+ GameScreen.advHeight
										+ GameScreen.topGap),
								new Vect2(

								GameScreen.leftGap1
										+ (colIndex - 2)
										* GameScreen.matblockheight
										+ GameScreen.borderH,
										(GameScreen.rows - 1 - rowIndex - 2 - GameScreen.lowerRow + 8)
										* GameScreen.matblockheight
										+ GameScreen.advHeight + 12),
								new Vect2(20, 750),
                           21, 0, rowIndex,
								colIndex)));
			}
			
			// Code 20 moves to 10 with no sound and no projectile, after possibly adding a flight
			// with the value 21.
			GameScreen.virtualMatrix[rowIndex][colIndex] = 10;
				
				GameScreen.gemsToBeDeleted.remove(this);
		
		}
		
		// chain gem
		else if (GameScreen.virtualMatrix[rowIndex][colIndex] == 50) {

			if (!Menu_Screen.Sound) {

				Assets.effect.stop();
				Assets.effect.play();
			}
			
		
				if (GameScreen.isInGemToBeCollected(GameScreen.virtualMatrix[rowIndex][colIndex]
						% 10)) {

					GameScreen.listOfPointsMove
							.add((new TreasureMove(
									new Vect2(

									GameScreen.leftGap1
											+ colIndex
											* GameScreen.matblockheight
											+ GameScreen.borderH,
											(GameScreen.rows - 1
													- rowIndex - GameScreen.lowerRow + 8)
													* GameScreen.matblockheight
													+ GameScreen.advHeight
													+ GameScreen.topGap),
									new Vect2(

									GameScreen.leftGap1
											+ (colIndex - 1)
											* GameScreen.matblockheight
											+ GameScreen.borderH,
											(GameScreen.rows - 1 - rowIndex - 1 - GameScreen.lowerRow + 8)
											* GameScreen.matblockheight
											+ GameScreen.advHeight
											+ GameScreen.topGap),
									new Vect2(

									GameScreen.leftGap1
											+ (colIndex - 2)
											* GameScreen.matblockheight
											+ GameScreen.borderH,
											(GameScreen.rows - 1 - rowIndex - 2 - GameScreen.lowerRow + 8)
											* GameScreen.matblockheight
											+ GameScreen.advHeight + 12),
									new Vect2(20, 750),
									 29, 0, rowIndex,
									colIndex)));
				}
			

			GameScreen.prj
					.add((new ProjectileMotionTex(
							Assets.chain0,
							GameScreen.leftGap1
									+ colIndex
									* GameScreen.matblockheight
									+ GameScreen.borderH,
								(GameScreen.rows - 1 - rowIndex - GameScreen.lowerRow + 8)
									* GameScreen.matblockheight
									+ GameScreen.advHeight + GameScreen.topGap,
							20, MathUtils.random(10, 30))));

			// The chain branch throws a chain0 piece like the tens-6 path and leaves the cell at
			// 10.
			GameScreen.virtualMatrix[rowIndex][colIndex] = 10;

			GameScreen.gemsToBeDeleted.remove(this);
		}
		else if (GameScreen.virtualMatrix[rowIndex][colIndex] == 40) {

			if (!Menu_Screen.Sound) {

				Assets.breaka.stop();
				Assets.breaka.play();
			}

			
				if (GameScreen.isInGemToBeCollected(GameScreen.virtualMatrix[rowIndex][colIndex]
						% 10)) {

					GameScreen.listOfPointsMove
							.add((new TreasureMove(
									new Vect2(

									GameScreen.leftGap1
											+ colIndex
											* GameScreen.matblockheight
											+ GameScreen.borderH,
											(GameScreen.rows - 1
													- rowIndex - GameScreen.lowerRow + 8)
													* GameScreen.matblockheight
													+ GameScreen.advHeight
													+ GameScreen.topGap),
									new Vect2(

									GameScreen.leftGap1
											+ (colIndex - 1)
											* GameScreen.matblockheight
											+ GameScreen.borderH,
											(GameScreen.rows - 1 - rowIndex - 1 - GameScreen.lowerRow + 8)
											* GameScreen.matblockheight
											+ GameScreen.advHeight
											+ GameScreen.topGap),
									new Vect2(

									GameScreen.leftGap1
											+ (colIndex - 2)
											* GameScreen.matblockheight
											+ GameScreen.borderH,
											(GameScreen.rows - 1 - rowIndex - 2 - GameScreen.lowerRow + 8)
											* GameScreen.matblockheight
											+ GameScreen.advHeight + 12),
									new Vect2(20, 750),
									 28, 0, rowIndex,
									colIndex)));
				}
			

			// Plays animation "ib" at the cell's screen position, with the float coordinates
			// truncated to int.
			GameScreen.listOfAnimations.add(new Animation(6,
					(int) (GameScreen.leftGap1 + colIndex
							* GameScreen.matblockheight + GameScreen.borderH),
					(int) ((GameScreen.rows - 1 - rowIndex -GameScreen.lowerRow + 8)

							* GameScreen.matblockheight + GameScreen.advHeight + GameScreen.topGap), "ib"));

			// 40 drops to 30, so a 40 cell needs three Deletion calls to reach 98: 40 to 30, 30 to
			// 10, and 10 to 98.
			GameScreen.virtualMatrix[rowIndex][colIndex] = 30;
			GameScreen.gemsToBeDeleted.remove(this);
		}
		else if (GameScreen.virtualMatrix[rowIndex][colIndex] == 30) {

			if (!Menu_Screen.Sound) {

				Assets.breaka.stop();
				Assets.breaka.play();
			}

			
				if (GameScreen.isInGemToBeCollected(GameScreen.virtualMatrix[rowIndex][colIndex]
						% 10)) {

					GameScreen.listOfPointsMove
							.add((new TreasureMove(
									new Vect2(

									GameScreen.leftGap1
											+ colIndex
											* GameScreen.matblockheight
											+ GameScreen.borderH,
											(GameScreen.rows - 1
													- rowIndex - GameScreen.lowerRow + 8)
													* GameScreen.matblockheight
													+ GameScreen.advHeight
													+ GameScreen.topGap),
									new Vect2(

									GameScreen.leftGap1
											+ (colIndex - 1)
											* GameScreen.matblockheight
											+ GameScreen.borderH,
											(GameScreen.rows - 1 - rowIndex - 1 - GameScreen.lowerRow + 8)
											* GameScreen.matblockheight
											+ GameScreen.advHeight
											+ GameScreen.topGap),
									new Vect2(

									GameScreen.leftGap1
											+ (colIndex - 2)
											* GameScreen.matblockheight
											+ GameScreen.borderH,
											(GameScreen.rows - 1 - rowIndex - 2 - GameScreen.lowerRow + 8)
											* GameScreen.matblockheight
											+ GameScreen.advHeight + 12),
									new Vect2(20, 750),
									28, 0, rowIndex,
									colIndex)));
				}
			
			GameScreen.virtualMatrix[rowIndex][colIndex] = 10;
			GameScreen.gemsToBeDeleted.remove(this);
			
		}
		else {

			// Any other cell code, for example 98 or 66, only drops the gem from the pending list
			// and leaves the board untouched.
			GameScreen.gemsToBeDeleted.remove(this);
			
		}

		// Mark the digger's current cell once it has been cleared
		if (GameScreen.DiggerMoveLevel) {

			// Only a cell that holds 98 after the branches above becomes 66. Codes such as 10, 30
			// or 50 are left alone, so the mark waits until the cell reaches 98.
			if (checkIfMatchingDiggerRowCol(rowIndex, colIndex)) {

				if (GameScreen.virtualMatrix[rowIndex][colIndex] == 98) {

					GameScreen.virtualMatrix[rowIndex][colIndex] = 66;

				}

				}

			}


	}

	/**
	 * Looks up the entry at DiggerMove.CurrentIndex in DiggerRowsCols and compares its x with the
	 * row and its y with the column.
	 */
	private boolean checkIfMatchingDiggerRowCol(int row, int col) {

		if (GameScreen.DiggerRowsCols.get(DiggerMove.CurrentIndex).x == row
				&& GameScreen.DiggerRowsCols.get(DiggerMove.CurrentIndex).y == col) {

			return true;
		}

		return false;
	}

	/**
	 * Checks the four side neighbours and bursts each one whose code is 29, 19 or 9, or has tens
	 * digit 3 or 4 (30..49). Diagonal cells are not checked, and a corner cell has only two
	 * neighbours to test. BurstIceStone does not call back here, so one clear affects at most four
	 * cells and the effect never spreads further.
	 */
	public void CheckForIceAndStone(int row, int col) {

		// The bounds test comes first so that && stops before indexing past the last row. The
		// three other checks guard the first row and both edge columns in the same way.
		if (row + 1 < GameScreen.rows
				&& (GameScreen.virtualMatrix[row + 1][col] == 29
						|| GameScreen.virtualMatrix[row + 1][col] == 19
						|| GameScreen.virtualMatrix[row + 1][col] / 10 == 4
						|| GameScreen.virtualMatrix[row + 1][col] / 10 == 3||
						GameScreen.virtualMatrix[row+1][col]==9)) {

			BurstIceStone(row + 1, col);
		}

		if (row - 1 >= 0
				&& (GameScreen.virtualMatrix[row - 1][col] == 29
						|| GameScreen.virtualMatrix[row - 1][col] == 19
						|| GameScreen.virtualMatrix[row - 1][col] / 10 == 4
						|| GameScreen.virtualMatrix[row - 1][col] / 10 == 3||
						GameScreen.virtualMatrix[row-1][col]==9)) {

			BurstIceStone(row - 1, col);

		}

		if (col + 1 < GameScreen.cols
				&& (GameScreen.virtualMatrix[row][col + 1] == 29
						|| GameScreen.virtualMatrix[row][col + 1] == 19
						|| GameScreen.virtualMatrix[row][col + 1] / 10 == 4
						|| GameScreen.virtualMatrix[row][col + 1] / 10 == 3||
						GameScreen.virtualMatrix[row][col+1]==9)) {

			BurstIceStone(row, col + 1);

		}

		if (col - 1 >= 0
				&& (GameScreen.virtualMatrix[row][col - 1] == 29
						|| GameScreen.virtualMatrix[row][col - 1] == 19
						|| GameScreen.virtualMatrix[row][col - 1] / 10 == 4
						|| GameScreen.virtualMatrix[row][col - 1] / 10 == 3||
						GameScreen.virtualMatrix[row][col-1]==9)) {

			BurstIceStone(row, col - 1);

		}

	}


	/**
	 * Lowers one cell by one stage. 19 becomes 10 with stone1, and 9 becomes 98 with stone0.
	 * 31..39 become 11..19 and add to BreakedIce, 29 becomes 19, and 40..49 become 30..39. The
	 * tests for 19 and 9 must come first: otherwise 19 would reach the final branch and drop by 10
	 * to 9, and 9 would drop to -1.
	 */
	public void BurstIceStone(int indexRow, int indexCol) {
	
		if(GameScreen.virtualMatrix[indexRow][indexCol]==19){
			
				if (!Menu_Screen.Sound) {

					Assets.breaka.stop();
					Assets.breaka.play();
				}

					if (GameScreen.isInGemToBeCollected(GameScreen.virtualMatrix[indexRow][indexCol]
							% 10)) {

						// The value passed is the code's last digit plus 10, which is 19 for code
						// 19.
						GameScreen.listOfPointsMove
								.add((new TreasureMove(
										new Vect2(

										GameScreen.leftGap1
												+ indexCol
												* GameScreen.matblockheight
												+ GameScreen.borderH,
												(GameScreen.rows - 1
														- indexRow - GameScreen.lowerRow + 8)
														* GameScreen.matblockheight
														+ GameScreen.advHeight
														+ GameScreen.topGap),
										new Vect2(

										GameScreen.leftGap1
												+ (indexCol - 1)
												* GameScreen.matblockheight
												+ GameScreen.borderH,
												(GameScreen.rows - 1 - indexRow - 1 - GameScreen.lowerRow + 8)
												* GameScreen.matblockheight
												+ GameScreen.advHeight
												+ GameScreen.topGap),
										new Vect2(

										GameScreen.leftGap1
												+ (indexCol - 2)
												* GameScreen.matblockheight
												+ GameScreen.borderH,
												(GameScreen.rows - 1 - indexRow - 2 - GameScreen.lowerRow + 8)
												* GameScreen.matblockheight
												+ GameScreen.advHeight + 12),
										new Vect2(20, 750),
										 GameScreen.virtualMatrix[indexRow][indexCol] % 10+10, 0, indexRow,
										indexCol)));
					}
				
				GameScreen.virtualMatrix[indexRow][indexCol] = 10;

				GameScreen.listOfProjectileStone.add((new ProjectileMotion(
						Assets.stone1, "Assets.stone1", 200, GameScreen.leftGap1
								+ indexCol * GameScreen.matblockheight	+ GameScreen.borderH,
										(GameScreen.rows - 1 - indexRow - GameScreen.lowerRow+ 8)
										* GameScreen.matblockheight	+ GameScreen.advHeight	+ GameScreen.topGap, MathUtils.random(11)+1, MathUtils.random(11)+5)));
				
		}
		
		else if(GameScreen.virtualMatrix[indexRow][indexCol]==9){
			
			if (!Menu_Screen.Sound) {

				Assets.breaka.stop();
				Assets.breaka.play();
			}

				if (GameScreen.isInGemToBeCollected(GameScreen.virtualMatrix[indexRow][indexCol]
						% 10)) {

					// The value passed here is the last digit plus 100, which is 109 for code 9.
					GameScreen.listOfPointsMove
							.add((new TreasureMove(
									new Vect2(

									GameScreen.leftGap1
											+ indexCol
											* GameScreen.matblockheight
											+ GameScreen.borderH,
											(GameScreen.rows - 1
													- indexRow - GameScreen.lowerRow + 8)
													* GameScreen.matblockheight
													+ GameScreen.advHeight
													+ GameScreen.topGap),
									new Vect2(

									GameScreen.leftGap1
											+ (indexCol - 1)
											* GameScreen.matblockheight
											+ GameScreen.borderH,
											(GameScreen.rows - 1 - indexRow - 1 - GameScreen.lowerRow + 8)
											* GameScreen.matblockheight
											+ GameScreen.advHeight
											+ GameScreen.topGap),
									new Vect2(

									GameScreen.leftGap1
											+ (indexCol - 2)
											* GameScreen.matblockheight
											+ GameScreen.borderH,
											(GameScreen.rows - 1 - indexRow - 2 - GameScreen.lowerRow + 8)
											* GameScreen.matblockheight
											+ GameScreen.advHeight + 12),
									new Vect2(20, 750),
									 GameScreen.virtualMatrix[indexRow][indexCol] % 10+100, 0, indexRow,
									indexCol)));
				}
			
			GameScreen.virtualMatrix[indexRow][indexCol] = 98;

			GameScreen.listOfProjectileStone.add((new ProjectileMotion(
					Assets.stone0, "Assets.stone0", 200, GameScreen.leftGap1
							+ indexCol * GameScreen.matblockheight	+ GameScreen.borderH,
									(GameScreen.rows - 1 - indexRow - GameScreen.lowerRow+ 8)
									* GameScreen.matblockheight	+ GameScreen.advHeight	+ GameScreen.topGap, MathUtils.random(11)+1, MathUtils.random(11)+5)));
			
	}
		else if (GameScreen.virtualMatrix[indexRow][indexCol] / 10 == 3) {

			// Counted for every code from 30 to 39, including 30. For 30 this branch only counts
			// and plays the sound; the code stays the same.
			GameScreen.BreakedIce++;

			if (!Menu_Screen.Sound) {


				Assets.breaka.stop();
				Assets.breaka.play();
			}

			if (GameScreen.virtualMatrix[indexRow][indexCol] != 30) {

				if (GameScreen.isInGemToBeCollected(GameScreen.virtualMatrix[indexRow][indexCol]
						% 10)) {

					GameScreen.listOfPointsMove
							.add((new TreasureMove(
									new Vect2(

									GameScreen.leftGap1
											+ indexCol
											* GameScreen.matblockheight
											+ GameScreen.borderH,
											(GameScreen.rows - 1
													- indexRow - GameScreen.lowerRow + 8)
													* GameScreen.matblockheight
													+ GameScreen.advHeight
													+ GameScreen.topGap),
									new Vect2(

									GameScreen.leftGap1
											+ (indexCol - 1)
											* GameScreen.matblockheight
											+ GameScreen.borderH,
											(GameScreen.rows - 1 - indexRow - 1 - GameScreen.lowerRow + 8)
											* GameScreen.matblockheight
											+ GameScreen.advHeight
											+ GameScreen.topGap),
									new Vect2(

									GameScreen.leftGap1
											+ (indexCol - 2)
											* GameScreen.matblockheight
											+ GameScreen.borderH,
											(GameScreen.rows - 1 - indexRow - 2 - GameScreen.lowerRow + 8)
											* GameScreen.matblockheight
											+ GameScreen.advHeight + 12),
									new Vect2(20, 750),
									 16, 0, indexRow,
									indexCol)));
				}

				// Subtracting 20 maps 31..35 to 11..15 and 39 to 19. For example, 33 becomes 13,
				// which BurstIceStone no longer matches.
				GameScreen.virtualMatrix[indexRow][indexCol] = GameScreen.virtualMatrix[indexRow][indexCol] - 20;

			}

		} else {

			// From CheckForIceAndStone only 29 and the 40s reach this else. 29 throws a stone0
			// piece and may add a flight with the value 19. Every other code plays the "ib"
			// animation and may add a flight with the value 16.
			if(GameScreen.virtualMatrix[indexRow][indexCol]==29){


				if (!Menu_Screen.Sound) {


					Assets.breaka.stop();
					Assets.breaka.play();
				}

				if (GameScreen.isInGemToBeCollected(GameScreen.virtualMatrix[indexRow][indexCol]
						% 10)) {

					GameScreen.listOfPointsMove
							.add((new TreasureMove(
									new Vect2(

									GameScreen.leftGap1
											+ indexCol
											* GameScreen.matblockheight
											+ GameScreen.borderH,
											(GameScreen.rows - 1
													- indexRow - GameScreen.lowerRow + 8)
													* GameScreen.matblockheight
													+ GameScreen.advHeight
													+ GameScreen.topGap),
									new Vect2(

									GameScreen.leftGap1
											+ (indexCol - 1)
											* GameScreen.matblockheight
											+ GameScreen.borderH,
											(GameScreen.rows - 1 - indexRow - 1 - GameScreen.lowerRow + 8)
											* GameScreen.matblockheight
											+ GameScreen.advHeight
											+ GameScreen.topGap),
									new Vect2(

									GameScreen.leftGap1
											+ (indexCol - 2)
											* GameScreen.matblockheight
											+ GameScreen.borderH,
											(GameScreen.rows - 1 - indexRow - 2 - GameScreen.lowerRow + 8)
											* GameScreen.matblockheight
											+ GameScreen.advHeight + 12),
									new Vect2(20, 750),
									 19, 0, indexRow,
									indexCol)));
				}

				GameScreen.listOfProjectileStone.add((new ProjectileMotion(
						Assets.stone0, "Assets.stone0", 200, GameScreen.leftGap1
								+ indexCol * GameScreen.matblockheight	+ GameScreen.borderH,
										(GameScreen.rows - 1 - indexRow - GameScreen.lowerRow+ 8)
										* GameScreen.matblockheight	+ GameScreen.advHeight	+ GameScreen.topGap, MathUtils.random(11)+1, MathUtils.random(11)+5)));
				
			}
			
		
			else{
				if (!Menu_Screen.Sound) {

				
					Assets.breaka.stop();
					Assets.breaka.play();
				}
            
				if (GameScreen.isInGemToBeCollected(GameScreen.virtualMatrix[indexRow][indexCol]
						% 10)) {

					GameScreen.listOfPointsMove
							.add((new TreasureMove(
									new Vect2(

									GameScreen.leftGap1
											+ indexCol
											* GameScreen.matblockheight
											+ GameScreen.borderH,
											(GameScreen.rows - 1
													- indexRow - GameScreen.lowerRow + 8)
													* GameScreen.matblockheight
													+ GameScreen.advHeight
													+ GameScreen.topGap),
									new Vect2(

									GameScreen.leftGap1
											+ (indexCol - 1)
											* GameScreen.matblockheight
											+ GameScreen.borderH,
											(GameScreen.rows - 1 - indexRow - 1 - GameScreen.lowerRow + 8)
											* GameScreen.matblockheight
											+ GameScreen.advHeight
											+ GameScreen.topGap),
									new Vect2(

									GameScreen.leftGap1
											+ (indexCol - 2)
											* GameScreen.matblockheight
											+ GameScreen.borderH,
											(GameScreen.rows - 1 - indexRow - 2 - GameScreen.lowerRow + 8)
											* GameScreen.matblockheight
											+ GameScreen.advHeight + 12),
									new Vect2(20, 750),
									 16, 0, indexRow,
									indexCol)));
				}

				GameScreen.listOfAnimations
						.add(new Animation(
								6,

								(int) (GameScreen.leftGap1
										+ indexCol
										* GameScreen.matblockheight + GameScreen.borderH),
										(int) ((GameScreen.rows - 1
												- indexRow - GameScreen.lowerRow + 8)
												* GameScreen.matblockheight
												+ GameScreen.advHeight + GameScreen.topGap),
						"ib"));

			}
			// Shared by both sub-cases: 29 becomes 19 and each 4x becomes 3x. For example, 43
			// becomes 33, so the next burst takes the tens-3 path and turns it into 13.
			GameScreen.virtualMatrix[indexRow][indexCol] = GameScreen.virtualMatrix[indexRow][indexCol] - 10;

		}
	}

	public void Draw(SpriteBatch batch) {

		if (canAnimate) {

			if (gemType == 200 || (Color % 10 >= 1 && Color % 10 <= 5)
					|| Color == 10 || Color == 98 || Color == 99 || Color==29 || Color != 19) {
			}

		} else if (canSpecial && !((Color % 10 >= 1 && Color % 10 <= 5) || Color == 10
				|| Color == 98 || Color == 99 || Color==29) && Color == 19) {
		}

	}

}
