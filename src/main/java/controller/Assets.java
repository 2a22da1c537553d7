/*
 * Keeps the game's textures, atlas regions, fonts, sounds and music in public static fields,
 * filled in two phases through one shared libGDX AssetManager. A caller first constructs an
 * instance to install the manager. It then calls loadAll, which only queues every file path, waits
 * until the manager has finished loading, and then calls getAll, which pulls each asset out by the
 * same path and sets linear filtering on most textures. A few fonts and the level atlas are built
 * straight from files rather than taken from the manager, so the manager does not own them.
 * DisposeMenu frees the GPU textures behind the menu regions, and getGameManager also fills
 * GameScreen.pload.
 */
package controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureLoader.TextureParameter;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import screen.GameScreen;

/**
 * Every field and most methods are static, so all callers share one set of assets and one manager
 * no matter how many instances exist.
 */
public class Assets {
	 /**
	  * Two separate BitmapFont objects built in getMenuManager from the same font.fnt and font.png
	  * files; changing the scale or colour of one does not touch the other.
	  */
	 public static	BitmapFont font,font1;

	public static Texture icesticker,clock;
	
	/**
	 * Set by the constructor and used by every load and get call here; until it is set, loadAll
	 * and getAll dereference null.
	 */
	public static AssetManager manager ;
	/**
	 * Built directly from its pack file in getLevelManager, not taken from the manager, so the
	 * manager's own copy of the same file is a separate object.
	 */
	public static TextureAtlas levelpage;
	public static TextureAtlas Hero1,Hero2,Hero3;
	public static TextureAtlas chef;
	public static TextureRegion homebgPixmap,aboutbg,aboutbgPixmap;
	public static TextureAtlas gameatlas,menuAtlas;
	/**
	 * Stays null until getLevelManager runs.
	 */
	public static BitmapFont levelfont=null;
	/**
	 * Like every region field below, null until the matching getter runs after loading has
	 * finished.
	 */
	public static TextureRegion ministar,stone0,lock,next,lf0,lf1,lf2;
	public static TextureRegion ice0,tree,pineappleleaf;
	public static Texture pole;
	public static Texture IceCream,CircularSaw,digger,hand,singleDigger,icecreamSprite,dropsprite;
	public static TextureRegion connect,changepicture,leftarrow,rightarrow,invite,share,coin,ver,hor;
	public static TextureRegion FruitCloud,CryCharector;
	public static TextureRegion unlock,paused,pause;
	public static TextureRegion charector;
	public static TextureRegion tick,defaultImage,ColorPower,magiccircle,candyCircle,juicer,juicercap,star;
	public static TextureRegion outofmoves,message,outoftimeSprite;
	public static TextureRegion playbutton,backStone,playdialog;
	public static TextureRegion playPixmap,trans,rate;
	public static TextureRegion dpborder,background,header,b0,b1,b2;
	public static TextureRegion chain0,chain1,steel,stone1,d,chamak0,chamak1,resetgame;
	public static TextureRegion alert0,alert1,alert,movesbonus,timebonus;
	public static TextureRegion blue,cross,glass,fruits,powerBase,umbrella,lc0,lc1,lc2;
	public static TextureRegion goalalert,nomore;
	public static TextureRegion OkButton,desk,grapesleaf,waterleaf1,waterleaf2,waterleaf3;
	/**
	 * Allocated in getMenuManager: homePixmap has 4 entries, while patch and sound have 2 each.
	 */
	public static TextureRegion[] homePixmap,patch,sound;
	/**
	 * Holds 9 entries, filled in getLevelManager from atlas indices 1 to 9.
	 */
	public static TextureRegion orange1,orange3,yes,no,orange4,blank,map[];
	/**
	 * Kept as the AtlasRegion that findRegion returns, so its packing data (name, index, offsets)
	 * stays reachable without a cast, unlike the region fields stored as TextureRegion.
	 */
	public static TextureAtlas.AtlasRegion orange2;
	public static BitmapFont font2,font3;
	public static TextureRegion setting,finaltry;
	public static TextureRegion gamename;
	public static TextureRegion settingbase,imagesetting;
	public static TextureRegion homes,retry,transparent;
	public static TextureRegion nothanks;
	public static Texture whitecircle,transcircle;
	public static Texture ray,iceforstick,blastSprite;
	public static Texture play,wave;
	/**
	 * Music assets are streamed while playing instead of being decoded fully into memory.
	 */
	public static Music bird;
	public static Music gameMusic;
	/**
	 * Sound assets are held fully in memory, which suits short effects that may play over each
	 * other.
	 */
	public static Sound breaka,button_click,coinsound,count,special,amazing,dis,lowerTime;
	public static Sound complete,connect_1,connect_2;
	public static Sound connect_9_6,crosssound,daoshu,expodetype,fall,levelfailed;
	public static Sound falldown,match,ring,star_award,swap,rocket,fruitfly;
	public static Sound thunder,vert,win,yummy,tasty,great,sweet,nice;
	public static Sound effect;
	public static TextureRegion ice1;
	/**
	 * Allocated in getGameManager: juice and wavesprt hold 8 frames each and transPow holds 4.
	 */
	public static TextureRegion[] wavesprt,transPow,juice;
	

