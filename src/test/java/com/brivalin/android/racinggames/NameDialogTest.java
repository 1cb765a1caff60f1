/*
 * Opens the name dialog through the VCL_OpenDialogName void call and checks what OK hands
 * nativeReturnName: the prefilled DemoActivity.Name, empty text as typed, and "error" for a name
 * with a character outside the accepted set. The second test pins Lats_Char_Found: true for listed
 * ASCII letters, digits, space and punctuation, false for empty text, an underscore or a non-ASCII
 * letter.
 */
package com.brivalin.android.racinggames;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import moob.Engine;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class NameDialogTest extends Host {
	@Test
	public void okHandsTheEngineTheCheckedName() throws Exception {
		DemoActivity.Name = "Ann";
		DemoActivity activity = game("assets/a").get();
		AlertDialog dialog = open();
		assertEquals("Enter your name", shadowOf(dialog).getTitle().toString());
		// With nothing typed the field shows the current Name, so OK sends Ann.
		assertEquals("Ann", ok(dialog, null));
		// Empty text is sent unchanged, even though Lats_Char_Found rejects it.
		ok(open(), "");
		ok(open(), "Zoë");
		assertEquals(asList("nativeReturnName[Ann]", "nativeReturnName[]", "nativeReturnName[error]"), calls("nativeReturnName"));
		// removeDialog drops the cached dialog, so the next open builds it afresh and reads Name
		// again.
		activity.removeDialog(1);
		DemoActivity.Name = "CHANGENAME";
		// With Name set to CHANGENAME the field starts empty.
		assertEquals("", ok(open(), null));
	}

	private static AlertDialog open() throws Exception {
		Engine.answer("nativeVoidCall", MoobRenderer.VoidCallList.VCL_OpenDialogName.ordinal());
		frame();
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	/** Types the text, if any, presses OK and gives what the field held. */
	private static String ok(AlertDialog dialog, String text) throws Exception {
		EditText field = dialog.findViewById(R.id.username_edit);
		if (text != null) field.setText(text);
		String name = field.getText().toString();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The click's work runs on the UI looper, then glIdle waits for any engine call it passes
		// to the GL thread.
		shadowOf(Looper.getMainLooper()).idle();
		glIdle();
		return name;
	}

	@Test
	public void acceptedNameCharacters() {
		assertTrue(DemoActivity.Lats_Char_Found("Az09 -!\"#$%&'()*+,./:;<=>?[\\]{}|~"));
		assertFalse(DemoActivity.Lats_Char_Found(""));
		assertFalse(DemoActivity.Lats_Char_Found("a_b"));
		assertFalse(DemoActivity.Lats_Char_Found("Zoë"));
	}
}
