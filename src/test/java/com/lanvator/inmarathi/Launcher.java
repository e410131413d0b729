package com.lanvator.inmarathi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

/**
 * Plays the home screen's part under Robolectric: starts the manifest's MAIN/LAUNCHER activity and
 * prints what it shows. Run it with `mvn -q test -Dtest=Launcher`; `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void launch() throws Exception {
		Context home = RuntimeEnvironment.getApplication();
		Intent intent = home.getPackageManager().getLaunchIntentForPackage(home.getPackageName());
		Class<? extends Activity> launcher =
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity page = Robolectric.buildActivity(launcher, intent).setup().get();

		System.out.println("Started " + launcher.getName());
		System.out.println("Page: " + ((WebView) page.findViewById(R.id.webView1)).getUrl());
		Spinner pageList = findPageList(page.getWindow().getDecorView());
		System.out.println("Page list:");
		for (int i = 0; i < pageList.getCount(); i++)
			System.out.println((i == pageList.getSelectedItemPosition() ? "  * " : "    ")
					+ pageList.getItemAtPosition(i));
		Menu menu = new RoboMenu(page);
		page.onCreateOptionsMenu(menu);
		System.out.println("Menu:");
		for (int i = 0; i < menu.size(); i++)
			System.out.println("    " + menu.getItem(i).getTitle());
	}

	/* The action bar's list navigation is the one Spinner in the window */
	private static Spinner findPageList(View view) {
		if (view instanceof Spinner)
			return (Spinner) view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				Spinner found = findPageList(((ViewGroup) view).getChildAt(i));
				if (found != null)
					return found;
			}
		return null;
	}
}