	/**
	 * Replaces the manager for the whole class, because the field is static; this must run before
	 * loadAll or getAll.
	 */
	public Assets(AssetManager assetManager){
		manager = assetManager;
	}
	/**
	 * Queues files only, since AssetManager.load reads nothing at once. The assets can be fetched
	 * only after the manager has finished, for example when update() returns true or
	 * finishLoading() returns. The order of the queue calls does not matter for getAll, because it
	 * fetches each asset by its path.
	 */
	public static void loadAll() {
		// Runs first so the three atlas fields no longer point at atlases from an earlier round
		// while the new ones load.
		relaseResources();
		LoadSoundManager();
		LoadGameManager();
		LoadLevelManager();
		LoadMenuManager();
		LoadCharectors();

	}

	/**
	 * Four atlases are queued. The path strings must match those in getCharectorManager character
	 * for character, because the manager finds assets by file name.
	 */
	private static void LoadCharectors() {
		manager.load("data/charanim/boy/hero1/skeleton.atlas",TextureAtlas.class);
		manager.load("data/charanim/boy/hero2/skeleton.atlas",
				TextureAtlas.class);
		manager.load("data/charanim/boy/hero3/skeleton.atlas",
				TextureAtlas.class);
		manager.load("data/Spine_Animation/skeleton.atlas", TextureAtlas.class);
	}

	/**
	 * Must be called only after every path queued by loadAll has finished loading; manager.get
	 * throws for a path that is not loaded. The GameScreen.pload array must already exist with at
	 * least 2 slots, because getGameManager writes into it.
	 */
	public static void getAll() {
		getGameManager();
		getLevelManager();
		getManagerSound();
		getMenuManager();
		getCharectorManager();
	}

	private static void getCharectorManager() {
		Hero1 = new TextureAtlas();
		// The atlas the manager returns replaces the empty one built just before, so the manager
		// owns and disposes it.
		Hero1 = manager.get("data/charanim/boy/hero1/skeleton.atlas",TextureAtlas.class);
		
		Hero2 = new TextureAtlas();
		Hero2 = manager.get("data/charanim/boy/hero2/skeleton.atlas",
				TextureAtlas.class);
		
		Hero3 = new TextureAtlas();
		Hero3 = manager.get("data/charanim/boy/hero3/skeleton.atlas",
				TextureAtlas.class);
		chef = new TextureAtlas();
		// This atlas comes from a folder separate from the three hero atlases and is stored in
		// chef.
		chef = manager.get("data/Spine_Animation/skeleton.atlas",TextureAtlas.class);
	}

