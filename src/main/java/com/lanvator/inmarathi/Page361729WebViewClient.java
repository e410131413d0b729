package com.lanvator.inmarathi;

/**
 * View client of Custompage361729: its ready flag tells whether the last load succeeded.
 */
class Page361729WebViewClient extends PageViewClient {

	private final Custompage361729 activity;

	Page361729WebViewClient(Custompage361729 activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	void setLoaded(boolean loaded) {
		activity.ready = loaded;
	}
}
