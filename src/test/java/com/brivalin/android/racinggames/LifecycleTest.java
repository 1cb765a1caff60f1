/*
 * Checks that after onSurfaceCreated the first onSurfaceChanged does not start the engine, the
 * next one calls nativeInitGL and nativeDidBecomeActive once each, and pausing the activity
 * reaches the engine as one nativeWillResignActive and one nativePause.
 */
package com.brivalin.android.racinggames;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class LifecycleTest extends Host {
	@Test
	public void recreatedSurfaceReinitialisesAndPauseReachesTheEngine() throws Exception {
		ActivityController<DemoActivity> game = game("assets/a");
		// Both callbacks run on the GL thread through queueEvent, as GLSurfaceView would call
		// them.
		DemoActivity.mGLView.queueEvent(() -> {
			MoobGLSurface.mRenderer.onSurfaceCreated(null, null);
			MoobGLSurface.mRenderer.onSurfaceChanged(null, 800, 480);
		});
		glIdle();
		assertTrue(calls("nativeInitGL").isEmpty());
		DemoActivity.mGLView.queueEvent(() -> MoobGLSurface.mRenderer.onSurfaceChanged(null, 800, 480));
		glIdle();
		assertEquals(asList("nativeInitGL[]"), calls("nativeInitGL"));
		assertEquals(asList("nativeDidBecomeActive[]"), calls("nativeDidBecomeActive"));
		game.pause();
		// glIdle lets pause work queued to the GL thread finish before the calls are read.
		glIdle();
		assertEquals(asList("nativeWillResignActive[]"), calls("nativeWillResignActive"));
		assertEquals(asList("nativePause[]"), calls("nativePause"));
	}
}
