package com.lanvator.inmarathi;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * What the chrome clients of the pages share: the refresh item shows the progress until 70
 * percent, and JavaScript alerts and confirmations are accepted without a dialog.
 */
abstract class PageChromeClient extends WebChromeClient {

	private final Activity activity;

	PageChromeClient(Activity activity) {
		this.activity = activity;
	}

	abstract void showProgress();

	abstract void hideProgress();

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (newProgress > 70)
			hideProgress();
		else
			showProgress();
		activity.setProgress(newProgress * 100);
	}

	/* Empty view shown while a video loads */
	@Override
	public View getVideoLoadingProgressView() {
		FrameLayout frameLayout = new FrameLayout(activity);
		frameLayout.setLayoutParams(
				new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		return frameLayout;
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		result.confirm();
		return true;
	}

	@Override
	public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
		result.confirm();
		return true;
	}
}
