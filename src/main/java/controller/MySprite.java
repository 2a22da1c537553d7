/*
 * Holds a position, a frame size and an Animation, and the render overloads draw the animation's
 * current frame either at the stored position or at coordinates the caller passes; update advances
 * the animation by the frame delta.
 */
package controller;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class MySprite {
	
	private float x;
	private float y;
	
	protected float width;
	protected float height;
	private Animation animation;
	
	private TextureRegion[] reg;
	private TextureRegion  frame;
	private float delay;

	public MySprite() 
	{
		setAnimation(new Animation());
	}
	
	public float getFrameWidth(){
		return width;}
	public float getFrameHeight(){
		return height;}
	/**
	 * Needs a non-empty array; the size comes from the first region only, and the rotated render
	 * draws every frame at that size.
	 */
	public void setAnimation(TextureRegion[] reg ,float delay)
	{
		this.delay=delay;
		this.reg=reg;
		animation.setFrames(reg, delay);
		width=reg[0].getRegionWidth();
	    height=reg[0].getRegionHeight();		
	}
	
	public void render(SpriteBatch sb,float x,float y)
	{
		sb.draw(getAnimation().getFrames(), x, y);
	}

	public void render(SpriteBatch sb,float x,float y,float orig_X,float orig_Y,float Angle)
	{
		sb.draw(getAnimation().getFrames(), x, y, orig_X,orig_Y ,width,height, 1f, 1f, Angle);
	}

	public void render(SpriteBatch sb)
	{
		sb.draw(getAnimation().getFrames(), x, y);
	}
	
	/**
	 * scaleX and scaleY reach SpriteBatch.draw as the drawn width and height in world units.
	 */
	public void render(SpriteBatch sb,float x,float y,float scaleX,float scaleY)
	{
		sb.draw(getAnimation().getFrames(), x, y,scaleX,scaleY);
	}

	/**
	 * Rotates about the chosen frame's centre and sizes by that frame; when the animation's
	 * current index equals Lastframe, it fetches that frame by index instead.
	 */
	public void render(SpriteBatch sb,float x,float y,float angle,int Lastframe)
	{

		frame=getAnimation().getFrames();
		if(getAnimation().currentFrame()==Lastframe)
		{
			frame=getAnimation().getFrames(Lastframe);
		}
		sb.draw(frame, x, y,frame.getRegionWidth()/2, frame.getRegionHeight()/2,frame.getRegionWidth(),frame.getRegionHeight(), 1f, 1f, angle);

	}

	public void update(float dt)
	{
		getAnimation().update(dt);
	}
	
	public Animation getAnimation() {
		return animation;
	}
	
	public void setAnimation(Animation animation) {
		this.animation = animation;
	}

	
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
