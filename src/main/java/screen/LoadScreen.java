/*
 * Shows an animated loading screen while an AssetManager loads the game's assets, then moves on to
 * the menu screen. The constructor loads this screen's own textures directly and calls
 * Assets.loadAll after building Assets around the manager. It also sets up a 480x800 camera. Each
 * render advances two timer sprite animations and spins the timer through 180 degrees when the
 * first animation reaches frame 10. It also reveals three dots one per second and polls
 * manager.update(). When loading completes it calls Assets.getAll, switches to Menu_Screen and
 * disposes its own textures.
 */
package screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.fruit.candy.JuiceCandy.bar.fruitsplash.LoadTimerSecond;
import com.fruit.candy.JuiceCandy.bar.fruitsplash.LoaderTimerSprite;
import com.fruit.candy.JuiceCandy.bar.fruitsplash.MyGame;

import controller.Assets;

public class LoadScreen implements Screen {
    private TextureRegion LoadingBg, Footer, TimeMachine;
    private OrthographicCamera camera;
    private AssetManager manager;
    private MyGame myGame;
    private float GemsStrtPoint_X, GemsStrtPoint_y;
    /**
     * texture is reassigned for every image the constructor loads and ends up holding the dot
     * texture, which CalculateStartPoint and dispose rely on.
     */
    public static Texture TimerSprite, texture, TimerSprite1;
    private TextureRegion[] Dots;
    private boolean[] showDots;
    private float Time;
    private Assets assets;
    private float height = 380f;
    private Vector2[] vector2s;
    private float Angle;
    private boolean Rotate;

    public LoadScreen(MyGame mGam) {

        this.myGame = mGam;
        Rotate = false;
        Menu_Screen.isBottomAd = false;
        manager = new AssetManager();
        assets = new Assets(manager);
        // One flag per dot, all false at start, so no dot shows during the first second.
        showDots = new boolean[3];

        //INITIALIZE LOADING BACKGROUND PAGE
        texture = new Texture(Gdx.files.internal("data/Loader/loadingPage.jpg"));
        texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        LoadingBg = new TextureRegion(texture);

        //INITIALIZE LOADING SPRITE
        TimerSprite = new Texture(Gdx.files.internal("data/Loader/sprite.png"));
        TimerSprite.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        mySprite = new LoaderTimerSprite();

        TimerSprite1 = new Texture(Gdx.files.internal("data/Loader/sprite1.png"));
        TimerSprite1.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        mySprite1 = new LoadTimerSecond();


        //INTIALIZE LOADING BAR PAGES
        texture = new Texture(Gdx.files.internal("data/Loader/timer_footer.png"));
        texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        Footer = new TextureRegion(texture);

        texture = new Texture(Gdx.files.internal("data/Loader/timer.png"));
        texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        TimeMachine = new TextureRegion(texture);

        texture = new Texture(Gdx.files.internal("data/Loader/dot.png"));
        texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        // All three regions share the single dot texture, so disposing texture once frees all of
        // them.
        Dots = new TextureRegion[3];
        for (int i = 0; i < Dots.length; i++)
            Dots[i] = new TextureRegion(texture);

        Assets.loadAll();

        //CREATES CAMERA
        camera = new OrthographicCamera();
        camera.setToOrtho(false, 480f, 800f);

        // Must run after the dot texture is loaded, because it reads texture's height.
        CalculateStartPoint();

        vector2s = new Vector2[4];

        // Gives (0,0), (50,50), (100,100) and (150,150).
        for (int i = 0; i < vector2s.length; i++)
            vector2s[i] = new Vector2(i * 50, i * 50);
    }

    private void CalculateStartPoint() {
        GemsStrtPoint_X = 104f;
        // getHeight() is an int, so the halving truncates; a 20-pixel dot gives 200 - 10 - 50 =
        // 140.
        GemsStrtPoint_y = 200 - texture.getHeight() / 2 - 50;
    }

    private LoaderTimerSprite mySprite;
    private LoadTimerSecond mySprite1;

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        camera.update();

        // Both animations freeze while the timer is turning.
        if (!Rotate) {
            mySprite.update(Gdx.graphics.getDeltaTime());
            mySprite1.update(Gdx.graphics.getDeltaTime());
        }

        myGame.batch.setProjectionMatrix(camera.combined);

        height = 370f;
        // Angle grows by 2 per frame, so it hits exactly 180 after 90 frames and the float
        // equality test below holds.
        if (Rotate) {
            Angle += 2;
        }
        if (Angle == 180) {
            Angle = 0;
            Rotate = false;
            mySprite.ReInitializeFrames();
        }
        if (Angle >= 360) {
            Angle = 0;
            Rotate = false;
        }

        myGame.batch.begin();
        myGame.batch.draw(LoadingBg, 0, 0, 480f, 800f);

        // Footer and timer share one position and one origin (half the timer's size), so they spin
        // together about the same pivot.
        myGame.batch.draw(Footer, 210f, height, TimeMachine.getRegionWidth() / 2, TimeMachine.getRegionHeight() / 2, Footer.getRegionWidth(), Footer.getRegionHeight(), 1, 1, Angle);

        // Offset by (3,5) with the origin reduced by the same (3,5), so the pivot stays at 210 +
        // width/2, 370 + height/2 like the timer's.
        mySprite.render(myGame.batch, 213f, height + 5f, TimeMachine.getRegionWidth() / 2 - 3, TimeMachine.getRegionHeight() / 2 - 5, Angle);

        myGame.batch.draw(TimeMachine, 210f, height, TimeMachine.getRegionWidth() / 2, TimeMachine.getRegionHeight() / 2, TimeMachine.getRegionWidth(), TimeMachine.getRegionHeight(), 1, 1, Angle);

        // The loop stops at the first hidden dot; visible dots sit at x = 345, 365 and 385.
        for (int i = 0; i < Dots.length && showDots[i]; i++)
            myGame.batch.draw(Dots[i], (i * 20 + 240 + 105), 280f);

        // mySprite is not updated while Rotate is set, so this test can keep holding and restart
        // mySprite1 on each frame of the turn.
        if (mySprite.getAnimation().currentFrame() == 10) {
            Rotate = true;
            mySprite1.ReInitializeFrames();
        }
        myGame.batch.end();
        // Measured with getDeltaTime rather than delta; at 2.5 s two dots show, and once Time
        // passes 4 all hide and the cycle restarts.
        Time += Gdx.graphics.getDeltaTime();
        if (Time > 1) {
            showDots[0] = true;
        }
        if (Time > 2) {
            showDots[1] = true;
        }
        if (Time > 3) {
            showDots[2] = true;
        }
        if (Time > 4) {
            Time = 0;
            for (int i = 0; i < showDots.length; i++)
                showDots[i] = false;
        }

        // Each update() call loads part of the queue and returns true only when everything is
        // loaded, so loading advances only while this screen keeps rendering.
        if (manager.update()) {
            Assets.getAll();

            myGame.setScreen(new Menu_Screen(myGame));
            // Every texture the loader made is released here.
            dispose();
        }
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
        // Each of the six textures is released exactly once; the dot texture goes through texture.
        LoadingBg.getTexture().dispose();
        Footer.getTexture().dispose();
        TimeMachine.getTexture().dispose();
        TimerSprite.dispose();
        TimerSprite1.dispose();
        texture.dispose();
    }

}
