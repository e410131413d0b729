package com.lanvator.inmarathi;

/**
 * View client of Custompage361913: its ready flag tells whether the last load succeeded.
 */
class Custompage361913ViewClient extends PageViewClient {

	private final Custompage361913 activity;

	Custompage361913ViewClient(Custompage361913 activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	void setLoaded(boolean loaded) {
		activity.ready = loaded;
	}
}
