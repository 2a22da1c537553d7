package screen;

import java.util.ArrayList;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.fruit.candy.JuiceCandy.bar.fruitsplash.MyGame;

import controller.CharectorProperties;
import controller.GemsCircleMove;
import controller.IceCream;
import controller.OuterScaleAnimation;
import controller.ProjectileMotionTex;
import spine.SpineAnimation;

public class GameScreen extends ScreenAdapter {

	public static int rows = 16, cols = 8, lowerRow = 8, matblockheight = 58;
	public static float leftGap1 = 0, borderH = 8, advHeight = 0, topGap = 40;
	public static int screenW = 480, screenH = 800;
	public static float xspeed = 20, GoalSetY = 0;
	public static int[][] virtualMatrix = new int[16][8], gemsTypeMatrix = new int[16][8];
	public static ArrayList<Gems> gemsToBeDeleted = new ArrayList<Gems>();
	public static ArrayList<TreasureMove> listOfPointsMove = new ArrayList<TreasureMove>();
	public static ArrayList<TreasureMove> listOfMovingTreasure = new ArrayList<TreasureMove>();
	public static ArrayList<Animation> listOfAnimations = new ArrayList<Animation>();
	public static ArrayList<ProjectileMotionTex> prj = new ArrayList<ProjectileMotionTex>();
	public static ArrayList<ProjectileMotion> listOfProjectileStone = new ArrayList<ProjectileMotion>();
	public static ArrayList<VerticalBullet> HorizontalBullet = new ArrayList<VerticalBullet>();
	public static ArrayList<VerticalBullet> VerticalBulletobject = new ArrayList<VerticalBullet>();
	public static ArrayList<Bullet> colorGemSphere = new ArrayList<Bullet>();
	public static ArrayList<GemsCircleMove> gemsCircleMoves = new ArrayList<GemsCircleMove>();
	public static ArrayList<IceCream> PutIceCream = new ArrayList<IceCream>();
	public static ArrayList<Vector2> DiggerRowsCols = new ArrayList<Vector2>();
	public static ArrayList<Integer> gemsToBeCollected = new ArrayList<Integer>();
	public static SpineAnimation[] charectors = new SpineAnimation[0];
	public static CharectorProperties[] charProperties = new CharectorProperties[0];
	public static int levelScore, targetScore, stepSize = 1, levelcoin, moves, myGameTime, timerOffset = 5;
	public static int[] starImage = { 1, 1, 1 };
	public static TextureRegion[] starBitmap = new TextureRegion[2];
	public static TextureRegion[] pload = new TextureRegion[2];
	public static Star movingStar;
	public static TextureRegion[] gemarray, mc, textTreasures;
	public static int[] treasureIndex = new int[2], gemsIndex = new int[5];
	public static boolean[] tickSprite = new boolean[0];
	public static int[] levelFruite = new int[0], noOfFruite = new int[0];
	public static Vect2 showGem1, showGem2;
	public static OuterScaleAnimation coinAnimation;
	public static boolean[] isPowerActive = new boolean[5];
	public static Music gsbgm;
	public static int levelno;
	public static int WantedIce, BreakedIce;
	public static int levelTreasure1, levelTreasure2, noOfTreasure1, noOfTreasure2;
	public static int levelBackStone, numberOfBackStones, myGameType = 1, myGameMode;
	public static boolean isUpdate, canDetectTouch, isTouchEnable, backbuttonpress, islevelCompleted,
			isLevelFailed, isLevelFailedScreen, isLevelCompleteScreen, isGameSummaryPage, isGoalScreen,
			ishomepage, isPlayingMode, resetGameLevel, canFinalTry, showFinalTryText, noMoreMatch,
			isRearrangementDone, OutOfDialog, isTimeStart, isTimeGap, canShowTimer, inbb,
			isRetryBtnPressed, isMenuBtnPressed, canShoot, canShowTwoGems, treasureAvailable,
			IceBreakLevel, BonusLevel, DiggerMoveLevel, RandomTreeLevel, IceCreamLevel, PowersOff;

	private static ArrayList<ArrayList<String>> levels = new ArrayList<ArrayList<String>>();

	private MyGame myGame;

	/** Only for drawImageFromLinearSheet, which draws from static textures. */
	public GameScreen() {
	}

	/** The screen of one level, 1..MyGame.TotalLevel. */
	public GameScreen(MyGame myGame, int level) {
		this.myGame = myGame;
		levelno = level;
	}

	/** Reads data/levels.txt: one block of lines a level, each starting with "level". */
	public static int readLevels() {
		levels.clear();
		for (String line : Gdx.files.internal("data/levels.txt").readString().split("\\r?\\n")) {
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#"))
				continue;
			if (line.equals("level"))
				levels.add(new ArrayList<String>());
			else
				levels.get(levels.size() - 1).add(line);
		}
		return levels.size();
	}

	public static Vector2 getPosOfRowCol(int row, int col) {
		return new Vector2(leftGap1 + col * matblockheight + borderH,
				(rows - 1 - row - lowerRow + 8) * matblockheight + advHeight + topGap);
	}

	public static float getLeftFinalPosition(int index) {
		return 0;
	}

	public static boolean isInGemToBeCollected(int kind) {
		return gemsToBeCollected.contains(kind);
	}

	public static TextureRegion gettextureregion(TextureRegion region, int index) {
		return region;
	}

	public static boolean checkAllBoolean() {
		return false;
	}

	public static boolean checkBoolean() {
		return false;
	}

	public static void ControlPowerActiveness() {
	}

	public void drawImageFromLinearSheet(SpriteBatch batch, String name, int index, int x, int y, int size) {
	}

	public void TimerGemCode(int row, int col) {
	}

	public void VerticalGemColumnBlast(int row, int col) {
	}

	public void HorizontalGemRowBlast(int row, int col) {
	}

	public void BombGemDeletion(int row, int col) {
	}

	public void ColorGemCode(int row, int col, int kind, boolean flag) {
	}
}
