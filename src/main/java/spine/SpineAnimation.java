/*
 * Wraps a Spine skeleton with its animation state so it can be played and drawn. The skeleton
 * comes from a JSON file in internal storage, read with a texture atlas. The constructor reads the
 * data once, and changeAnimation reloads it into a new skeleton and state. Callers set position,
 * flip and tracks, then call render each frame to advance time and draw through a SpriteBatch.
 */
package spine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;

import com.esotericsoftware.spine.Animation;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Bone;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.esotericsoftware.spine.SkeletonRendererDebug;

public class SpineAnimation {
    /**
     * Last position given to setPos, kept so changeAnimation can place the rebuilt skeleton at the
     * same spot.
     */
    private Vector2 posVector2 = new Vector2();
    private SkeletonRenderer renderer;
    private SkeletonRendererDebug debugRenderer;
    private TextureAtlas atlas;
    private SkeletonJson skeletonJson;
    private Skeleton skeleton;
    private AnimationState state;
    /**
     * Scale handed to the JSON reader; changeAnimation reuses it for each reload.
     */
    private float Scale;
    private String jsonPathString;

    public SpineAnimation(final TextureAtlas textureAtlas, final String JsonPath, final float Scale) {
        this.Scale = Scale;
        jsonPathString = JsonPath;
        renderer = new SkeletonRenderer();
        debugRenderer = new SkeletonRendererDebug();
        debugRenderer.setBoundingBoxes(true);
        debugRenderer.setRegionAttachments(true);
        atlas = textureAtlas;
        skeletonJson = new SkeletonJson(this.atlas);
        // Must run before readSkeletonData, because the reader's scale only affects data read
        // after it is set.
        setScale(this.Scale);

        final SkeletonData skeletonData = skeletonJson.readSkeletonData(Gdx.files.internal(JsonPath));
        skeleton = new Skeleton(skeletonData);
        final AnimationStateData stateData = new AnimationStateData(skeletonData);
        state = new AnimationState(stateData);
        // Animations play at half speed until setSpeed changes the time scale.
        setSpeed(0.5f);
    }

    /**
     * Reads the JSON file again into a new skeleton and state instead of reusing the current ones,
     * then plays animationName once, not looping, on track 0.
     */
    public void changeAnimation(final String animationName) {
        SkeletonJson json = new SkeletonJson(this.atlas);
        json.setScale(Scale);
        final SkeletonData skeletonData = json.readSkeletonData(Gdx.files.internal(this.jsonPathString));
        skeleton = new Skeleton(skeletonData);
        // The new skeleton does not carry over the old one's position, so the last setPos values
        // are applied again.
        skeleton.setPosition(posVector2.x, posVector2.y);
        final AnimationStateData stateData = new AnimationStateData(skeletonData);
        state = new AnimationState(stateData);
        state.setAnimation(0, animationName, false);
    }

    public boolean isComplete(int index) {
        return state.getCurrent(index).isComplete();
    }

    public Animation getAnimation(int index) {
        return state.getCurrent(index).getAnimation();
    }

    public void setAnimation(int index, final String Animation_name, final boolean loop) {
        state.setAnimation(index, Animation_name, loop);
    }

    /**
     * Also stores the position so it survives changeAnimation.
     */
    public void setPos(final float x, final float y) {
        posVector2.set(x, y);
        skeleton.setPosition(x, y);
    }

    public void setSpeed(final float speed) {
        state.setTimeScale(speed);
    }

    /**
     * Only affects skeleton data this reader loads afterwards; the skeleton already built keeps
     * its size.
     */
    public void setScale(final float scale) {
        skeletonJson.setScale(scale);
    }

    public Bone getBone(final String name) {
        return skeleton.findBone(name);
    }

    public float getX() {
        return skeleton.getX();
    }

    public float getY() {
        return skeleton.getY();
    }

    public void setFlipX(final boolean b) {
        skeleton.setFlipX(b);
    }

    public void setFlipY(final boolean b) {
        skeleton.setFlipY(b);
    }

    public void seFlipXY(final boolean b1, final boolean b2) {
        skeleton.setFlip(b1, b2);
    }

    /**
     * Advances the state by the frame's delta time, poses the skeleton, then computes world
     * transforms before drawing, since drawing earlier would use stale bone positions.
     */
    public void render(final SpriteBatch sb, final OrthographicCamera camera) {
        state.update(Gdx.graphics.getDeltaTime());
        state.apply(skeleton);
        skeleton.updateWorldTransform();
        renderer.draw(sb, skeleton);
    }
}
