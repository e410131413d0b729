package com.lanvator.inmarathi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.ArrayAdapter;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.util.Arrays;
import java.util.List;

/**
 * Styles the pages' action bar, gives it the list of all pages to move between, and adds the
 * About item to their menu.
 */
public class ActionBarHelper {

	/* The pages in the order of the titles in R.array.page_titles */
	static final List<Class<? extends Activity>> PAGES = Arrays.<Class<? extends Activity>>asList(
			Custompage361725.class, Custompage361727.class, Custompage361729.class,
			Custompage361733.class, Custompage361789.class, Custompage361894.class,
			Custompage361895.class, Custompage361897.class, Custompage361908.class,
			Custompage361909.class, Custompage361911.class, Custompage361913.class);

	/* The activity's position in the page list */
	public static int getNavigationIndex(Activity activity) {
		return PAGES.indexOf(activity.getClass());
	}

	public static void applyTheme(ActionBar actionBar, boolean showTitle, Drawable background) {
		actionBar.setDisplayShowTitleEnabled(showTitle);
		if (background != null)
			actionBar.setBackgroundDrawable(background);
	}

	/* Shows the page list, where the page's onStart selects it; choosing another page opens it */
	public static void setupNavigation(final Activity activity, ActionBar actionBar, final int position) {
		ArrayAdapter<CharSequence> titles = ArrayAdapter.createFromResource(
				actionBar.getThemedContext(), R.array.page_titles, R.layout.sherlock_spinner_item);
		titles.setDropDownViewResource(R.layout.sherlock_spinner_dropdown_item);
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
		actionBar.setListNavigationCallbacks(titles, new ActionBar.OnNavigationListener() {
			public boolean onNavigationItemSelected(int itemPosition, long itemId) {
				if (itemPosition != position)
					activity.startActivity(new Intent(activity, PAGES.get(itemPosition)));
				return true;
			}
		});
	}

	public static void selectNavigationItem(ActionBar actionBar, int position) {
		actionBar.setSelectedNavigationItem(position);
	}

	public static void addMenuItems(MenuInflater inflater, Menu menu) {
		inflater.inflate(R.menu.about_menu, menu);
	}

	/* True when the item was the helper's own */
	public static boolean handleMenuItem(Activity activity, MenuItem item) {
		if (item.getItemId() != R.id.about)
			return false;
		activity.showDialog(0);
		return true;
	}
}
