package com.brivalin.android.racinggames;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import moob.Engine;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The host's part that Android and the GL thread play for the app: install, launch, frames. */
@RunWith(RobolectricTestRunner.class)
abstract class Host {
	/** Installs a zip of the given entries as the app's package. */
	static File install(String... entries) throws Exception {
		// Each entry holds its own name as content, so every file is non-empty and different.
		File pkg = File.createTempFile("racinggames", ".apk");
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(pkg))) {
			for (String name : entries) {
				zip.putNextEntry(new ZipEntry(name));
				zip.write(name.getBytes());
			}
		}
		return install(pkg);
	}

	static File install(File pkg) {
		Context app = RuntimeEnvironment.getApplication();
		// The app reads its package from sourceDir, so pointing it at the zip makes the zip the
		// installed package.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.sourceDir = pkg.getPath();
		return pkg;
	}

	static ActivityController<DemoActivity> launch() {
		// Only created. Callers add start, resume and visible as each test needs.
		return Robolectric.buildActivity(DemoActivity.class).create();
	}

	/** Runs the UI thread until the condition holds, as the app's other threads post to it. */
	static void until(java.util.function.BooleanSupplier condition) throws InterruptedException {
		// Gives up after 10 seconds. Idling runs what other threads posted, and the sleep gives
		// them time to post.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
	}

	/** Launches the app with the given package and waits for the game screen. */
	static ActivityController<DemoActivity> game(String... entries) throws Exception {
		if (entries.length > 0) install(entries);
		ActivityController<DemoActivity> controller = launch().start().resume().visible();
		until(() -> LoadedData.load_ok);
		return controller;
	}

	/** Waits until the GL thread has run every event queued before, and those they queued. */
	static void glIdle() throws InterruptedException {
		CountDownLatch done = new CountDownLatch(1);
		// The outer event runs after everything queued before it. The inner one lands behind
		// whatever those events queued, so the latch opens only after both rounds.
		DemoActivity.mGLView.queueEvent(() -> DemoActivity.mGLView.queueEvent(done::countDown));
		if (!done.await(10, TimeUnit.SECONDS)) throw new AssertionError("GL thread stuck");
		// GL-thread work may post back to the UI thread, so that is drained too.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The GL thread's part: one frame of the renderer. */
	static void frame() throws InterruptedException {
		CountDownLatch done = new CountDownLatch(1);
		DemoActivity.mGLView.queueEvent(() -> {
			// The GL10 is null, since no GL context exists here.
			MoobGLSurface.mRenderer.onDrawFrame(null);
			done.countDown();
		});
		if (!done.await(10, TimeUnit.SECONDS)) throw new AssertionError("GL thread stuck");
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The engine calls recorded so far for one native. */
	static List<String> calls(String nativeName) {
		List<String> found = new ArrayList<String>();
		// Locked because the GL thread may record calls while this reads.
		synchronized (Engine.calls) {
			for (String call : Engine.calls) {
				// The "[" keeps names apart, e.g. "nativePlaySound" does not match
				// "nativePlaySoundLoop[3]".
				if (call.startsWith(nativeName + "[")) found.add(call);
			}
		}
		return found;
	}
}
