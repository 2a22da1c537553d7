package screen;

import java.util.ArrayList;

import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.Texture;
import com.fruit.candy.JuiceCandy.bar.fruitsplash.MyGame;

public class LevelScreen extends ScreenAdapter {

	public static Texture cloudone, cloudtwo, cloudfour;
	public static ArrayList<Vect2> position = new ArrayList<Vect2>();
	private MyGame myGame;

	public LevelScreen(MyGame myGame) {
		this.myGame = myGame;
	}
}
