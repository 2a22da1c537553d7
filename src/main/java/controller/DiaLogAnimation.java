/*
 * Pops a sprite in by growing its scale from 0 to 1, then fades it out; each render call advances
 * both before drawing, and Reset restarts the sequence.
 */
package controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class DiaLogAnimation {
	
	private float Scale,Alpha;
	private boolean StartAlpha,StopDecrAlpha,StopScale;
	
	
	private void Update(com.badlogic.gdx.graphics.g2d.Sprite s){
		s.setScale(getScale());
		s.setAlpha(getAlpha());
	}
	
	
	public DiaLogAnimation() {
		Scale =0;
		StopScale=false;
		Alpha =1;
		StartAlpha=false;
		StopDecrAlpha=false;
	}
	
	public void render(SpriteBatch sb,com.badlogic.gdx.graphics.g2d.Sprite s,float x,float y){
		Update(s);
		s.setPosition(x,y);
		s.draw(sb);
	}
	public void Reset(){
		Scale =0;
		StopScale=false;
		Alpha =1;
		StartAlpha=false;
		StopDecrAlpha=false;
	}
   private float getAlpha() {
	   if(StartAlpha){
		   // Drops 0.01 per call rather than per second, so the fade takes 100 frames.
		   Alpha-=.01f;
		   
	   }
	   // Alpha stops at zero, since a negative alpha wraps round to nearly opaque.
	   if(Alpha<0 && StartAlpha){
		   StartAlpha=false;
		   Alpha=0;
	   }
	   return Alpha;
	}


	private float getScale() {
	   if(!StopScale){
		  // Grows 10 per second, reaching 1 in about 0.1 s; the last step can pass 1 and that
		  // value is kept.
		  Scale+=10*Gdx.graphics.getDeltaTime();
		   if(Scale>=1){
			   StopScale=true;
			   StartAlpha=true;
		   }
	   }
	   return Scale;
	}
}
