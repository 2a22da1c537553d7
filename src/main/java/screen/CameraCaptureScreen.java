package screen;

import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.fruit.candy.JuiceCandy.bar.fruitsplash.MyGame;

import camera.DeviceCamera;

/**
 * Takes a picture with the device camera, keeps it in the next empty of the three face slots (slot
 * 0 again once all are full) and opens SetPlayerFace on that slot.
 */
public class CameraCaptureScreen extends ScreenAdapter {

	public static Texture[] tex1 = new Texture[3];
	public static TextureRegion[] CameraPic = new TextureRegion[3];
	private MyGame myGame;

	public CameraCaptureScreen(MyGame myGame) {
		this.myGame = myGame;
	}

	@Override
	public void render(float delta) {
		// Takes the first empty slot; with all three full it reuses slot 0 and disposes its old
		// texture first.
		int slot = 0;
		while (slot < tex1.length && tex1[slot] != null)
			slot++;
		if (slot == tex1.length) {
			slot = 0;
			tex1[slot].dispose();
		}
		Pixmap picture = DeviceCamera.takePicture();
		tex1[slot] = new Texture(picture);
		// The picture is uploaded into the Texture, so its Pixmap is disposed at once.
		picture.dispose();
		CameraPic[slot] = new TextureRegion(tex1[slot]);
		myGame.setScreen(new SetPlayerFace(myGame, slot));
	}
}
