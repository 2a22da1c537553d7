/*
 * Draws a texture at a set position while sliding it back and forth horizontally. Each render call
 * moves the offset 0.3 by a fixed step, not scaled by frame time, and reverses direction once the
 * offset passes 10 or -10.
 */
package controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Tutorial{

	private float x,y;
	private TextureRegion textureRegion;
    private float move_x;
	private boolean incr,decr;

	public Tutorial(Texture texture) {
	
		textureRegion = new TextureRegion(texture);
        incr = true;
        move_x = 0;

	}

    public void setPosition(float x , float y)
    {
        this.x = x;
        this.y = y;
    }

    public void render(SpriteBatch sb)
    {
        Update(Gdx.graphics.getDeltaTime());
        sb.draw(textureRegion,x + move_x,y);
    }

    private void Update(float dt)
    {
        moveImage();
    }

	private void moveImage() 
	{
	
		if(incr)
			move_x+=0.3f;
		else if(decr)
			move_x-=0.3f;
		
		// Starting at 0 and rising, the offset first exceeds 10 after about 34 calls (about 10.2),
		// then falls until it drops below -10.
		if(incr && move_x > 10)
		{
			incr = false;
			decr = true;
		}
		
		else
		if(decr && move_x <-10)
		{
			decr = false;
			incr = true;
		}
		
		
	}

}
