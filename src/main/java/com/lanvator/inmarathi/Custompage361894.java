/*
 * Shows one web page inside the app in a WebView, with the shared action bar, layout helper and
 * analytics set up around it. onCreate configures the view, attaches the two inner clients, and
 * picks the first page from an intent extra, from saved state or from a string resource. The
 * chrome client turns load progress into the window progress bar and into a spinner on the refresh
 * menu item, which exists only after onCreateOptionsMenu has run. The view client syncs cookies,
 * blanks the view on load errors and hands links with three host strings, plus mailto links, to
 * other apps. The lifecycle methods pause and resume the WebView, cookie syncing and LayoutHelper
 * together.
 */
package com.lanvator.inmarathi;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Custompage361894 extends SherlockActivity {

	/**
	 * Created once in the static block and shared by every instance of this activity; onCreate
	 * only reads a theme from it.
	 */
	private static ThemeProvider themeHelper;
	static {
		themeHelper = new ThemeProvider();
	}

	/**
	 * Stays null until onCreateOptionsMenu finds the refresh item. showProgress and hideProgress
	 * do nothing while it is null, so progress that arrives before the menu exists only moves the
	 * window progress bar.
	 */
	private MenuItem	refreshItem;
	private int			savedIndex			= -1;

	WebView webView;
	/**
	 * -1 means unset, and onCreate then takes the index from ActionBarHelper.
	 */
	int navigationIndex = -1;

	/**
	 * Cleared by the view client when a load fails and set again when a page finishes; it starts
	 * as true.
	 */
	boolean ready = true;
	/**
	 * When true, onCreateOptionsMenu shows the spinner right after it finds the refresh item,
	 * which covers a load that started before the menu existed.
	 */
	boolean showProgressOnMenu = false;
	/**
	 * Read once in onCreate, before the other settings are applied; changing it afterwards does
	 * not affect the configured view.
	 */
	boolean geolocationEnabled = false;
	/**
	 * Drives all four zoom and viewport settings in onCreate, so zoom controls, zoom support,
	 * overview mode and wide viewport are switched on or off together.
	 */
	private boolean zoomEnabled = true;

	/* (non-Javadoc)
	 * @see com.actionbarsherlock.app.SherlockActivity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custompage361894);

		if (navigationIndex == -1)
			navigationIndex = ActionBarHelper.getNavigationIndex(this);

		ActionBar actionBar = getSupportActionBar();
		// With no action bar, theming and navigation setup are skipped, though onStart still
		// passes the result to selectNavigationItem.
		if (actionBar != null) {
			ActionBarHelper.applyTheme(actionBar, false, themeHelper.getTheme(this, "classic"));
			ActionBarHelper.setupNavigation(this, actionBar, navigationIndex);
		}
		
		// Must run before any CookieSyncManager.getInstance call; onPageFinished, onPause and
		// onResume all use getInstance, which throws IllegalStateException if no instance was
		// created.
		CookieSyncManager.createInstance(this);

		// The layout must hold a WebView with id webView1; the methods below use this field, and
		// most of them assume it is not null.
		webView = (WebView) findViewById(R.id.webView1);

		webView.setWebChromeClient(new WebChromeClientCustomPage());
		if (geolocationEnabled)
			webView.getSettings().setGeolocationEnabled(true);
		webView.setWebViewClient(new CustomPageClient());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings()
				.setDatabasePath(
						"/data/data/" + getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);
		// ECLAIR_MR1 is API level 7, so plugins are switched on only from API 8, where
		// setPluginState first exists.
		if(Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);


		// Downloads go to whatever app handles ACTION_VIEW for the URL. With no such app,
		// the download is dropped.
		webView.setDownloadListener(new DownloadListener() {
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype,
                                    long contentLength) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            try {
                startActivity(i);
            } catch (ActivityNotFoundException e) {
            }
        }
    });

		// getStringExtra returns null when the extra is absent, and the check below treats that
		// like an empty value. With no page given, a recreated activity restores its saved WebView
		// state and a fresh one loads the URL from the string resource.
		String startPage = "";
		Intent i = getIntent();
		if(i != null)
			startPage = i.getStringExtra("com.lanvator.inmarathi.NAVIGATION_PAGE");
		if(startPage == null || startPage.equals("")) {
			if(savedInstanceState != null)
				webView.restoreState(savedInstanceState);
			else 
				webView.loadUrl(getString(R.string.Custompage361894_webview_content));
		} else {
			String url = "file:///android_asset/Custompage361894" + startPage;
			if (isWithinAssetFolder(url))
				webView.loadUrl(url);
			else
				webView.loadUrl(getString(R.string.Custompage361894_webview_content));
		}

		LinearLayout contentLayout = ((LinearLayout) findViewById(R.id.contentLayout));
		// The view with id contentLayout must be a LinearLayout, or the cast fails.
		LayoutHelper.setUp(this, contentLayout, ContentMode.NONE);

		AnalyticsTracker.track(this);
	}

	/**
	 * Reports page progress to the UI, and answers JavaScript alerts, confirms and the video
	 * loading view itself.
	 */
	private class WebChromeClientCustomPage extends WebChromeClient {
		
		@Override
		  public void onProgressChanged(WebView view, int newProgress)  {

			// Progress runs from 0 to 100. Up to and including 70 the spinner shows, and above 70
			// it is removed, so 70 shows it and 71 hides it.
			if (newProgress > 70) {
				
				hideProgress();
			} else {
				showProgress();
			}
			// The window progress bar spans 0 to 10000, so the value is scaled by 100, e.g. 45
			// becomes 4500 and 100 becomes 10000.
			Custompage361894.this.setProgress(newProgress * 100);
		};
		
		/* Empty view shown while a video loads */ 
		@Override
		public View getVideoLoadingProgressView() {
		    final FrameLayout frameLayout = new FrameLayout(Custompage361894.this);
		    FrameLayout.LayoutParams layoutParams =
		            new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		    frameLayout.setLayoutParams(layoutParams);
		    return frameLayout;
		}
		
		/**
		 * Page titles are not shown anywhere.
		 */
		@Override
		public void onReceivedTitle(WebView view, String title) 
		{
		}
		
		/* Accept JavaScript alerts without showing a dialog */
		@Override
		public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
	        
	        // Returning true marks the alert as handled, so the WebView shows no default dialog;
	        // the result still has to be confirmed, or the page script would keep waiting.
	        result.confirm();
	        return true;
	    }

		/* Accept JavaScript confirmations without showing a dialog */ 
		@Override
		public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
	    
	    // Every confirm() in page script therefore gets true, as if the user had pressed OK.
	    result.confirm();
	    return true;
		}

		
				
	}
	
	/**
	 * Records the load outcome in ready, saves cookies after each page and sends selected links to
	 * other activities.
	 */
	private class CustomPageClient extends WebViewClient {

		@Override
		public void onPageStarted(WebView webView, String url, Bitmap favicon) {
			super.onPageStarted(webView, url, favicon);
		}

		@Override
		public void onPageFinished(WebView webView, String url) {
			// Writes the cookies of the finished page to storage now instead of at the next
			// periodic sync.
			CookieSyncManager.getInstance().sync();
			ready = true;
		}

		@Override
		public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
			ready = false;
			// The blank page replaces the WebView's own error page, and stopLoading follows that
			// load call.
			webView.loadUrl("about:blank");
			webView.stopLoading();
		}

		@Override
		/**
		 * Hands links to wikimedia.org, freenode or maps.google and mailto links
		 * to external applications; the webview still loads every link but mailto ones.
		 */
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Matching is by substring anywhere in the URL, so a path or query that contains one
			// of the three host strings also matches. A matching link opens in another app and,
			// because the method returns false at the end, also loads in this WebView.
			if (url.contains("wikimedia.org") || url.contains("freenode") || url.contains("maps.google")) {
				Intent intent = new Intent(Intent.ACTION_VIEW); 
		        /* Choose a MIME type from the file extension */ 
		        if(url.contains("mp3") || url.contains("wav") || url.contains(".ogg")  || url.contains("m4a"))
		        	intent.setDataAndType(Uri.parse(url), "audio/*");
		        else 
		        {
		        	if(url.contains("mp4") || url.contains("mpg") || url.contains("mpeg"))
		        		intent.setDataAndType(Uri.parse(url), "video/*");
		
		        	else 
		        	{
		        		if(url.contains("jpeg") || url.contains("jpg")||url.contains("png"))
		        			intent.setDataAndType(Uri.parse(url), "image/*");
		        		else if (url.contains("maps.google")){
		        		  	// A map link with no media marker gets a fresh ACTION_VIEW intent that
		        		  	// carries the URL as data, the same content the plain branch below
		        		  	// would set.
		        		  	intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		        		  }
		        		  else
		        			intent.setData(Uri.parse(url));
		        	}
		        }	
		    // Runs for every matching link, whichever branch built the intent.
		    startActivity(intent);
		    }
		    // Checked apart from the branch above. The send intent carries the recipient and
		    // subject fixed in this code, and returning true keeps the WebView from loading the
		    // mailto URL.
		    if (url.contains("mailto:"))
		    {
		    	Intent email = new Intent(android.content.Intent.ACTION_SEND);
		    	String aEmailList[] = { "support@mail.example" };  
		    	email.putExtra(android.content.Intent.EXTRA_EMAIL, aEmailList);		 
		    	email.putExtra(android.content.Intent.EXTRA_SUBJECT, "Bug/Issue");
		    	email.setType("text/plain");
	        	startActivity(email);
	        	return true;
		    }
			// false lets the WebView load the URL itself, including links already passed to
			// another app above.
			return false;
		}

	}

	/**
	 * LayoutHelper hears of the pause before the framework does, and of the resume after it.
	 */
	@Override
	protected void onPause() {
		LayoutHelper.onPause(this);
		super.onPause();
		
		// Reflection reaches WebView.onPause only where the platform has it as a public method;
		// elsewhere nothing happens.
		invokeWebViewMethod("onPause");
		
		// Stops background cookie syncing while the activity is paused; onResume starts it again.
		CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Matches the pause call; it does nothing on a platform without a public WebView.onResume.
		invokeWebViewMethod("onResume");
		
		CookieSyncManager.getInstance().startSync();
		LayoutHelper.onResume(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// WebView history is saved with the window state, and onCreate restores it only when no
		// start page is given.
		super.onSaveInstanceState(outState);
		// Writes the WebView history into the bundle that onCreate later receives as
		// savedInstanceState.
		webView.saveState(outState);
	}

	/* (non-Javadoc)
	 * @see com.actionbarsherlock.app.SherlockActivity#onBackPressed()
	 */
	@Override
	public void onBackPressed() {
		// LayoutHelper reacts first, and then the default handling finishes the activity.
		LayoutHelper.onBackPressed(this);
		super.onBackPressed();
		return;
	}

	/* (non-Javadoc)
	 * @see com.actionbarsherlock.app.SherlockActivity#onCreateOptionsMenu(com.actionbarsherlock.view.Menu)
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu , menu);
		// Selections of these shared items reach ActionBarHelper.handleMenuItem through
		// onOptionsItemSelected.
		ActionBarHelper.addMenuItems(inflater, menu);
		// Get a reference for the item refresh
		refreshItem = menu.findItem(R.id.refresh);
		if (showProgressOnMenu)
			showProgress();
		return super.onCreateOptionsMenu(menu);
	}

	/* (non-Javadoc)
	 * @see com.actionbarsherlock.app.SherlockActivity#onDestroy()
	 */
	@Override
	protected void onDestroy() {
		LayoutHelper.onDestroy(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// If the WebView has history, back goes one page back and the key is consumed; if not, the
		// default key handling runs and can leave the activity.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/* (non-Javadoc)
	 * @see com.actionbarsherlock.app.SherlockActivity#onOptionsItemSelected(com.actionbarsherlock.view.MenuItem)
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returns true for refresh and for items that ActionBarHelper or the superclass handle; it
		// returns false only when neither handles the item.
		switch (item.getItemId()) {
			case R.id.refresh:
				if (webView != null) {
					// A reload sends progress through onProgressChanged again, so the spinner
					// returns until the page passes 70.
					webView.reload();
				}
				break;
			default:
				if (!ActionBarHelper.handleMenuItem(this, item))
					if (!super.onOptionsItemSelected(item))
						return false;
				break;
		}

		return true;
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		// Only dialog id 0 is built here, by DialogFactory; other ids go to the default, which
		// returns null for ids it does not know.
		switch (id) {
			case (0):
				dialog = DialogFactory.create(this);
				break;
			default:
				dialog = super.onCreateDialog(id);
		}
		return dialog;
	}
	
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

	/* (non-Javadoc)
	 * @see com.actionbarsherlock.app.SherlockActivity#onStart()
	 */
	@Override
	protected void onStart() {
		super.onStart();
		
		LayoutHelper.onStart(this);
		// Runs on every start, so the navigation selection is set back to this activity's index
		// each time the activity becomes visible.
		ActionBarHelper.selectNavigationItem(this.getSupportActionBar(), navigationIndex);
	}

	/* (non-Javadoc)
	 * @see com.actionbarsherlock.app.SherlockActivity#onStop()
	 */
	@Override
	protected void onStop() {
		super.onStop();
		LayoutHelper.onStop(this);
	}
	
	/* Tells whether the path of the given file URL has no parent-folder segment */
	private static boolean isWithinAssetFolder(String url)
	{
	  String path = Uri.parse(url).getPath();
	  if (path == null)
	    return false;
	  // Backslashes become slashes first, so a segment such as "..\x" is still split out and
	  // caught; empty segments from leading or doubled slashes pass harmlessly.
	  for (String segment : path.replace('\\', '/').split("/"))
	  {
	    if (segment.equals(".."))
	      return false;
	  }
	  return true;
	}
	
	/* Calls a no-argument WebView method by name, if this WebView has it */
	private void invokeWebViewMethod(String methodName)
	{
	  // Returns without doing anything when no WebView has been assigned.
	  if (webView == null)
	    return;
	  
	  try
	  {
	    // getMethod finds only public no-argument methods, inherited ones included. A missing one
	    // throws NoSuchMethodException, which is swallowed below like the two other reflection
	    // failures.
	    Method methodToInvoke = WebView.class.getMethod(methodName);
	    methodToInvoke.invoke(webView);
	  }
	  catch (NoSuchMethodException e)
	  {
	  }
	  catch (IllegalAccessException e)
	  {
	  }
	  catch (InvocationTargetException e)
	  {
	  }
	}
	
	protected final void showProgress() {
		if (refreshItem != null) {
			// Puts the indeterminate progress layout in place of the refresh icon; hideProgress
			// clears it with null so the icon comes back.
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}

	protected final void hideProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(null);
		}
	}
}
