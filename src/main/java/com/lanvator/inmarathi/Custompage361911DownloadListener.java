/*
 * Ties Custompage361911 to PageDownloadListener, which hands each download URL to a viewing app.
 */
package com.lanvator.inmarathi;

/**
 * Download listener of Custompage361911.
 */
class Custompage361911DownloadListener extends PageDownloadListener {

	Custompage361911DownloadListener(Custompage361911 activity) {
		super(activity);
	}
}
