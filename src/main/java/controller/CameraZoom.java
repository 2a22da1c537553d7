/*
 * Drives an orthographic camera's zoom so that two points stay on screen. Each Update moves the
 * zoom by 0.01 and starts out decreasing. When either point leaves the frustum it switches to
 * increasing, and once camera.zoom reaches 2 it decreases again.
 */
package controller;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;

public class CameraZoom {
	
	private float ZoomValue=1f;
	private float ZoomLimit=2.0f;
	private boolean ZoomIncr,ZoomDecr=true;
	
	private float ZoomSpeed=0.01f;
	private OrthographicCamera camera;
	
	
	public void Update(OrthographicCamera camera,Vector2 Pos1,Vector2 Pos2)
	{
		this.camera=camera;
		// The camera must be stored before GetZomm runs, because GetZomm tests against it.
		camera.zoom=GetZomm(Pos1,Pos2);
	}
	
	private float GetZomm(Vector2 Pos1,Vector2 Pos2)
	{
		if(ZoomIncr)
			ZoomValue+=ZoomSpeed;
		else 
				if(ZoomDecr)
				ZoomValue-=ZoomSpeed;
				
				
		// This tests the frustum and zoom that were in place before this call, so a switch of
		// direction takes effect one step later.
		if(ZoomDecr&&(!camera.frustum.pointInFrustum(Pos1.x, Pos1.y, 0)||
				 !camera.frustum.pointInFrustum(Pos2.x, Pos2.y, 0)))
			{ZoomDecr=false;
			  ZoomIncr=true;}
		else   if(ZoomIncr&&camera.zoom>=ZoomLimit)
		{ ZoomIncr=false;
		  ZoomDecr=true;}
				
				
	 return ZoomValue;}

}
