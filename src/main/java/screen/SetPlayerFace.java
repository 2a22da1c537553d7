/*
 * Shows the player's Spine-animated hero with one of up to three captured face pictures drawn over
 * its head through a masking shader, plus OK, change-picture and left/right arrow buttons. show()
 * builds every resource (the animation, a clear alpha mask, the shader, two screen-sized frame
 * buffers, the face sprites taken from CameraCaptureScreen and the buttons), so render() depends
 * on it having run. Each frame render() handles a tap through Update(), then draws the background,
 * the power bar, the skeleton, the face under the custom shader and the buttons, in that order.
 * The static index picks the face slot: the arrows step it within 0 to 2, OK opens LevelScreen and
 * change-picture opens CameraCaptureScreen.
 */
package screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.fruit.candy.JuiceCandy.bar.fruitsplash.MyGame;

import controller.Assets;
import controller.Globals;

import spine.SpineAnimation;

public class SetPlayerFace implements Screen
{

	private ShaderProgram shader;
	private SpriteBatch batch;
	private MyGame myGame;
	/**
	 * alphaMask is the blend mask drawn into maskBuff; its alpha becomes the value the shader
	 * reads from u_mask.
	 */
	private Texture mask, alphaMask;
	/**
	 * Both frame buffers have the same 480x800 size; msk and frm wrap their color textures so
	 * drawshader can bind them to texture units 2 and 1.
	 */
	private FrameBuffer maskBuff;
	private FrameBuffer frmBuff;
	private TextureRegion msk;
	private TextureRegion frm;
	private Texture Frame;
	/**
	 * Holds one slot per captured picture; a slot stays null when CameraCaptureScreen has no
	 * picture there, and renderFace then draws no face.
	 */
	private Sprite[] faceSprite;
	private OrthographicCamera camera;
	private Sprite Okbutton;
	private Sprite changePicture;
	private Sprite LeftArrow, RightArrow;
	/**
	 * Static, so every instance reads the value set by the newest constructor; the arrow handlers
	 * keep it within 0 to 2, which matches faceSprite's length.
	 */
	public static int index;
	/**
	 * These match the camera's view, so the mask and both buffers cover the whole 480x800 screen.
	 */
	private int frmSizeX = 480;
	private int frmSizeY = 800;
	private Vector2 OkbuttonPosition = new Vector2(160, 295);
	private SpineAnimation spineAnimation;

	public SetPlayerFace(MyGame g, int i)
	{
		this.myGame = g;
		index = i;
		// Reuses the game's shared batch; renderFace restores the default shader after drawing the
		// face so later draws are unaffected.
		batch = myGame.batch;
		camera = new OrthographicCamera();
		// The camera is y-up with its origin at bottom-left, so every position below is in a fixed
		// 480x800 space whatever the window size.
		camera.setToOrtho(false,480, 800);
	}

	/**
	 * Order matters: alphaMask must exist before InilizedShader sets its filter and draws it, and
	 * spineAnimation must exist before CreateCharector configures it.
	 */
	private void InitilizedAll()
	{
		spineAnimation = new SpineAnimation(Assets.Hero1, "data/charanim/boy/hero1/skeleton.json", 1);
		// A new Pixmap is clear: the shader shows the face wherever the mask's alpha is 0.
		alphaMask = new Texture(new Pixmap(frmSizeX, frmSizeY, Pixmap.Format.RGBA8888));
		CreateCharector(index);
		InilizedShader(batch, camera);
		Okbutton = new Sprite(Assets.OkButton);
		// Subtracting half the width centres the button on x = 240, the middle of the 480-wide
		// view; changePicture uses the same rule.
		Okbutton.setPosition(240-Okbutton.getWidth()/2 , 70);
		
		changePicture = new Sprite(Assets.changepicture);
		changePicture.setPosition(240 -changePicture.getWidth()/2, 150);
		LeftArrow = new Sprite(Assets.leftarrow);
		LeftArrow.setPosition(0 , 400);
		
		RightArrow = new Sprite(Assets.rightarrow);
		// Right-aligned, so its right edge touches x = 480.
		RightArrow.setPosition(480 - RightArrow.getWidth() , 400);
	}

