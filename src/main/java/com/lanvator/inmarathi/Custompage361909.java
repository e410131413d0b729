/*
 * Shows one page in a WebView under a themed action bar. onCreate configures the WebView and loads
 * a page from an intent extra, else from saved state, else from a string resource. The lifecycle
 * callbacks keep LayoutHelper, WebView pausing and cookie syncing in step, and the back key walks
 * WebView history before leaving. The refresh item both reloads the page and hosts the progress
 * spinner, so showProgress and hideProgress work only after the menu is built.
 */
package com.lanvator.inmarathi;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Custompage361909 extends SherlockActivity {
	/**
	 * Set in onCreateOptionsMenu; until then it is null and showProgress and hideProgress do
	 * nothing.
	 */
	private MenuItem refreshItem;
	private int initialIndex = -1;
	boolean ready = true;
	boolean showProgressOnMenu = false;
	boolean geolocationEnabled = false;
	private boolean zoomEnabled = true;
	private static ThemeProvider themeResolver = new ThemeProvider();
	int navigationIndex = -1;

	/**
	 * Assigned in onCreate; onKeyDown and onSaveInstanceState use it without a null check, so they
	 * rely on onCreate having run.
	 */
	WebView webView;

	/**
	 * Calls a public no-argument WebView method by name through reflection, so a method missing on
	 * the running platform is skipped instead of failing; lookup, access and invocation exceptions
	 * are all swallowed, and nothing happens while webView is still null.
	 */
	private void invokeWebViewMethod(String methodName) {
		if(webView != null) {
			try {
				Method m = WebView.class.getMethod(methodName);
				m.invoke(webView);
			} catch(NoSuchMethodException e) {
			} catch(IllegalAccessException e) {
			} catch(InvocationTargetException e) {
			}
		}
	}

	protected final void showProgress() {
		if(refreshItem != null) {
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}

	protected final void hideProgress() {
		if(refreshItem != null) {
			refreshItem.setActionView(null);
		}
	}

	@Override
	public void onBackPressed() {
		LayoutHelper.onBackPressed(this);
		super.onBackPressed();
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.custompage361909);
		// -1 means the index is not resolved yet, so a value set before onCreate is kept.
		if (navigationIndex == -1) {
			navigationIndex = ActionBarHelper.getNavigationIndex(this);
		}

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			ActionBarHelper.applyTheme(actionBar, false, themeResolver.getTheme(this, "classic"));
			ActionBarHelper.setupNavigation(this, actionBar, navigationIndex);
		}

		CookieSyncManager.createInstance(this);
		webView = (WebView) findViewById(R.id.webView1);
		webView.setWebChromeClient(new Custompage361909ChromeClient(this));
		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}
		webView.setWebViewClient(new Custompage361909ViewClient(this));

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		// For the package com.lanvator.inmarathi this gives
		// "/data/data/com.lanvator.inmarathi/databases/".
		webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);

		// PluginState is only available above ECLAIR_MR1, so older platforms keep their default
		// plugin setting.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}

		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);

		webView.setDownloadListener(new Custompage361909DownloadListener(this));

		String startUrl = "";
		Intent startIntent = getIntent();
		// getStringExtra returns null when the extra is absent, which the check below treats like
		// an empty string.
		if(startIntent != null) {
			startUrl = startIntent.getStringExtra("com.lanvator.inmarathi.NAVIGATION_PAGE");
		}
		if(startUrl != null && !startUrl.equals("")) {
			startUrl = "file:///android_asset/Custompage361909" + startUrl;
			webView.loadUrl(startUrl);
		} else {
			if(savedInstanceState != null) {
				// Only reached without a start extra, so an explicit page wins over the saved
				// history written by onSaveInstanceState.
				webView.restoreState(savedInstanceState);
			} else {
				webView.loadUrl(getString(R.string.Custompage361909_webview_content));
			}
		}

		LayoutHelper.setUp(this, (LinearLayout) findViewById(R.id.contentLayout), ContentMode.NONE);
		AnalyticsTracker.track(this);

	}

	@Override
	protected Dialog onCreateDialog(int id) {

		switch(id) {

		case 0:
			return DialogFactory.create(this);

		default:
			return super.onCreateDialog(id);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getSupportMenuInflater();
		menuInflater.inflate(R.menu.webview_options_menu, menu);
		ActionBarHelper.addMenuItems(menuInflater, menu);

		// If showProgressOnMenu is already true, the spinner appears as soon as the item is found.
		refreshItem = menu.findItem(R.id.refresh);
		if(showProgressOnMenu) {
			showProgress();
		}

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		LayoutHelper.onDestroy(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		// While the WebView has history, the back key goes one page back and is consumed; on the
		// first page it falls through to the default key handling, which ends in onBackPressed.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch(item.getItemId()) {

		case R.id.refresh:
			if(webView != null) {
				webView.reload();
			}
			break;

		default:
			// Fall back to the default handling when the helper does not consume the item
			if(!ActionBarHelper.handleMenuItem(this, item)) {
				result = super.onOptionsItemSelected(item);
			}
		break;
		}
		return result;
	}

	@Override
	protected void onPause() {
		LayoutHelper.onPause(this);
		super.onPause();
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {

		super.onPrepareDialog(id, dialog);
	}

	@Override
	protected void onResume() {
		super.onResume();
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		LayoutHelper.onResume(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// WebView history goes into the same bundle that onCreate restores when no start extra is
		// given.
		webView.saveState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		LayoutHelper.onStart(this);
		// Re-selects the resolved navigation entry each time the activity becomes visible.
		ActionBarHelper.selectNavigationItem(getSupportActionBar(), navigationIndex);
	}

	@Override
	protected void onStop() {
		super.onStop();
		LayoutHelper.onStop(this);
	}
}
