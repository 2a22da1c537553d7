/*
 * Turns a centre point into a bottom-left draw coordinate by subtracting half the texture's size.
 * Integer division rounds that half down, so x=100 with width 65 gives 68.
 */
package controller;

import com.badlogic.gdx.graphics.Texture;

//*******************                 CENTERING A  TEXTURE  **************************//

public class Cen 
{
	public static float X(Texture texture,float x)
	{
		return x-(texture.getWidth()/2);
	}
	public static float Y(Texture texture,float y)
	{
		return y-(texture.getHeight()/2);
	}
}
