/*
 * Moves an image along a chain of cubic Bezier segments, one step per Draw call. It starts with
 * the four given control points; once t reaches 1, it takes the next segment from
 * levelScreen.position, starting at index count and moving two points at a time while count is at
 * most 18.
 */
package screen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Moveonpath {

    /**
     * t is the position within the current segment (0 to 1); count is the index where the next
     * segment starts.
     */
    float t = 0;
    int count = 2;
    Vect2 p0, p1, p2, p3;
    private LevelScreen levelScreen;

    public Moveonpath(Vect2 p0, Vect2 p1, Vect2 p2, Vect2 p3) {

        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
    }

    public void Draw(SpriteBatch c, TextureRegion img) {

        // t grows by 0.01 only while GameScreen.isUpdate is set, so a segment takes about 100
        // updating frames and the image holds still otherwise.
        if (t < 1) {
            if (GameScreen.isUpdate)
                t += 0.010f;
            Vect2 PlotPoint = GetPoint(t, p0, p1, p2, p3);
            c.draw(img, (int) PlotPoint.x, (int) PlotPoint.y);
        } else if (t < 30 && count <= 18) {
            // Nothing is drawn on the frame that switches segments; with count 2 the points are
            // entries 2, 3, 3 and 4, and count becomes 4.
            p0 = new Vect2(levelScreen.position.get(count).x, levelScreen.position.get(count).y);
            p1 = new Vect2(levelScreen.position.get(count + 1).x, levelScreen.position.get(count + 1).y);
            p2 = new Vect2(levelScreen.position.get(count + 1).x, levelScreen.position.get(count + 1).y);
            p3 = new Vect2(levelScreen.position.get(count + 2).x, levelScreen.position.get(count + 2).y);
            t = 0;
            count = count + 2;
        }
    }

    //returns the point at t on the cubic Bezier curve p0..p3
    private Vect2 GetPoint(float t, Vect2 p0, Vect2 p1, Vect2 p2, Vect2 p3) {

        float resX, resY;
        float cx, cy, bx, by, ax, ay;
        float Cube, Square;

        // Polynomial form of the curve: t=0 yields p0, and t=1 yields a+b+c+p0 = p3. For p0=(0,0),
        // p1=(0,100), p2=(100,100), p3=(100,0), t=0.5 yields (50,75).
        cx = 3 * (p1.x - p0.x);
        cy = 3 * (p1.y - p0.y);

        bx = 3 * (p2.x - p1.x) - cx;
        by = 3 * (p2.y - p1.y) - cy;

        ax = p3.x - p0.x - cx - bx;
        ay = p3.y - p0.y - cy - by;

        Cube = t * t * t;
        Square = t * t;

        resX = (ax * Cube) + (bx * Square) + (cx * t) + p0.x;
        resY = (ay * Cube) + (by * Square) + (cy * t) + p0.y;

        return new Vect2(resX, resY);
    }
}
