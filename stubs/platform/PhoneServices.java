package platform;

import com.badlogic.gdx.Gdx;

/**
 * Stand-in for the phone's sign-in service and its native dialogs, which the desktop build does
 * not have: it is never connected, so every login is refused and nothing is sent.
 */
public class PhoneServices {

	/** Returns whether the login succeeded: never, here. */
	public static boolean login(int requestCode) {
		Gdx.app.log("PhoneServices", "sign-in is not available: login " + requestCode + " refused");
		return false;
	}

	public static void inviteFriends() {
		Gdx.app.log("PhoneServices", "sign-in is not available: no invite sent");
	}

	public static void showConfirmDialog() {
		Gdx.app.log("PhoneServices", "the phone's confirm dialog is not available here");
	}
}
