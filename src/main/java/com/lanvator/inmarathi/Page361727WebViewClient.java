package com.lanvator.inmarathi;

/**
 * View client of Custompage361727: its ready flag tells whether the last load succeeded.
 */
class Page361727WebViewClient extends PageViewClient {

	private final Custompage361727 activity;

	Page361727WebViewClient(Custompage361727 activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	void setLoaded(boolean loaded) {
		activity.ready = loaded;
	}
}
