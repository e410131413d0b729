package com.lanvator.inmarathi;

/**
 * Chrome client of Custompage361727: its refresh item shows the load progress.
 */
class Page361727ChromeClient extends PageChromeClient {

	private final Custompage361727 activity;

	Page361727ChromeClient(Custompage361727 activity) {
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
