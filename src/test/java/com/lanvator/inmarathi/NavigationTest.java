/*
 * Robolectric tests of the action bar's page list on Custompage361908, the About menu item and its
 * dialog on Custompage361725, and ThemeProvider's colour lookup. Pages are built with
 * PagesTest.start, which runs each activity through setup before the checks.
 */
package com.lanvator.inmarathi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;

import com.actionbarsherlock.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

	@Test
	public void thePageListShowsEveryPageAndOpensTheChosenOne() {
		ActivityController<Custompage361908> controller = PagesTest.start(Custompage361908.class, null);
		Custompage361908 page = controller.get();
		ActionBar actionBar = page.getSupportActionBar();
		assertEquals(ActionBar.NAVIGATION_MODE_LIST, actionBar.getNavigationMode());
		// Twelve titles, one for each class in ActionBarHelper.PAGES.
		assertEquals(12, actionBar.getNavigationItemCount());
		// Custompage361908 is the ninth class in PAGES, so its own index is 8.
		assertEquals(8, actionBar.getSelectedNavigationIndex());
		// Selecting the page's own position while it starts must not open any activity, because
		// the listener skips the current position.
		assertNull(shadowOf(page).getNextStartedActivity());

		actionBar.setSelectedNavigationItem(2);
		// The navigation callback runs only once the main looper is idled; index 2 in PAGES is
		// Custompage361729.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Custompage361729.class.getName(),
				shadowOf(page).getNextStartedActivity().getComponent().getClassName());

		// Coming back through onStart selects the page's own index again, so the list shows 8
		// rather than the 2 chosen above.
		controller.pause().stop().restart().start();
		assertEquals(8, actionBar.getSelectedNavigationIndex());
	}

	@Test
	public void theAboutItemShowsTheAboutDialog() {
		Custompage361725 page = PagesTest.start(Custompage361725.class, null).get();
		RoboMenu menu = new RoboMenu(page);
		page.onCreateOptionsMenu(menu);
		assertEquals("About", menu.findItem(R.id.about).getTitle());

		// The click reaches handleMenuItem, which shows dialog 0 and reports the item as handled.
		assertTrue(shadowOf(page).clickMenuItem(R.id.about));
		assertEquals(Integer.valueOf(0), shadowOf(page).getLastShownDialogId());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// The test expects the application label used as title to match the app_name string.
		assertEquals(page.getString(R.string.app_name), shadowOf(dialog).getTitle());

		// Items other than About are not the helper's; the test expects the home item to go
		// unhandled.
		assertFalse(shadowOf(page).clickMenuItem(android.R.id.home));
	}

	@Test
	public void aThemeColoursTheBarOnlyWhenItHasAColour() {
		ThemeProvider themes = new ThemeProvider();
		// classic has an actionbar_classic colour resource, so a ColorDrawable of that colour
		// comes back.
		ColorDrawable classic = (ColorDrawable) themes.getTheme(RuntimeEnvironment.getApplication(), "classic");
		assertNotNull(classic);
		assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.actionbar_classic), classic.getColor());
		// No actionbar_missing resource exists, so getIdentifier gives 0 and getTheme returns
		// null.
		assertNull(themes.getTheme(RuntimeEnvironment.getApplication(), "missing"));
	}
}
