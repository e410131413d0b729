/*
 * Robolectric tests of the WebView clients each page installs: progress in the refresh item,
 * download hand-off, link routing, the ready flag on load error and finish, and JavaScript
 * dialogs. Each test starts a page through PagesTest.start, finds its WebView by R.id.webView1 and
 * calls the client that the shadow WebView recorded, so it checks whichever client the page
 * actually set rather than building one itself.
 */
package com.lanvator.inmarathi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;

/**
 * The page clients of three pages that hold them each in another form: the Page361725 classes, the
 * inner classes of Custompage361789 and the Custompage361908 classes.
 */
@RunWith(RobolectricTestRunner.class)
public class PageClientsTest {

	/**
	 * Loops over this array make each check run once per form.
	 */
	private static final Class<?>[] VARIANTS = {
			Custompage361725.class, Custompage361789.class, Custompage361908.class };

	/**
	 * The cast is unchecked because VARIANTS holds Class<?>; every entry there is an Activity
	 * subclass.
	 */
	@SuppressWarnings("unchecked")
	private static Activity start(Class<?> page) {
		return PagesTest.start((Class<? extends Activity>) page, null).get();
	}

	private static WebView webView(Activity page) {
		return (WebView) page.findViewById(R.id.webView1);
	}

	@Test
	public void theRefreshItemShowsProgressUntilSeventyPercent() {
		for (Class<?> variant : VARIANTS) {
			Activity page = start(variant);
			RoboMenu menu = new RoboMenu(page);
			// The menu must exist before progress arrives, since the clients change the refresh
			// item's action view.
			page.onCreateOptionsMenu(menu);
			WebView webView = webView(page);
			// At 50 the progress is not above 70, so showProgress puts a ProgressBar into the
			// refresh item.
			shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 50);
			assertTrue(menu.findItem(R.id.refresh).getActionView() instanceof ProgressBar);
			shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 80);
			// At 80 the progress is above 70, so hideProgress clears the action view; the variant
			// name is the failure message so a miss names the page.
			assertNull(variant.getName(), menu.findItem(R.id.refresh).getActionView());
		}
	}

	@Test
	public void aDownloadIsHandedToAnAppThatViewsIt() {
		for (Class<?> variant : VARIANTS) {
			Activity page = start(variant);
			shadowOf(webView(page)).getDownloadListener().onDownloadStart(
					"https://files.example/a.zip", "agent", "attachment", "application/zip", 10);
			// Robolectric records started intents without resolving them by default, so the
			// ACTION_VIEW intent with the download URL is found here.
			Intent intent = shadowOf(page).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(Uri.parse("https://files.example/a.zip"), intent.getData());
		}
		// With activity checking on, startActivity throws ActivityNotFoundException when nothing
		// resolves the intent; the listener catches it, so the page keeps running.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		for (Class<?> variant : VARIANTS) {
			Activity page = start(variant);
			shadowOf(webView(page)).getDownloadListener().onDownloadStart(
					"https://files.example/a.zip", "agent", "attachment", "application/zip", 10);
			assertFalse(page.isFinishing());
		}
	}

	@Test
	public void someLinksOpenInOtherAppsAndWebLinksStillLoad() {
		for (Class<?> variant : VARIANTS) {
			Activity page = start(variant);
			ShadowActivity shadow = shadowOf(page);
			// A wikimedia.org link containing mp3 gets the audio type, yet the method still
			// returns false, so the WebView loads it as well.
			assertFalse(click(page, "https://upload.wikimedia.org/a/song.mp3"));
			Intent audio = shadow.getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, audio.getAction());
			assertEquals("audio/*", audio.getType());
			assertEquals(Uri.parse("https://upload.wikimedia.org/a/song.mp3"), audio.getData());

			// A freenode link with no media extension gets only its data, so the type stays null.
			assertFalse(click(page, "https://webchat.freenode.net/"));
			Intent plain = shadow.getNextStartedActivity();
			assertNull(plain.getType());
			assertEquals(Uri.parse("https://webchat.freenode.net/"), plain.getData());

			// mailto is the one case that returns true; the email goes to the fixed support
			// address, not the address in the link.
			assertTrue(click(page, "mailto:someone@mail.example"));
			Intent email = shadow.getNextStartedActivity();
			assertEquals(Intent.ACTION_SEND, email.getAction());
			assertArrayEquals(new String[] { "support@mail.example" },
					email.getStringArrayExtra(Intent.EXTRA_EMAIL));
			assertEquals("Bug/Issue", email.getStringExtra(Intent.EXTRA_SUBJECT));

			// A plain web link starts nothing and is left to the WebView.
			assertFalse(click(page, "https://www.example.org/page.html"));
			assertNull(shadow.getNextStartedActivity());
		}
	}

	@Test
	public void aMapsLinkOpensOnceAsGiven() {
		// The test expects Custompage361894's client to start exactly one activity with the maps
		// link unchanged while still returning false.
		Activity page = start(Custompage361894.class);
		assertFalse(click(page, "https://maps.google.com/?q=Pune"));
		assertEquals(Uri.parse("https://maps.google.com/?q=Pune"), shadowOf(page).getNextStartedActivity().getData());
		assertNull(shadowOf(page).getNextStartedActivity());
	}

	/**
	 * Calls the page's installed view client directly and returns its override decision.
	 */
	private static boolean click(Activity page, String url) {
		WebView webView = webView(page);
		return shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url);
	}

	@Test
	public void aLoadErrorBlanksThePageAndClearsItsFlagUntilAPageFinishes() {
		// Each form keeps its own ready field; an error must clear it and a finished page must set
		// it again.
		Custompage361725 a = (Custompage361725) start(Custompage361725.class);
		fail(a);
		assertFalse(a.ready);
		finish(a);
		assertTrue(a.ready);
		Custompage361789 b = (Custompage361789) start(Custompage361789.class);
		fail(b);
		assertFalse(b.ready);
		finish(b);
		assertTrue(b.ready);
		Custompage361908 c = (Custompage361908) start(Custompage361908.class);
		fail(c);
		assertFalse(c.ready);
		finish(c);
		assertTrue(c.ready);
	}

	/**
	 * Reports a host lookup failure; the client must then load about:blank.
	 */
	private static void fail(Activity page) {
		WebView webView = webView(page);
		shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "host lookup", "https://gone.example/");
		assertEquals("about:blank", shadowOf(webView).getLastLoadedUrl());
	}

	/**
	 * Reports the page as finished, which syncs cookies and sets the ready flag.
	 */
	private static void finish(Activity page) {
		WebView webView = webView(page);
		shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://gone.example/");
	}

	@Test
	public void javaScriptDialogsAreAnsweredOkWithoutADialog() {
		for (Class<?> variant : VARIANTS) {
			WebView webView = webView(start(variant));
			// The JsResult listener does nothing; getResult tells whether confirm was called.
			JsResult alert = new JsResult(result -> { });
			assertTrue(shadowOf(webView).getWebChromeClient().onJsAlert(webView, "file:///", "hi", alert));
			assertTrue(alert.getResult());
			JsResult confirm = new JsResult(result -> { });
			assertTrue(shadowOf(webView).getWebChromeClient().onJsConfirm(webView, "file:///", "ok?", confirm));
			assertTrue(confirm.getResult());
		}
	}
}
