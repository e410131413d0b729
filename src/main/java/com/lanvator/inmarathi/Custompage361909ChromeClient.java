package com.lanvator.inmarathi;

/**
 * Chrome client of Custompage361909: its refresh item shows the load progress.
 */
class Custompage361909ChromeClient extends PageChromeClient {

	private final Custompage361909 activity;

	Custompage361909ChromeClient(Custompage361909 activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	void showProgress() {
		activity.showProgress();
	}

	@Override
	void hideProgress() {
		activity.hideProgress();
	}
}
