/*
 * Installs a package file that is not a zip and checks that launch shows an Error dialog reading
 * "No flash cards", writes no data.zip_loaded marker, and finishes the activity once OK is
 * pressed.
 */
package com.brivalin.android.racinggames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class UnreadablePackageTest extends Host {
	@Test
	public void showsTheErrorWhoseOkFinishes() throws Exception {
		File pkg = File.createTempFile("racinggames", ".apk");
		Files.write(pkg.toPath(), "not a zip".getBytes());
		Host.install(pkg);
		Activity activity = Host.launch().get();
		// The dialog is posted to the UI thread, so its looper is run until the dialog appears.
		Host.until(() -> ShadowAlertDialog.getLatestDialog() != null);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Error", shadowOf(dialog).getTitle().toString());
		assertEquals("No flash cards", shadowOf(dialog).getMessage().toString());
		assertFalse(new File(LoadedData.PATH + "data.zip_loaded").exists());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Finishing may also be posted, so it is awaited the same way.
		Host.until(activity::isFinishing);
	}
}
