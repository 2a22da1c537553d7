/*
 * Scrolls a cloud image leftward from the right edge of a 480-pixel-wide view and, once it is
 * fully past the left edge, restarts it at the right with a random height, image and speed.
 */
package controller;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.Random;

import screen.LevelScreen;

public class Cloud {
	private Texture img;
	private int cloudx;
	private float Speedx;
	private float top;
	private Random r;

	public Cloud(Texture img, int x, float Speed, float top) {
		this.img = img;
		this.cloudx = x;
		this.Speedx = Speed;
		this.top = top;
		this.r = new Random();
	}

	public void drawcloud(SpriteBatch batch) {
		// Reduces to cloudx < 480 + width: with a 100-pixel image the cloud moves until cloudx
		// reaches 580, where it is drawn at x = -100. The int += truncates, so a speed of 30 adds
		// 1 pixel a call.
		if (cloudx < ((480 + img.getWidth()) * 2) - cloudx) {
			cloudx += Speedx * .04f;
		} else if (cloudx >= ((480 + img.getWidth()) * 2) - cloudx) {
			// cloud has left the screen: restart it with a new look and speed
			cloudx = 0;
			setnewvalue();
		}
		batch.draw(img, 480 - cloudx, top);
	}
	private void setnewvalue() {
		// top ranges over 500 to 799.
		top = r.nextInt(300) + 500;
		switch (r.nextInt(3)) {
		case 0:
			img = LevelScreen.cloudone;
			break;
		case 1:
			img = LevelScreen.cloudtwo;
			break;
		case 2:
			img = LevelScreen.cloudfour;
			break;
		}
		// 30 to 89, which after truncation moves the cloud 1 to 3 whole pixels a call.
		Speedx =	r.nextInt(60)+30;
	}
}