	/*
	 * ------------------------- sounds loading and getting
	 * ---------------------
	 */
	private static void LoadSoundManager() {
		

	// Each path queued here is fetched again in getManagerSound with the identical string; a
	// mismatch shows up only at get time as a "not loaded" error.
	manager.load("data/sounds/breaka.ogg", Sound.class);
	manager.load("data/sounds/button_click.ogg", Sound.class);
	manager.load("data/sounds/coin.ogg", Sound.class);
	manager.load("data/sounds/complete.ogg", Sound.class);
	manager.load("data/sounds/connect_1.ogg", Sound.class);
	manager.load("data/sounds/connect_2.ogg", Sound.class);
	manager.load("data/sounds/connect_9_6.ogg", Sound.class);
	manager.load("data/sounds/count.ogg", Sound.class);
	manager.load("data/sounds/cross.ogg", Sound.class);
	manager.load("data/sounds/daoshu.ogg", Sound.class);
	manager.load("data/sounds/dis.ogg", Sound.class);
	manager.load("data/sounds/effect.ogg", Sound.class);
	manager.load("data/sounds/expodetype.ogg", Sound.class);
	manager.load("data/sounds/fall.ogg", Sound.class);
	manager.load("data/sounds/falldown.ogg", Sound.class);
	manager.load("data/sounds/lowerTime.ogg", Sound.class);
	manager.load("data/sounds/match.ogg", Sound.class);
	manager.load("data/sounds/ring.ogg", Sound.class);
	manager.load("data/sounds/special.ogg", Sound.class);
	manager.load("data/sounds/star_award.ogg", Sound.class);
	manager.load("data/sounds/thunder.ogg", Sound.class);
	manager.load("data/sounds/win.ogg", Sound.class);
	manager.load("data/sounds/levelfailed.ogg", Sound.class);
	manager.load("data/sounds/yummy.ogg", Sound.class);
	manager.load("data/sounds/tasty.ogg", Sound.class);
	manager.load("data/sounds/great.ogg", Sound.class);
	manager.load("data/sounds/sweet.ogg", Sound.class);
	manager.load("data/sounds/nice.ogg", Sound.class);
	manager.load("data/sounds/amazing.ogg", Sound.class);
	manager.load("data/sounds/fruitfly.ogg", Sound.class);
	manager.load("data/sounds/swap.ogg", Sound.class);
	manager.load("data/sounds/rocket.ogg", Sound.class);
	// This file is stored in the field vert, not in a field named after the file.
	manager.load("data/sounds/vertblast.ogg", Sound.class);
		// Queued as Music rather than Sound, so these two files stream instead of being decoded
		// whole; bgm.mp3 is the only non-ogg audio.
		manager.load("data/sounds/bird.ogg", Music.class);	
		manager.load("data/sounds/bgm.mp3", Music.class);		



	}

	/**
	 * Field names do not always follow file names: coin.ogg goes into coinsound, cross.ogg into
	 * crosssound, vertblast.ogg into vert and bgm.mp3 into gameMusic.
	 */
	private static void getManagerSound() {
		

	breaka = manager.get("data/sounds/breaka.ogg", Sound.class);
	button_click = manager.get("data/sounds/button_click.ogg", Sound.class);
	coinsound = manager.get("data/sounds/coin.ogg", Sound.class);
	complete = manager.get("data/sounds/complete.ogg", Sound.class);
	connect_1 = manager.get("data/sounds/connect_1.ogg", Sound.class);
	connect_2 = manager.get("data/sounds/connect_2.ogg", Sound.class);
	connect_9_6 = manager.get("data/sounds/connect_9_6.ogg", Sound.class);
	count = manager.get("data/sounds/count.ogg", Sound.class);
	crosssound = manager.get("data/sounds/cross.ogg", Sound.class);
	daoshu = manager.get("data/sounds/daoshu.ogg", Sound.class);
	dis = manager.get("data/sounds/dis.ogg", Sound.class);
	effect = manager.get("data/sounds/effect.ogg", Sound.class);
	expodetype = manager.get("data/sounds/expodetype.ogg", Sound.class);
	fall = manager.get("data/sounds/fall.ogg", Sound.class);
	falldown = manager.get("data/sounds/falldown.ogg", Sound.class);
	lowerTime = manager.get("data/sounds/lowerTime.ogg", Sound.class);
	match = manager.get("data/sounds/match.ogg", Sound.class);
	ring = manager.get("data/sounds/ring.ogg", Sound.class);
	special = manager.get("data/sounds/special.ogg", Sound.class);
	star_award = manager.get("data/sounds/star_award.ogg", Sound.class);
	thunder = manager.get("data/sounds/thunder.ogg", Sound.class);
	win = manager.get("data/sounds/win.ogg", Sound.class);
	levelfailed = manager.get("data/sounds/levelfailed.ogg", Sound.class);
	yummy = manager.get("data/sounds/yummy.ogg", Sound.class);
	tasty = manager.get("data/sounds/tasty.ogg", Sound.class);
	great = manager.get("data/sounds/great.ogg", Sound.class);
	sweet = manager.get("data/sounds/sweet.ogg", Sound.class);
	nice = manager.get("data/sounds/nice.ogg", Sound.class);
	amazing = manager.get("data/sounds/amazing.ogg", Sound.class);
	fruitfly = manager.get("data/sounds/fruitfly.ogg", Sound.class);
	swap = manager.get("data/sounds/swap.ogg", Sound.class);
	rocket = manager.get("data/sounds/rocket.ogg", Sound.class);
	vert = manager.get("data/sounds/vertblast.ogg", Sound.class);
	// The class passed here must match the class used at queue time (Music), or the manager does
	// not find the asset under this type.
	bird = manager.get("data/sounds/bird.ogg", Music.class);
	gameMusic = manager.get("data/sounds/bgm.mp3", Music.class);

		

	}

