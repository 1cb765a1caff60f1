/*
 * Checks the Chartboost and Tapjoy loaders in turn: with an ad available the first call shows it
 * and sets BannersUnion.BackFromBanner, a second call shows nothing more, and after a call with no
 * ad available the flag is false.
 */
package com.brivalin.android.racinggames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.chartboost.sdk.ChartBoost;
import com.tapjoy.TapjoyConnect;

import org.junit.Test;

public class ChartboostTapjoyTest extends Host {
	@Test
	public void eachShowsOnlyWhenNoOtherAdHasClaimedTheScreen() throws Exception {
		DemoActivity activity = game("assets/a").get();
		ChartBoost.adAvailable = true;
		activity.loadChartboostSDK(null);
		assertEquals(1, ChartBoost.shownCount);
		assertTrue(BannersUnion.BackFromBanner);
		// The count stays at 1, so the ad is not shown a second time.
		activity.loadChartboostSDK(null);
		assertEquals(1, ChartBoost.shownCount);
		ChartBoost.adAvailable = false;
		activity.loadChartboostSDK(null);
		assertFalse(BannersUnion.BackFromBanner);

		// The Tapjoy run starts with the flag already false from the Chartboost part.
		TapjoyConnect.adAvailable = true;
		activity.loadTapjoySDK(null);
		assertEquals(1, TapjoyConnect.shownCount);
		assertTrue(BannersUnion.BackFromBanner);
		activity.loadTapjoySDK(null);
		assertEquals(1, TapjoyConnect.shownCount);
		TapjoyConnect.adAvailable = false;
		activity.loadTapjoySDK(null);
		assertFalse(BannersUnion.BackFromBanner);
	}
}
