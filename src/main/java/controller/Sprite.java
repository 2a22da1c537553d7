/*
 * Wraps an Animation of texture regions and draws its current frame. setAnimation takes the frame
 * size from the first region. update advances the animation by the frame delta, and the render
 * overloads draw either unrotated or rotated about the frame centre.
 */
package controller;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Sprite {
	
	//Animation
	private Animation animation;
	private TextureRegion frame;
	private TextureRegion[] reg;
	private float delay;
	
	protected float width;
	protected float height;
	
	public Sprite(){
		setAnimation(new Animation());
	}
	
	public float getFrameWidth() {
		return width;
	}
	
	public float getFrameHeight() {
		return height;
	}

	public void setAnimation(TextureRegion[] reg,float delay){
		this.delay = delay;
		this.reg = reg;
		animation.setFrames(reg, delay);
		// Only the first region sets width and height, so reg must not be empty.
		width = reg[0].getRegionWidth();
		height = reg[0].getRegionHeight();
	}
	
	public void render(SpriteBatch sb,float x,float y) {
		
		sb.draw(
				getAnimation().getFrames(),
				x ,y);
	}

	public void render(SpriteBatch sb, float x, float y , float angle , int Lastframe) {

		
		frame = getAnimation().getFrames();
		
		if(getAnimation().currentFrame() == Lastframe)
		{
			// When the animation reports Lastframe as current, that frame is fetched by index.
			frame = getAnimation().getFrames(Lastframe);
		}
		
		sb.draw(frame  , x ,y ,
				
				frame.getRegionWidth()/2 , frame.getRegionHeight() / 2,
				frame.getRegionWidth() , frame.getRegionHeight(),
				1,1,
				angle);
		
	}
	
	public void update(float dt){
		
		getAnimation().update(dt);
	}

	public Animation getAnimation() {
		return animation;
	}


	public void setAnimation(Animation animation) {
		this.animation = animation;
	}
}
