// Part of the engine stand-in (see Engine): MoobRenderer's natives.
package moob;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * No engine code runs: the five void natives only record their arguments, and each of the ten int
 * natives gives 0 unless an answer is queued.
 */
@Implements(className = "com.brivalin.android.racinggames.MoobRenderer", isInAndroidSdk = false)
public class ShadowMoobRenderer {
	@Implementation
	protected static void nativeRender() {
		Engine.record("nativeRender");
	}

	@Implementation
	protected static void nativeResize(int width, int height) {
		Engine.record("nativeResize", width, height);
	}

	@Implementation
	protected static void nativeInit(String str, String DeviceID) {
		Engine.record("nativeInit", str, DeviceID);
	}

	@Implementation
	protected static void nativeInitGL() {
		Engine.record("nativeInitGL");
	}

	@Implementation
	protected static void nativeTouch(int act, int x, int y, int id) {
		Engine.record("nativeTouch", act, x, y, id);
	}

	@Implementation
	protected static int nativeShowURL() {
		return Engine.nextInt("nativeShowURL");
	}

	@Implementation
	protected static int nativeScoreL1() {
		return Engine.nextInt("nativeScoreL1");
	}

	@Implementation
	protected static int nativeOpenLeaderboard() {
		return Engine.nextInt("nativeOpenLeaderboard");
	}

	@Implementation
	protected static int nativeOpenFaceBook() {
		return Engine.nextInt("nativeOpenFaceBook");
	}

	@Implementation
	protected static int nativeOpenTwitter() {
		return Engine.nextInt("nativeOpenTwitter");
	}

	@Implementation
	protected static int nativePlaySound() {
		return Engine.nextInt("nativePlaySound");
	}

	@Implementation
	protected static int nativePlaySoundLoop() {
		return Engine.nextInt("nativePlaySoundLoop");
	}

	@Implementation
	protected static int nativeStopSound() {
		return Engine.nextInt("nativeStopSound");
	}

	@Implementation
	protected static int nativeVoidCall() {
		return Engine.nextInt("nativeVoidCall");
	}

	@Implementation
	protected static int nativeVideo() {
		return Engine.nextInt("nativeVideo");
	}
}
