/*
 * Shared physics constants: a pixels-per-metre scale of 100 and collision category flags, each
 * holding a separate single bit.
 */
package controller;

public class B2DVars {
	
	public static final float PPM=100;
	
	public static final short  BIT_PLAYER=2;
	public static final short  BIT_RED=4;
	public static final short  BIT_ENEMY=8;
	public static final short  BIT_FALL=16;
	public static final short  BIT_CRYSTAL=32;
}
