package com.lanvator.inmarathi;

/**
 * View client of Custompage361908: its ready flag tells whether the last load succeeded.
 */
class Custompage361908ViewClient extends PageViewClient {

	private final Custompage361908 activity;

	Custompage361908ViewClient(Custompage361908 activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	void setLoaded(boolean loaded) {
		activity.ready = loaded;
	}
}
