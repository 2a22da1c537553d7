/*
 * Swings an angle back and forth between two limits by a fixed step per Update, and hands out the
 * negated value. Nothing moves until setAngleLimit starts the rightward swing.
 */
package controller;

public class AngleRotator {
	
	private float Angle;
	private boolean RightRotate,LeftRotate;
	private float a1,a2;
	
	private float speed=1;
	
	public void setAngleLimit(float a1, float a2)
	{
		this.a1=a1;
		this.a2=a2;
		RightRotate=true;
	}
	
	public void setSpeed(float speed)
	{
		this.speed=speed;
	}
	public void Update()
	{
		if(RightRotate)
			Angle+=speed;
		else 
			if(LeftRotate)
				Angle-=speed;
		// The angle reverses only after it reaches or passes a limit. With a1=0, a2=3 and speed 1
		// it goes 1,2,3, turns, then 2,1,0 and turns again.
		if(Angle>=a2&&RightRotate)
			{LeftRotate=true;
			 RightRotate=false;
		    }	
		if(Angle<=a1&&LeftRotate)
		{
			LeftRotate=false;
			RightRotate=true;
		}
			
		
	}
	public float getAngle()
	{
		return -Angle;
	}

}
