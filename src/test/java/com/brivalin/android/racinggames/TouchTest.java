package com.brivalin.android.racinggames;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import org.junit.Test;

public class TouchTest extends Host {
	@Test
	public void touchesReachTheEngineInOrderOnTheNextFrame() throws Exception {
		game("assets/a");
		DemoActivity.mGLView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0));
		DemoActivity.mGLView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 15, 25, 0));
		DemoActivity.mGLView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 16, 26, 0));
		assertEquals(0, calls("nativeTouch").size());
		frame();
		assertEquals(asList("nativeTouch[1, 10, 20, 0]", "nativeTouch[2, 15, 25, 0]", "nativeTouch[3, 16, 26, 0]"), calls("nativeTouch"));
		assertEquals(0, MoobGLSurface.touch_list.size());
	}
}
