/*
 * Checks that DemoActivity's back key follows the engine's nativeBack answer: 0 does nothing
 * visible, 1 shows the exit toast and 2 finishes the activity.
 */
package com.brivalin.android.racinggames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import moob.Engine;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class BackKeyTest extends Host {
	@Test
	public void backKeyFollowsTheEnginesAnswer() throws Exception {
		DemoActivity activity = game("assets/a").get();
		// The count is taken first so that answer 0 can be shown to add no toast.
		int toasts = ShadowToast.shownToastCount();
		back(activity, 0);
		assertEquals(toasts, ShadowToast.shownToastCount());
		assertFalse(activity.isFinishing());
		back(activity, 1);
		assertEquals("Press again to exit", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		back(activity, 2);
		assertTrue(activity.isFinishing());
	}

	private static void back(DemoActivity activity, int answer) throws Exception {
		Engine.answer("nativeBack", answer);
		// The key must be reported as consumed for every answer; glIdle then lets GL-thread work
		// and whatever it posts back to the UI thread run before the checks.
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		glIdle();
	}
}
