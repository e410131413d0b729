// Stand-in: fronts an analytics service, which is not rebuilt here. It logs each screen shown.
package com.lanvator.inmarathi;

import android.app.Activity;
import android.util.Log;

public class AnalyticsTracker {

	public static void track(Activity activity) {
		Log.i("AnalyticsTracker", activity.getClass().getName());
	}
}
