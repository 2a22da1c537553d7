/*
 * Moves a texture along a falling arc and draws it spinning. The constructor picks a random launch
 * angle and splits a fixed speed of 20 into x and y steps. Each Draw call first advances rotation
 * and position by one step, then draws at the new position. After 200 steps the object removes
 * itself from GameScreen.prj.
 */
package controller;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

import screen.GameScreen;

public class ProjectileMotionTex {

	private  float x,y;
	private TextureRegion tex;
	private int vel;
	private  Vector2 position;
	
	private float currX;
	private float currY;
	private float velocity_y;
	private float angle;
	private float theta1;
	private float Scale_x;
	private float Scale_y;
	private float velocity_x;
	private int counter = 0;
	private int power = -20;
	private float time;
	private float rotation;
	private float rotationSpeed;
	
	public ProjectileMotionTex(TextureRegion inTexture,float initialX, float initialY,int velocity,float inRotationSpeed) {
		
		tex = inTexture;
		vel = velocity;
		x = initialX;
		y = initialY;
		valuesformation((int) initialX, (int) initialY);
		rotationSpeed = inRotationSpeed;
		position = new Vector2(initialX, initialY);
	}
	
	private void Update() {
					
			rotation += rotationSpeed;
			projectile_loop();
			
		}
	
		private void valuesformation(int x,int y) {
		
			currX = x;
			currY = y;
			// MathUtils.random(int, int) gives an integer angle from 10 to 180. For 90 degrees,
			// Scale_x is about 0 and Scale_y is 1, so velocity_x is about 0 and velocity_y is -20.
			angle = MathUtils.random(10, 180);
			theta1 = (float) ((Math.PI * angle)/180f);
			Scale_x = (float) Math.cos(theta1);
			Scale_y = (float) Math.sin(theta1);
			velocity_x = Scale_x*power;
			velocity_y = Scale_y*power;
		}
	
		private void projectile_loop()
	    {
			
					counter++;
        			position .x = (int) (currX + velocity_x);
					// Subtracting a negative velocity_y raises y. With +1.5 per step, the y step
					// falls from 20 to 18.5 and so on, and it reverses after about 14 steps.
					// Casting to int drops the fractional part each step.
					position .y = (int) (currY - velocity_y);
					currX = position .x;
					currY = position .y;
					velocity_y += 1.5;
					if(counter >= 200)
						GameScreen.prj.remove(this);
	    }

		public void Draw(SpriteBatch c){
			
			Update();
			// The origin is half of matblockheight, so the square turns about its centre.
			c.draw(tex, position.x, position.y, GameScreen.matblockheight / 2f, GameScreen.matblockheight/ 2f,
						GameScreen.matblockheight, GameScreen.matblockheight, 1, 1,rotation);			
		}	
	}
