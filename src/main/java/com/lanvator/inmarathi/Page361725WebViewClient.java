package com.lanvator.inmarathi;

/**
 * View client of Custompage361725: its ready flag tells whether the last load succeeded.
 */
class Page361725WebViewClient extends PageViewClient {

	private final Custompage361725 activity;

	Page361725WebViewClient(Custompage361725 activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	void setLoaded(boolean loaded) {
		activity.ready = loaded;
	}
}
