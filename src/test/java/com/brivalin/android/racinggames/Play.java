/*
 * Copies the built package from target/racinggames.ap_ to a temporary file, installs it and
 * launches the game, then plays the GL thread's part: the surface is created and sized at 800 by
 * 480 and three frames are drawn. It prints the view tree, with resource names and hidden views
 * marked, and every recorded engine call, as output to read rather than assertions.
 */
package com.brivalin.android.racinggames;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.CountDownLatch;

import moob.Engine;

import org.junit.Test;

/** The start: installs the built package, launches the game and plays the GL thread's part. */
public class Play extends Host {
	@Test
	public void play() throws Exception {
		File pkg = File.createTempFile("racinggames", ".apk");
		Files.copy(new File("target/racinggames.ap_").toPath(), pkg.toPath(), StandardCopyOption.REPLACE_EXISTING);
		Host.install(pkg);
		// game() with no entries keeps the copied package instead of installing a generated one.
		Activity activity = Host.game().get();
		// The latch holds the test until the GL thread has drawn; this await has no timeout.
		CountDownLatch drawn = new CountDownLatch(1);
		DemoActivity.mGLView.queueEvent(() -> {
			MoobGLSurface.mRenderer.onSurfaceCreated(null, null);
			MoobGLSurface.mRenderer.onSurfaceChanged(null, 800, 480);
			for (int i = 0; i < 3; i++) {
				MoobGLSurface.mRenderer.onDrawFrame(null);
			}
			drawn.countDown();
		});
		drawn.await();
		System.out.println("Screen:");
		print(activity.findViewById(android.R.id.content), "  ");
		System.out.println("Engine calls:");
		for (String call : Engine.calls) {
			System.out.println("  " + call);
		}
	}

	private static void print(View view, String indent) {
		// A view with no positive id prints no resource name.
		String id = view.getId() > 0 ? " " + view.getResources().getResourceName(view.getId()) : "";
		// isShown is false if the view or any ancestor is not visible, so the mark follows the
		// whole chain.
		System.out.println(indent + view.getClass().getName() + id + (view.isShown() ? "" : " (hidden)"));
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
