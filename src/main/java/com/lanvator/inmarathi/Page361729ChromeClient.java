package com.lanvator.inmarathi;

/**
 * Chrome client of Custompage361729: its refresh item shows the load progress.
 */
class Page361729ChromeClient extends PageChromeClient {

	private final Custompage361729 activity;

	Page361729ChromeClient(Custompage361729 activity) {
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
