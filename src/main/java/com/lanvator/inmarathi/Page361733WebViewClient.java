package com.lanvator.inmarathi;

/**
 * View client of Custompage361733: its ready flag tells whether the last load succeeded.
 */
class Page361733WebViewClient extends PageViewClient {

	private final Custompage361733 activity;

	Page361733WebViewClient(Custompage361733 activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	void setLoaded(boolean loaded) {
		activity.ready = loaded;
	}
}
