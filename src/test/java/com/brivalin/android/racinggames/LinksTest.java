/*
 * Queues one engine answer per page request and void call, draws one frame and checks the results:
 * Twitter, Facebook and the URL page started as VIEW intents, OpenFeint dashboards opened, a
 * Heyzap check-in and the ad view hidden. A second frame shows the ads again and starts the
 * BrivaLin activity.
 */
package com.brivalin.android.racinggames;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.heyzap.sdk.HeyzapLib;
import com.openfeint.api.ui.Dashboard;

import moob.Engine;

import org.junit.Test;

public class LinksTest extends Host {
	@Test
	public void pageRequestsOpenTheirPagesAndAdsHideAndShow() throws Exception {
		Activity activity = game("assets/a").get();
		Engine.answer("nativeShowURL", 1);
		Engine.answer("nativeOpenLeaderboard", 1);
		Engine.answer("nativeOpenFaceBook", 1);
		Engine.answer("nativeOpenTwitter", 1);
		// One frame acts on all five queued nativeVoidCall answers, as the dashboard list and
		// Heyzap count show.
		Engine.answer("nativeVoidCall", MoobRenderer.VoidCallList.VCL_OpenOF.ordinal());
		Engine.answer("nativeVoidCall", MoobRenderer.VoidCallList.VCL_OpenLeaderboards.ordinal());
		Engine.answer("nativeVoidCall", MoobRenderer.VoidCallList.VCL_OpenAchievements.ordinal());
		Engine.answer("nativeVoidCall", MoobRenderer.VoidCallList.VCL_Heyzap.ordinal());
		Engine.answer("nativeVoidCall", MoobRenderer.VoidCallList.VCL_HideAds.ordinal());
		frame();
		// Each getNextStartedActivity call takes one started intent off the shadow's record.
		assertEquals("twitter.com", shadowOf(activity).getNextStartedActivity().getData().getHost());
		Intent facebook = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, facebook.getAction());
		assertEquals("www.facebook.com", facebook.getData().getHost());
		assertEquals("http://studio.example/apps", shadowOf(activity).getNextStartedActivity().getDataString());
		// nativeOpenLeaderboard gives the first entry, then VCL_OpenOF, VCL_OpenLeaderboards and
		// VCL_OpenAchievements follow in the order they were queued.
		assertEquals(asList("leaderboards", "dashboard", "leaderboards", "achievements"), Dashboard.opened);
		assertEquals(1, HeyzapLib.checkins);
		// GONE is what AllService.hideAd sets, so the banner also leaves the layout.
		assertEquals(View.GONE, activity.findViewById(R.id.adview).getVisibility());
		Engine.answer("nativeVoidCall", MoobRenderer.VoidCallList.VCL_ShowAds.ordinal());
		Engine.answer("nativeBrivalin", 1);
		frame();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.adview).getVisibility());
		// A nativeBrivalin answer of 1 starts the BrivaLin news activity.
		assertEquals(BrivaLin.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
