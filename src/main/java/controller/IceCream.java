/*
 * Ties an ice cream to a square of grid blocks, 2 by 2 in the plain form and 3 by 3 in the double
 * form, each kept as a (row, column) pair. Each render draws the ice cream sprite and an ice tile
 * on every remaining block. When a block's cell in GameScreen.virtualMatrix holds a value from 1
 * to 5, the block's stone sprite animates, and the block is dropped once the animation has played
 * through. When no blocks remain, the ice cream reports itself free.
 */
package controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

import screen.GameScreen;

public class IceCream {

	private int Row, Col; // Initial Position of Block
	private boolean FreeIceCream;
	private ArrayList<Vector2> connectedBlocks = new ArrayList<Vector2>();
	public static int TotalBlocks;
	public boolean DoubleIceCream;

	public IceCreamScale iceCreamScale;
	private Sprite iceCreamSprite;
	private IceStoneSprite[] stoneSprite;

	public IceCream(int row, int col) {
		Row = row;
		Col = col;
		FreeIceCream = false;
		// SetSprite must run first, since setConnectedBlocks scales the sprite and hands it to
		// IceCreamScale.
		SetSprite();
		setConnectedBlocks();

	}

	public IceCream(int row, int col, boolean DoubleIceCream) {
		Row = row;
		Col = col;
		FreeIceCream = false;
		// Set before setConnectedBlocks reads it to decide whether to add the extra blocks.
		this.DoubleIceCream = DoubleIceCream;
		SetSprite();
		setConnectedBlocks();

	}

	public int getRow() {
		return Row;
	}

	public int getCol() {
		return Col;
	}

	/**
	 * The block itself, the one a row below, the one a column to the right, and the diagonal
	 * between them form the square; (5,3) gives (5,3), (4,3), (5,4) and (4,4).
	 */
	private void setConnectedBlocks() {
		connectedBlocks.add(new Vector2(Row, Col));
		connectedBlocks.add(new Vector2(Row - 1, Col));
		connectedBlocks.add(new Vector2(Row, Col + 1));
		connectedBlocks.add(new Vector2(Row - 1, Col + 1));

		if (DoubleIceCream)
			InitializeForDoubleIceCream();

		// IceCreamScale takes the sprite's current scale as its start, so the double form's 0.7 is
		// already applied here.
		iceCreamScale = new IceCreamScale(this, iceCreamSprite);
		createStoneSprite();
	}

	private void createStoneSprite() {
		// One stone per block, in the same order, so index i in both lists refers to the same
		// block.
		stoneSprite = new IceStoneSprite[connectedBlocks.size()];
		for (int i = 0; i < stoneSprite.length; i++) {
			stoneSprite[i] = new IceStoneSprite();
		}
	}

	/**
	 * The five added cells extend the square to rows Row-2 through Row and columns Col through
	 * Col+2.
	 */
	private void InitializeForDoubleIceCream() {
		connectedBlocks.add(new Vector2(Row - 2, Col));
		connectedBlocks.add(new Vector2(Row - 2, Col + 1));
		connectedBlocks.add(new Vector2(Row - 2, Col + 2));
		connectedBlocks.add(new Vector2(Row - 1, Col + 2));
		connectedBlocks.add(new Vector2(Row, Col + 2));

		iceCreamSprite.setScale(0.7f);
	}

	private void SetSprite() {
		iceCreamSprite = new Sprite(Assets.IceCream);
		iceCreamSprite.setScale(0.5f);
	}

	private void Update() {
		if (connectedBlocks.size() == 0)
			FreeIceCream = true;
	}

	/**
	 * True only for grid values 1 to 5; any other value leaves the block's stone idle.
	 */
	private boolean checkOnlyGems(int i, int j) {

		boolean result = true;
		int Value = GameScreen.virtualMatrix[i][j];

		switch (Value) {
		case 1:
			break;
		case 2:
			break;
		case 3:
			break;
		case 4:
			break;
		case 5:
			break;
		default:
			result = false;
			break;
		}

		return result;

	}

	public void render(SpriteBatch sb, float posx, float posy) {
		Update();
		// The plain form is drawn 50 px left and 40 px below the given point; the double form is
		// drawn at the point itself.
		if (!DoubleIceCream)
			iceCreamSprite.setPosition(posx-50, posy-40);
		else
			iceCreamSprite.setPosition(posx, posy);

		iceCreamSprite.draw(sb);

		for (int i = 0; i < connectedBlocks.size(); i++) {
			sb.draw(Assets.iceforstick, GameScreen.getPosOfRowCol((int) connectedBlocks.get(i).x, (int) connectedBlocks.get(i).y).x,
					 GameScreen.getPosOfRowCol((int) connectedBlocks.get(i).x, (int) connectedBlocks.get(i).y).y);
			if (checkOnlyGems((int) connectedBlocks.get(i).x, (int) connectedBlocks.get(i).y)) {
				stoneSprite[i].update(Gdx.graphics.getDeltaTime());
				// The stone frame is centred on its cell by subtracting half of frame width minus
				// matblockheight on both axes, so a 100 px frame on an 80 px block moves back 10
				// px.
				stoneSprite[i].render(sb,  GameScreen.getPosOfRowCol((int) connectedBlocks.get(i).x, (int) connectedBlocks.get(i).y).x
						- ((stoneSprite[i].getFrameWidth() - (  GameScreen.matblockheight)) / 2f),
						 GameScreen.getPosOfRowCol((int) connectedBlocks.get(i).x, (int) connectedBlocks.get(i).y).y
								- ((stoneSprite[i].getFrameWidth() - (  GameScreen.matblockheight)) / 2f));
				// A block is removed once its stone animation has played every frame; its sprite
				// goes with it, so each later block keeps its own and is not skipped.
				if (stoneSprite[i].getAnimation().AllFramesCompleted()) {
					connectedBlocks.remove(i);
					System.arraycopy(stoneSprite, i + 1, stoneSprite, i, stoneSprite.length - i - 1);
					i--;
				}
			}

		}

	}

	/**
	 * Reflects the state as of the last render, since Update runs only from there.
	 */
	public boolean AllFree() {
		return FreeIceCream;
	}

	public ArrayList<Vector2> getConnectedBlocks() {
		return connectedBlocks;
	}

}