	/**
	 * Compiles the blending shader and creates the mask and face frame buffers, then builds a
	 * sprite for each existing captured picture and prepares the shader's texture units for it.
	 */
	private void InilizedShader(SpriteBatch sb, OrthographicCamera camera)
	{
		String vertexShader = "attribute vec4 a_position;\n"
				+ "attribute vec4 a_color;\n"
				+ "attribute vec2 a_texCoord0;\n"
				+ "uniform mat4 u_worldView;\n"
				+ "uniform mat4 u_projTrans;\n"
				+ // our new param for the camera
				" \n"
				+ "varying vec4 vColor;\n"
				+ "varying vec2 vTexCoord;\n"
				+ "varying vec2 scale;\n" + "varying vec2 position;\n" + "void main() {\n"
				+ "   vColor = a_color;\n"
				+ "   vTexCoord = a_texCoord0;\n"
				+ "   scale = vec2(1.0);\n" + "   position = vec2(0.0);\n"
				+ "   gl_Position =  u_projTrans * a_position;\n" + "}";
		// The fragment shader outputs the vertex colour times a mix of u_texture and u_texture1
		// weighted by u_mask's alpha: alpha 0 gives the first texture, 1 the second, and 0.5 an
		// even blend.
		String frag = "#ifdef GL_ES\n" + "#define LOWP lowp\n"
				+ "precision mediump float;\n" + "#else\n" + "#define LOWP \n"
				+ "#endif\n" + "varying LOWP vec4 vColor;\n"
				+ "varying vec2 vTexCoord;\n" + "varying vec2 scale;\n"
				+ "varying vec2 position;\n" + "uniform sampler2D u_texture;\n"
				+ "uniform sampler2D u_texture1;\n"
				+ "uniform sampler2D u_mask;\n" + "void main(void) {\n"
				+ "   //sample the colour from the first texture\n"
				+ "   vec4 texColor0 = texture2D(u_texture, vTexCoord);\n"
				+ "\n   //sample the colour from the second texture\n"
				+ "   vec4 texColor1 = texture2D(u_texture1, vTexCoord);\n"
				+ "\n   //get the mask; we will only use the alpha channel\n"
				+ "   float mask = texture2D(u_mask, vTexCoord).a;\n"
				+ "\n" + "vec2 texCoord = vTexCoord * vec2(scale) + position;"
				+ "   //interpolate the colours based on the mask\n"
				+ "   gl_FragColor = vColor * mix(texColor0, texColor1, mask);\n"
				+ "}";
		shader = new ShaderProgram(vertexShader, frag);
		// A compile failure stops here, with the GLSL log as the exception message.
		if (!shader.isCompiled())
			throw new GdxRuntimeException(shader.getLog());

		alphaMask.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		maskBuff = new FrameBuffer(Pixmap.Format.RGBA8888, frmSizeX,
				frmSizeY, false);
		msk = new TextureRegion(maskBuff.getColorBufferTexture());
		frmBuff = new FrameBuffer(Pixmap.Format.RGBA8888, frmSizeX,
				frmSizeY, false);
		frm = new TextureRegion(frmBuff.getColorBufferTexture());

		faceSprite = new Sprite[3];
		for (int i = 0; i < faceSprite.length; i++)
		{
			// The sprite is built from CameraPic[i] only when tex1[i] is non-null; each created
			// slot runs drawshader, so the bindings left in place are those of the last such slot.
			if (CameraCaptureScreen.tex1[i] != null)
			{
				faceSprite[i] = new Sprite(CameraCaptureScreen.CameraPic[i]);
				drawshader(sb, camera, i);
			}
			else
			{
				faceSprite[i] = null;
			}
		}
	}

