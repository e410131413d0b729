package com.lanvator.inmarathi;

/**
 * Chrome client of Custompage361733: its refresh item shows the load progress.
 */
class Page361733ChromeClient extends PageChromeClient {

	private final Custompage361733 activity;

	Page361733ChromeClient(Custompage361733 activity) {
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
