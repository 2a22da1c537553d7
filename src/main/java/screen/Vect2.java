/*
 * A mutable 2D float point with in-place normalising and difference helpers and an exact-match
 * test.
 */
package screen;

public class Vect2
{
	public float x;
	public float y;

	public Vect2(float in_x,float in_y)
	{
		x = in_x;
		y = in_y;
	}

	/**
	 * A zero-length vector yields NaN components.
	 */
	public void Normalize()
	{
		double modulus = Math.sqrt(x*x + y*y);
		x =(float) (x/modulus);
		y =(float) (y/modulus);
	}

	public void ReturnDiff(Vect2 p1, Vect2 p2)
	{

		x = p2.x - p1.x;
		y = p2.y - p1.y ;

	}
	/**
	 * The comparison uses exact float equality.
	 */
	public static boolean isTargetReached(Vect2 p1, Vect2 p2)
	{
		if(p1.x == p2.x && p1.y == p2.y )
			return true;
		else 
			return false;
	}
}
