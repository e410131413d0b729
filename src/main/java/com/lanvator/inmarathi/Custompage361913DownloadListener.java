/*
 * Ties Custompage361913 to PageDownloadListener, which hands each download URL to a viewing app.
 */
package com.lanvator.inmarathi;

/**
 * Download listener of Custompage361913.
 */
class Custompage361913DownloadListener extends PageDownloadListener {

	Custompage361913DownloadListener(Custompage361913 activity) {
		super(activity);
	}
}
