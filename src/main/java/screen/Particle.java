package screen;

/**
 * A point moved by tweens through ParticleAccessor.
 */
public class Particle {

	/**
	 * Both start at 0 until something sets them.
	 */
	private float x, y;

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public void setX(float x) {
		this.x = x;
	}

	public void setY(float y) {
		this.y = y;
	}
}
