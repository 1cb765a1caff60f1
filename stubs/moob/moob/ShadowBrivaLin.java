// Part of the engine stand-in (see Engine): BrivaLin's natives.
package moob;

import com.brivalin.android.racinggames.BrivaLin;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * No engine code runs; unqueued nativeBrivalin gives 0.
 */
@Implements(BrivaLin.class)
public class ShadowBrivaLin extends ShadowActivity {
	@Implementation
	protected static int nativeBrivalin() {
		return Engine.nextInt("nativeBrivalin");
	}

	@Implementation
	protected static void nativeGetNumNews(int NumNews) {
		Engine.record("nativeGetNumNews", NumNews);
	}
}