	/**
	 * Only clears the three atlas references. Nothing is unloaded or disposed here, and the region
	 * fields keep pointing into the old atlases until the getters assign them again.
	 */
	private static void relaseResources() {
		
		menuAtlas=null;
		levelpage=null;
		gameatlas=null;
	
		
	}

	/*
	 * ------------------------- menu texturs loading and getting
	 * ---------------------
	 */
	private static void LoadMenuManager() {
		TextureParameter param = new TextureParameter();
		param.minFilter = TextureFilter.Linear;
		param.genMipMaps = true;
		
		// The three fonts queued here are loaded by the manager, but getMenuManager builds its
		// font objects from the files itself, so those fields do not refer to the manager's
		// copies.
		manager.load("data/menu/menu_images.pack",TextureAtlas.class);
		manager.load("data/font/font.fnt", BitmapFont.class);
		manager.load("data/font/font2.fnt", BitmapFont.class);
		manager.load("data/font/font3.fnt", BitmapFont.class);
	}

	/**
	 * TextureAtlas.findRegion returns null for a name it does not hold, so a missing region shows
	 * up as a NullPointerException on the setFilter call that follows it.
	 */
	private static void getMenuManager() {
		menuAtlas=new TextureAtlas();
		menuAtlas=manager.get("data/menu/menu_images.pack", TextureAtlas.class);
		
		
		
		// Uses the same region name as aboutbg below, so both fields refer to the same region
		// object and a change to one, such as flipping it, shows in the other.
		homebgPixmap = menuAtlas.findRegion("homebg");	
		// A region's texture is its whole atlas page, so this sets linear min and mag filtering
		// for every region on that page. Calls for other regions on the same page set the same
		// texture again.
		homebgPixmap.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		aboutbg = menuAtlas.findRegion("homebg");		
		aboutbg.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		playPixmap = menuAtlas.findRegion("play");		
		playPixmap.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
				
		trans = menuAtlas.findRegion("trans");		
		trans.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);

