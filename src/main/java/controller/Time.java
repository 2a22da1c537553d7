/*
 * Frame-delta timers. CountSec returns true once past sec, then stops until iniTialized re-arms
 * it. WaitForSec keeps returning true after sec, and either success lets iniTialized reset both
 * counts.
 */
package controller;

import com.badlogic.gdx.Gdx;

public class Time 
{	
	private boolean initialized = true;
	private boolean start = true;
	private float time,waitTime;
	
	public boolean CountSec(int sec)
	{		
		if(initialized)
		{
			time += Gdx.graphics.getDeltaTime();
			if(time > sec)
			{
				time = 0;
				initialized = false;
				start = true;
				return true;
			}
		}
		return false;
	}
	
	public boolean WaitForSec(int sec)
	{
		if(initialized)
		{
			waitTime += Gdx.graphics.getDeltaTime();
			if(waitTime > sec)
			{
				start = true;
				return true;
			}
		}
		return false;
	}
	
	public  void iniTialized()
	{
		if(start)
		{
			start = false;
			initialized = true;
			waitTime = 0;
			time = 0; 
		}
	}
}
