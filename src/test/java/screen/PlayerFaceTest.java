/*
 * Takes a picture through the image setting flow and checks the face screen: the face sprite
 * follows the head bone's rotation, the right arrow picks the next slot, and OK opens the level
 * map.
 */
package screen;

import static org.junit.Assert.*;

import java.lang.reflect.Field;

import org.junit.Test;

import com.badlogic.gdx.graphics.g2d.Sprite;

import spine.SpineAnimation;

import support.GdxTest;

public class PlayerFaceTest extends GdxTest {

	@Test
	public void imageSettingTakesAPictureArrowsPickTheSlotAndOkOpensTheMap() throws Exception {
		startGame();
		tap(45, 45);
		tap(240, 465);
		// Allows up to 600 frames for the capture screen to appear.
		runUntil(CameraCaptureScreen.class, 600);
		runUntil(SetPlayerFace.class, 1);
		assertNotNull(CameraCaptureScreen.tex1[SetPlayerFace.index]);
		// the face turns with the head bone, both in degrees
		frames(14);
		// Reads private fields through reflection to compare the face sprite's angle with the
		// bone's.
		Sprite face = ((Sprite[]) field("faceSprite").get(game.getScreen()))[SetPlayerFace.index];
		float bone = ((SpineAnimation) field("spineAnimation").get(game.getScreen())).getBone("bone10").getRotation();
		assertTrue(bone > 1);
		assertEquals(bone, face.getRotation(), 0.01f);
		int slot = SetPlayerFace.index;
		// Right arrow.
		tap(450, 430);
		assertEquals(slot + 1, SetPlayerFace.index);
		tap(240, 100);
		assertTrue(game.getScreen() instanceof LevelScreen);
	}

	private static Field field(String name) throws NoSuchFieldException {
		Field field = SetPlayerFace.class.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}
}
