// Stand-in for the Heyzap SDK: a check-in is only counted.
package com.heyzap.sdk;

import android.content.Context;

public class HeyzapLib {
	public static int checkins;

	public static void checkin(Context context) {
		checkins++;
	}
}
