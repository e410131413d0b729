package com.lanvator.inmarathi;

/**
 * View client of Custompage361911: its ready flag tells whether the last load succeeded.
 */
class Custompage361911ViewClient extends PageViewClient {

	private final Custompage361911 activity;

	Custompage361911ViewClient(Custompage361911 activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	void setLoaded(boolean loaded) {
		activity.ready = loaded;
	}
}
