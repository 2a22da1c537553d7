/*
 * Builds a six-frame animation from 100x100 regions laid left to right along the top of the blast
 * texture, at fifteen frames per second; ReInitializeFrames rebuilds the same frames.
 */
package controller;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Match3Sprite extends MySprite {

	public Match3Sprite(float x,float y) 
	{
		setX(x);
		setY(y);
		Initialize();
	}

	private void Initialize()
	{
		Texture tex=Assets.blastSprite;
		TextureRegion sprites[] = new TextureRegion[6];
		for(int i=0;i<sprites.length;i++)
		{
			sprites[i]=new TextureRegion(tex,i*100,0,100,100);//x,y
		}
		getAnimation().setFrames(sprites, 1f/15f);
		width=sprites[0].getRegionWidth();
		height=sprites[0].getRegionHeight();
	}

	public void ReInitializeFrames()	
	{
		Initialize();
	}
}
