/*
 * Holds one character's state: a fixed index, the fruit counts, the number of gems to collect, a
 * start-move flag and its own MoveToPosition helper. CurrPos is public and mutable, and starts as
 * a new zero vector. Beyond that it only stores and returns values.
 */
package controller;

import com.badlogic.gdx.math.Vector2;

public class CharectorProperties {
	public Vector2 CurrPos;

	private int noOfFruit;
	private int GemsToBeCollected;
	private boolean startMove;
	/**
	 * Each instance creates its own helper and hands it out through MoveTo rather than sharing
	 * one.
	 */
	private MoveToPosition moveToPosition;
	private int CollectedFruit;
	private int index;
	
	public CharectorProperties(int index) {
		this.index=index;
		moveToPosition=new MoveToPosition();
		// A character does not start moving until setStartMove(true) is called.
		setStartMove(false);
		CurrPos=new Vector2();
		
	}


	public int getNoOfFruit() {
		return noOfFruit;
	}

	public void setNoOfFruit(int noOfFruit) {
		this.noOfFruit = noOfFruit;
	}

	public boolean isStartMove() {
		return startMove;
	}

	public void setStartMove(boolean startMove) {
		this.startMove = startMove;
	}

	public MoveToPosition MoveTo(){
		return moveToPosition;
	}

	public int getGemsToBeCollected() {
		return GemsToBeCollected;
	}
	public void setGemsToBeCollected(int gemsToBeCollected) {
		GemsToBeCollected = gemsToBeCollected;
		
	}

	public int getCollectedFruit() {
		return CollectedFruit;
	}


	public void setCollectedFruit(int collectedFruit) {
		CollectedFruit = collectedFruit;
	}


	public int getIndex() {
		return index;
	}
	
	
	
	
}
