/*
 * Ties Custompage361729 to PageDownloadListener, which opens each download in a viewing app.
 */
package com.lanvator.inmarathi;

/**
 * Download listener of Custompage361729.
 */
class Page361729DownloadListener extends PageDownloadListener {

	Page361729DownloadListener(Custompage361729 activity) {
		super(activity);
	}
}
