/*
 * Runs one level of a match-three board under a juice bar of customers, each wanting some count of
 * one fruit. show calls loadLevel, which resets the static state other classes read and builds the
 * board from the level's block of data/levels.txt. Each render draws the frame and advances at
 * most one stage: the goal page, the final try, or updateBoard, which clears queued Gems, drops
 * fruit, waits for slides, judges the pending swap and cascades, then checks win, loss and
 * reshuffle before reading touch. Every clearing passes through setOff, so special gems chain into
 * bombs and bullets.
 */
package screen;

import java.util.ArrayList;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.fruit.candy.JuiceCandy.bar.fruitsplash.MyGame;

import controller.Assets;
import controller.ChainBreak;
import controller.CharectorProperties;
import controller.DiaLogAnimation;
import controller.DialogTutorial;
import controller.DiggerMove;
import controller.DrawTick;
import controller.FallAnimation;
import controller.GemsCircleMove;
import controller.GenerateRandomTree;
import controller.Globals;
import controller.HandleChar;
import controller.IceCream;
import controller.JuicerFiller;
import controller.Match3Sprite;
import controller.MyBonusLevel;
import controller.OuterScaleAnimation;
import controller.OutofMoveTime;
import controller.ProjectileMotionTex;
import controller.TextControl;
import spine.SpineAnimation;

/**
 * The screen of one level. The board is virtualMatrix: rows 8..15 are on screen, rows 0..7 hold
 * the fruit that falls in. A cell code is a fruit kind 1..5 plus ten times its layer (see Gems);
 * gemsTypeMatrix holds the special gem of each cell.
 */
public class GameScreen extends ScreenAdapter {

	/**
	 * rows counts the hidden rows 0..7 too; matblockheight is one cell's size in world units, so
	 * the eight visible rows span 464 units.
	 */
	public static int rows = 16, cols = 8, lowerRow = 8, matblockheight = 58;
	/**
	 * Offsets that getPosOfRowCol adds: x is col * 58 + borderH, and advHeight + topGap (50) lifts
	 * the bottom row off the screen's lower edge.
	 */
	public static float leftGap1 = 0, borderH = 8, advHeight = 10, topGap = 40;
	public static int screenW = 480, screenH = 800;
	public static float xspeed = 20, GoalSetY = 0;
	/**
	 * Codes the helpers below read: 98 is an empty cell, 10 an empty back stone, 99 a cell that is
	 * neither drawn nor cleared and that falling fruit passes, 66 a cell never cleared, 7 and 8
	 * (17 and 18 on a back stone) treasures. gemsTypeMatrix holds 100 for a plain fruit, 200 bomb,
	 * 300 row, 400 column, 500 colour and 600 timer gem.
	 */
	public static int[][] virtualMatrix = new int[16][8], gemsTypeMatrix = new int[16][8];
	/**
	 * Cells queued for clearing; while it is not empty isBusy keeps the board in clearGems, and
	 * setOff looks here so a cell is not queued twice.
	 */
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
	/**
	 * levelScore is divided by stepSize before it reaches ProgressBar; moves counts down on moves
	 * levels (myGameType 1), myGameTime on timed ones.
	 */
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

	/**
	 * One list of lines per level block, filled by readLevels; levels.get(levelno - 1) is level
	 * levelno.
	 */
	private static ArrayList<ArrayList<String>> levels = new ArrayList<ArrayList<String>>();
	/**
	 * The saw's corners while a level block is parsed; loadLevel hands them to ChainBreak and then
	 * clears this.
	 */
	private static ArrayList<Vector2> sawCorners;
	/** Seconds of play without a move before the hint pair shows. */
	private static final float HINT_TIME = 5;
	/** Board speed of swaps and falls, in world units a second. */
	private static final float SPEED = 600;

