/*
 * Holds static store identifiers; RateUrl joins cid and pid_game as text, giving "10003965".
 */
package controller;

public class Defaultdata {
	public static int cid = 10003;
	public static String pid_game = "965";
	public static String RateUrl = cid + pid_game;
	public static String defaultUrl=cid+"";
	public static String moreapps="https://play.google.com/store/apps/developer?id=ExampleStudio";
}
