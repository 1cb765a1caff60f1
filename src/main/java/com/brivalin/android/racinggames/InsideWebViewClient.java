package com.brivalin.android.racinggames;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps every link of the news page inside the same WebView instead of the browser.
 */
class InsideWebViewClient extends WebViewClient {
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		// Returning true tells the WebView the load is handled here, so no browser is started.
		return true;
	}
}
