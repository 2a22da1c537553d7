package camera;

import com.badlogic.gdx.graphics.Pixmap;

/**
 * Stand-in for the device camera, which the desktop build does not have: every picture it takes
 * is a plain image of one flat colour.
 */
public class DeviceCamera {

	public static Pixmap takePicture() {
		Pixmap picture = new Pixmap(100, 170, Pixmap.Format.RGBA8888);
		picture.setColor(0.9f, 0.75f, 0.6f, 1);
		picture.fill();
		return picture;
	}
}
