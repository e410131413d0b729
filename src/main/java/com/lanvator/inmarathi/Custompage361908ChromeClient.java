package com.lanvator.inmarathi;

/**
 * Chrome client of Custompage361908: its refresh item shows the load progress.
 */
class Custompage361908ChromeClient extends PageChromeClient {

	private final Custompage361908 activity;

	Custompage361908ChromeClient(Custompage361908 activity) {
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
