package com.lanvator.inmarathi;

/**
 * Chrome client of Custompage361913: its refresh item shows the load progress.
 */
class Custompage361913ChromeClient extends PageChromeClient {

	private final Custompage361913 activity;

	Custompage361913ChromeClient(Custompage361913 activity) {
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
