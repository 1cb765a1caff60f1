// Part of the engine stand-in (see Engine): MoobGLSurface's natives.
package moob;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLSurfaceView;

/**
 * No engine code runs: the eight void natives only record their arguments, and nativeBack gives 0
 * unless an answer is queued.
 */
@Implements(className = "com.brivalin.android.racinggames.MoobGLSurface", isInAndroidSdk = false)
public class ShadowMoobGLSurface extends ShadowGLSurfaceView {
	@Implementation
	protected static void nativeUnlockAchiv(int _id) {
		Engine.record("nativeUnlockAchiv", _id);
	}

	@Implementation
	protected static void nativeRemoveAds() {
		Engine.record("nativeRemoveAds");
	}

	@Implementation
	protected static void nativeReturnName(String str_name) {
		Engine.record("nativeReturnName", str_name);
	}

	@Implementation
	protected static void nativeReturnScores(String str_name, String device_id, int score) {
		Engine.record("nativeReturnScores", str_name, device_id, score);
	}

	@Implementation
	protected static void nativeSendResult(int result) {
		Engine.record("nativeSendResult", result);
	}

	@Implementation
	protected static void nativePause() {
		Engine.record("nativePause");
	}

	@Implementation
	protected static void nativeDidBecomeActive() {
		Engine.record("nativeDidBecomeActive");
	}

	@Implementation
	protected static void nativeWillResignActive() {
		Engine.record("nativeWillResignActive");
	}

	@Implementation
	protected static int nativeBack() {
		return Engine.nextInt("nativeBack");
	}
}