		// homePixmap is filled from indices 0 to 3 of "home", and sound from indices 0 and 1 of
		// "sound".
		homePixmap = new TextureRegion[4];
		sound =new TextureRegion[2];
		// The two-argument findRegion matches the region packed under that name with that index,
		// not the position of the region in the atlas.
		homePixmap[0] = menuAtlas.findRegion("home", 0);
		homePixmap[0].getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		homePixmap[1] = menuAtlas.findRegion("home", 1);
		homePixmap[1].getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		homePixmap[2] = menuAtlas.findRegion("home", 2);
		homePixmap[2].getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		homePixmap[3] = menuAtlas.findRegion("home", 3);
		homePixmap[3].getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		patch = new TextureRegion[2];
		patch[0] = menuAtlas.findRegion("patch", 0);
		patch[0].getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		patch[1] = menuAtlas.findRegion("patch", 1);
		patch[1].getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		gamename = menuAtlas.findRegion("gamename");	
		gamename.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		settingbase = menuAtlas.findRegion("settingbase");	
		settingbase.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		// The field setting is filled from the region "setting1".
		setting = menuAtlas.findRegion("setting1");	
		setting.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		imagesetting = menuAtlas.findRegion("imagesetting");	
		imagesetting.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		resetgame = menuAtlas.findRegion("resetgame");	
		resetgame.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);	
		
		sound[0] = menuAtlas.findRegion("sound", 0);
		sound[0].getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		sound[1] = menuAtlas.findRegion("sound", 1);
		sound[1].getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		// Built from the .fnt and .png files directly, so this font is an object the manager does
		// not track, and unloading the manager's font.fnt leaves it untouched.
		FileHandle fontFile = Gdx.files.internal("data/font/font.fnt");
		FileHandle PNG = Gdx.files.internal("data/font/font.png");
		font = new BitmapFont(fontFile, PNG, false);
		font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		// A second, independent font object from the same files as font, with its own texture.
		font1 = new BitmapFont(Gdx.files.internal("data/font/font.fnt"),
				Gdx.files.internal("data/font/font.png"), false);
		font1.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		// font2 and font3 are also built straight from their files, each with linear filtering on
		// its page texture, the same way as font.
		font2 = new BitmapFont(
				Gdx.files.internal("data/font/font2.fnt"),
				Gdx.files.internal("data/font/font2.png"), false);
		font2.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		font3 = new BitmapFont(
				Gdx.files.internal("data/font/font3.fnt"),
				Gdx.files.internal("data/font/font3.png"), false);
		font3.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
	}

	/**
	 * Disposing a region's texture disposes the whole atlas page behind it, so any other region on
	 * the same page, whether or not it is listed here, can no longer be drawn. Listed regions that
	 * share a page cause the same texture to receive more than one dispose call. The manager still
	 * records the menu atlas as loaded after this.
	 */
	public static void DisposeMenu() {

	homebgPixmap.getTexture().dispose();
	aboutbg.getTexture().dispose();
	playPixmap.getTexture().dispose();
	trans.getTexture().dispose();
	homePixmap[0].getTexture().dispose();
	homePixmap[1].getTexture().dispose();
	homePixmap[2].getTexture().dispose();
	homePixmap[3].getTexture().dispose();
	resetgame.getTexture().dispose();
	
	sound[0].getTexture().dispose();
	sound[1].getTexture().dispose();
		
	
	}	
	
	/*
	 * ------------------------- level page textures loading and getting
	 * ---------------------
	 */

	private static void LoadLevelManager() {
		TextureParameter param = new TextureParameter();
		param.minFilter = TextureFilter.Linear;
		param.genMipMaps = true;
		
		// The level atlas is queued here, but getLevelManager builds its own atlas from the same
		// file, so after both run two copies of it exist.
		manager.load("data/level/levelpage.pack",TextureAtlas.class);
		// Files map to fields in getLevelManager as follows: transparent.png goes into
		// transcircle, a.png into whitecircle and aa.png into pole.
		manager.load("data/level/transparent.png", Texture.class);
		manager.load("data/level/a.png", Texture.class);
		manager.load("data/level/aa.png", Texture.class);
		manager.load("data/font/levelfont.fnt", BitmapFont.class);
			
	}	
	
	/**
	 * Gets the three level textures from the manager, but builds levelfont and levelpage directly
	 * from files.
	 */
	private static void getLevelManager() {

		// Built from its files rather than from the manager's queued levelfont.fnt, so this object
		// is separate from the manager's one.
		levelfont = new BitmapFont(
				Gdx.files.internal("data/font/levelfont.fnt"),
				Gdx.files.internal("data/font/levelfont.png"), false);
		levelfont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
				
		
		pole = manager.get("data/level/aa.png", Texture.class);
		pole.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		transcircle = manager.get("data/level/transparent.png", Texture.class);
		transcircle.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		whitecircle = manager.get("data/level/a.png", Texture.class);		
		whitecircle.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		// This atlas is owned by this class and not by the manager; relaseResources only drops the
		// reference to it.
		levelpage = new TextureAtlas(Gdx.files.internal("data/level/levelpage.pack"));
		
		// The array is zero-based while the atlas indices start at 1, so map[i] holds ("map", i +
		// 1): map[0] comes from index 1 and map[8] from index 9.
		map = new TextureRegion[9];		
		map[0] = levelpage.findRegion("map",1);	
		map[0].getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);	
		
		map[1] = levelpage.findRegion("map",2);	
		map[1].getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);	
		
		map[2] = levelpage.findRegion("map",3);	
		map[2].getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);	
		
		map[3] = levelpage.findRegion("map",4);	
		map[3].getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);	
		
		map[4] = levelpage.findRegion("map",5);	
		map[4].getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);	
		
		map[5] = levelpage.findRegion("map",6);	
		map[5].getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);	
		
		map[6] = levelpage.findRegion("map",7);	
		map[6].getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);	
		
		map[7] = levelpage.findRegion("map",8);	
		map[7].getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);	
		
		map[8] = levelpage.findRegion("map",9);	
		map[8].getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);	
		
		
		lock = levelpage.findRegion("lock");	
		lock.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);	
		
		unlock = levelpage.findRegion("unlock");	
		unlock.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		
		pineappleleaf = levelpage.findRegion("pineappleleaf");	
		pineappleleaf.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		// The field tree is filled from the region "houseback".
		tree = levelpage.findRegion("houseback");	
		tree.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		rate = levelpage.findRegion("rate");	
		rate.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		grapesleaf = levelpage.findRegion("grapesleaf");	
		grapesleaf.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		// Region names here include spaces and differ in form ("waterleaf 3", "waterleaf 1",
		// "water leaf 2"); each must match the atlas exactly or findRegion returns null.
		waterleaf3 = levelpage.findRegion("waterleaf 3");	
		waterleaf3.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		waterleaf1 = levelpage.findRegion("waterleaf 1");	
		waterleaf1.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		waterleaf2 = levelpage.findRegion("water leaf 2");	
		waterleaf2.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);		
		
		orange1 = levelpage.findRegion("orange1");	
		orange1.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);		
		
		// Stored without widening, matching the AtlasRegion type of the field.
		orange2 = levelpage.findRegion("orange2");	
		orange2.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		orange3 = levelpage.findRegion("orange3");	
		orange3.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);	
		
		orange4 = levelpage.findRegion("orange4");	
		orange4.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
	}

	/*
	 * -------------------------game page textures loading and getting
	 * --------------
	 */

	private static void LoadGameManager() {
		// The game atlas is queued together with separate textures; playalert.png is read from the
		// menu folder but is handled with the game assets.
		manager.load("data/game/gamepage.pack", TextureAtlas.class);
		manager.load("data/menu/playalert.png", Texture.class);
		manager.load("data/game/icecream1.png", Texture.class);
		manager.load("data/game/circularsaw.png", Texture.class);
		manager.load("data/game/diggerSingle.png", Texture.class);
		manager.load("data/game/hand.png", Texture.class);
		manager.load("data/NewParticles/levelcomplete",ParticleEffect.class);
		manager.load("data/game/iceforstick.png", Texture.class);
		manager.load("data/game/icesprite.png", Texture.class);
		manager.load("data/game/ray.png", Texture.class);
		manager.load("data/game/dropsprite.png", Texture.class);
		manager.load("data/game/digger.png", Texture.class);
		manager.load("data/game/sprite.png", Texture.class);
		
		manager.load("data/game/clock_sample.png", Texture.class);
		manager.load("data/game/iceforstick_1.png", Texture.class);
	}

	/**
	 * Textures fetched on their own get their own linear filter. After that, regions are taken
	 * from gameatlas, which must have finished loading before this runs.
	 */
	private static void getGameManager() {
		// iceforstick_1.png goes into icesticker, while iceforstick.png goes into the separate
		// field iceforstick further down.
		icesticker = manager.get("data/game/iceforstick_1.png", Texture.class);
		icesticker.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		clock = manager.get("data/game/clock_sample.png", Texture.class);
		clock.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		IceCream = manager.get("data/game/icecream1.png", Texture.class);
		IceCream.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		
		hand = manager.get("data/game/hand.png", Texture.class);
		hand.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		
		
		singleDigger = manager.get("data/game/diggerSingle.png", Texture.class);
		singleDigger.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		icecreamSprite = manager.get("data/game/icesprite.png", Texture.class);
		icecreamSprite.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		dropsprite = manager.get("data/game/dropsprite.png", Texture.class);
		dropsprite.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		CircularSaw = manager.get("data/game/circularsaw.png", Texture.class);
		CircularSaw.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		
		iceforstick = manager.get("data/game/iceforstick.png", Texture.class);
		iceforstick.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		ray = manager.get("data/game/ray.png", Texture.class);
		ray.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		blastSprite = manager.get("data/game/sprite.png", Texture.class);
		blastSprite.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		// The field play comes from the menu folder file playalert.png, which was queued in
		// LoadGameManager.
		play = manager.get("data/menu/playalert.png", Texture.class);
		play.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		gameatlas = new TextureAtlas();
		// Taken from the manager, so, unlike levelpage, this atlas belongs to the manager.
		gameatlas = manager.get("data/game/gamepage.pack", TextureAtlas.class);
		
		
		ministar = gameatlas.findRegion("ministar");		
		ministar.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		paused = gameatlas.findRegion("paused");		
		paused.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);	
		
		// Region "boy" goes into charector, and region "SPT" below goes into ColorPower.
		charector = gameatlas.findRegion("boy");		
		charector.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		ColorPower = gameatlas.findRegion("SPT");		
		ColorPower.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		// Region "play" from the game atlas goes into playdialog, separate from the menu atlas
		// region "play" stored in playPixmap.
		playdialog = gameatlas.findRegion("play");		
		playdialog.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);

		juicercap = gameatlas.findRegion("juicercap");		
		juicercap.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		playbutton = gameatlas.findRegion("playbutton");		
		playbutton.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		candyCircle = gameatlas.findRegion("circle");		
		candyCircle.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		OkButton = gameatlas.findRegion("ok");		
		OkButton.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		
		// Only index 0 of "star" is fetched.
		star = gameatlas.findRegion("star", 0);
		star.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		leftarrow = gameatlas.findRegion("backarrow");		
		leftarrow.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		rightarrow = gameatlas.findRegion("nextarrow");		
		rightarrow.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		changepicture = gameatlas.findRegion("changepicture");		
		changepicture.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		connect = gameatlas.findRegion("connect");		
		connect.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		invite = gameatlas.findRegion("invite");		
		invite.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		share = gameatlas.findRegion("share");		
		share.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		outofmoves = gameatlas.findRegion("outofmoves");		
		outofmoves.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		// Region "insufficient" goes into message.
		message = gameatlas.findRegion("insufficient");		
		message.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		

		outoftimeSprite = gameatlas.findRegion("outoftime");		
		outoftimeSprite.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		// Fetched partway through the region lookups; the position does not matter, since all
		// queued assets are already loaded when this method runs.
		digger = manager.get("data/game/digger.png", Texture.class);
		digger.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		
		homes = gameatlas.findRegion("home");		
		homes.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		retry = gameatlas.findRegion("retry");		
		retry.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		transparent = gameatlas.findRegion("transparent");		
		transparent.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		// alert0 and alert1 are indices 0 and 1 of "alert", while the field alert below comes from
		// the separate region "dialog".
		alert0 = gameatlas.findRegion("alert",0);		
		alert0.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		alert1 = gameatlas.findRegion("alert",1);		
		alert1.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		next = gameatlas.findRegion("next");		
		next.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		coin = gameatlas.findRegion("coin");		
		coin.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		blue = gameatlas.findRegion("blue");		
		blue.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		backStone = gameatlas.findRegion("backstone");		
		backStone.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		// stone0/stone1 and ice0/ice1 are indices 0 and 1 of their names, and the b, chain,
		// chamak, lc and lf groups below follow the same pattern from index 0.
		stone0 = gameatlas.findRegion("stone", 0);
		stone0.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		stone1 = gameatlas.findRegion("stone", 1);
		stone1.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		ice0 = gameatlas.findRegion("ice", 0);
		ice0.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		ice1 = gameatlas.findRegion("ice", 1);
		ice1.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		blank = gameatlas.findRegion("blank");		
		blank.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		cross = gameatlas.findRegion("cross");		
		cross.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		juicer = gameatlas.findRegion("juicer");		
		juicer.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		alert = gameatlas.findRegion("dialog");		
		alert.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		desk = gameatlas.findRegion("desk");		
		desk.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		fruits = gameatlas.findRegion("fruits");		
		fruits.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		nothanks = gameatlas.findRegion("nothanks");		
		nothanks.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		powerBase = gameatlas.findRegion("powerbase");		
		powerBase.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		umbrella = gameatlas.findRegion("aaa");		
		umbrella.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		yes = gameatlas.findRegion("yes");		
		yes.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		no = gameatlas.findRegion("no");		
		no.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		glass = gameatlas.findRegion("glass");	
		glass.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);	
			
		FruitCloud = gameatlas.findRegion("fruitcloud");
		FruitCloud.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);	
		
		CryCharector = gameatlas.findRegion("crying");
		CryCharector.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);	
					
		defaultImage = gameatlas.findRegion("defaultImage");   
		defaultImage.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		dpborder = gameatlas.findRegion("dpborder"); 
		dpborder.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		background = gameatlas.findRegion("background");		
		background.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		header = gameatlas.findRegion("header");		
		header.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		b0 = gameatlas.findRegion("b",0);		
		b0.getTexture().setFilter(TextureFilter.Linear,TextureFilter.Linear);

		b1 = gameatlas.findRegion("b",1);		
		b1.getTexture().setFilter(TextureFilter.Linear,TextureFilter.Linear);
		
		b2 = gameatlas.findRegion("b",2);		
		b2.getTexture().setFilter(TextureFilter.Linear,TextureFilter.Linear);	
		
		
		chain0 = gameatlas.findRegion("chain",0);		
		chain0.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		chain1 = gameatlas.findRegion("chain",1);		
		chain1.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		steel = gameatlas.findRegion("steel");		
		steel.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		d = gameatlas.findRegion("d");		
		d.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		chamak0 = gameatlas.findRegion("chamak", 0);		
		chamak0.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		chamak1 = gameatlas.findRegion("chamak", 1);		
		chamak1.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		lc0 = gameatlas.findRegion("lc", 0);		
		lc0.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		lc1 = gameatlas.findRegion("lc", 1);		
		lc1.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		lc2 = gameatlas.findRegion("lc", 2);		
		lc2.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		lf0 = gameatlas.findRegion("lf", 0);		
		lf0.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		lf1 = gameatlas.findRegion("lf", 1);		
		lf1.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		lf2 = gameatlas.findRegion("lf", 2);		
		lf2.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		tick = gameatlas.findRegion("tick");		
		tick.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		magiccircle = gameatlas.findRegion("magiccircle");		
		magiccircle.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		pause = gameatlas.findRegion("pause");		
		pause.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		hor = gameatlas.findRegion("hor");		
		hor.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		ver = gameatlas.findRegion("ver");		
		ver.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		coin = gameatlas.findRegion("coin");		
		coin.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
			
		goalalert = gameatlas.findRegion("goalalert");		
		goalalert.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		movesbonus = gameatlas.findRegion("movesbonus");		
		movesbonus.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		timebonus = gameatlas.findRegion("timebonus");		
		timebonus.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		nomore = gameatlas.findRegion("nomore");		
		nomore.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		finaltry = gameatlas.findRegion("finaltry");		
		finaltry.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);	
			
		// Both arrays are filled in one loop whose bound is juice.length, so wavesprt must be at
		// least as long as juice. With 8 entries, i runs from 0 to 7 and fetches ("juice", i) and
		// ("wave", i).
		juice = new TextureRegion[8];
		wavesprt = new TextureRegion[8];
		for(int i=0;i<juice.length;i++){
		juice[i] = gameatlas.findRegion("juice",i);		
		juice[i].getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		wavesprt[i] = gameatlas.findRegion("wave",i);		
		wavesprt[i].getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		}
		
		// Writes frames 0 and 1 of "pload" into the static array in GameScreen. That array must
		// already exist with at least 2 slots, or this throws a NullPointerException or an
		// ArrayIndexOutOfBoundsException.
		for(int i=0;i<2;i++){
			GameScreen.pload[i]=gameatlas.findRegion("pload",i);
			GameScreen.pload[i].getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		}
		
		// Filled from indices 0 to 3 of "transpow"; findRegion matches that name exactly, so the
		// field's different capitalisation does not matter.
		transPow = new TextureRegion[4];
		for(int i=0;i<transPow.length;i++){
			transPow[i] = gameatlas.findRegion("transpow",i);
			transPow[i].getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);	
		}
	
	}
}
