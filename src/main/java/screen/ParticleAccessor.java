/*
 * Lets the Universal Tween Engine read and write a Particle's x and y. getValues fills the array
 * and reports how many slots it used, and setValues writes the same slots back.
 */
package screen;

import aurelienribon.tweenengine.TweenAccessor;

/**
 * Tween accessor for a {@link Particle}.
 */
public class ParticleAccessor implements TweenAccessor<Particle> {
    // Tween types

    public final static int POSITION_X = 1;
    public final static int POSITION_Y = 2;
    public final static int POSITION_XY = 3;

    @Override
    public int getValues(Particle target, int tweenType, float[] returnValues) {
        // The count returned is how many values the engine interpolates: 1 for a single axis, 2
        // for XY.
        int returnValue = 1;
        switch (tweenType) {
            case POSITION_X:
                returnValues[0] = target.getX();
                break;
            case POSITION_Y:
                returnValues[0] = target.getY();
                break;
            case POSITION_XY:
                returnValues[0] = target.getX();
                returnValues[1] = target.getY();
                returnValue = 2;
                break;
            // An unknown tween type trips the assertion when assertions are enabled; otherwise it
            // writes nothing and returns -1.
            default:
                assert false;
                returnValue = -1;
                break;
        }

        return returnValue;
    }

    @Override
    public void setValues(Particle target, int tweenType, float[] newValues) {

        // newValues follows the getValues layout: slot 0 is x (or y for POSITION_Y), and slot 1 is
        // y for POSITION_XY.
        switch (tweenType) {
            case POSITION_X:
                target.setX(newValues[0]);
                break;
            case POSITION_Y:
                target.setY(newValues[0]);
                break;
            case POSITION_XY:
                target.setX(newValues[0]);
                target.setY(newValues[1]);
                break;
            default:
                assert false;
                break;
        }
    }
}
