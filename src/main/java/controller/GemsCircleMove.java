/*
 * Animates a ring of grid cells, given as row/column vectors, whose gems rotate one place around
 * the ring. Reset creates eight particles and starts a 5 second Quint tween for each cell, moving
 * its particle to the next cell, with the last cell wrapping to the first. render draws the gem of
 * the cell picked by the latest IfRowColExist call at that particle's position and then advances
 * the tweens. Once the last slot's tween has finished, swap shifts every cell's virtualMatrix and
 * gemsTypeMatrix value one place along the ring. The static RotateNow flag is shared by all
 * instances and gates getAngle.
 */
package controller;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Quint;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

import screen.GameScreen;
import screen.Gems;
import screen.Particle;
import screen.ParticleAccessor;
import screen.Vect2;

public class GemsCircleMove {
	private Tween[] Tweens;
	public static boolean RotateNow;
	private TweenManager tweenManager;
	private float rotation;
	private Particle[] particles;
	/**
	 * Size fixes eight particle and tween slots; Update checks slot 7, which AssignPos fills only
	 * when the list holds eight cells, so the list needs exactly eight entries.
	 */
	private int Size = 8, CircleIndex, Row, Col, IndexNo;
	private ArrayList<Vector2> gemsCircleMoveRowColList;
	public static float RotatingSpeed;
	public boolean DoRotate;

	public GemsCircleMove(ArrayList<Vector2> vector2s) {
		this.gemsCircleMoveRowColList = vector2s;
	}

	public void Reset() {
		RotateNow = false;
		createTween();
		AssignPos();
	}

	private void createTween() {
		Tweens = new Tween[Size];
		InitializeTween();
	}

	private void InitializeTween() {
		Tween.registerAccessor(Particle.class, new ParticleAccessor());
		tweenManager = new TweenManager();
		particles = new Particle[Size];
		for (int i = 0; i < particles.length; i++) {
			particles[i] = new Particle();
		}
	}

	private void AssignPos() {
		float StartX, StartY, EndX, EndY;
		for (int i = 0; i < gemsCircleMoveRowColList.size(); i++) {
			StartX = getX(i);
			StartY = getY(i);
			// The last cell's tween ends at the first cell, which closes the ring: with cells A to
			// H, H moves to A.
			if (i == gemsCircleMoveRowColList.size() - 1) {
				EndX = getX(0);
				EndY = getY(0);
			} else {
				EndX = getX(i + 1);
				EndY = getY(i + 1);
			}
			Tweens[i] = QuintTween(i, StartX, StartY, EndX, EndY);
		}
	}

	public float getX(int i) {
		return GameScreen.getPosOfRowCol((int) gemsCircleMoveRowColList.get(i).x,
				(int) gemsCircleMoveRowColList.get(i).y).x;
	}

	public float getY(int i) {
		return GameScreen.getPosOfRowCol((int) gemsCircleMoveRowColList.get(i).x,
				(int) gemsCircleMoveRowColList.get(i).y).y;
	}

	private Tween QuintTween(int index, float StartX, float StartY, float EndX, float EndY) {
		particles[index].setX(StartX);
		particles[index].setY(StartY);
		// Each tween starts 0.2 seconds after the one before (index 3 waits 0.6 s), so the last of
		// eight starts at 1.4 s and finishes last, at 6.4 s; that is why Update watches only the
		// last slot.
		return Tween.to(particles[index], ParticleAccessor.POSITION_XY, 5f).target(EndX, EndY).ease(Quint.INOUT)
				.delay(((float) index * 2 / 10f)).repeatYoyo(0, 0f).start(tweenManager);
	}

	private void Update() {
		tweenManager.update(Gdx.graphics.getDeltaTime());
		if (!Tweens[(Tweens.length - 1)].isFinished()) {
			if (CircleIndex == 0)
				System.out.println("i false for ==" + CircleIndex);
		}
		if (Tweens[(Tweens.length - 1)].isFinished()) {
			if (CircleIndex == 0)
				System.out.println("i true for ==" + CircleIndex);
		}
		if (Tweens[(Tweens.length - 1)].isFinished()) {
			swap();
		}
	}

