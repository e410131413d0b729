/*
 * Ties Custompage361909 to PageDownloadListener, which hands each download URL to a viewing app.
 */
package com.lanvator.inmarathi;

/**
 * Download listener of Custompage361909.
 */
class Custompage361909DownloadListener extends PageDownloadListener {

	Custompage361909DownloadListener(Custompage361909 activity) {
		super(activity);
	}
}
