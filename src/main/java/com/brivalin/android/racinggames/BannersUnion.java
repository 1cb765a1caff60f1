/*
 * Drives the app's ads. InitBannersSystem loads a MoPub banner and a first interstitial and sets
 * up Chartboost and Tapjoy; it must run before any other method, since it fills Act, context,
 * interstitial and _cb. The static flag BackFromBanner records that a full-screen ad was just
 * shown, and each show path checks or sets it. OnResumeCheck clears that flag on the next resume
 * instead of loading a new ad. When the first MoPub interstitial fails, two more are loaded once,
 * and OnInterstitialLoaded shows whichever is ready first.
 */
package com.brivalin.android.racinggames;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.chartboost.sdk.ChartBoost;
import com.chartboost.sdk.ChartBoostDelegate;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyFeaturedAppNotifier;
import com.tapjoy.TapjoyFeaturedAppObject;

class BannersUnion implements MoPubInterstitial.MoPubInterstitialListener,TapjoyFeaturedAppNotifier {
	private static final String TAG = "banners";// holds tag for Logs
	
	public MoPubInterstitial interstitial;
	public MoPubInterstitial interstitial2;
	public MoPubInterstitial interstitial3;
	public static Context context;
	public static boolean BackFromBanner = false;
	public static Activity Act;
	public ChartBoost _cb;
	
/**
 * Runs on resume. It loads a fresh interstitial only when no ad was just shown; otherwise it only
 * clears the flag, so the following resume loads again. Resetting CheckOneStartAds here rearms the
 * one-time fallback in OnInterstitialFailed.
 */
public void OnResumeCheck(){
	if(BackFromBanner == false){//try load new
		Log.d(TAG, "LOAD FULL BANNER");
		CheckOneStartAds = false;
		interstitial.setListener(this);
		interstitial.load();
	}
	else
	{
		if (BackFromBanner==true){
			BackFromBanner=false;
		}
	}
}	

/**
 * Set on the first MoPub failure so that interstitials 2 and 3 are loaded only once until
 * OnResumeCheck resets it.
 */
boolean CheckOneStartAds = false;
	
public void InitBannersSystem(Context cont)
{
	if (cont == null)
		Log.v(TAG, "context null");
	
	Log.v(TAG, "Init banners");
	Act = (Activity) cont;
	context=cont;
	
	MoPubView mBanner = (MoPubView) Act.findViewById(R.id.adview);
	if (mBanner == null)
		Log.v(TAG, "baner null");
	
	mBanner.setAdUnitId("YOUR_MOPUB_BANNER_AD_UNIT_ID");
	mBanner.loadAd();
	
	interstitial = new MoPubInterstitial(Act, "YOUR_MOPUB_INTERSTITIAL_AD_UNIT_ID");
	interstitial.setListener(this);
	interstitial.load();
	
	_cb=ChartBoost.getSharedChartBoost(Act);
	_cb.setDelegate(new ChartBoostDelegate(){
	@Override
	public void didFailToLoadInterstitial() {
		Log.i(TAG, "char boost load fail");
		BackFromBanner=false;
		} 
	// Chartboost asks this before showing. It returns true and sets the flag only while no other
	// ad is on record, so a second full-screen ad is refused while the flag is set.
	public boolean shouldDisplayInterstitial() { 
		if(BackFromBanner==false){
			Log.i(TAG, "char boost show");	
			BackFromBanner=true;
		}
		else
		{
			Log.i(TAG, "char boost not show");	
			return false;
		}
		return true;
		}
	
	});
	_cb.setAppId("YOUR_CHARTBOOST_APP_ID");
	_cb.setAppSignature("YOUR_CHARTBOOST_APP_SIGNATURE");
	_cb.install();
	
	TapjoyConnect.requestTapjoyConnect(Act.getApplicationContext(), "YOUR_TAPJOY_APP_ID", "YOUR_TAPJOY_SECRET_KEY");
	
}

	@Override
	public void getFeaturedAppResponse(TapjoyFeaturedAppObject featuredAppObject) {		
	// Shows the featured-app ad only when no other ad is on record, then marks one as shown.
	if(BackFromBanner==false){
		Log.i(TAG, "inet null333 tapjoy loaded");
		TapjoyConnect.getTapjoyConnectInstance().showFeaturedAppFullScreenAd();
		BackFromBanner=true;
		}
	}

	@Override
	public void getFeaturedAppResponseFailed(String error) {
	Log.i(TAG, "inet null333 tapjoy fail");
	BackFromBanner=false;
	}

	public void loadTapjoySDK(MoPubView mBanner) {
		Log.i(TAG, "inet null333 tapjoy");
		// The answer comes back asynchronously to getFeaturedAppResponse or
		// getFeaturedAppResponseFailed on this object.
		TapjoyConnect.getTapjoyConnectInstance().getFeaturedApp(this);
	}

	public void loadChartboostSDK(MoPubView mBanner)
	{
		Log.i(TAG, "try char boost show");
		_cb.showInterstitial();
	}

	@Override
	public void OnInterstitialLoaded() {
		// Listener for all three interstitials: the one that is ready is shown.
		MoPubInterstitial ready = interstitial;
		// Checks in order 1, 2, 3. For example, if interstitial is not ready and interstitial2 is,
		// interstitial2 is shown; interstitial3 is consulted only when neither earlier one is
		// ready.
		if (!ready.isReady() && interstitial2 != null) ready = interstitial2;
		if (!ready.isReady() && interstitial3 != null) ready = interstitial3;
		if (ready.isReady()) {
			ready.show();
			BackFromBanner = true;
		} else {
			BackFromBanner = false;
			int duration = Toast.LENGTH_SHORT;
			Toast toast = Toast.makeText(context,
					"Interstitial could not be shown. Try reloading.", duration);
			toast.show();
		}
	}



	@Override
	public void OnInterstitialFailed() {
	
		if(CheckOneStartAds==false){
		CheckOneStartAds=true;
		
			BackFromBanner = false;
			Log.i(TAG, "mobpub failt get");	
			// Created on the first failure and reused later. Their own failures also land in this
			// method but are skipped, because CheckOneStartAds is already true.
			if (interstitial2 == null)
				interstitial2 = new MoPubInterstitial(Act,	"YOUR_MOPUB_INTERSTITIAL_AD_UNIT_ID_2");
			interstitial2.setListener(this);
			interstitial2.load();
			if (interstitial3 == null)
				interstitial3 = new MoPubInterstitial(Act,"YOUR_MOPUB_INTERSTITIAL_AD_UNIT_ID_3");
			interstitial3.setListener(this);
			interstitial3.load();
			Toast.makeText(context, "No ad available", Toast.LENGTH_SHORT).show();
		}
	}
}
