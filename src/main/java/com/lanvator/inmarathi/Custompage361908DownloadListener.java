/*
 * Ties Custompage361908 to PageDownloadListener, which hands each download URL to a viewing app.
 */
package com.lanvator.inmarathi;

/**
 * Download listener of Custompage361908.
 */
class Custompage361908DownloadListener extends PageDownloadListener {

	Custompage361908DownloadListener(Custompage361908 activity) {
		super(activity);
	}
}
