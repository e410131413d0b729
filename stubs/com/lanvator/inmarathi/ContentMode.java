// Stand-in: the content modes of the banner-ad service that would fill a page's contentLayout.
// That service is not rebuilt here; NONE, the one mode the pages ask for, places nothing.
package com.lanvator.inmarathi;

public enum ContentMode {
	NONE
}
