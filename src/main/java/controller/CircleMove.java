/*
 * Moves a point around the origin by 0.1 degree per Update, wrapping to 0 once past 360. X and Y
 * use separate radii of 240+10r and 400+10r, so the path is an ellipse.
 */
package controller;

public class CircleMove {
private float X;
private float Y;
private float Radious;
private float Angle;
	CircleMove(float Radious){
		
		// The radius passed in is multiplied by ten before being stored.
		this.Radious=10*Radious;
		Angle=0;
	}

	
	public void Update(){
		ManageAngle();
		X=(float) ((240+Radious)*Math.cos(Math.toRadians(Angle)));
		Y=(float) ((400+Radious)*Math.sin(Math.toRadians(Angle)));
		
	}
	
	private void ManageAngle(){
		Angle+=.1f;
		if(Angle>360)
			Angle=0;
	}	
	
	public float getX(){
		return X;
	}
	
	public float getY(){
		return Y;
	}
	
}
