package controller;

public class MoveToPosition {

	public  float X;
	public  float Y;

	private float initialX;
	private float initialY;
	private float finalX;
	private float finalY;

	private int countX;
	private int countY;
	private int speed;

	private int SpeedScale;
	private int StepCount;

	private boolean MovingX;
	private boolean MovingY;

	private boolean ArrivedX;
	private boolean ArrivedY;

	public MoveToPosition()
	{
		SpeedScale=10000;
		StepCount = SpeedScale/10;
	}
	//For first time
	public void Move2Position(float initialX,float initialY,float finalX,float finalY,int speed) 
	{
		this.initialX=initialX;
		this.initialY=initialY;
		this.finalX=finalX;
		this.finalY=finalY;
		this.speed=speed;

		MovingX=true;
		MovingY=true;

		ArrivedX=false;
		ArrivedY=false;

		countX=0;
		countY=0;

		// StepCount is how many steps make up one move; with SpeedScale 10000 and speed 100 that
		// is 100 steps. Speed 0 throws, because this is integer division.
		StepCount=SpeedScale/this.speed;
	}
	// reset position
	public void Reset()
	{
		X=0;
		Y=0;
	}

	public void update() 
	{	
		Xmove();
		Ymove();	
	}

	public void update(boolean b) 
	{	
		if(b!=false)
		{
			Xmove();
			Ymove();
		}
	}

	public void update(int speed) 
	{
		this.speed=speed;
		// Changing speed part way changes both the step size and the step count, so the total
		// distance can drift.
		StepCount=SpeedScale/this.speed;
		Xmove();
		Ymove();
	}

	private void Xmove()
	{

		if(MovingX)
		{//speed treated as frame so no need to multiply by delta or dt
			// Each step moves by speed/SpeedScale of the distance, so StepCount steps cover it
			// once. X starts from 0 or Reset, not from initialX, so it is an offset.
			X-=((initialX-finalX)/SpeedScale)*speed;
			countX++;
			ArrivedX=false;
		}
		// The step count, not position, ends the move. ArrivedX stays true until isReached reads
		// and clears it.
		if(countX>=StepCount)
		{
			MovingX=false;
			countX=0;
			ArrivedX=true;
		}
	}

	private void Ymove()
	{
		if(MovingY)
		{
			Y-=((initialY-finalY)/SpeedScale)*speed;
			countY++;
			ArrivedY=false;
		}
		if(countY>=StepCount)
		{
			MovingY=false;
			countY=0;
			ArrivedY=true;
		}
	}


	public boolean isReached()
	{
		boolean b=false;
		if(ArrivedX && ArrivedY)
		{
			ArrivedX=false;ArrivedY=false;b=true;
		}
		return b;
	}

	public boolean isMoving()
	{
		return MovingX && MovingY;
	}
}
