// Stand-in: fronts the banner-ad service that would fill a page's contentLayout. That service is
// not rebuilt here. ContentMode.NONE places nothing, so the lifecycle steps have nothing to forward.
package com.lanvator.inmarathi;

import android.app.Activity;
import android.widget.LinearLayout;

public class LayoutHelper {

	public static void setUp(Activity activity, LinearLayout contentLayout, ContentMode mode) {
	}

	public static void onStart(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}

	public static void onPause(Activity activity) {
	}

	public static void onStop(Activity activity) {
	}

	public static void onDestroy(Activity activity) {
	}

	public static void onBackPressed(Activity activity) {
	}
}
