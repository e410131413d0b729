package com.lanvator.inmarathi;

/**
 * Chrome client of Custompage361911: its refresh item shows the load progress.
 */
class Custompage361911ChromeClient extends PageChromeClient {

	private final Custompage361911 activity;

	Custompage361911ChromeClient(Custompage361911 activity) {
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
