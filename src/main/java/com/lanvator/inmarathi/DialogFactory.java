/*
 * Builds the About alert with the app's label as title and the about text; the OK button has a
 * null listener, so pressing it only dismisses the dialog.
 */
package com.lanvator.inmarathi;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Builds dialog 0 of the pages: About.
 */
public class DialogFactory {

	public static Dialog create(Activity activity) {
		return new AlertDialog.Builder(activity)
				.setTitle(activity.getApplicationInfo().loadLabel(activity.getPackageManager()))
				.setMessage(R.string.about_text)
				.setPositiveButton(android.R.string.ok, null)
				.create();
	}
}
