/*
 * Shows one web page in a WebView inside an ActionBarSherlock activity. Action bar theming and
 * navigation go through ActionBarHelper, and each lifecycle step is also passed to LayoutHelper.
 * onCreate configures the WebView and picks what to load: first an asset page named in the
 * launching intent, then saved WebView state, then a default URL from a string resource. The
 * options menu holds a refresh item that reloads the page, and its action view can be swapped for
 * a progress spinner. Pause and resume stop and restart the WebView and cookie syncing along with
 * the activity, and the back key steps through WebView history before leaving.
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

public class Custompage361725 extends SherlockActivity {

	WebView webView;
	
	int navigationIndex = -1;
	/**
	 * Static, so every instance of this activity shares one provider; onCreate asks it for the
	 * "classic" theme.
	 */
	private static ThemeProvider actionBarStyler = new ThemeProvider();
	
	private MenuItem refreshItem;
    private int pendingCount = -1;
    boolean ready = true;
    /**
     * When true, onCreateOptionsMenu shows the spinner as soon as it finds the refresh item,
     * because showProgress does nothing before the menu exists.
     */
    boolean showProgressOnMenu = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);

		 setContentView(R.layout.custompage361725);

		 // -1 means not set yet, so the helper is asked only when nothing assigned an index before
		 // onCreate.
		 if (navigationIndex == -1) {
	         navigationIndex = ActionBarHelper.getNavigationIndex(this);
	     }

	     ActionBar actionBar = getSupportActionBar();
	     // Without an action bar, theming and navigation setup are both skipped here.
	     if (actionBar != null)
	     {
	         ActionBarHelper.applyTheme(actionBar, false, 
	             actionBarStyler.getTheme(this, "classic"));
	         ActionBarHelper.setupNavigation(this, actionBar, navigationIndex);	
	     }
	     
		 // getInstance in onPause and onResume throws IllegalStateException unless createInstance
		 // has run first, so this call must stay ahead of them.
		 CookieSyncManager.createInstance(this);
		 webView = (WebView) findViewById(R.id.webView1);
		 webView.setWebChromeClient(new Page361725ChromeClient(this));
		 
		 // The field initializer at the bottom runs before onCreate, so this is false here unless
		 // something sets it first.
		 if (geolocationEnabled)
         	webView.getSettings().setGeolocationEnabled(true);
		 
		 webView.setWebViewClient(new Page361725WebViewClient(this));
		 
		 webView.getSettings().setJavaScriptEnabled(true);
		 webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		 webView.getSettings().setLightTouchEnabled(true);
		 
		 webView.getSettings().setDatabaseEnabled(true);     
		 webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
		 webView.getSettings().setDomStorageEnabled(true);
		 
		 // setPluginState exists only from API 8. ECLAIR_MR1 is API 7, so the strict comparison
		 // admits API 8 and up.
		 if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) 
     	    webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		 
     	 // One flag drives all four zoom and viewport settings, and it is read only here.
     	 webView.getSettings().setBuiltInZoomControls(zoomEnabled);
         webView.getSettings().setSupportZoom(zoomEnabled);
         webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
         webView.getSettings().setUseWideViewPort(zoomEnabled);
		 
		 webView.setDownloadListener(new Page361725DownloadListener(this));
		 
		 String navPage = "";
		 final Intent intent = getIntent();
         if (intent != null)
             navPage = intent.getStringExtra("com.lanvator.inmarathi.NAVIGATION_PAGE");

         if (navPage != null && !navPage.equals("")) {
         	final String pageUrl = "file:///android_asset/Custompage361725" + navPage;
             webView.loadUrl(pageUrl);
         } else if (savedInstanceState != null) {
             // This is the bundle filled by onSaveInstanceState below.
             webView.restoreState(savedInstanceState);
         } else {
         	webView.loadUrl(this.getString(R.string.Custompage361725_webview_content));
         }                 

		 LayoutHelper.setUp(this, (LinearLayout) findViewById(R.id.contentLayout),
		         ContentMode.NONE);
		 
         AnalyticsTracker.track(this);
	}
	

    	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;

		switch (id) {
			case 0:
				dialog = DialogFactory.create(this);
				break;
			default:
				dialog = super.onCreateDialog(id);
				break;
		}
		
		return dialog;
	}

	
    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
    	super.onPrepareDialog(id, dialog);
    }    
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getSupportMenuInflater();

        inflater.inflate(R.menu.webview_options_menu, menu);
        ActionBarHelper.addMenuItems(inflater, menu);

        // refreshItem stays null until the menu is built, so showProgress and hideProgress are
        // no-ops before then.
        refreshItem = menu.findItem(R.id.refresh);
        if (showProgressOnMenu) {
            showProgress();
        }
        return super.onCreateOptionsMenu(menu);
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	boolean result = true;
    	// Refresh returns true even if webView is null. Other items return true when
    	// ActionBarHelper handles them; otherwise the superclass result is returned.
    	switch (item.getItemId()) {
        	case R.id.refresh:
                if (webView != null) {
                    webView.reload();
                }
                break;
    		default:
    			if (!ActionBarHelper.handleMenuItem(this, item))
    			{
    	            result = super.onOptionsItemSelected(item);
    			}
    			break;
    	}
    	
    	return result;
    }
    
	@Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
    	super.onSaveInstanceState(savedInstanceState);
    	webView.saveState(savedInstanceState);
    }
    
    // Calls a no-argument WebView method by name; failures are ignored.
    private void invokeWebViewMethod(String name) {
        if (webView != null) {
            try {
                // getMethod finds only public methods. If the platform has no public no-argument
                // method with this name, NoSuchMethodException skips the call.
                Method method = WebView.class.getMethod(name);
                method.invoke(webView);
            } catch (NoSuchMethodException nse) {
                // ignored
            } catch (IllegalAccessException e) {
                // ignored
            } catch (InvocationTargetException e) {
                // ignored
            }
        }
    }
    
	@Override
	protected void onPause() {
	    // LayoutHelper is notified before super, and the WebView and cookie sync after it;
	    // onResume reverses this, with LayoutHelper last.
	    LayoutHelper.onPause(this);
	    super.onPause();
	    invokeWebViewMethod("onPause");
        
		CookieSyncManager.getInstance().stopSync();
	}
  
    @Override
    protected void onResume() {
        super.onResume();
        invokeWebViewMethod("onResume");

        CookieSyncManager.getInstance().startSync();
        LayoutHelper.onResume(this);
    }
    
    protected final void showProgress() {
        if (refreshItem != null) {
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
        }
    }
    
    protected final void hideProgress() {
        if (refreshItem != null) {
            refreshItem.setActionView(null);
        }
    }
    
    @Override
    public void onBackPressed() 
    {
    	LayoutHelper.onBackPressed(this);
        super.onBackPressed();
    }
    
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If there is history, the key is consumed. Otherwise default handling takes over, and for
        // back it reaches onBackPressed, which runs LayoutHelper.onBackPressed and then finishes.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }    
	
    @Override
    protected void onStart() {
    	super.onStart();
    	LayoutHelper.onStart(this);
    	// This runs on every start and re-selects the index settled in onCreate.
    	ActionBarHelper.selectNavigationItem(this.getSupportActionBar(), navigationIndex);
    }
	
    @Override
    protected void onStop() {
    	super.onStop();
    	LayoutHelper.onStop(this);
    }    
    
    @Override
    protected void onDestroy() {
        LayoutHelper.onDestroy(this);
        super.onDestroy();
    }
    
    boolean geolocationEnabled = false;
    private boolean zoomEnabled = true;

}
