/*
 * Robolectric tests of how pages start and live: which asset page each activity loads, history
 * restore on recreate, refresh, back navigation, and WebView pause and view saving. The start
 * helper is shared with the other test classes; it can put a page path under the NAVIGATION_PAGE
 * extra and then runs the activity through setup.
 */
package com.lanvator.inmarathi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

	/**
	 * Root URL of the bundled assets; each page loads from a folder named after its class.
	 */
	static final String ASSETS = "file:///android_asset/";

	/**
	 * A null navigationPage leaves the extra unset; setup drives create, start and resume, so the
	 * returned activity is showing.
	 */
	static <T extends Activity> ActivityController<T> start(Class<T> page, String navigationPage) {
		Intent intent = new Intent();
		if (navigationPage != null)
			intent.putExtra("com.lanvator.inmarathi.NAVIGATION_PAGE", navigationPage);
		return Robolectric.buildActivity(page, intent).setup();
	}

	static ShadowWebView webView(Activity page) {
		return shadowOf((WebView) page.findViewById(R.id.webView1));
	}

	/**
	 * The last URL the page's WebView was asked to load during setup.
	 */
	private static String loadedUrl(Class<? extends Activity> page, String navigationPage) {
		return webView(start(page, navigationPage).get()).getLastLoadedUrl();
	}

	@Test
	public void showsTheDefaultPageOrTheOneTheIntentNames() {
		assertEquals(ASSETS + "Custompage361725/index.html", loadedUrl(Custompage361725.class, null));
		assertEquals(ASSETS + "Custompage361725/index.html", loadedUrl(Custompage361725.class, ""));
		// The named path is joined to the page's own asset folder, so the same path gives a
		// different URL per page.
		assertEquals(ASSETS + "Custompage361725/help/faq.html",
				loadedUrl(Custompage361725.class, "/help/faq.html"));
		assertEquals(ASSETS + "Custompage361789/help/faq.html",
				loadedUrl(Custompage361789.class, "/help/faq.html"));
		assertEquals(ASSETS + "Custompage361908/help/faq.html",
				loadedUrl(Custompage361908.class, "/help/faq.html"));
		// Custompage361789 and the pages written like it fall back to their own page for a path that
		// steps out of their folder.
		assertEquals(ASSETS + "Custompage361789/index.html",
				loadedUrl(Custompage361789.class, "/../Custompage361725/index.html"));
	}

	@Test
	public void aRecreatedPageRestoresItsHistoryUnlessTheIntentNamesAPage() {
		ActivityController<Custompage361908> plain = start(Custompage361908.class, null);
		webView(plain.get()).pushEntryToHistory(ASSETS + "Custompage361908/next.html");
		// Without a named page, recreating restores the WebView history, so the pushed entry is
		// current again.
		plain.recreate();
		assertEquals(ASSETS + "Custompage361908/next.html", plain.get().webView.getUrl());

		ActivityController<Custompage361789> named = start(Custompage361789.class, "/a.html");
		webView(named.get()).pushEntryToHistory(ASSETS + "Custompage361789/next.html");
		// With a named page, the intent wins over saved history, so the named page is loaded after
		// recreate.
		named.recreate();
		assertEquals(ASSETS + "Custompage361789/a.html", webView(named.get()).getLastLoadedUrl());
	}

	@Test
	public void theRefreshItemReloadsThePage() {
		Custompage361725 page = start(Custompage361725.class, null).get();
		assertTrue(shadowOf(page).clickMenuItem(R.id.refresh));
		// One click on refresh must cause exactly one reload.
		assertEquals(1, webView(page).getReloadInvocations());
	}

	@Test
	public void backWalksTheHistoryThenLeaves() {
		Custompage361725 page = start(Custompage361725.class, null).get();
		webView(page).pushEntryToHistory(ASSETS + "Custompage361725/index.html");
		webView(page).pushEntryToHistory(ASSETS + "Custompage361725/next.html");
		// With two history entries the first back steps back one; the second finds no history left
		// and the activity finishes.
		pressBack(page);
		assertEquals(ASSETS + "Custompage361725/index.html", page.webView.getUrl());
		assertFalse(page.isFinishing());
		pressBack(page);
		assertTrue(page.isFinishing());
	}

	/**
	 * Sends a whole press, down then up, as the system would deliver it.
	 */
	private static void pressBack(Activity page) {
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void everyPageShowsItsPagePausesItsWebViewAndSavesItsViews() {
		// Runs over all twelve classes in PAGES, each expected to load its own folder's
		// index.html.
		for (Class<? extends Activity> pageClass : ActionBarHelper.PAGES) {
			ActivityController<? extends Activity> controller = start(pageClass, null);
			ShadowWebView webView = webView(controller.get());
			assertEquals(ASSETS + pageClass.getSimpleName() + "/index.html", webView.getLastLoadedUrl());
			assertTrue(webView.wasOnResumeCalled());
			controller.pause();
			assertTrue(webView.wasOnPauseCalled());
			Bundle saved = new Bundle();
			controller.saveInstanceState(saved);
			// Android saves the view hierarchy under this key when the window saves its views.
			assertTrue(saved.containsKey("android:viewHierarchyState"));
			// Ends the lifecycle so each page is torn down before the next one starts.
			controller.resume().pause().stop().destroy();
		}
	}
}
