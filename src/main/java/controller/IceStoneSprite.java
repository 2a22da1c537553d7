/*
 * Builds a five-frame animation cut left to right from Assets.icecreamSprite, each frame 100 by
 * 100 pixels shown for 0.1 s, and takes the first frame's size as the sprite's width and height.
 */
package controller;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class IceStoneSprite extends MySprite {

	public IceStoneSprite(){
		Initialize();
	}
	
	private void Initialize() {
		Texture tex = Assets.icecreamSprite;
		TextureRegion[] sprites = new TextureRegion[5];
		
		for (int i = 0; i < sprites.length; i++) 
				sprites[i] = new TextureRegion(tex, i * 100, 0, 100, 100);
		
			getAnimation().setFrames(sprites, 0.1f);
			
			width = sprites[0].getRegionWidth();
			height = sprites[0].getRegionHeight();
	}
	
	public void ReInitializeFrames() {
		Initialize();
	}
	
}
