/*
 * Sets up a four-frame digger animation at 0.2 s per frame from 58×58 cells of Assets.digger read
 * left to right, and sizes the sprite to one cell.
 */
package controller;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class DiggerSprite extends MySprite{
	public  DiggerSprite() {
	  Initialize();
	}
	
	private void Initialize() {
		 Texture tex=Assets.digger;
		 TextureRegion[]sprites=new TextureRegion[4];
		  for(int i=0;i<sprites.length;i++){
			  sprites[i]=new TextureRegion(tex,i*58,0,58,58);
		  }
		getAnimation().setFrames(sprites,.2f);
		width=sprites[0].getRegionWidth();
		height=sprites[0].getRegionHeight();
	}
	
	public void ReInitializeFrames(){
		Initialize();
	}

}
