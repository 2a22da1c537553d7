/*
 * Simulates a spinning piece thrown at a random angle and pulled back by a fixed per-step gravity,
 * drawn as a square GameScreen.matblockheight wide. Update turns it and runs one physics step;
 * after 100 steps it removes itself from GameScreen.listOfProjectileStone.
 */
package screen;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

public class ProjectileMotion
{
    private float angle;
    private float theta1;
    private float Scale_x;
    private float Scale_y;
    private float velocity_x;
    private float velocity_y;
    private float currX;
    private float currY;
    private float rotation;
    /**
     * Negative, so both velocity components start with flipped signs.
     */
    private int   power = -20;
    private int   counter=0;
    private float rotationSpeed;
    private int random;
    private Vector2 position;
    private TextureRegion tex;
    private int index;
    private OrthographicCamera b2dcam;
    public ProjectileMotion(TextureRegion inTexture,String Name, int index, float initialX, float initialY, int velocity, float inRotationSpeed)
    {
            tex = inTexture;
            this.index = index;
            this.valuesformation((int) initialX, (int) initialY);
            rotationSpeed = inRotationSpeed;
            position = new Vector2(initialX, initialY);
            random = (int) (Math.random()*5);
            
            b2dcam = new OrthographicCamera();
    		b2dcam.setToOrtho(false,480f,800f);
            
    }



    public void Update()
    {
            // Spin is added per call, not scaled by elapsed time.
            rotation += rotationSpeed;
            this.projectile_loop();
    }

    private void valuesformation(int x, int y)
    {
            currX = x;
            currY = y;
            // Integer degrees from 10 to 180; at 90, velocity_x is about 0 and velocity_y is -20.
            angle = MathUtils.random(10,180);
            theta1 = (float) (Math.PI*angle/180.0);
            Scale_x = (float) Math.cos(theta1);
            Scale_y = (float) Math.sin(theta1);
            velocity_x = Scale_x*power;
            velocity_y = Scale_y*power;
    }

    private void projectile_loop()
    {
            counter++;
            // Positions are truncated to int each step; since y subtracts velocity_y, a negative
            // value moves up. Starting at -20 and gaining 1.5 per step, it keeps rising for about
            // 13 steps and then falls.
            position.x = (int)(currX+velocity_x);
            position.y = (int)(currY-velocity_y);
            currX = position.x;
            currY = position.y;
            velocity_y += 1.5f;
            // Counts steps rather than time, so the lifetime depends on how often Update is
            // called.
            if(counter >= 100)
            {
                    GameScreen.listOfProjectileStone.remove(this);
            }
    }

    public void Draw(SpriteBatch c,float delta)
    {
    		
	        // The origin is half the size, so the piece spins about its centre.
	        c.draw(tex, position.x, position.y,  GameScreen.matblockheight/2.0f,  GameScreen.matblockheight/2.0f, GameScreen.matblockheight, GameScreen.matblockheight , 1, 1,  rotation);
	        
    }
}
