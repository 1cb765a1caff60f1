/*
 * Checks that touches on the GL view wait in MoobGLSurface.touch_list and reach nativeTouch on the
 * next frame in arrival order, as action 1, 2 or 3 for down, move and up with whole-number
 * coordinates, leaving the list empty. It then sends 20000 moves while the GL thread draws frames
 * nonstop and checks that none is lost, duplicated or reordered.
 */
package com.brivalin.android.racinggames;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;

public class TouchTest extends Host {
	@Test
	public void touchesReachTheEngineInOrderOnTheNextFrame() throws Exception {
		game("assets/a");
		DemoActivity.mGLView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0));
		DemoActivity.mGLView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 15, 25, 0));
		DemoActivity.mGLView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 16, 26, 0));
		// Nothing reaches the engine until a frame runs.
		assertEquals(0, calls("nativeTouch").size());
		frame();
		assertEquals(asList("nativeTouch[1, 10, 20, 0]", "nativeTouch[2, 15, 25, 0]", "nativeTouch[3, 16, 26, 0]"), calls("nativeTouch"));
		assertEquals(0, MoobGLSurface.touch_list.size());

		// Touches keep coming while the GL thread draws frames.
		AtomicBoolean drawing = new AtomicBoolean(true);
		CountDownLatch stopped = new CountDownLatch(1);
		// Keeps the GL thread drawing until drawing is cleared, so touches added from this thread
		// overlap with frames draining the list.
		DemoActivity.mGLView.queueEvent(() -> {
			while (drawing.get()) MoobGLSurface.mRenderer.onDrawFrame(null);
			stopped.countDown();
		});
		// Starts from the three earlier calls so the final list must match end to end.
		List<String> expected = new ArrayList<String>(calls("nativeTouch"));
		for (int i = 0; i < 20000; i++) {
			DemoActivity.mGLView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, i, 0, 0));
			expected.add("nativeTouch[2, " + i + ", 0, 0]");
		}
		drawing.set(false);
		assertTrue(stopped.await(10, TimeUnit.SECONDS));
		// One more frame picks up touches that arrived after the loop's last draw.
		frame();
		assertEquals(expected, calls("nativeTouch"));
	}
}
