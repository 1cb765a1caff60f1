// Stand-in for the Chartboost SDK: no inventory here, so an interstitial fails to load unless a
// test has made one available; then the delegate decides whether it is shown, and a shown one is
// counted.
package com.chartboost.sdk;

import android.content.Context;

public class ChartBoost {
	private static final ChartBoost shared = new ChartBoost();

	public static boolean adAvailable;
	public static int shownCount;

	private ChartBoostDelegate delegate = new ChartBoostDelegate();

	public static ChartBoost getSharedChartBoost(Context context) {
		return shared;
	}

	public void setDelegate(ChartBoostDelegate delegate) {
		this.delegate = delegate;
	}

	public void setAppId(String appId) {
	}

	public void setAppSignature(String appSignature) {
	}

	public void install() {
	}

	/**
	 * Calls back at once; real Chartboost loads the ad over the network first.
	 */
	public void showInterstitial() {
		if (!adAvailable) {
			delegate.didFailToLoadInterstitial();
		} else if (delegate.shouldDisplayInterstitial()) {
			shownCount++;
		}
	}
}
