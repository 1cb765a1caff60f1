// Stand-in for the Tapjoy SDK: no inventory here, so a featured-app request fails unless a test
// has made one available; shown featured apps are counted.
package com.tapjoy;

import android.content.Context;

public class TapjoyConnect {
	private static TapjoyConnect instance;

	public static boolean adAvailable;
	public static int shownCount;

	public static void requestTapjoyConnect(Context context, String appId, String secretKey) {
		instance = new TapjoyConnect();
	}

	public static TapjoyConnect getTapjoyConnectInstance() {
		return instance;
	}

	/**
	 * Answers at once; real Tapjoy asks its server first.
	 */
	public void getFeaturedApp(TapjoyFeaturedAppNotifier notifier) {
		if (adAvailable) {
			notifier.getFeaturedAppResponse(new TapjoyFeaturedAppObject());
		} else {
			notifier.getFeaturedAppResponseFailed("No featured app available");
		}
	}

	public void showFeaturedAppFullScreenAd() {
		shownCount++;
	}
}
