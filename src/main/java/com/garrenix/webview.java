/*
 * Shows the site's mobile home page in a WebView with a progress bar and navigation buttons.
 * onCreate either restores the WebView history from a saved Bundle or starts loading the home
 * page. It then configures the WebView and removes two database files. On a first start it
 * requests the page again with no-cache headers. Clients and click listeners from the unnamed
 * package receive this activity and reach the public webView field and the progress methods.
 * onSaveInstanceState saves what the next onCreate restores.
 */
package com.garrenix;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import java.util.HashMap;
import java.util.Map;

import unnamed.WebviewBackClickListener;
import unnamed.WebviewChromeClient;
import unnamed.WebviewFacebookClickListener;
import unnamed.WebviewForwardClickListener;
import unnamed.WebviewHomeClickListener;
import unnamed.WebviewInstagramClickListener;
import unnamed.WebviewLastActivityClickListener;
import unnamed.WebviewReloadClickListener;
import unnamed.WebviewWebViewClient;

public class webview extends Activity {

	// Declare Variables
	public WebView webView;
	protected Button previousButton;
	protected Button nextButton;
	protected Button refreshButton;
	private ProgressBar progressBar;
	private Button facebookButton, notificationsButton, instagramButton,
			photosButton, musicButton;

	String homeUrl = "http://www.m.garrenix.com";

	/**
	 * Static accessor so outside classes can reach the private progressBar; it returns null before
	 * onCreate has assigned it.
	 */
	public static ProgressBar getProgressBar(webview act)
	{
		return act.progressBar;
	}

	/**
	 * The bar's maximum is 100, so val is read as a percentage: 40 fills two fifths.
	 */
	public void updateProgressBar(final int val)
	{
		progressBar.setProgress(val);
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.webviewview);
		webView = (WebView) findViewById(R.id.webviewActionView);
		previousButton = (Button) findViewById(R.id.previous);
		nextButton = (Button) findViewById(R.id.next);
		refreshButton = (Button) findViewById(R.id.refresh);
		notificationsButton = (Button) findViewById(R.id.notifications);
		musicButton = (Button) findViewById(R.id.music);
		instagramButton = (Button) findViewById(R.id.instagram);
		photosButton = (Button) findViewById(R.id.photos);
		facebookButton = (Button) findViewById(R.id.facebook);

		if (savedInstanceState != null) {
			webView.restoreState(savedInstanceState);

		} else {
			// On a first start this load is followed by the no-cache request further down, which
			// replaces it.
			webView.loadUrl("http://www.m.garrenix.com");

		}

		// The bar is looked up after loading has begun; setMax(100) sets the scale that
		// updateProgressBar values use.
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		progressBar.setMax(100);
		
		webView.setWebChromeClient(new WebviewChromeClient (this));

		webView.getSettings().setJavaScriptEnabled(true);

		WebSettings webSettings = webView.getSettings();

		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		// Limits the application cache to one byte.
		webView.getSettings().setAppCacheMaxSize(1);


		webSettings.setJavaScriptEnabled(true);
		// Enable pinch to zoom without the zoom buttons
		webSettings.setSupportZoom(true);

		// Enable pinch to zoom with the zoom buttons
		webSettings.setBuiltInZoomControls(true);

		/* other webview settings */
		webSettings.setAllowFileAccess(false);
		webSettings.setLoadsImagesAutomatically(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

		// Move the focus to webview
		webView.requestFocus(View.FOCUS_DOWN);
		webView.setWebViewClient(new WebviewWebViewClient(this));
		
		// Each call removes the app's database file of that name if it exists and returns false
		// otherwise; both run before the no-cache request.
		deleteDatabase("webview.db");
		deleteDatabase("webviewCache.db");
		Map<String,String> noCacheHeaders = new HashMap<String,String>(2);
		noCacheHeaders.put("Pragma", "no-cache"); 
		noCacheHeaders.put("Cache-Control", "no-cache");
		
		// Only on a first start; with a saved Bundle the restored history is kept.
		if (savedInstanceState == null) {
			webView.loadUrl(homeUrl,noCacheHeaders);
		}
		
		refreshButton.setOnClickListener(new WebviewReloadClickListener(this));

		previousButton.setOnClickListener(new WebviewBackClickListener(this));

		nextButton.setOnClickListener(new WebviewForwardClickListener(this));

		musicButton.setOnClickListener(new WebviewLastActivityClickListener(this));

		notificationsButton.setOnClickListener(new WebviewHomeClickListener(this));

		instagramButton.setOnClickListener(new WebviewInstagramClickListener (this));

		facebookButton.setOnClickListener(new WebviewFacebookClickListener(this));

	}

	

	

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Writes the WebView back/forward list that onCreate restores on the next start.
		webView.saveState(outState);
	}

}
