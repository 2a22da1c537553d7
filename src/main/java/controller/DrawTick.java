/*
 * Draws a juice tile whose height refills from 0 to matblockheight, a wave sprite on its top edge,
 * and a particle effect centred on the cell; index i, 0 to 7, selects Assets.juice[i] and one of
 * eight wave sprites.
 */
package controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import calravia.TimerWaveSprite;

import screen.GameScreen;

public class DrawTick {
	private float scaleX;
	private float scaleY;
	private TimerWaveSprite[]timerWaveSprite;
	public DrawTick() {
		scaleY=0;
		scaleX=GameScreen.matblockheight;
		timerWaveSprite=new TimerWaveSprite[8];
		for(int i=0;i<timerWaveSprite.length;i++){
			timerWaveSprite[i]=new TimerWaveSprite(i);
		}
		particleEffect=new ParticleEffect();
		particleEffect.load(Gdx.files.internal("data/NewParticles/levelcomplete"), Gdx.files.internal("data/NewParticles"));
		particleEffect.start();
	}
	public boolean startParticle;
	private ParticleEffect particleEffect;
	private void Update(float dt,int i) {
		// Consumed once, so setting startParticle restarts the effect on the next render.
		if(startParticle){
			startParticle=false;
			particleEffect.start();
		}
		timerWaveSprite[i].update(dt);
		particleEffect.update(dt);
	}
	
	public void render(SpriteBatch sb,float x,float y,int i){
		float dt=Gdx.graphics.getDeltaTime();
		Update(dt,i);
		sb.draw(Assets.juice[i], x,y, scaleX,getScaleY());	
		// scaleY was already advanced by getScaleY above, so the wave follows the juice top minus
		// 2 pixels.
		timerWaveSprite[i].render(sb, x, y+scaleY-2);
		particleEffect.setPosition(x+GameScreen.matblockheight/2f, y+GameScreen.matblockheight/2f);
		particleEffect.draw(sb);
		
	}
	private float getScaleY(){
		// 2 pixels a second, wrapping to 0 at matblockheight; one scaleY serves every i, so each
		// render call in a frame advances it.
		scaleY+=Gdx.graphics.getDeltaTime()*2;
		if(scaleY>=GameScreen.matblockheight){
			scaleY=0;
		}
		return scaleY;
	}
}
