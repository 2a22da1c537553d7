/*
 * Builds a four-frame animation from one texture strip chosen by index, cutting 58 by 7 pixel
 * frames side by side and sizing the sprite to one frame.
 */
package calravia;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import controller.Assets;
import controller.MySprite;

public class TimerWaveSprite extends MySprite {

	private int index;
	
	public TimerWaveSprite(int index)
	{
		this.index = index;
		Initialize();
	}
	
	
	private void Initialize()
	{
		TextureRegion tex = Assets.wavesprt[this.index];
		TextureRegion sprites[] = new TextureRegion[4] ;
		for (int i = 0 ; i < sprites.length ; i++ )
			sprites[i] = new TextureRegion(tex,i*58,0,58,7);
	
		this.getAnimation().setFrames(sprites, 0.16666667f);
		
		width = sprites[0].getRegionWidth();
		height = sprites[0].getRegionHeight();
	}
	
	
	/**
	 * Reads the texture array again, so a region replaced at the same index is picked up.
	 */
	public void ReInitializeFrames()
	{
		Initialize();
	}
}
