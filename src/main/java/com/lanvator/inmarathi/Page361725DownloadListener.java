/*
 * Ties Custompage361725 to PageDownloadListener, which opens each download in a viewing app.
 */
package com.lanvator.inmarathi;

/**
 * Download listener of Custompage361725.
 */
class Page361725DownloadListener extends PageDownloadListener {

	Page361725DownloadListener(Custompage361725 activity) {
		super(activity);
	}
}