	private void swap() {
		// Saves the last cell's values before the loop overwrites them. The loop then walks
		// backward so each cell takes its predecessor's old value and the first cell takes the
		// saved one, turning values 1 to 8 into 8, 1, 2, ..., 7.
		int temp = GameScreen.virtualMatrix[Row(gemsCircleMoveRowColList.size() - 1)][Col(
				gemsCircleMoveRowColList.size() - 1)];
		int temp1 = GameScreen.gemsTypeMatrix[Row(gemsCircleMoveRowColList.size() - 1)][Col(
				gemsCircleMoveRowColList.size() - 1)];
		for (int i = (gemsCircleMoveRowColList.size() - 1); i >= 0; i--) {
			if (i == 0) {
				GameScreen.virtualMatrix[Row(i)][Col(i)] = temp;
				GameScreen.gemsTypeMatrix[Row(i)][Col(i)] = temp1;
			} else {
				GameScreen.virtualMatrix[Row(i)][Col(i)] = GameScreen.virtualMatrix[Row(i - 1)][Col(i - 1)];
				GameScreen.gemsTypeMatrix[Row(i)][Col(i)] = GameScreen.gemsTypeMatrix[Row(i - 1)][Col(i - 1)];
			}
		}
		GameScreen.virtualMatrix[2][2] = 98;
		GameScreen.gemsToBeDeleted.add(new Gems(new Vect2(-100, -100), 0, 0, 98, 0, true, false, false, 1f, false,
				false));
		DoRotate = false;
		// Only the instance whose CircleIndex is the last entry of GameScreen.gemsCircleMoves
		// clears the shared RotateNow, so when an earlier ring swaps, rotation stays on.
		if (CircleIndex == GameScreen.gemsCircleMoves.size() - 1)
			RotateNow = false;
	}

	private int Row(int i) {
		return (int) gemsCircleMoveRowColList.get(i).x;
	}

	private int Col(int i) {
		return (int) gemsCircleMoveRowColList.get(i).y;
	}

	public void render(SpriteBatch sb, TextureRegion textureRegion, int i) {
		// CircleIndex is the caller's loop index; IndexNo, set by the latest IfRowColExist, picks
		// which particle gives the draw position.
		CircleIndex = i;
		sb.draw(textureRegion, particles[IndexNo].getX(), particles[IndexNo].getY(),
				GameScreen.matblockheight, GameScreen.matblockheight);
		Update();
		if (CircleIndex == 0)
			;
	}

	private boolean checkCanMove() {
		return GameScreen.isRearrangementDone && !GameScreen.showFinalTryText && !GameScreen.canFinalTry
				&& !GameScreen.backbuttonpress && !GameScreen.islevelCompleted && !GameScreen.isLevelFailed
				&& !GameScreen.noMoreMatch && !GameScreen.OutOfDialog;
	}

	public float getAngle() {
		if (RotateNow) {
			if (checkCanMove())
				if (Tweens[0].isStarted()) {
					// Spins at 190 degrees per second in the negative direction, only once the
					// first tween has started and while play runs; below -360 the angle resets to
					// 0.
					rotation -= (Gdx.graphics.getDeltaTime() * 190);
				}
		}
		if (rotation < -360)
			rotation = 0;
		return rotation;
	}

	public boolean IfRowColExist(int row, int col) {
		for (int i = 0; i < gemsCircleMoveRowColList.size(); i++) {
			if (gemsCircleMoveRowColList.get(i).x == row && gemsCircleMoveRowColList.get(i).y == col) {
				// A match stores the cell's list index and its row and column for the next render
				// call; when nothing matches, the earlier values stay.
				IndexNo = i;
				Row = row;
				Col = col;
				return true;
			}
		}

		return false;
	}
}
