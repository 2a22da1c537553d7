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

	private int cos;
	private int Result;

	private boolean Reached;
	private boolean Reached1;

	private boolean Target;
	private boolean Target1;

	public MoveToPosition()
	{
		cos=10000;
		Result = cos/10;
	}
	//For first time
	public void Move2Position(float initialX,float initialY,float finalX,float finalY,int speed) 
	{
		this.initialX=initialX;
		this.initialY=initialY;
		this.finalX=finalX;
		this.finalY=finalY;
		this.speed=speed;

		Reached=true;
		Reached1=true;

		Target=false;
		Target1=false;

		countX=0;
		countY=0;

		// Result is how many steps make up one move; with cos 10000 and speed 100 that is 100
		// steps. Speed 0 throws, because this is integer division.
		Result=cos/this.speed;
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
		Result=cos/this.speed;
		Xmove();
		Ymove();
	}

	private void Xmove()
	{

		if(Reached)
		{//speed treated as frame so no need to multiply by delta or dt
			// Each step moves by speed/cos of the distance, so Result steps cover it once. X
			// starts from 0 or Reset, not from initialX, so it is an offset.
			X-=((initialX-finalX)/cos)*speed;
			countX++;
			Target=false;
		}
		// The step count, not position, ends the move. Target stays true until isReached reads and
		// clears it.
		if(countX>=Result)
		{
			Reached=false;
			countX=0;
			Target=true;
		}
	}

	private void Ymove()
	{
		if(Reached1)
		{
			Y-=((initialY-finalY)/cos)*speed;
			countY++;
			Target1=false;
		}
		if(countY>=Result)
		{
			Reached1=false;
			countY=0;
			Target1=true;
		}
	}


	public boolean isReached()
	{
		boolean b=false;
		if(Target && Target1)
		{
			Target=false;Target1=false;b=true;
		}
		return b;
	}

	public boolean isMoving()
	{
		return Reached && Reached1;
	}
}
