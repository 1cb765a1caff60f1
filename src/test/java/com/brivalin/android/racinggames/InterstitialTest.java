package com.brivalin.android.racinggames;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;

import moob.Engine;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Checks MoPub set-up on launch and resume: the banner loads its unit, the interstitial tries
 * UNIT, UNIT_2 and UNIT_3 when none has an ad, with a single "No ad available" toast, and a ready
 * interstitial is shown on a resume at the menu.
 */
public class InterstitialTest extends Host {
	static final String UNIT = "YOUR_MOPUB_INTERSTITIAL_AD_UNIT_ID";

	@Test
	public void fallbackUnitsOnceAndTheReadyAdIsShownAtTheMenu() throws Exception {
		ActivityController<DemoActivity> game = game("assets/a");
		assertEquals("YOUR_MOPUB_BANNER_AD_UNIT_ID", MoPubView.loadedAdUnitId);
		// Each unit is tried once, in this order, when none has an ad.
		assertEquals(asList(UNIT, UNIT + "_2", UNIT + "_3"), MoPubInterstitial.requested);
		assertEquals("No ad available", ShadowToast.getTextOfLatestToast());
		assertEquals(1, ShadowToast.shownToastCount());
		assertFalse(BannersUnion.BackFromBanner);

		MoPubInterstitial.availableAdUnitId = UNIT + "_2";
		// Resuming at the menu shows the unit that had an ad ready (_2) and sets BackFromBanner.
		resume(game, true);
		assertEquals(asList(UNIT + "_2"), MoPubInterstitial.shown);
		assertTrue(BannersUnion.BackFromBanner);

		MoPubInterstitial.availableAdUnitId = UNIT;
		MoPubInterstitial.requested.clear();
		// The first resume after an ad was shown only clears BackFromBanner; nothing is requested
		// or shown.
		resume(game, true);
		assertFalse(BannersUnion.BackFromBanner);
		assertTrue(MoPubInterstitial.requested.isEmpty());
		// The next resume at the menu shows UNIT, now the one reporting an ad, with no new
		// request.
		resume(game, true);
		assertEquals(asList(UNIT + "_2", UNIT), MoPubInterstitial.shown);
		assertTrue(BannersUnion.BackFromBanner);
		// Away from the menu the interstitial is requested again, starting at the first unit.
		resume(game, false);
		assertEquals(asList(UNIT), MoPubInterstitial.requested);
	}

	private static void resume(ActivityController<DemoActivity> game, boolean atMenu) {
		Engine.answer("nativeGetIsMenu", atMenu);
		game.pause().resume();
	}
}
