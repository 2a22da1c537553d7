package screen;

public class LevelComplete {

	public static float leftGap;
	public static int starNumber;
	public static boolean[] StarShowTime = new boolean[3];
}
