// Part of the engine stand-in (see Engine): DemoActivity's natives.
package moob;

import com.brivalin.android.racinggames.DemoActivity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(DemoActivity.class)
public class ShadowDemoActivity extends ShadowActivity {
	@Implementation
	protected static boolean nativeGetIsMenu() {
		return (Boolean) Engine.next("nativeGetIsMenu", false);
	}
}
