package com.lanvator.inmarathi;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * Gives the action bar background of a named theme, from the colour resource "actionbar_" + name.
 */
public class ThemeProvider {

	/* Null for a theme with no colour resource */
	public Drawable getTheme(Context context, String name) {
		int colour = context.getResources().getIdentifier("actionbar_" + name, "color",
				context.getPackageName());
		if (colour == 0)
			return null;
		return new ColorDrawable(context.getResources().getColor(colour));
	}
}
