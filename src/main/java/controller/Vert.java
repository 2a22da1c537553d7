/*
 * Holds a vertex shader that passes each position through unchanged.
 */
package controller;

public class Vert {

	public static String VERT =
	    "attribute vec4 a_position;\n" +
            "void main(){\ngl_Position = a_position;\n}\n";
}
