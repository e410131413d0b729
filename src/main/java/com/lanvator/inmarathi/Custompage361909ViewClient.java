package com.lanvator.inmarathi;

/**
 * View client of Custompage361909: its ready flag tells whether the last load succeeded.
 */
class Custompage361909ViewClient extends PageViewClient {

	private final Custompage361909 activity;

	Custompage361909ViewClient(Custompage361909 activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	void setLoaded(boolean loaded) {
		activity.ready = loaded;
	}
}
