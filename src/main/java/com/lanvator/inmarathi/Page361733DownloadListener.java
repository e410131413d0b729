/*
 * Ties Custompage361733 to PageDownloadListener, which opens each download in a viewing app.
 */
package com.lanvator.inmarathi;

/**
 * Download listener of Custompage361733.
 */
class Page361733DownloadListener extends PageDownloadListener {

	Page361733DownloadListener(Custompage361733 activity) {
		super(activity);
	}
}