	/**
	 * Clears the face buffer, renders the alpha mask into the mask buffer, points u_texture1 at
	 * unit 1 and u_mask at unit 2, and binds textures to those units; it runs once per existing
	 * face during setup, not every frame.
	 */
	private void drawshader(SpriteBatch batch, OrthographicCamera camera,
			int index)
	{

		// Clearing with alpha 0 leaves the buffer fully transparent.
		frmBuff.begin();
		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		frmBuff.end();

		// render the alpha mask, flipped vertically, into the mask buffer
		maskBuff.begin();
		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		batch.begin();
		batch.draw(alphaMask, 0, 0,0,0, frmSizeX, frmSizeY,1,1,0,0,0, frmSizeX, frmSizeY,false, true);
		batch.end();
		
		maskBuff.end();
		// Uniform values are stored in the program, so setting them between begin and end keeps
		// them for later batch draws that use this shader.
		shader.begin();
		shader.setUniformMatrix("u_projTrans", camera.combined);
		shader.setUniformi("u_texture1", 1);
		shader.setUniformi("u_mask", 2);
		shader.end();
		msk.getTexture().bind(2);
		faceSprite[index].getTexture().bind(1);
		frm.getTexture().bind(1);
		// bind(unit) leaves that unit active; switching back to unit 0 makes the batch's own
		// texture binds land on u_texture and leaves units 1 and 2 untouched.
		Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0);
	}

	/**
	 * Must be called between batch.begin and end; flushing before and after the shader swap sends
	 * queued sprites with the shader they were queued under, so only the face uses the blend
	 * shader.
	 */
	private void renderFace(SpriteBatch batch)
	{
		batch.flush();
		batch.setShader(shader);

		if (faceSprite[index] != null)
		{
			faceSprite[index].setSize(100,170 );
			// (50, 170) is the top-centre of the 100x170 sprite, so the rotation pivots there.
			faceSprite[index].setOrigin(50, 170);
			// The bone's rotation and the sprite's are both in degrees.
			faceSprite[index].setRotation(spineAnimation.getBone("bone10").getRotation());
			// The sprite's lower-left corner sits 30 units left of and 70 units above the
			// animation's reported position.
			faceSprite[index].setPosition(spineAnimation.getX() - 30, spineAnimation.getY() + 70);
			
			faceSprite[index].draw(batch);
		}

		batch.flush();
		batch.setShader(null);
	}

	private void Update()
	{
		// At most one button acts per tap, because the else-if chain checks OK, change picture,
		// the right arrow and the left arrow in that order.
		if (Gdx.input.justTouched())
		{
			int x = Gdx.input.getX();
			int y = Gdx.input.getY();
			Vector3 cord = new Vector3(x, y, 0);
			// Converts the top-left, y-down screen pixel into the camera's y-up 480x800
			// coordinates so it matches the sprites' bounding rectangles.
			camera.unproject(cord);
			System.out.println("IN SET PLAYER CLASSS "+index);
			if (Okbutton.getBoundingRectangle().contains(cord.x, cord.y))
			{
				myGame.setScreen(new LevelScreen(myGame));
			}
			else if (changePicture.getBoundingRectangle()
					.contains(cord.x, cord.y))
			{
				myGame.setScreen(new CameraCaptureScreen(myGame));
			}
			else if (RightArrow.getBoundingRectangle().contains(cord.x, cord.y))
			{
				// The index is clamped rather than wrapped: pressing right at 2 goes to 3 and back
				// to 2.
				index++;
				if (index > 2)
				{
					index = 2;
				}

				// Restarts the hero's idle loop after the slot changes.
				CreateCharector(index);
			}
			else if (LeftArrow.getBoundingRectangle().contains(cord.x, cord.y))
			{
				index--;
				if (index < 0)
				{
					index = 0;
				}
				CreateCharector(index);
			}
		}
	}

	@Override
	public void render(float delta)
	{
		
		// The flag is cleared before the dialog is shown, so the dialog opens once per request
		// instead of every frame.
		if(MyGame.visible)
		{
			MyGame.visible = false;
			MyGame.showConfirmDialog();
		}
		Gdx.gl.glClearColor(0.5f, 0.5f, 0.5f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Input is handled before drawing; a screen change made inside Update still lets this
		// frame finish drawing.
		Update();
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		batch.draw(Assets.background, 0, 0, 480, 800);
		
		batch.draw(Assets.powerBase, Globals.PowerBasePos.x,
				Globals.PowerBasePos.y, 480, 47);
		
		// Drawing goes back to front: the face comes after the skeleton so it overlays the head,
		// and the buttons come last so they stay on top.
		spineAnimation.render(batch, camera);
		renderFace(batch);
		Okbutton.draw(batch);
		

		LeftArrow.draw(batch);
		RightArrow.draw(batch);
		changePicture.draw(batch);
		batch.end();
	}

	@Override
	public void resize(int width, int height)
	{
	}

	/**
	 * Everything is rebuilt on each show(), so the face sprites reflect CameraCaptureScreen's
	 * pictures at that moment.
	 */
	@Override
	public void show()
	{
		InitilizedAll();

	}

	@Override
	public void hide()
	{
	}

	@Override
	public void pause()
	{
	}

	@Override
	public void resume()
	{
	}

	@Override
	public void dispose()
	{
	}

	/**
	 * Resets the skeleton to its looping idle track at normal speed, centred horizontally.
	 */
	private void CreateCharector(int index)
	{
		spineAnimation.setAnimation(0, "idel", true);
		spineAnimation.setPos(240, 250);
		spineAnimation.setSpeed(1);

	}

}
