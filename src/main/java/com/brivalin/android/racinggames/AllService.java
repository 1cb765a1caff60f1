/*
 * Starts the analytics session, sets up OpenFeint, opens the Facebook and Twitter pages through
 * VIEW intents, sends and fetches scores and shows or hides the banner. SetScores and GetScores
 * use the one LEADERBOARD_ID, so scores sent are the ones fetched back. GetScores needs its
 * context to be a DemoActivity, and showAd and hideAd need DemoActivity.context to be the activity
 * whose layout holds R.id.adview.
 */
package com.brivalin.android.racinggames;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.flurry.android.FlurryAgent;
import com.openfeint.api.OpenFeint;
import com.openfeint.api.OpenFeintSettings;
import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;

import java.util.List;

/**
 * Analytics, OpenFeint scores, social pages and the banner, for DemoActivity and MoobRenderer.
 */
class AllService {
	private static final String LEADERBOARD_ID = "1188177";

	public static void initFlurry(Activity act) {
		FlurryAgent.onStartSession(act, "YOUR_FLURRY_API_KEY");
	}

	public static void initOpenFeint(Activity act) {
		OpenFeint.initialize(act, new OpenFeintSettings("Racing Games", "YOUR_OPENFEINT_PRODUCT_KEY", "YOUR_OPENFEINT_PRODUCT_SECRET", "YOUR_OPENFEINT_CLIENT_APP_ID"));
	}

	public static void openFacebook(Context context, int id) {
		context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://www.facebook.com/YOUR_FACEBOOK_PAGE")));
	}

	public static void openTwitter(Context context, int id) {
		context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://twitter.com/YOUR_TWITTER_PAGE")));
	}

	public static void SetScores(Context context, int score) {
		Score scr = new Score(score);
		// The name goes in displayText and the device id in customData; GetScores reads the same
		// slots back, so ReturnScores gets name, device id and score in that order.
		scr.displayText = DemoActivity.Name;
		scr.customData = DemoActivity.DeviceID;
		scr.submitTo(new Leaderboard(LEADERBOARD_ID), new Score.SubmitToCB() {
			@Override
			public void onSuccess(boolean newHighScore) {
			}

			@Override
			public void onFailure(String exceptionMessage) {
			}
		});
	}

	public static void GetScores(final Context context) {
		new Leaderboard(LEADERBOARD_ID).getScores(new Leaderboard.GetScoresCB() {
			@Override
			public void onSuccess(List<Score> scores) {
				// Each score is forwarded on its own, in the order the leaderboard returns them,
				// narrowed from long to int.
				for (Score scr : scores) {
					((DemoActivity) context).ReturnScores(scr.displayText, scr.customData, (int) scr.score);
				}
			}
		});
	}

	public static void showAd() {
		((Activity) DemoActivity.context).findViewById(R.id.adview).setVisibility(View.VISIBLE);
	}

	/**
	 * GONE rather than INVISIBLE, so the banner also gives up its layout space until showAd.
	 */
	public static void hideAd() {
		((Activity) DemoActivity.context).findViewById(R.id.adview).setVisibility(View.GONE);
	}
}
