/*
 * Builds the BrivaLin news page and checks its WebView: it opens at the hub's home page and keeps
 * followed links in the same view. Of its two buttons, one loads the subscribe page and the other
 * goes back home, or finishes the page when already home. The back key does the same, and
 * finishing sets BannersUnion.BackFromBanner.
 */
package com.brivalin.android.racinggames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

public class NewsPageTest extends Host {
	@Test
	public void pageButtonsAndBackKeyNavigateAndFinish() throws Exception {
		DemoActivity.BrivaLinClass.SetFilePath(RuntimeEnvironment.getApplication().getFilesDir() + "/", null);
		BrivaLin page = Robolectric.buildActivity(BrivaLin.class).setup().get();
		WebView web = page.findViewById(R.id.webview);
		ShadowWebView shadow = shadowOf(web);
		assertEquals("http://www.gamehub.example/", shadow.getLastLoadedUrl());
		// The client returns true after loading the URL itself, so links stay in this WebView.
		assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "http://gamehub.example/news/1"));
		assertEquals("http://gamehub.example/news/1", shadow.getLastLoadedUrl());
		// The button row is the second child of the WebView's parent: its first button goes back
		// or finishes, its second loads the subscribe page.
		ViewGroup buttons = (ViewGroup) ((ViewGroup) web.getParent()).getChildAt(1);
		buttons.getChildAt(1).performClick();
		assertEquals("http://gamehub.example/subscribe", shadow.getLastLoadedUrl());
		// From the subscribe page the first button returns home rather than finishing.
		buttons.getChildAt(0).performClick();
		assertEquals("http://gamehub.example/", shadow.getLastLoadedUrl());
		assertFalse(page.isFinishing());
		// On the home page the same button finishes the page.
		buttons.getChildAt(0).performClick();
		assertTrue(page.isFinishing());
		assertTrue(BannersUnion.BackFromBanner);

		// Reset so the back-key case shows its own finish sets the flag.
		BannersUnion.BackFromBanner = false;
		page = Robolectric.buildActivity(BrivaLin.class).setup().get();
		// selfSub moves to the subscribe page, so the first back returns home instead of
		// finishing.
		page.selfSub(null);
		assertTrue(page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals("http://gamehub.example/", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
		assertFalse(page.isFinishing());
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(page.isFinishing());
		assertTrue(BannersUnion.BackFromBanner);
	}
}
