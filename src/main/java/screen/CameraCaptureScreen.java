package screen;

import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.fruit.candy.JuiceCandy.bar.fruitsplash.MyGame;

public class CameraCaptureScreen extends ScreenAdapter {

	public static Texture[] tex1 = new Texture[3];
	public static TextureRegion[] CameraPic = new TextureRegion[3];
	private MyGame myGame;

	public CameraCaptureScreen(MyGame myGame) {
		this.myGame = myGame;
	}
}
