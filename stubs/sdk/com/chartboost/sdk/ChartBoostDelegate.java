// Stand-in for the Chartboost SDK's delegate: each callback may be overridden.
package com.chartboost.sdk;

public class ChartBoostDelegate {
	public void didFailToLoadInterstitial() {
	}

	public boolean shouldDisplayInterstitial() {
		return true;
	}
}
