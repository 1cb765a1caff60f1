// Stand-in for the Flurry analytics SDK: a started session is only recorded.
package com.flurry.android;

import android.content.Context;

public class FlurryAgent {
	public static String sessionKey;

	public static void onStartSession(Context context, String apiKey) {
		sessionKey = apiKey;
	}
}
