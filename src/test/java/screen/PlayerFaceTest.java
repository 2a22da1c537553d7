package screen;

import static org.junit.Assert.*;

import org.junit.Test;

import support.GdxTest;

public class PlayerFaceTest extends GdxTest {

	@Test
	public void imageSettingTakesAPictureArrowsPickTheSlotAndOkOpensTheMap() {
		startGame();
		tap(45, 45);
		tap(240, 465);
		runUntil(CameraCaptureScreen.class, 600);
		runUntil(SetPlayerFace.class, 1);
		assertNotNull(CameraCaptureScreen.tex1[SetPlayerFace.index]);
		int slot = SetPlayerFace.index;
		tap(450, 430);
		assertEquals(slot + 1, SetPlayerFace.index);
		tap(240, 100);
		assertTrue(game.getScreen() instanceof LevelScreen);
	}
}
