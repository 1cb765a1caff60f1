/*
 * Serves RSS from FeedServer and checks the count given to nativeGetNumNews on each resume: all
 * items at first, none after the news page was opened, and only the new one once the feed gains an
 * item.
 */
package com.brivalin.android.racinggames;

import static org.junit.Assert.assertEquals;

import java.util.List;

import moob.FeedServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class NewsCountTest extends Host {
	static String rss(String... titles) {
		StringBuilder items = new StringBuilder();
		for (String title : titles) items.append("<item><title>").append(title).append("</title></item>");
		return "<rss><channel>" + items + "</channel></rss>";
	}

	/**
	 * Only the latest count matters, since each resume reports again.
	 */
	static String counted() {
		List<String> counts = calls("nativeGetNumNews");
		return counts.get(counts.size() - 1);
	}

	@After
	public void stopFeed() {
		// Stops the server so its feed cannot reach the next test.
		FeedServer.stop();
	}

	@Test
	public void onlyNewsUnseenOnTheNewsPageCount() throws Exception {
		FeedServer.serve(rss("Cup", "Cars"));
		ActivityController<DemoActivity> game = game("assets/a");
		assertEquals("nativeGetNumNews[2]", counted());
		// Opening the news page marks the current items as seen.
		Robolectric.buildActivity(BrivaLin.class).setup();
		game.pause().resume();
		assertEquals("nativeGetNumNews[0]", counted());
		// Track is new while Cup and Cars were seen, so the count is 1.
		FeedServer.serve(rss("Track", "Cup", "Cars"));
		game.pause().resume();
		assertEquals("nativeGetNumNews[1]", counted());
	}
}