	private MyGame myGame;
	private OrthographicCamera camera;
	private SpriteBatch batch;
	private Drawtext drawtext;
	private ProgressBar progressBar;
	/** Where each cell's fruit is drawn, relative to its cell, while it swaps or falls. */
	private float[][] offX = new float[16][8], offY = new float[16][8];
	private ArrayList<Match3Sprite> blasts = new ArrayList<Match3Sprite>();
	/**
	 * The selected cell, or -1 when none; selRow is also -1 when the tapped cell cannot be
	 * swapped.
	 */
	private int selRow = -1, selCol = -1;
	/**
	 * { r1, c1, r2, c2 } of the player's swap, already made on the board and judged in updateBoard
	 * only once its slide has settled.
	 */
	private int[] pendingSwap;
	/**
	 * Set while isBusy holds, so that gravity runs exactly once, on the first frame after the
	 * clearing ends.
	 */
	private boolean clearing;
	/**
	 * idleTime counts toward HINT_TIME, noMoreTime toward the 1.5 seconds before a reshuffle,
	 * finalTryTime toward the 3.3 seconds of the final-try text.
	 */
	private float idleTime, noMoreTime, finalTryTime;
	private OutofMoveTime outofMoveTime;
	/**
	 * True while OutofMoveTime's dialog is up; it stops updateBoard and is cleared in render once
	 * play resumes or the level-failed page takes over.
	 */
	private boolean outOfShowing;
	private LevelFailed levelFailed;
	private BackPress backPress;
	private LevelComplete levelComplete;
	private ArrayList<Bullet> finalTryBullets = new ArrayList<Bullet>();
	private HandleChar handleChar;
	private JuicerFiller juicerFiller;
	private DrawTick[] drawTicks;
	private SpineAnimation chef;
	private DialogTutorial dialogTutorial;
	private DiggerMove diggerMove;
	private GenerateRandomTree randomTree;
	private MyBonusLevel myBonusLevel;
	private ChainBreak chainBreak;
	private boolean rotateCircles;
	private TextControl textControl = new TextControl();
	private DiaLogAnimation noMoreAnimation = new DiaLogAnimation();
	private com.badlogic.gdx.graphics.g2d.Sprite noMoreSprite;
	private ArrayList<FallAnimation> landings = new ArrayList<FallAnimation>();
	/** Its GrowShrink pulses the hint pair. */
	private Gems hintPulse = new Gems(new Vect2(0, 0), 0, 0, 0, 100, false, false, true, 0, false, false);
	/**
	 * Customer i uses HEROES[i % 3] with the atlas of the same index in createCustomers, so a
	 * fourth goal repeats the first hero.
	 */
	private static final String[] HEROES = { "data/charanim/boy/hero1/skeleton.json",
			"data/charanim/boy/hero2/skeleton.json", "data/charanim/boy/hero3/skeleton.json" };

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
		// Each call starts from an empty list, so reading twice does not double the levels.
		levels.clear();
		// Splitting on \r?\n accepts both line endings; a data line before the first "level" line
		// would make levels.get(-1) throw.
		for (String line : Gdx.files.internal("data/levels.txt").readString().split("\\r?\\n")) {
			line = line.trim();
			// Blank lines and lines starting with # belong to no level.
			if (line.isEmpty() || line.startsWith("#"))
				continue;
			if (line.equals("level"))
				levels.add(new ArrayList<String>());
			else
				levels.get(levels.size() - 1).add(line);
		}
		// MyGame.create keeps this count as TotalLevel and sizes its star and high-score arrays by
		// it.
		return levels.size();
	}

	@Override
	public void show() {
		// A 480 by 800 world with y growing upward; touchPoint unprojects through this camera, so
		// taps land in the same units as getPosOfRowCol.
		camera = new OrthographicCamera();
		camera.setToOrtho(false, screenW, screenH);
		// The SpriteBatch belongs to MyGame and is shared with the other screens.
		batch = myGame.batch;
		if (Menu_Screen.bgm != null)
			Menu_Screen.bgm.stop();
		gsbgm = Assets.gameMusic;
		gsbgm.setLooping(true);
		// The music loops but starts only when Menu_Screen.Music is set; hide stops it.
		if (Menu_Screen.Music)
			gsbgm.play();
		loadLevel();
	}

	/** Puts the level levelno on the board, from its block in data/levels.txt. */
	private void loadLevel() {
		// Nearly every field below is static and survives from the last level or a retry, which is
		// why each one is reset before the new block is read.
		Globals.Initialize();
		// Eight fruit images, regions fruit 0..7; a kind k is drawn as gemarray[gemsIndex[k - 1]],
		// so the level's fruits line picks which images the kinds 1..5 show.
		gemarray = new TextureRegion[8];
		for (int i = 0; i < gemarray.length; i++)
			gemarray[i] = Assets.gameatlas.findRegion("fruit", i);
		textTreasures = new TextureRegion[] { Assets.gameatlas.findRegion("treasure", 0),
				Assets.gameatlas.findRegion("treasure", 1) };
		mc = new TextureRegion[] { Assets.hor, Assets.ver, Assets.ColorPower };
		starBitmap = new TextureRegion[] { Assets.star, Assets.blank };
		new TreasureMove();
		gemsToBeDeleted.clear();
		listOfPointsMove.clear();
		listOfMovingTreasure.clear();
		listOfAnimations.clear();
		prj.clear();
		listOfProjectileStone.clear();
		HorizontalBullet.clear();
		VerticalBulletobject.clear();
		colorGemSphere.clear();
		gemsToBeCollected.clear();
		gemsCircleMoves.clear();
		PutIceCream.clear();
		DiggerRowsCols.clear();
		blasts.clear();
		DiggerMoveLevel = RandomTreeLevel = IceCreamLevel = IceBreakLevel = BonusLevel = PowersOff = false;
		chainBreak = null;
		rotateCircles = false;
		levelScore = 0;
		levelBackStone = numberOfBackStones = 0;
		levelTreasure1 = levelTreasure2 = noOfTreasure1 = noOfTreasure2 = 0;
		BreakedIce = 0;
		Gems.GemsIndex = 0;
		starImage = new int[] { 1, 1, 1 };
		movingStar = null;
		showGem1 = showGem2 = null;
		canShowTwoGems = false;
		pendingSwap = null;
		selRow = selCol = -1;
		isUpdate = canDetectTouch = isTouchEnable = true;
		isRearrangementDone = true;
		backbuttonpress = islevelCompleted = isLevelFailed = isLevelFailedScreen = isLevelCompleteScreen = false;
		isGameSummaryPage = ishomepage = resetGameLevel = canFinalTry = showFinalTryText = false;
		noMoreMatch = OutOfDialog = canShoot = inbb = canShowTimer = false;
		isPlayingMode = true;
		isGoalScreen = true;
		outofMoveTime = new OutofMoveTime();
		outOfShowing = false;
		levelFailed = new LevelFailed();
		LevelFailed.startx = 0;
		backPress = new BackPress();
		levelComplete = null;
		finalTryBullets.clear();

		// Level 1 is block 0. The block must hold a line "board" followed by the eight visible
		// rows; the lines before it are keyword lines.
		ArrayList<String> data = levels.get(levelno - 1);
		int boardLine = data.indexOf("board");
		int[] goals = {};
		for (int r = 0; r < rows; r++)
			for (int c = 0; c < cols; c++) {
				// Hidden rows start as 0, and visible row r reads line boardLine + 1 + r - 8, so
				// row 8 is the first line after board; each line gives eight codes split on
				// whitespace, and a 0 there also becomes random fruit below.
				virtualMatrix[r][c] = r < lowerRow ? 0 : Integer.parseInt(data.get(boardLine + 1 + r - lowerRow).split("\\s+")[c]);
				// 100 marks no special gem; a special keyword line may overwrite it.
				gemsTypeMatrix[r][c] = 100;
				offX[r][c] = offY[r][c] = 0;
			}
		// Each keyword line is a word and numbers, as in "type 1 30", "goals 2 10 4 5" or "special
		// 2 4 300"; rows in digger, icecream, circle, saw and special lines count from the top
		// visible row, so row 2 becomes virtual row 10.
		for (String line : data.subList(0, boardLine)) {
			String[] w = line.split("\\s+");
			int[] n = new int[w.length - 1];
			for (int i = 1; i < w.length; i++)
				n[i - 1] = w[i].matches("-?\\d+") ? Integer.parseInt(w[i]) : 0;
			// "type 1 30" makes a level of 30 moves; any other type makes a timed level and 30 is
			// its seconds, given to the clock when the goal page is tapped.
			if (w[0].equals("type")) {
				myGameType = n[0];
				if (myGameType == 1)
					moves = n[1];
				else
					myGameTime = n[1];
			} else if (w[0].equals("mode"))
				myGameMode = n[0];
			else if (w[0].equals("target"))
				targetScore = n[0];
			else if (w[0].equals("fruits"))
				gemsIndex = n;
			else if (w[0].equals("goals"))
				goals = n;
			else if (w[0].equals("treasures")) {
				// Pairs of image and count: "treasures 0 3 1 2" wants treasure image 0 three times
				// and image 1 twice; the line needs four numbers.
				treasureIndex = new int[] { n[0], n[2] };
				noOfTreasure1 = n[1];
				noOfTreasure2 = n[3];
			} else if (w[0].equals("digger")) {
				DiggerMoveLevel = true;
				// Row and column pairs with the row offset by lowerRow; the Vector2 keeps the row
				// in x and the column in y, and an odd last number is dropped.
				for (int i = 0; i + 1 < n.length; i += 2)
					DiggerRowsCols.add(new Vector2(n[i] + lowerRow, n[i + 1]));
			} else if (w[0].equals("tree"))
				RandomTreeLevel = true;
			else if (w[0].equals("icecream")) {
				IceCreamLevel = true;
				// Row and column of the ice cream, with a third number 1 passed on as its flag.
				PutIceCream.add(new IceCream(n[0] + lowerRow, n[1], n.length > 2 && n[2] == 1));
			} else if (w[0].equals("icebreak")) {
				IceBreakLevel = true;
				// The wanted ice count, and the time value Drawtext keeps for it.
				WantedIce = n[0];
				Drawtext.WantedTime = n[1];
			} else if (w[0].equals("bonus"))
				BonusLevel = true;
			else if (w[0].equals("powersoff"))
				PowersOff = true;
			else if (w[0].equals("circle")) {
				// A loop of row, column pairs; each circle line adds one GemsCircleMove, so a
				// level can hold several.
				ArrayList<Vector2> loop = new ArrayList<Vector2>();
				for (int i = 0; i + 1 < n.length; i += 2)
					loop.add(new Vector2(n[i] + lowerRow, n[i + 1]));
				gemsCircleMoves.add(new GemsCircleMove(loop));
			} else if (w[0].equals("saw")) {
				ArrayList<Vector2> corners = new ArrayList<Vector2>();
				for (int i = 0; i + 1 < n.length; i += 2)
					corners.add(new Vector2(n[i] + lowerRow, n[i + 1]));
				// Only the last saw line of a block is kept.
				sawCorners = corners;
			} else if (w[0].equals("special"))
				for (int i = 0; i + 2 < n.length; i += 3)
					gemsTypeMatrix[n[i] + lowerRow][n[i + 1]] = n[i + 2];
		}
		// goals holds kind, count pairs: "goals 2 10 4 5" makes two customers, one wanting 10 of
		// kind 2 and one 5 of kind 4; an odd last number is dropped by the halving.
		noOfFruite = new int[goals.length / 2];
		levelFruite = new int[goals.length / 2];
		tickSprite = new boolean[goals.length / 2];
		for (int i = 0; i < noOfFruite.length; i++) {
			gemsToBeCollected.add(goals[2 * i]);
			noOfFruite[i] = goals[2 * i + 1];
		}
		// The bar reaches its first star at the target score.
		stepSize = Math.max(1, targetScore / 80);
		// Filled row by row from the top, so each new cell's neighbours above and to its left
		// already hold their final fruit.
		for (int r = 0; r < rows; r++)
			for (int c = 0; c < cols; c++) {
				// Zeros from the file and every hidden cell get a kind that completes no line, so
				// a level never opens with a match.
				if (virtualMatrix[r][c] == 0)
					virtualMatrix[r][c] = randomKindWithoutLine(r, c);
				// every layer and stone ends as a back stone that has to be cleared
				if (r >= lowerRow && virtualMatrix[r][c] >= 10 && virtualMatrix[r][c] <= 65)
					numberOfBackStones++;
			}
		treasureAvailable = false;
		// createCustomers needs gemsToBeCollected, filled just above.
		createCustomers();
		if (sawCorners != null)
			chainBreak = new ChainBreak(sawCorners);
		// Cleared after use so a following level without a saw line starts with none.
		sawCorners = null;
		ChainBreak.IsEnable = ChainBreak.goalAlertShowing = false;
		for (GemsCircleMove circle : gemsCircleMoves)
			circle.Reset();
		// Digger, tree and ice-cream levels show a tutorial on the goal page; these helpers exist
		// only on the levels that use them and stay null elsewhere, which render and
		// drawSpecialLevel check.
		dialogTutorial = DiggerMoveLevel || RandomTreeLevel || IceCreamLevel ? new DialogTutorial() : null;
		diggerMove = DiggerMoveLevel ? new DiggerMove() : null;
		randomTree = null;
		if (RandomTreeLevel) {
			randomTree = new GenerateRandomTree();
			randomTree.Reset();
		}
		myBonusLevel = BonusLevel ? new MyBonusLevel() : null;
		MyBonusLevel.Disable = !BonusLevel;
		coinAnimation = new OuterScaleAnimation(0.02f, 0.02f, 1.4f, 0.8f);
		// Lights the powers for the coins already held; Drawtext and ProgressBar are built after
		// the level values they show are set.
		ControlPowerActiveness();
		drawtext = new Drawtext();
		progressBar = new ProgressBar();
		noMoreSprite = new com.badlogic.gdx.graphics.g2d.Sprite(Assets.nomore);
		landings.clear();
		idleTime = 0;
	}

	/** One customer a fruit goal, walking in as HandleChar moves them, and the chef. */
	private void createCustomers() {
		// n is the number of goals, so a level without goals has no customers and drawBar skips
		// the juicer.
		int n = gemsToBeCollected.size();
		charectors = new SpineAnimation[n];
		charProperties = new CharectorProperties[n];
		TextureAtlas[] atlases = { Assets.Hero1, Assets.Hero2, Assets.Hero3 };
		for (int i = 0; i < n; i++) {
			// Each customer starts walking at x 560, past the 480-wide screen's right edge, and
			// waits until HandleChar lets them go.
			charectors[i] = new SpineAnimation(atlases[i % 3], HEROES[i % 3], 0.5f);
			charectors[i].setAnimation(0, "walk", true);
			charectors[i].setPos(560, HandleChar.charHeight);
			charProperties[i] = new CharectorProperties(i);
		}
		HandleChar.CanGo = false;
		handleChar = new HandleChar(batch, camera);
		handleChar.setAllReached(false);
		juicerFiller = new JuicerFiller();
		JuicerFiller.CanFill = false;
		drawTicks = new DrawTick[n];
		for (int i = 0; i < n; i++)
			drawTicks[i] = new DrawTick();
		chef = new SpineAnimation(Assets.chef, "data/Spine_Animation/skeleton.json", 0.5f);
		chef.setAnimation(0, "idel", true);
		chef.setPos(60, 600);
	}

	/** A random kind that makes no line of three with the fruit around it. */
	private int randomKindWithoutLine(int r, int c) {
		// Draws kinds 1..5 until one has fewer than two matching neighbours along the row and
		// along the column. Each side can refuse at most its neighbour's kind, so at most four of
		// five kinds are ever refused and the loop ends. Example: two 3s to the left refuse 3.
		int kind;
		do
			kind = MathUtils.random(1, 5);
		while (runOf(r, c, 0, 1, kind) + runOf(r, c, 0, -1, kind) >= 2
				|| runOf(r, c, 1, 0, kind) + runOf(r, c, -1, 0, kind) >= 2);
		return kind;
	}

	/** How many cells of a kind follow (r, c) in the direction (dr, dc). */
	private static int runOf(int r, int c, int dr, int dc, int kind) {
		// Counting starts at the neighbour, not at (r, c), and stops at the board's edge or the
		// first cell of another kind.
		int n = 0;
		for (int i = 1; r + i * dr >= 0 && r + i * dr < rows && c + i * dc >= 0 && c + i * dc < cols
				&& kindOf(r + i * dr, c + i * dc) == kind; i++)
			n++;
		return n;
	}

	/** The fruit kind 1..5 of a cell, or 0 when it holds none. */
	public static int kindOf(int r, int c) {
		// The ones digit is the kind and the tens the layer: 23 gives 3 under a layer, 13 gives 3
		// on a back stone, while 7, 8, 16, 66 and 98 give 0.
		int code = virtualMatrix[r][c];
		if (code < 1 || code > 65 || code % 10 < 1 || code % 10 > 5)
			return 0;
		return code % 10;
	}

	/** A fruit or a treasure (7, 8) that can be swapped and falls: plain, or on a back stone. */
	private static boolean isFree(int r, int c) {
		int code = virtualMatrix[r][c];
		// 13 is free and moves with its kind; 23, a fruit under a layer, is not, nor are 6 and 16.
		// Treasures 7, 8, 17 and 18 are free.
		return (code >= 1 && code <= 8 && code != 6) || (code >= 11 && code <= 18 && code != 16);
	}

	/** The treasure 0 or 1 a cell holds, or -1. */
	private static int treasureOf(int r, int c) {
		int code = virtualMatrix[r][c];
		// 17 gives 0 and 8 gives 1, which index treasureIndex.
		return (code == 7 || code == 8 || code == 17 || code == 18) ? code % 10 - 7 : -1;
	}

	/** What a cell is once its free fruit has left it. */
	private static int baseOf(int code) {
		// A back stone stays when its fruit leaves: 13 leaves 10, while 3 or 7 leave 98, the empty
		// cell that gravity fills.
		return code >= 10 && code <= 18 ? 10 : 98;
	}

	public static Vector2 getPosOfRowCol(int row, int col) {
		// lowerRow and 8 cancel, so y is (15 - row) * 58 + 50: row 15 sits at y 50, row 8 at 456
		// and hidden row 7 at 514, above the board; column 3 sits at x 182.
		return new Vector2(leftGap1 + col * matblockheight + borderH,
				(rows - 1 - row - lowerRow + 8) * matblockheight + advHeight + topGap);
	}

	/** Where the counter of goal index sits along the top. */
	public static float getLeftFinalPosition(int index) {
		// Goal 0 at x 300, goal 1 at 345, 45 apart.
		return 300 + index * 45;
	}

	/** True when kind is the fruit the current customer (Gems.GemsIndex) wants. */
	public static boolean isInGemToBeCollected(int kind) {
		// Once every customer is served GemsIndex reaches the size and this answers false instead
		// of throwing.
		return Gems.GemsIndex < gemsToBeCollected.size() && gemsToBeCollected.get(Gems.GemsIndex) == kind;
	}

	/** Frame index of a fruit image; each fruit image is a single frame. */
	public static TextureRegion gettextureregion(TextureRegion region, int index) {
		// The index is ignored and the region returned as given.
		return region;
	}

	/** True while the board's HUD shows: not behind the level-end pages. */
	public static boolean checkAllBoolean() {
		return !isGoalScreen && !isGameSummaryPage && !isLevelFailedScreen;
	}

	/** True while the clock shows. */
	public static boolean checkBoolean() {
		return checkAllBoolean() && !OutOfDialog;
	}

	/** Power j lights once the player holds (j + 1) * 100 coins, unless the level has powers off. */
	public static void ControlPowerActiveness() {
		for (int j = 0; j < 5; j++) {
			// Power j needs (j + 1) * 100 coins: with 250 coins powers 0 and 1 light and 2..4 go
			// dark.
			if (PowersOff == false && levelcoin >= (j + 1) * 100) {
				if (!isPowerActive[j])
					isPowerActive[j] = true;
				// Like every sound on this screen it plays only while Menu_Screen.Sound is false,
				// and it restarts for each lit power on every call.
				if (!Menu_Screen.Sound) {
					Assets.special.stop();
					Assets.special.play();
				}
			} else
				isPowerActive[j] = false;
		}
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		// Taken before the goal page can close this frame, so the saw and the bonus level first
		// appear on the frame after.
		boolean goalShown = isGoalScreen;
		handleInput();
		// A tap handled on a pause, failed or summary page may already have switched screens;
		// drawing on would use this screen after it was replaced.
		if (myGame.getScreen() != this)
			return;
		// A retry reloads the same level in place; with ishomepage set it goes back to LevelScreen
		// instead.
		if (resetGameLevel) {
			resetGameLevel = false;
			if (ishomepage)
				myGame.setScreen(new LevelScreen(myGame));
			else
				loadLevel();
			return;
		}
		// At most one of these runs a frame: the goal page waits for a tap, a won level plays its
		// final try, and the board updates only while no pause, dialog or end page is up.
		if (isGoalScreen)
			goalScreenTouch();
		else if (islevelCompleted && !isGameSummaryPage)
			finalTry(delta);
		else if (isUpdate && !backbuttonpress && !outOfShowing && !isLevelFailedScreen && !isGameSummaryPage) {
			if (chainBreak != null)
				chainBreak.Update(camera);
			updateBoard(delta);
			// Time left is targettime minus the elapsed clock in seconds, never below 0: target 60
			// at 0:00:45 leaves 15.
			if (myGameType != 1 && canShowTimer)
				myGameTime = Math.max(0, Drawtext.targettime
						- (int) (Drawtext.hour * 3600 + Drawtext.minut * 60 + Drawtext.second));
		}
		// The out-of dialog hands control back either to play or to the level-failed page.
		if (outOfShowing && (isLevelFailedScreen || (isUpdate && !OutOfDialog)))
			outOfShowing = false;
		// Drawn back to front: background and bar, powers, board, effects, HUD, then the overlays
		// so they cover the board.
		batch.begin();
		batch.draw(Assets.background, 0, 0, screenW, screenH);
		drawBar();
		batch.draw(Assets.powerBase, Globals.PowerBasePos.x, Globals.PowerBasePos.y, 480, 47);
		drawPowers();
		drawBoard();
		drawSpecialLevel();
		drawEffects(delta);
		drawtext.drawlevelandmovetext(batch, Assets.backStone, Assets.backStone);
		progressBar.drawprogressbar(batch);
		drawGoals();
		if (chainBreak != null && !goalShown)
			chainBreak.render(batch);
		if (myBonusLevel != null && !goalShown)
			myBonusLevel.render(batch, camera);
		if (isGoalScreen)
			drawGoalScreen();
		if (noMoreMatch)
			noMoreAnimation.render(batch, noMoreSprite, 240 - Assets.nomore.getRegionWidth() / 2, 400);
		if (showFinalTryText) {
			textControl.render(batch);
			batch.draw(Assets.finaltry, textControl.Particle().getX() + (textControl.animation().getFrameWidth()
					- Assets.finaltry.getRegionWidth()) / 2, textControl.Particle().getY() + (textControl.animation()
					.getFrameHeight() - Assets.finaltry.getRegionHeight()) / 2);
		}
		if (outOfShowing)
			outofMoveTime.render(batch, camera);
		if (isLevelFailedScreen) {
			isLevelFailed = true;
			levelFailed.onlevelFailed(batch);
		}
		if (backbuttonpress)
			backPress.drawbutton(batch);
		if (isGameSummaryPage)
			levelComplete.render(batch);
		batch.end();
	}

	/** The back key pauses play; the pause, level failed and summary pages take the taps. */
	private void handleInput() {
		// Back or Escape pauses only during play, never over the goal, final-try, failed or out-of
		// pages, and stops board updates and touches.
		if ((Gdx.input.isKeyJustPressed(Keys.BACK) || Gdx.input.isKeyJustPressed(Keys.ESCAPE)) && !backbuttonpress
				&& !isGoalScreen && !islevelCompleted && !isLevelFailedScreen && !outOfShowing) {
			backbuttonpress = true;
			isUpdate = false;
			canDetectTouch = false;
		}
		// A tap goes to whichever page is open; board touches are read in playerTouch instead.
		if (!Gdx.input.justTouched())
			return;
		Vector3 t = touchPoint();
		if (backbuttonpress)
			backPress.backtouch((int) t.x, (int) t.y);
		else if (isLevelFailedScreen)
			levelFailed.onTouchDown((int) t.x, (int) t.y);
		else if (isGameSummaryPage)
			levelComplete.touch(t.x, t.y);
	}

	private void drawPowers() {
		// An unlit power shows transPow[i], wrapping when there are fewer images than powers.
		for (int i = 0; i < isPowerActive.length; i++)
			batch.draw(isPowerActive[i] ? Assets.ColorPower : Assets.transPow[i % Assets.transPow.length],
					Globals.powPos[i].x, Globals.powPos[i].y, Globals.PowerScaleW, Globals.PowerScaleH);
	}

	/** The parts of the special levels: digger, tree, ice creams, the circles' turn. */
	private void drawSpecialLevel() {
		if (diggerMove != null && !isGoalScreen)
			diggerMove.render(batch);
		if (randomTree != null && !isGoalScreen)
			randomTree.render(batch);
		// A copy is walked so PutIceCream can change meanwhile; a freed ice cream plays its scale
		// animation instead of sitting in its cell.
		for (IceCream iceCream : new ArrayList<IceCream>(PutIceCream)) {
			if (iceCream.AllFree())
				iceCream.iceCreamScale.render(batch);
			else {
				Vector2 p = getPosOfRowCol(iceCream.getRow(), iceCream.getCol());
				iceCream.render(batch, p.x, p.y);
			}
		}
		// The circle is drawn at the mean of its first eight loop positions, turned about its
		// centre by the loop's current angle.
		for (GemsCircleMove circle : gemsCircleMoves) {
			float x = 0, y = 0;
			for (int i = 0; i < 8; i++) {
				x += circle.getX(i) / 8;
				y += circle.getY(i) / 8;
			}
			batch.draw(Assets.magiccircle, x, y, matblockheight / 2f, matblockheight / 2f, matblockheight,
					matblockheight, 1, 1, circle.getAngle());
		}
		if (BonusLevel && MyBonusLevel.Disable)
			coinAnimation.Update();
	}

	/** The juice bar over the board: the chef, the customers, the juicer and its glass. */
	private void drawBar() {
		chef.render(batch, camera);
		if (charectors.length != 0) {
			handleChar.render(batch, camera);
			// The juicer fills with the image of the fruit the current customer wants.
			JuicerFiller.IndexNo = gemsIndex[gemsToBeCollected.get(Gems.GemsIndex) - 1];
			batch.draw(Assets.juicer, 110, 670);
			juicerFiller.render(batch);
			batch.draw(Assets.juicercap, 125, 770);
			batch.draw(Assets.glass, 110, 650, 31, 30);
			juicerFiller.renderglassFill(batch);
		}
	}

	/** The level is won at the target score once its goals are met. */
	private boolean levelWon() {
		// Every goal needs its tick; mode 0 also needs every back stone cleared and mode 1 every
		// treasure brought.
		for (boolean tick : tickSprite)
			if (!tick)
				return false;
		if (myGameMode == 0 && levelBackStone < numberOfBackStones)
			return false;
		if (myGameMode == 1 && (levelTreasure1 < noOfTreasure1 || levelTreasure2 < noOfTreasure2))
			return false;
		if ((DiggerMoveLevel && !DiggerMove.CanLevelComplete) || (IceCreamLevel && !PutIceCream.isEmpty()))
			return false;
		// A treasure still flying holds back the win so its count lands first.
		return levelScore >= targetScore && listOfMovingTreasure.isEmpty();
	}

	/** Spare moves, or spare time in timerOffset steps, turn into points one Bullet at a time. */
	private void finalTry(float delta) {
		// The final-try text runs 3.3 seconds before spare moves or time start turning into
		// bullets.
		if (showFinalTryText) {
			finalTryTime += delta;
			// the final-try text slides in, stays and slides out with TextControl
			if (finalTryTime > 3.3f) {
				showFinalTryText = false;
				canFinalTry = true;
			}
			return;
		}
		boolean waiting = false;
		for (Bullet bullet : new ArrayList<Bullet>(finalTryBullets)) {
			bullet.Movement();
			// A new bullet waits while any listed bullet reports canMove false; a bullet leaves
			// the list once it reports canDelete.
			waiting |= !bullet.canMove;
			if (bullet.canDelete)
				finalTryBullets.remove(bullet);
		}
		// spare is moves on a moves level and time left on a timed one; this method never lowers
		// either itself.
		boolean spare = myGameType == 1 ? moves > 0 : myGameTime > 0;
		if (spare && !waiting) {
			// Each bullet flies from beside the moves counter to a random visible cell.
			Vector2 to = getPosOfRowCol(MathUtils.random(lowerRow, rows - 1), MathUtils.random(cols - 1));
			finalTryBullets.add(new Bullet(new Vect2(Globals.MoveTextPos.x + 90, Globals.MoveTextPos.y),
					new Vect2(to.x, to.y), 0, 0, 4, 2, 0, false));
		} else if (!spare && finalTryBullets.isEmpty()) {
			// With nothing spare and no bullet left, the summary page replaces the final try.
			canFinalTry = false;
			isGameSummaryPage = true;
			isLevelCompleteScreen = true;
			levelComplete = new LevelComplete(myGame);
		}
	}

	/** Out of moves or out of time: OutofMoveTime offers to play on. */
	private void showOutOf() {
		// Tells OutofMoveTime whether moves or time ran out.
		OutofMoveTime.OutofMove = myGameType == 1;
		outofMoveTime.Initialize();
		outOfShowing = true;
		OutOfDialog = true;
		isUpdate = false;
		canDetectTouch = false;
	}

	private Vector3 touchPoint() {
		// Screen pixels count y downward; unproject turns them into the 480 by 800 world with y
		// upward.
		Vector3 v = new Vector3(Gdx.input.getX(), Gdx.input.getY(), 0);
		return camera.unproject(v);
	}

	private void goalScreenTouch() {
		if (Gdx.input.justTouched()) {
			isGoalScreen = false;
			// A timed level's clock is reset with myGameTime as the goal page closes, so time
			// spent reading it is not counted.
			if (myGameType != 1)
				Drawtext.resettime(myGameTime);
		}
	}

	private void drawGoalScreen() {
		batch.draw(Assets.trans, 0, 0, 480, 800);
		// The alert is centred at x 240 and moved up or down by GoalSetY; the text below is placed
		// from its corner.
		float x = 240 - Assets.goalalert.getRegionWidth() / 2, y = GoalSetY + 200;
		batch.draw(Assets.goalalert, x, y);
		Assets.font.getData().setScale(0.4f);
		Assets.font.draw(batch, "Level " + levelno, x + 40, y + 360);
		Assets.font.draw(batch, "Target : " + targetScore + " Points", x + 40, y + 320);
		Assets.font.draw(batch, myGameType == 1 ? moves + " moves" : myGameTime + " seconds", x + 40, y + 280);
		for (int i = 0; i < gemsToBeCollected.size(); i++) {
			batch.draw(gemarray[gemsIndex[gemsToBeCollected.get(i) - 1]], x + 40 + i * 90, y + 180, 40, 40);
			Assets.font.draw(batch, "x " + noOfFruite[i], x + 85 + i * 90, y + 210);
		}
		Assets.font.draw(batch, "Tap to play", x + 40, y + 60);
		if (dialogTutorial != null)
			dialogTutorial.render(batch);
	}

	/** The fruit each customer wants, with how many have arrived. */
	private void drawGoals() {
		Assets.font.getData().setScale(0.25f);
		for (int i = 0; i < gemsToBeCollected.size(); i++) {
			float x = getLeftFinalPosition(i);
			batch.draw(gemarray[gemsIndex[gemsToBeCollected.get(i) - 1]], x, 715, 40, 40);
			Assets.font.draw(batch, levelFruite[i] + "/" + noOfFruite[i], x, 710);
			if (tickSprite[i]) {
				drawTicks[i].render(batch, x, 590, gemsIndex[gemsToBeCollected.get(i) - 1]);
				batch.draw(Assets.tick, x + 20, 735, 20, 20);
			}
		}
	}

	private void drawBoard() {
		// The hint pulse advances only while a hint shows.
		if (canShowTwoGems)
			hintPulse.GrowShrink();
		for (int r = lowerRow; r < rows; r++)
			for (int c = 0; c < cols; c++) {
				int code = virtualMatrix[r][c];
				// 99 draws nothing, not even the empty tile.
				if (code == 99)
					continue;
				Vector2 p = getPosOfRowCol(r, c);
				batch.draw(Assets.blank, p.x, p.y, matblockheight, matblockheight);
				// Codes 10..15 draw the back stone under its fruit, or alone for 10.
				if (code >= 10 && code <= 15)
					batch.draw(Assets.backStone, p.x, p.y, matblockheight, matblockheight);
				boolean hinted = (showGem1 != null && showGem1.x == r && showGem1.y == c)
						|| (showGem2 != null && showGem2.x == r && showGem2.y == c);
				if (hinted)
					batch.draw(Assets.candyCircle, p.x, p.y, matblockheight, matblockheight);
				if (r == selRow && c == selCol)
					batch.draw(Assets.magiccircle, p.x, p.y, matblockheight, matblockheight);
				int kind = kindOf(r, c);
				int circle = circleOf(r, c);
				// While the circles turn, a fruit in a loop is drawn by its GemsCircleMove, not at
				// its cell.
				if (kind != 0 && circle >= 0 && GemsCircleMove.RotateNow)
					gemsCircleMoves.get(circle).render(batch, gemarray[gemsIndex[kind - 1]], circle);
				else if (kind != 0) {
					float x = p.x + offX[r][c], y = p.y + offY[r][c];
					FallAnimation landing = landingAt(r, c);
					if (landing != null) {
						// a fruit that has just fallen squashes on landing
						OuterScaleAnimation scale = landing.ScaleAnim();
						scale.Update();
						batch.draw(gemarray[gemsIndex[kind - 1]], x, y, matblockheight / 2f, 0, matblockheight,
								matblockheight, scale.getScaleX(), scale.getScaleY(), 0);
					} else if (y <= getPosOfRowCol(lowerRow, 0).y) {
						// A hinted fruit pulses to 1 + hintPulse.scaling and a selected one
						// shrinks to 0.8.
						float scale = hinted ? 1 + hintPulse.scaling : r == selRow && c == selCol ? 0.8f : 1;
						batch.draw(gemarray[gemsIndex[kind - 1]], x, y, matblockheight / 2f, matblockheight / 2f,
								matblockheight, matblockheight, scale, scale, 0);
						// the special gem's mark sits in the fruit's corner
						TextureRegion special = specialImage(gemsTypeMatrix[r][c]);
						if (special != null)
							batch.draw(special, x + 32, y + 32, 26, 26);
						else if (gemsTypeMatrix[r][c] == 600)
							batch.draw(Assets.clock, x + 32, y + 32, 26, 26);
					}
				}
				// Treasures follow the same top-edge rule as fruit.
				if (treasureOf(r, c) >= 0 && p.y + offY[r][c] <= getPosOfRowCol(lowerRow, 0).y)
					batch.draw(textTreasures[treasureIndex[treasureOf(r, c)]], p.x + offX[r][c], p.y + offY[r][c],
							matblockheight, matblockheight);
				// coverImage(13) is null, its back stone having been drawn above.
				TextureRegion cover = coverImage(code);
				// a layer over fruit lets the fruit show through
				if (cover != null && kind != 0)
					batch.setColor(1, 1, 1, 0.6f);
				if (cover != null)
					batch.draw(cover, p.x, p.y, matblockheight, matblockheight);
				// The tint is reset after every cell so a see-through layer never fades the next
				// one.
				batch.setColor(1, 1, 1, 1);
			}
	}

	/** The landing squash of (r, c) while it lasts, or null. */
	private FallAnimation landingAt(int r, int c) {
		// Finished landings are pruned during the search, which is why a copy is walked.
		for (FallAnimation landing : new ArrayList<FallAnimation>(landings))
			if (!landing.FallAnim())
				landings.remove(landing);
			else if (landing.Row() == r && landing.Col() == c)
				return landing;
		return null;
	}

	/** The circle whose loop holds (r, c), or -1. */
	private static int circleOf(int r, int c) {
		for (int i = 0; i < gemsCircleMoves.size(); i++)
			if (gemsCircleMoves.get(i).IfRowColExist(r, c))
				return i;
		return -1;
	}

	private static TextureRegion specialImage(int type) {
		// 100 and 600 give null; drawBoard draws the 600 timer gem as a clock itself.
		switch (type) {
		case 200:
			return Assets.umbrella;
		case 300:
			return Assets.hor;
		case 400:
			return Assets.ver;
		case 500:
			return Assets.ColorPower;
		default:
			return null;
		}
	}

	/** The blocker drawn over a cell: stones, the layer of 20..25, ice, chains. */
	private static TextureRegion coverImage(int code) {
		// The exact codes go first so 29 is stone0 rather than the layer of the 20s, and 66 is
		// steel rather than chain1.
		if (code == 29)
			return Assets.stone0;
		if (code == 19)
			return Assets.stone1;
		if (code == 9)
			return Assets.d;
		if (code == 66)
			return Assets.steel;
		// By tens: 23 gives the layer b0, 34 ice0, 47 ice1, 52 chain0, 61 chain1, and 13 or 98
		// nothing.
		switch (code / 10) {
		case 2:
			return Assets.b0;
		case 3:
			return Assets.ice0;
		case 4:
			return Assets.ice1;
		case 5:
			return Assets.chain0;
		case 6:
			return Assets.chain1;
		default:
			return null;
		}
	}

	private void drawEffects(float delta) {
		// A blast is dropped once its animation has shown every frame once.
		for (Match3Sprite blast : new ArrayList<Match3Sprite>(blasts)) {
			blast.update(delta);
			if (blast.getAnimation().AllFramesCompleted())
				blasts.remove(blast);
			else
				blast.render(batch);
		}
		for (Gems gem : new ArrayList<Gems>(gemsToBeDeleted))
			gem.Draw(batch);
		for (Animation animation : new ArrayList<Animation>(listOfAnimations)) {
			animation.Draw(batch);
			animation.Update();
		}
		for (ProjectileMotion stone : new ArrayList<ProjectileMotion>(listOfProjectileStone)) {
			stone.Update();
			stone.Draw(batch, delta);
		}
		for (ProjectileMotionTex piece : new ArrayList<ProjectileMotionTex>(prj))
			piece.Draw(batch);
		for (VerticalBullet bullet : HorizontalBullet)
			bullet.Draw(batch);
		for (VerticalBullet bullet : VerticalBulletobject)
			bullet.Draw(batch);
		for (Bullet bullet : colorGemSphere)
			bullet.Draw(batch);
		for (TreasureMove points : new ArrayList<TreasureMove>(listOfPointsMove))
			points.Draw(batch);
		for (TreasureMove treasure : new ArrayList<TreasureMove>(listOfMovingTreasure))
			treasure.Draw(batch);
		// The star is drawn at half its scaling, then moved one step.
		if (movingStar != null) {
			batch.draw(Assets.star, movingStar.current.x, movingStar.current.y, movingStar.scaling / 2,
					movingStar.scaling / 2);
			movingStar.Movement();
		}
	}

	/** Draws frame Index of a horizontal sheet: "ib" the ice break, any other the blast. */
	public void drawImageFromLinearSheet(SpriteBatch batch, String name, int index, int x, int y, int size) {
		// Any name but "ib" draws from the blast sheet.
		Texture sheet = name.equals("ib") ? Assets.icecreamSprite : Assets.blastSprite;
		// The source square starts at index * size: index 3 of 60-unit frames reads x 180..240 of
		// the sheet's top row.
		batch.draw(sheet, x, y, size, size, index * size, 0, size, size, false, false);
	}

	// ---------------------------------------------------------------- the board at work

	private boolean isBusy() {
		// Any of these keeps updateBoard in clearGems: circles turning, the saw running, gems to
		// delete or bullets in flight.
		return GemsCircleMove.RotateNow || ChainBreak.IsEnable || !gemsToBeDeleted.isEmpty() || !HorizontalBullet.isEmpty() || !VerticalBulletobject.isEmpty()
				|| !colorGemSphere.isEmpty();
	}

	private void updateBoard(float delta) {
		// Each stage returns, so a frame advances one stage and later ones wait; touch is read
		// only when the board is still, matched out and playable.
		if (isBusy()) {
			clearing = true;
			clearGems();
			return;
		}
		// The first idle frame after a clearing drops the fruit into the gaps.
		if (clearing) {
			clearing = false;
			applyGravity();
		}
		// Nothing is judged while fruit still slides, so a swap or fall is seen where it ends.
		if (!settle(delta))
			return;
		if (pendingSwap != null) {
			int[] s = pendingSwap;
			pendingSwap = null;
			// A swap that makes no line is swapped back and slides back; only a matching swap
			// costs a move, and only on a moves level.
			if (findLines(s[0], s[1], s[2], s[3])) {
				if (myGameType == 1)
					moves--;
				// Circles turn after each matching move, once its cascades are over.
				rotateCircles = !gemsCircleMoves.isEmpty();
			} else
				swap(s[0], s[1], s[2], s[3]);
			return;
		}
		// Cascades clear first, then a treasure on the bottom row is flown off; either one takes
		// the frame.
		if (findLines(-1, -1, -1, -1) || bringTreasure())
			return;
		if (rotateCircles) {
			// after each move the circles turn their cells one step
			rotateCircles = false;
			for (GemsCircleMove circle : gemsCircleMoves)
				circle.Reset();
			GemsCircleMove.RotateNow = true;
			return;
		}
		if (levelWon()) {
			islevelCompleted = true;
			showFinalTryText = true;
			finalTryTime = 0;
			textControl.Reset();
			canDetectTouch = false;
			return;
		}
		// A timed level runs out only once its clock shows.
		if (myGameType == 1 ? moves <= 0 : canShowTimer && myGameTime <= 0) {
			showOutOf();
			return;
		}
		// With no swap left, the no-more animation shows for 1.5 seconds before rearrange
		// reshuffles.
		if (!hasMove()) {
			if (!noMoreMatch)
				noMoreAnimation.Reset();
			noMoreMatch = true;
			isRearrangementDone = false;
			noMoreTime += delta;
			if (noMoreTime > 1.5f) {
				rearrange();
				noMoreTime = 0;
				noMoreMatch = false;
				isRearrangementDone = true;
			}
			return;
		}
		if (canDetectTouch && isTouchEnable)
			playerTouch(delta);
	}

	/** Moves every fruit that swaps or falls toward its cell; true once all rest. */
	private boolean settle(float delta) {
		boolean still = true;
		// At 600 units a second and 60 frames a second a fruit moves 10 units a frame, so one
		// 58-unit cell takes six frames.
		float step = SPEED * delta;
		for (int r = 0; r < rows; r++)
			for (int c = 0; c < cols; c++) {
				offX[r][c] = approachZero(offX[r][c], step);
				// A positive offY that reaches 0 this frame ends a downward slide, a fall or a
				// vertical swap, and starts a landing squash in a visible row.
				if (offY[r][c] > 0 && approachZero(offY[r][c], step) == 0 && r >= lowerRow)
					landings.add(new FallAnimation(new Vector2(r, c)));
				offY[r][c] = approachZero(offY[r][c], step);
				if (offX[r][c] != 0 || offY[r][c] != 0)
					still = false;
			}
		return still;
	}

	private static float approachZero(float v, float step) {
		// Moves v toward 0 by step without overshooting: -25 with step 10 gives -15, and 4 gives
		// 0.
		return Math.abs(v) <= step ? 0 : v - Math.signum(v) * step;
	}

	/**
	 * Mode 1: a treasure enters above the board while one is still wanted, falls with the fruit,
	 * and flies to its counter (TreasureMove 1110 or 1112) once it reaches the bottom row.
	 */
	private boolean bringTreasure() {
		// Only treasure levels, mode 1.
		if (myGameMode != 1)
			return false;
		for (int c = 0; c < cols; c++) {
			int t = treasureOf(rows - 1, c);
			if (t >= 0) {
				Vector2 p = getPosOfRowCol(rows - 1, c);
				Vect2 at = new Vect2(p.x, p.y);
				// A treasure on the bottom row leaves its cell and flies off as a TreasureMove
				// from where it sat; treasure 0 (code 7) uses 1110 and treasure 1 uses 1112.
				listOfMovingTreasure.add(new TreasureMove(at, at, at, at, t == 0 ? 1110 : 1112, 1, rows - 1, c));
				// The cell becomes empty, or keeps its back stone.
				virtualMatrix[rows - 1][c] = baseOf(virtualMatrix[rows - 1][c]);
				virtualMatrix[2][2] = 98;
				// The off-screen Gems at x -100 makes isBusy hold, so the next frames run
				// clearGems and then applyGravity fills the emptied cell; its code 98 and negative
				// x keep it from scoring or being found by queued.
				gemsToBeDeleted.add(new Gems(new Vect2(-100, -100), 0, 0, 98, 0, true, false, false, 1f, false, false));
				return true;
			}
		}
		// A new treasure enters only while none is flagged on the board, none is flying and some
		// count is still short.
		if (!treasureAvailable && listOfMovingTreasure.isEmpty()
				&& (levelTreasure1 < noOfTreasure1 || levelTreasure2 < noOfTreasure2)) {
			treasureAvailable = true;
			// It starts in hidden row 7 at a random column and falls in with the fruit; treasure 7
			// comes until the first count is met, then 8.
			virtualMatrix[lowerRow - 1][MathUtils.random(cols - 1)] = levelTreasure1 < noOfTreasure1 ? 7 : 8;
		}
		return false;
	}

	/** Runs the clearing: each Gems is deleted, then animated out; bullets fly. */
	private void clearGems() {
		// Walked as a copy so the list can change during the walk.
		for (Gems gem : new ArrayList<Gems>(gemsToBeDeleted)) {
			if (gem.canDelete) {
				// Only a fruit with a real position scores: 10 points, a coin on bonus levels, and
				// a blast sprite near its cell.
				if (gem.Color % 10 >= 1 && gem.Color % 10 <= 5 && gem.currentPosition.x >= 0) {
					levelScore += 10;
					// The bar gets score over stepSize, which reaches 80 at the target: a target
					// of 4000 gives stepSize 50, and 4000 / 50 is 80.
					ProgressBar.InterSectWithBar(levelScore / stepSize);
					if (BonusLevel) {
						levelcoin++;
						if (!Menu_Screen.Sound)
							Assets.coinsound.play();
					}
					blasts.add(new Match3Sprite(gem.currentPosition.x - 21, gem.currentPosition.y - 21));
				}
				gem.Deletion();
			} else if (gem.canAnimate)
				gem.Animate();
		}
		for (VerticalBullet bullet : new ArrayList<VerticalBullet>(HorizontalBullet)) {
			bullet.Update();
			bullet.Shooting(true, true, true);
		}
		for (VerticalBullet bullet : new ArrayList<VerticalBullet>(VerticalBulletobject)) {
			bullet.Update();
			bullet.Shooting(true, true, false);
		}
		// A colour bullet sets off its target cell on arrival, which can chain into another
		// special gem.
		for (Bullet bullet : new ArrayList<Bullet>(colorGemSphere)) {
			bullet.Movement();
			if (bullet.canDelete) {
				colorGemSphere.remove(bullet);
				setOff(bullet.rowIndex, bullet.colIndex);
			}
		}
		if (colorGemSphere.isEmpty())
			canShoot = false;
		// Once no bullet flies, whatever a blast still holds goes.
		if (HorizontalBullet.isEmpty() && VerticalBulletobject.isEmpty())
			for (Gems gem : gemsToBeDeleted)
				if (!gem.canAnimate)
					gem.canDelete = true;
	}

	/** Fruit falls into the cells cleared below it; the rows above the board refill. */
	private void applyGravity() {
		// Passes repeat until nothing moves; straight falls and refills always go before any
		// sideways slide.
		boolean moved = true;
		while (moved) {
			moved = false;
			for (int c = 0; c < cols; c++)
				for (int r = rows - 1; r > 0; r--) {
					int code = virtualMatrix[r][c];
					// Only an empty cell, 98, or an empty back stone, 10, takes fruit.
					if (code != 98 && code != 10)
						continue;
					// The search skips empty cells, 99 cells and empty back stones, so fruit falls
					// through 99 holes; any other code stops it.
					int from = r - 1;
					while (from >= 0 && (virtualMatrix[from][c] == 98 || virtualMatrix[from][c] == 99
							|| virtualMatrix[from][c] == 10))
						from--;
					// A blocker above the gap leaves it empty for now; from below 0 means nothing
					// is above.
					if (from >= 0 && isFree(from, c)) {
						move(from, c, r, c);
						moved = true;
					}
				}
			// Empty hidden cells refill with random kinds 1..5, which may make lines; findLines
			// clears those as cascades once they land.
			for (int r = 0; r < lowerRow; r++)
				for (int c = 0; c < cols; c++)
					if (virtualMatrix[r][c] == 98) {
						virtualMatrix[r][c] = MathUtils.random(1, 5);
						gemsTypeMatrix[r][c] = 100;
						moved = true;
					}
			// A diagonal slide waits until nothing can fall straight.
			if (moved)
				continue;
			// A cell under a blocker takes the fruit beside the blocker.
			for (int r = rows - 1; r > lowerRow && !moved; r--)
				for (int c = 0; c < cols && !moved; c++)
					if (virtualMatrix[r][c] == 98 || virtualMatrix[r][c] == 10)
						for (int side = -1; side <= 1 && !moved; side += 2)
							if (c + side >= 0 && c + side < cols && isFree(r - 1, c + side)) {
								// One diagonal move a pass, the left side tried first, then
								// straight falls run again; row 8 never takes from row 7 sideways.
								move(r - 1, c + side, r, c);
								moved = true;
							}
		}
	}

	/** Moves the free fruit of one cell into an empty one, drawn from where it was. */
	private void move(int r1, int c1, int r2, int c2) {
		// Keeps a destination back stone: 13 into 98 makes 3, 7 into 10 makes 17; the source keeps
		// its stone or turns empty.
		virtualMatrix[r2][c2] = (virtualMatrix[r2][c2] == 10 ? 10 : 0) + virtualMatrix[r1][c1] % 10;
		gemsTypeMatrix[r2][c2] = gemsTypeMatrix[r1][c1];
		virtualMatrix[r1][c1] = baseOf(virtualMatrix[r1][c1]);
		gemsTypeMatrix[r1][c1] = 100;
		// The fruit starts drawn where it was, plus any slide it still had, so a fall from row 6
		// to 8 starts 116 units high and a chain of falls stays smooth.
		offX[r2][c2] = offX[r1][c1] + (c1 - c2) * matblockheight;
		offY[r2][c2] = offY[r1][c1] + (r2 - r1) * matblockheight;
		offX[r1][c1] = offY[r1][c1] = 0;
	}

	/** Swaps the fruit of two cells; a back stone stays where it is. */
	private void swap(int r1, int c1, int r2, int c2) {
		// Only the ones digits swap: 13 and 4 become 14 and 3, the stone staying at the first
		// cell.
		swapCodes(r1, c1, r2, c2);
		int t = gemsTypeMatrix[r1][c1];
		gemsTypeMatrix[r1][c1] = gemsTypeMatrix[r2][c2];
		gemsTypeMatrix[r2][c2] = t;
		// Each fruit starts drawn at the other's cell and slides into place.
		offX[r1][c1] = (c2 - c1) * matblockheight;
		offY[r1][c1] = (r1 - r2) * matblockheight;
		offX[r2][c2] = (c1 - c2) * matblockheight;
		offY[r2][c2] = (r2 - r1) * matblockheight;
	}

	private void playerTouch(float delta) {
		idleTime += delta;
		// After five idle seconds the first swap findMove finds is hinted; playerTouch runs only
		// after hasMove succeeded, so the hint is never null.
		if (idleTime > HINT_TIME && !canShowTwoGems) {
			int[] hint = findMove();
			showGem1 = new Vect2(hint[0], hint[1]);
			showGem2 = new Vect2(hint[2], hint[3]);
			canShowTwoGems = true;
		}
		if (!Gdx.input.isTouched())
			return;
		Vector3 t = touchPoint();
		// The inverse of getPosOfRowCol: a touch at y 60 is floor(10 / 58) = 0 cells up, which is
		// row 15.
		int c = (int) Math.floor((t.x - leftGap1 - borderH) / matblockheight);
		int r = rows - 1 - (int) Math.floor((t.y - advHeight - topGap) / matblockheight);
		if (c < 0 || c >= cols || r < lowerRow || r >= rows)
			return;
		// A fresh tap not next to the selection selects that cell, or clears the selection when
		// the cell is not free.
		if (Gdx.input.justTouched() && (selRow < 0 || Math.abs(selRow - r) + Math.abs(selCol - c) != 1)) {
			selRow = isFree(r, c) ? r : -1;
			selCol = c;
			return;
		}
		// A tap on, or a drag onto, a free neighbour swaps; updateBoard judges the swap once it
		// settles.
		if (selRow >= 0 && Math.abs(selRow - r) + Math.abs(selCol - c) == 1 && isFree(r, c)) {
			if (!Menu_Screen.Sound)
				Assets.swap.play();
			swap(selRow, selCol, r, c);
			pendingSwap = new int[] { selRow, selCol, r, c };
			selRow = selCol = -1;
			idleTime = 0;
			canShowTwoGems = false;
			showGem1 = showGem2 = null;
		}
	}

	/** The cells of every line of three or more of a kind on the board. */
	private boolean[][] lines(int[] lengths) {
		// lengths holds each cell's horizontal run in its first rows * cols entries and its
		// vertical run after them.
		boolean[][] line = new boolean[rows][cols];
		for (int r = lowerRow; r < rows; r++)
			for (int c = 0; c < cols; c++) {
				int kind = kindOf(r, c);
				if (kind == 0)
					continue;
				int n = 1;
				while (c + n < cols && kindOf(r, c + n) == kind)
					n++;
				// A run is marked from its first cell only: row 10 with kind 3 at columns 2..5
				// marks those four with length 4.
				if (n >= 3 && (c == 0 || kindOf(r, c - 1) != kind))
					for (int i = 0; i < n; i++) {
						line[r][c + i] = true;
						if (lengths != null)
							lengths[r * cols + c + i] = n;
					}
				n = 1;
				while (r + n < rows && kindOf(r + n, c) == kind)
					n++;
				// Vertical runs count only visible rows, starting from row 8.
				if (n >= 3 && (r == lowerRow || kindOf(r - 1, c) != kind))
					for (int i = 0; i < n; i++) {
						line[r + i][c] = true;
						if (lengths != null)
							lengths[rows * cols + (r + i) * cols + c] = n;
					}
			}
		return line;
	}

	/**
	 * Clears every line on the board. A line of four leaves a row (300) or column (400) gem, an L
	 * or T a bomb (200), five a colour gem (500), in the cell that was moved or else the line's
	 * middle. Returns whether anything was cleared.
	 */
	private boolean findLines(int r1, int c1, int r2, int c2) {
		int[] lengths = new int[2 * rows * cols];
		boolean[][] line = lines(lengths);
		boolean found = false;
		boolean[][] keep = new boolean[rows][cols];
		// colour gems and bombs first, then row and column gems where a line has none yet
		for (int pass = 0; pass < 2; pass++)
			for (int r = lowerRow; r < rows; r++)
				for (int c = 0; c < cols; c++) {
					if (!line[r][c])
						continue;
					found = true;
					int h = lengths[r * cols + c], v = lengths[rows * cols + r * cols + c];
					int type = h >= 5 || v >= 5 ? 500 : h >= 3 && v >= 3 ? 200 : h == 4 ? 300 : v == 4 ? 400 : 0;
					// A cell takes a special only if it is plain, free and, except for a bomb, the
					// line's pivot; row and column gems go in pass 1 and skip a line that already
					// kept a gem.
					if (type == 0 || (type >= 300 && type <= 400) != (pass == 1) || gemsTypeMatrix[r][c] != 100
							|| !isFree(r, c) || (type != 200 && !isPivot(r, c, r1, c1, r2, c2, h >= 3))
							|| (pass == 1 && lineKeeps(keep, r, c, type == 300)))
						continue;
					// A kept cell keeps its fruit with the new gem and is not cleared. Example: a
					// swap into (10, 3) completing columns 1..4 of row 10 makes (10, 3) a 300 gem
					// and clears columns 1, 2 and 4.
					keep[r][c] = true;
					gemsTypeMatrix[r][c] = type;
					if (!Menu_Screen.Sound)
						Assets.special.play();
				}
		if (!found)
			return false;
		if (!Menu_Screen.Sound)
			Assets.match.play();
		// Every other cell of a line is set off, which fires any special gem it already held.
		for (int r = lowerRow; r < rows; r++)
			for (int c = 0; c < cols; c++)
				if (line[r][c] && !keep[r][c])
					setOff(r, c);
		return true;
	}

	/** Whether the line through (r, c) already leaves a special gem. */
	private boolean lineKeeps(boolean[][] keep, int r, int c, boolean horizontal) {
		int kind = kindOf(r, c);
		// Walks both ways along the run of the same kind, stopping at another kind or the board's
		// edge.
		for (int d = -1; d <= 1; d += 2)
			for (int i = 1; horizontal ? c + d * i >= 0 && c + d * i < cols : r + d * i >= lowerRow && r + d * i < rows; i++) {
				int rr = horizontal ? r : r + d * i, cc = horizontal ? c + d * i : c;
				if (kindOf(rr, cc) != kind)
					break;
				if (keep[rr][cc])
					return true;
			}
		return false;
	}

	/** Whether (r, c) is where a line leaves its special gem. */
	private boolean isPivot(int r, int c, int r1, int c1, int r2, int c2, boolean horizontal) {
		// The swapped cell wins.
		if ((r == r1 && c == c1) || (r == r2 && c == c2))
			return true;
		boolean movedInLine = false;
		int kind = kindOf(r, c);
		// If a swapped cell of this kind lies on the same row (or column), the other cells are not
		// pivots; the -1 of a cascade never matches.
		for (int[] m : new int[][] { { r1, c1 }, { r2, c2 } })
			if (m[0] >= lowerRow && kindOf(m[0], m[1]) == kind && (horizontal ? m[0] == r : m[1] == c))
				movedInLine = true;
		if (movedInLine)
			return false;
		// the middle of the line
		int a = 0, b = 0;
		if (horizontal) {
			while (c - a - 1 >= 0 && kindOf(r, c - a - 1) == kind)
				a++;
			while (c + b + 1 < cols && kindOf(r, c + b + 1) == kind)
				b++;
		} else {
			while (r - a - 1 >= lowerRow && kindOf(r - a - 1, c) == kind)
				a++;
			while (r + b + 1 < rows && kindOf(r + b + 1, c) == kind)
				b++;
		}
		// Otherwise the cell with a cells before it and b after, where a == (a + b) / 2: in four
		// cells that is the second, in five the third.
		return a == (a + b) / 2;
	}

	private static Gems queued(int r, int c) {
		// Skips the off-screen Gems of bringTreasure and ones already animating, so a cell can be
		// queued again after its first Gems moved on.
		for (Gems gem : gemsToBeDeleted)
			if (gem.rowIndex == r && gem.colIndex == c && gem.currentPosition.x >= 0 && !gem.canAnimate)
				return gem;
		return null;
	}

	private static Gems newGems(int r, int c, boolean canDelete) {
		Vector2 p = getPosOfRowCol(r, c);
		// The Gems takes the cell's code and special type as they are when queued.
		Gems gem = new Gems(new Vect2(p.x, p.y), r, c, virtualMatrix[r][c], gemsTypeMatrix[r][c], canDelete, false,
				false, 1f, false, false);
		gemsToBeDeleted.add(gem);
		return gem;
	}

	private static boolean isClearable(int r, int c) {
		int code = virtualMatrix[r][c];
		// Hidden rows, empty cells, 99, 66 and 0 are never cleared.
		return r >= lowerRow && code != 98 && code != 99 && code != 66 && code != 0;
	}

	/** Clears one cell, setting off the special gem it holds. */
	private void setOff(int r, int c) {
		if (!isClearable(r, c))
			return;
		// A cell already queued, say on a bullet's path, is only marked for deletion; this also
		// stops a bomb setting off itself or a neighbouring bomb forever.
		Gems gem = queued(r, c);
		if (gem != null) {
			gem.canDelete = true;
			return;
		}
		newGems(r, c, true);
		int kind = kindOf(r, c);
		// A cell with no fruit, such as a stone, never fires a special gem.
		switch (kind == 0 ? 100 : gemsTypeMatrix[r][c]) {
		case 200:
			BombGemDeletion(r, c);
			break;
		case 300:
			HorizontalGemRowBlast(r, c);
			break;
		case 400:
			VerticalGemColumnBlast(r, c);
			break;
		case 500:
			ColorGemCode(r, c, kind, true);
			break;
		case 600:
			TimerGemCode(r, c);
			break;
		}
	}

	/** A timer gem gives a timed level five more seconds. */
	public void TimerGemCode(int row, int col) {
		// Five more seconds on timed levels; moves levels only hear the ring.
		if (myGameType != 1)
			Drawtext.targettime += 5;
		if (!Menu_Screen.Sound)
			Assets.ring.play();
	}

	/** Bullets fly up and down the column from the gem and clear what they pass. */
	public void VerticalGemColumnBlast(int row, int col) {
		blast(row, col, false);
	}

	/** Bullets fly left and right along the row from the gem and clear what they pass. */
	public void HorizontalGemRowBlast(int row, int col) {
		blast(row, col, true);
	}

	private void blast(int row, int col, boolean horizontal) {
		// The gem that fired is cleared at once, queued first if needed.
		Gems origin = queued(row, col);
		if (origin == null)
			origin = newGems(row, col, true);
		origin.canDelete = true;
		// Every clearable cell on the line is queued but not deleted; clearGems deletes them once
		// no row or column bullet flies.
		for (int i = horizontal ? 0 : lowerRow; i < (horizontal ? cols : rows); i++) {
			int r = horizontal ? row : i, c = horizontal ? i : col;
			if (isClearable(r, c) && queued(r, c) == null)
				newGems(r, c, false);
		}
		Vector2 p = getPosOfRowCol(row, col);
		// On row 10 the bullets head to x -50 and x 472, a cell past each end; in a column they
		// head to y -8 and 514.
		Vector2 first = horizontal ? getPosOfRowCol(row, 0) : getPosOfRowCol(rows - 1, col);
		Vector2 last = horizontal ? getPosOfRowCol(row, cols - 1) : getPosOfRowCol(lowerRow, col);
		// a bullet to a cell past each end: directions 2 and 3 run along x, 0 and 1 along y
		Vect2 before = horizontal ? new Vect2(first.x - matblockheight, p.y) : new Vect2(p.x, first.y - matblockheight);
		Vect2 after = horizontal ? new Vect2(last.x + matblockheight, p.y) : new Vect2(p.x, last.y + matblockheight);
		int direction = horizontal ? 2 : 0, image = horizontal ? 0 : 1;
		ArrayList<VerticalBullet> list = horizontal ? HorizontalBullet : VerticalBulletobject;
		list.add(new VerticalBullet(this, new Vect2(p.x, p.y), before, row, col, 12, direction, image));
		list.add(new VerticalBullet(this, new Vect2(p.x, p.y), after, row, col, 12, direction + 1, image));
		if (!Menu_Screen.Sound)
			Assets.rocket.play();
	}

	/** Clears the cells around a bomb. */
	public void BombGemDeletion(int row, int col) {
		if (!Menu_Screen.Sound)
			Assets.thunder.play();
		// The bomb's 3 by 3 square, trimmed to the visible board; its own cell is already queued,
		// and each neighbour may set off its own special.
		for (int r = row - 1; r <= row + 1; r++)
			for (int c = col - 1; c <= col + 1; c++)
				if (r >= lowerRow && r < rows && c >= 0 && c < cols)
					setOff(r, c);
	}

	/**
	 * Sends a bullet from the colour gem to every fruit of its kind, which clears it on arrival;
	 * with flag the colour gem itself is cleared too.
	 */
	public void ColorGemCode(int row, int col, int kind, boolean flag) {
		Vector2 p = getPosOfRowCol(row, col);
		// Cells already queued get no bullet, and the colour gem's own cell is skipped.
		for (int r = lowerRow; r < rows; r++)
			for (int c = 0; c < cols; c++)
				if (kindOf(r, c) == kind && (r != row || c != col) && queued(r, c) == null) {
					Vector2 target = getPosOfRowCol(r, c);
					colorGemSphere.add(new Bullet(new Vect2(p.x, p.y), new Vect2(target.x, target.y), r, c, 4, 2, kind,
							true));
				}
		// canShoot stays set until clearGems finds no colour bullet left.
		canShoot = true;
		if (flag)
			setOff(row, col);
		if (!Menu_Screen.Sound)
			Assets.special.play();
	}

	/** A swap of two free neighbours that makes a line, or null. */
	private int[] findMove() {
		// Tries each cell with its right and lower neighbour in row order, so the same board
		// always hints the same pair.
		for (int r = lowerRow; r < rows; r++)
			for (int c = 0; c < cols; c++)
				for (int[] d : new int[][] { { 0, 1 }, { 1, 0 } }) {
					int r2 = r + d[0], c2 = c + d[1];
					if (r2 >= rows || c2 >= cols || !isFree(r, c) || !isFree(r2, c2))
						continue;
					// The kinds are swapped, tested and swapped back, leaving the board as it was;
					// anyLine sees every line, which holds because this runs only after findLines
					// found none standing.
					swapCodes(r, c, r2, c2);
					boolean line = anyLine();
					swapCodes(r, c, r2, c2);
					if (line)
						return new int[] { r, c, r2, c2 };
				}
		return null;
	}

	private boolean hasMove() {
		return findMove() != null;
	}

	private boolean anyLine() {
		boolean[][] line = lines(null);
		for (int r = lowerRow; r < rows; r++)
			for (int c = 0; c < cols; c++)
				if (line[r][c])
					return true;
		return false;
	}

	private static void swapCodes(int r1, int c1, int r2, int c2) {
		int a = virtualMatrix[r1][c1], b = virtualMatrix[r2][c2];
		// Keeps each cell's tens and swaps the ones: 17 and 3 become 13 and 7, so a treasure moves
		// and the back stone stays.
		virtualMatrix[r1][c1] = a - a % 10 + b % 10;
		virtualMatrix[r2][c2] = b - b % 10 + a % 10;
	}

	/** Shuffles the free fruit until a swap can make a line and none stands made. */
	private void rearrange() {
		ArrayList<int[]> free = new ArrayList<int[]>();
		for (int r = lowerRow; r < rows; r++)
			for (int c = 0; c < cols; c++)
				if (isFree(r, c))
					free.add(new int[] { r, c });
		// Each pass swaps every free cell with a random free one; passes repeat while a line
		// stands or no move exists, up to 1000, and the first always runs.
		for (int tries = 0; tries < 1000 && (tries == 0 || anyLine() || !hasMove()); tries++)
			for (int[] cell : free) {
				int[] other = free.get(MathUtils.random(free.size() - 1));
				swapCodes(cell[0], cell[1], other[0], other[1]);
			}
	}

	/**
	 * The app going to the background during play opens the pause page; the time it spends away
	 * is handed to BackPress (inbb, Drawtext.activitygap), which leaves it out of the clock.
	 */
	@Override
	public void pause() {
		// activitypause is set even when the pause page is not opened.
		Drawtext.activitypause = true;
		if (!backbuttonpress && !islevelCompleted && !isLevelFailed && !isGoalScreen && !isLevelCompleteScreen
				&& !isLevelFailedScreen) {
			inbb = true;
			backbuttonpress = true;
			isUpdate = false;
			// Seconds since the epoch; resume subtracts this to get the time away.
			Drawtext.apausetime = System.currentTimeMillis() / 1000;
			canDetectTouch = false;
		}
	}

	@Override
	public void resume() {
		// Only a pause that opened the page here measures the gap.
		if (inbb) {
			Drawtext.apauseendtime = System.currentTimeMillis() / 1000;
			Drawtext.activitygap = Drawtext.apauseendtime - Drawtext.apausetime;
		}
		Drawtext.activitypause = false;
	}

	@Override
	public void hide() {
		// Level music stops whenever another screen takes over.
		gsbgm.stop();
	}
}
