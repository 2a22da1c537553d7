/*
 * Converts values and vectors between pixels and meters through two static reciprocal ratios
 * shared by every caller, 100 pixels per meter by default.
 */
package controller;

import com.badlogic.gdx.math.Vector2;

public class ConvertUnits {
	private static float pixeltometerratio=100f;
	/**
	 * Holds the reciprocal, so tometer(250) gives 2.5 at the default ratio.
	 */
	private static float metertopixelratio=1/pixeltometerratio;
	
	
	/**
	 * Updates both ratios together to keep them reciprocal; r of 0 makes the second one infinite.
	 */
	public static void setpixeltometerratio(float r){
		pixeltometerratio=r;
		metertopixelratio=1/r;
	}
	
	
	
	public static float topixel(float value){
		return pixeltometerratio*value;
	}
	
	public static float topixel(int value){
		return value*pixeltometerratio;
	}
	
	
	public static float tometer(float value){
		return metertopixelratio*value;
	}
	
	public static float tometer(double value){
		return (float)value*metertopixelratio;
	}
	
	public static float tometer(int value){
			return value*metertopixelratio;
	}
	
	/**
	 * Scales and returns the passed vector itself, so the caller's vector changes; the two-number
	 * overloads build a new one instead.
	 */
	public static Vector2 tometer(Vector2 v){
		return v.scl(metertopixelratio);
	}
	
	public static Vector2 tometer(float x,float y){
		return new Vector2(x,y).scl(metertopixelratio);
	}
	
	public static Vector2 tometer(double x,double y){
		return new Vector2((float)x,(float)y).scl(metertopixelratio);
	}
	
	public static Vector2 topixel(Vector2 v){
		return v.scl(pixeltometerratio);
	}
	
	public static Vector2 topixel(float x,float y){
		return new Vector2(x,y).scl(pixeltometerratio);
	}
	
	public static Vector2 topixel(double x,double y){
		return new Vector2((float)x,(float)y).scl(pixeltometerratio);
	}
	
}
