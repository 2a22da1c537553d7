/*
 * Sets up a six-frame animation at 0.2 s per frame cut from Assets.dropsprite, and sizes the
 * sprite to one frame.
 */
package controller;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class DialogTexAnimation extends MySprite{

     public DialogTexAnimation() {
    	 Initialize();
	}
	private void Initialize() {
		 Texture tex=Assets.dropsprite;
		 TextureRegion[]sprites=new TextureRegion[6];
		  for(int i=0;i<sprites.length;i++){
			  // Frame i starts at x = i*435, so the texture must be at least 2610 pixels wide.
			  sprites[i]=new TextureRegion(tex,i*435,0,435,228);
		  }
		getAnimation().setFrames(sprites,.2f);
		width=sprites[0].getRegionWidth();
		height=sprites[0].getRegionHeight();
	}
	
	public void ReInitializeFrames(){
		Initialize();
	}
}
