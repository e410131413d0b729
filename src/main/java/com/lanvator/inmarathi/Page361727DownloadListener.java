/*
 * Ties Custompage361727 to PageDownloadListener, which opens each download in a viewing app.
 */
package com.lanvator.inmarathi;

/**
 * Download listener of Custompage361727.
 */
class Page361727DownloadListener extends PageDownloadListener {

	Page361727DownloadListener(Custompage361727 activity) {
		super(activity);
	}
}
