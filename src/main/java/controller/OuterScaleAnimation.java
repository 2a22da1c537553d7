/*
 * Produces a pair of pulsing scale factors: each Update grows x by Xspeed from 1 up to xLimit and
 * shrinks it back to 1, while y falls by Yspeed below yLimit and then climbs back above 1.
 */
package controller;

public class OuterScaleAnimation {

	private float x;
	private float y;
	private float Xspeed;
	private float Yspeed;
	private float xLimit;
	private float yLimit;

	private boolean incr;
	private boolean decr;

	private boolean OneCycleCompleted;
	private boolean TwoCycleComplated;

	public OuterScaleAnimation(float Xspeed,float Yspeed,float xLimit,float yLimit)
	{   
		x=1;y=1;
		Initilize();
		this.Xspeed=Xspeed;
		this.Yspeed=Yspeed;
		this.xLimit=xLimit;
		this.yLimit=yLimit;
	}

	public void Initilize()  
	{
		incr=true;
		decr=true;
		setScaleX(1f);
		setScaleY(1f);
	}

	public void Update() 
	{
		ScaleX();
		ScaleY();
	}

	public float getScaleX()	{	return x;	}
	public float getScaleY()	{	return y;	}

	public void setScaleX(float x)   { 	this.x=x;	}
	public void setScaleY(float y)   { 	this.y=y;	}

	private void ScaleX()
	{
		if(incr)
		{	
			x+=Xspeed;
			setOneCycleCompleted(false);
			setTwoCycleComplated(false);
		}
		// On the call that reaches xLimit, the check below subtracts Xspeed at once, so getScaleX
		// never returns the peak; OneCycleCompleted stays true until the next growing step.
		if(x>=xLimit)
		{
			if(incr){
				incr=false;
				setOneCycleCompleted(true);
			}
		}
		if(!incr)	{	x -=Xspeed;	}
		if(!incr)
		{
			if(x<=1)	{	incr=true; }
		}
	}

	private void ScaleY()
	{
		if(decr)	{	y -=Yspeed;	}
		if(y<yLimit)
		{
			if(decr)
			{
				decr=false;
			}
		}
		// Once y passes 1 on the way up, the same call sets decr again, so the next Update starts
		// the fall.
		if(!decr)
		{
			if(y<=1)	{	y +=Yspeed;	}
		}
		if(!decr)
		{
			if(y>1)		{	decr=true;	}
		}
	}
	
	public boolean isOneCycleCompleted() 
	{
		return OneCycleCompleted;
	}
	private void setOneCycleCompleted(boolean oneCycleCompleted)
	{
		OneCycleCompleted = oneCycleCompleted;
	}
	public boolean isTwoCycleComplated()
	{
		return TwoCycleComplated;
	}
	private void setTwoCycleComplated(boolean twoCycleComplated)
	{
		TwoCycleComplated = twoCycleComplated;
	}
	
}
