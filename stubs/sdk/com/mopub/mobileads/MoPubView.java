// Stand-in for the MoPub SDK's banner view: there is no ad network here, so it only records the
// unit it was asked to load.
package com.mopub.mobileads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MoPubView extends View {
	public static String loadedAdUnitId;

	private String adUnitId;

	public MoPubView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd() {
		loadedAdUnitId = adUnitId;
	}
}
