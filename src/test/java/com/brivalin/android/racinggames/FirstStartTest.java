/*
 * Checks the first launch: a progress screen while unpacking, only the assets/ entries copied
 * under LoadedData.PATH, a data.zip_loaded marker written, then the game screen with FULL_PATH set
 * to the unpacked assets folder. A second launch on the same package, with the marker present,
 * shows no progress bar and reaches the game screen directly.
 */
package com.brivalin.android.racinggames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;

public class FirstStartTest extends Host {
	@Test
	public void unpacksAssetsOnceThenGoesStraightToTheGame() throws Exception {
		// The lib/ and manifest entries are there to show that only assets/ entries get unpacked.
		File pkg = Host.install("assets/Res/Sound/bump.wav", "assets/data/level.txt", "lib/libmoob.so", "AndroidManifest.xml");
		Activity activity = Host.launch().get();
		TextView title = activity.findViewById(R.id.textView1);
		assertNotNull(activity.findViewById(R.id.progressBar1));
		Host.until(() -> LoadedData.load_ok);
		// title was fetched before the game screen replaced the layout, so it still reads the
		// unpacking text.
		assertEquals("Unpacking...", title.getText().toString());
		String files = LoadedData.PATH;
		assertTrue(new File(files + "assets/Res/Sound/bump.wav").isFile());
		assertTrue(new File(files + "assets/data/level.txt").isFile());
		assertFalse(new File(files + "lib").exists());
		assertFalse(new File(files + "AndroidManifest.xml").exists());
		assertTrue(new File(files + "data.zip_loaded").exists());
		assertGameScreen(activity);
		assertEquals(files + "assets/", DemoActivity.FULL_PATH);

		// load_ok is static and stays true across launches; without the reset until would return
		// at once.
		LoadedData.load_ok = false;
		Host.install(pkg);
		activity = Host.launch().get();
		// Checked straight after create: with the marker in place no progress bar is ever added.
		assertNull(activity.findViewById(R.id.progressBar1));
		Host.until(() -> LoadedData.load_ok);
		assertGameScreen(activity);
	}

	private static void assertGameScreen(Activity activity) {
		assertNull(activity.findViewById(R.id.progressBar1));
		assertTrue(activity.findViewById(R.id.main_open_gl) instanceof MoobGLSurface);
		assertNotNull(activity.findViewById(R.id.adview));
	}
}
