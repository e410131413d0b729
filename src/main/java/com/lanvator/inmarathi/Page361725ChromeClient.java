package com.lanvator.inmarathi;

/**
 * Chrome client of Custompage361725: its refresh item shows the load progress.
 */
class Page361725ChromeClient extends PageChromeClient {

	private final Custompage361725 activity;

	Page361725ChromeClient(Custompage361725 activity) {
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
