// Stand-in for the MoPub SDK's interstitial: no inventory here, so a load fails unless a test has
// made an ad available for its unit id; shown units are recorded.
package com.mopub.mobileads;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class MoPubInterstitial {
	public interface MoPubInterstitialListener {
		void OnInterstitialLoaded();

		void OnInterstitialFailed();
	}

	/** The unit id that has an ad to give, set only by a test; null means no fill. */
	public static String availableAdUnitId;
	public static final List<String> requested = new ArrayList<String>();
	public static final List<String> shown = new ArrayList<String>();

	private final String adUnitId;
	private MoPubInterstitialListener listener;
	private boolean ready;

	public MoPubInterstitial(Activity activity, String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setListener(MoPubInterstitialListener listener) {
		this.listener = listener;
	}

	/**
	 * Calls back before returning, unlike MoPub, which loads over the network.
	 */
	public void load() {
		requested.add(adUnitId);
		ready = adUnitId.equals(availableAdUnitId);
		if (ready) {
			listener.OnInterstitialLoaded();
		} else {
			listener.OnInterstitialFailed();
		}
	}

	public boolean isReady() {
		return ready;
	}

	public void show() {
		ready = false;
		shown.add(adUnitId);
	}
}
