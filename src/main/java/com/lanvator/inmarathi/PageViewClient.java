package com.lanvator.inmarathi;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * What the view clients of the pages share: cookies sync after each page, a load error blanks the
 * view, and some links are handed to other apps while the WebView still loads the web ones.
 */
abstract class PageViewClient extends WebViewClient {

	private final Activity activity;

	PageViewClient(Activity activity) {
		this.activity = activity;
	}

	/* Sets the activity's flag: true when a page finished, false when a load failed */
	abstract void setLoaded(boolean loaded);

	@Override
	public void onPageFinished(WebView webView, String url) {
		CookieSyncManager.getInstance().sync();
		setLoaded(true);
	}

	@Override
	public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
		setLoaded(false);
		webView.loadUrl("about:blank");
		webView.stopLoading();
	}

	/**
	 * Opens wikimedia.org and freenode links in another app, typed by their extension, and mailto
	 * links as an email to support; returns false so that the WebView loads every other link too.
	 */
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url.contains("wikimedia.org") || url.contains("freenode")) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			if (url.contains("mp3") || url.contains("wav") || url.contains(".ogg") || url.contains("m4a"))
				intent.setDataAndType(Uri.parse(url), "audio/*");
			else if (url.contains("mp4") || url.contains("mpg") || url.contains("mpeg"))
				intent.setDataAndType(Uri.parse(url), "video/*");
			else if (url.contains("jpeg") || url.contains("jpg") || url.contains("png"))
				intent.setDataAndType(Uri.parse(url), "image/*");
			else
				intent.setData(Uri.parse(url));
			activity.startActivity(intent);
		}
		if (url.contains("mailto:")) {
			Intent email = new Intent(Intent.ACTION_SEND);
			email.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@mail.example" });
			email.putExtra(Intent.EXTRA_SUBJECT, "Bug/Issue");
			email.setType("text/plain");
			activity.startActivity(email);
			return true;
		}
		return false;
	}
}
