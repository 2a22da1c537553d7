/*
 * Holds named sprites in insertion order plus parallel lists of x and y points, with one flag for
 * zoom-in setup and one for zoom-out setup. Sprites are added through overloads that wrap a
 * texture or region, optionally positioned, and are fetched by name or by position in the name
 * list. Clear empties the sprites and points but leaves both flags unchanged.
 */
package controller;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class TweenAnimation
{
 private boolean ZoomInInitialized;
 public boolean isZoomOutInitialized() {
	return ZoomOutInitialized;
}

public void setZoomOutInitialized(boolean zoomOutInitialized) {
	ZoomOutInitialized = zoomOutInitialized;
}

private boolean ZoomOutInitialized;
	private ArrayList<Float> X = new ArrayList<Float>();
	private ArrayList<Float> Y = new ArrayList<Float>();
	
	private LinkedHashMap<String,Sprite> sprites = new LinkedHashMap<String, Sprite>();
	
	private ArrayList<String> listSprite = new ArrayList<String>();
	
	
	public TweenAnimation()
	{
		
		// Construction marks zoom-in as set up, while zoom-out starts false.
		setInitialized(true);
		
	}
	
	public Sprite getSprite(String name)
	{
		// An unknown name raises NullPointerException carrying the name instead of returning null.
		if(sprites.get(name)!= null)
		{	
			return sprites.get(name);
		}
		else
		{
			throw new NullPointerException(" Not Found String " +name);
		}
	}
	
	public void addSprite(TextureRegion reg,String name)
	{
		Sprite td = new Sprite(reg);
		
		// The name is appended to the list even if already present, so re-adding a name replaces
		// its map entry but lists it twice.
		sprites.put(name,td);
		
		listSprite.add(name);
	}
	
	
	
	public void addSprite(TextureRegion reg,String name,float x,float y)
	{
		Sprite td = new Sprite(reg);
		td.setPosition(x, y);
		sprites.put(name,td);
		
		listSprite.add(name);
	}
	
	
	public void addSprite(Sprite reg,String name)
	{
	
		
		sprites.put(name,reg);
		
		listSprite.add(name);
	}

	public void addSprite(Texture tex,String name)
	{
		Sprite td = new Sprite(tex);
		
		sprites.put(name,td);
		
		listSprite.add(name);
	}
	
	public void addSprite(Texture tex,String name,float x,float y)
	{
		Sprite td = new Sprite(tex);
		td.setPosition(x, y);
		sprites.put(name,td);
		
		listSprite.add(name);
	}
	
	public void AddPoints(float x,float y)
	{
		X.add(x);
		Y.add(y);
	}
	
	
	public float getX(int index)
	{
		return X.get(index);
	}
	public float getY(int index)
	{
		return Y.get(index);
	}
	
	public void Clear()
	{
		X.clear();
		Y.clear();
		sprites.clear();
		listSprite.clear();
	}
	
	public boolean isInitialized()
	{
		return ZoomInInitialized;
	}
	
	public void setInitialized(boolean initialized)
	{
		this.ZoomInInitialized = initialized;
	}
	
	
	public int getIndex(String name)
	{
		for(int i = 0; i < listSprite.size(); i ++  )
		{	
			if(String.valueOf(listSprite.get(i)).equals(String.valueOf(name)))
			{
				return i;
			}
		}
		// A name that is absent yields 0, the same result as a match on the first entry.
		return 0;
	}
}
