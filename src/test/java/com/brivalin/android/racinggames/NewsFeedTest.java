/*
 * Calls BrivaLin directly to check feed parsing and the saved list of seen titles. Only item
 * titles directly under the channel count, CDATA text joins the title, and a broken or missing
 * feed keeps FreshNews, with the count then taken against the saved list; WriteSettings and
 * ReadSettings keep entries in order.
 */
package com.brivalin.android.racinggames;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.Vector;

import moob.FeedServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class NewsFeedTest extends Host {
	private final BrivaLin news = DemoActivity.BrivaLinClass;
	private final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void setFilePath() {
		// Sets the path BrivaLin works under to the app's files directory before each test.
		news.SetFilePath(app.getFilesDir() + "/", app);
	}

	@After
	public void stopFeed() {
		FeedServer.stop();
	}

	@Test
	public void onlyItemTitlesUnderTheChannelCountAndBadFeedsKeepTheList() throws Exception {
		// The channel's own title and the item nested in other must not count; "Night race" is
		// plain text plus a CDATA section.
		FeedServer.serve("<rss><channel><title>Channel</title><item><title>Cup</title></item>"
				+ "<item><title>Night <![CDATA[race]]></title></item><other><item><title>Stray</title></item></other></channel></rss>");
		news.GetNewsNumber();
		assertEquals(asList("Cup", "Night race"), BrivaLin.FreshNews);
		assertEquals("nativeGetNumNews[2]", NewsCountTest.counted());
		BrivaLin.WriteSettings(app, new Vector<String>(asList("Cup")));
		// Truncated feed: FreshNews keeps both titles and, with Cup saved as seen, 2 minus 1 gives
		// a count of 1.
		FeedServer.serve("<rss><channel><item><title>Broken");
		news.GetNewsNumber();
		assertEquals(asList("Cup", "Night race"), BrivaLin.FreshNews);
		assertEquals("nativeGetNumNews[1]", NewsCountTest.counted());
		// With no server at all the count is still 1.
		FeedServer.stop();
		news.GetNewsNumber();
		assertEquals("nativeGetNumNews[1]", NewsCountTest.counted());
	}

	@Test
	public void savedEntriesReadBackInOrder() {
		BrivaLin.WriteSettings(app, new Vector<String>(asList("Cup", "Night race", "Cars")));
		news.ReadSettings(app);
		assertEquals(asList("Cup", "Night race", "Cars"), news.OldNews);
	}
}
