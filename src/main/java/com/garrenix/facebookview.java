/*
 * Shows a fixed Facebook page inside a WebView with a progress bar and a row of navigation
 * buttons. onCreate inflates the layout, then either restores the WebView history from the saved
 * Bundle or loads the page. It then configures the WebView and passes this activity to client and
 * click-listener objects from the unnamed package. Those objects reach back through the public
 * webView field, updateProgressBar and the static getProgressBar accessor. onSaveInstanceState
 * writes the WebView state that the next onCreate reads back.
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

import unnamed.FacebookBackClickListener;
import unnamed.FacebookChromeClient;
import unnamed.FacebookForwardClickListener;
import unnamed.FacebookHomeClickListener;
import unnamed.FacebookInstagramClickListener;
import unnamed.FacebookLastActivityClickListener;
import unnamed.FacebookReloadClickListener;
import unnamed.FacebookWebClickListener;
import unnamed.FacebookWebViewClient;

public class facebookview extends Activity {

	// Declare Variables
	public WebView webView;
	protected Button previousButton;
	protected Button nextButton;
	protected Button refreshButton;
	private ProgressBar progressBar;
	private Button facebookButton, notificationsButton, instagramButton,
			photosButton, musicButton;
	

	String homeUrl = "https://www.facebook.com/garrenix";
	/**
	 * Static accessor so classes outside this one can reach the private progressBar; it returns
	 * null if called before onCreate has assigned it.
	 */
	public static ProgressBar getProgressBar(facebookview act)
	{
		return act.progressBar;
	}

	/**
	 * Values are read against the maximum of 100 set in onCreate, so 50 fills half the bar.
	 */
	public void updateProgressBar(int val)
	{
		progressBar.setProgress(val);
	}

	@Override	
	public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Window features must be requested before setContentView, or Android throws.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			setContentView(R.layout.facebookview);

		/******restore the state of webview *********/
		if (savedInstanceState != null) {
			WebView web = (WebView) findViewById(R.id.webviewActionView);
			web.restoreState(savedInstanceState);
		}

		// These lookups only find views after setContentView has inflated the layout.
		webView = (WebView) findViewById(R.id.webviewActionView);
		previousButton = (Button) findViewById(R.id.previous);
		nextButton = (Button) findViewById(R.id.next);
		refreshButton = (Button) findViewById(R.id.refresh);
		notificationsButton = (Button) findViewById(R.id.notifications);
		musicButton = (Button) findViewById(R.id.music);
		instagramButton = (Button) findViewById(R.id.instagram);
		photosButton = (Button) findViewById(R.id.photos);
		facebookButton = (Button) findViewById(R.id.facebook);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		progressBar.setMax(100);
	
	// A Bundle from onSaveInstanceState brings back the page history, so the page is loaded fresh
	// only on a first start.
	if (savedInstanceState != null)
	{
		webView.restoreState(savedInstanceState);
	}
	else
	{
		webView.loadUrl("https://www.facebook.com/garrenix");
	}
	progressBar.setProgress(0);
	
	
	
	// Both clients receive this activity, which gives them the public webView field and the
	// progress methods.
	webView.setWebViewClient(new  FacebookWebViewClient(this));
	webView.setWebChromeClient(new FacebookChromeClient(this));
	webView.getSettings().setJavaScriptEnabled(true);
	
	WebSettings webSettings = webView.getSettings();

	webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
	webSettings.setJavaScriptEnabled(true);
	// Enable pinch to zoom without the zoom buttons
	webSettings.setSupportZoom(true);

	// Enable pinch to zoom with the zoom buttons
	webSettings.setBuiltInZoomControls(true);

	/* other webview settings */
	webSettings.setAllowFileAccess(false);
	webSettings.setLoadsImagesAutomatically(true);
	webSettings.setDomStorageEnabled(true);
	// Together with setUseWideViewPort, this lays the page out at its full width and zooms out to
	// fit the screen.
	webSettings.setLoadWithOverviewMode(true);
	webSettings.setUseWideViewPort(true);
	webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
	
	// Move the focus to webview
	webView.requestFocus(View.FOCUS_DOWN);

	refreshButton.setOnClickListener(new FacebookReloadClickListener(this));

	previousButton.setOnClickListener(new FacebookBackClickListener(this));

	nextButton
			.setOnClickListener(new FacebookForwardClickListener(this));

	
	notificationsButton.setOnClickListener(new FacebookHomeClickListener(
			this));

	musicButton.setOnClickListener(new FacebookLastActivityClickListener(
			this));

	instagramButton
			.setOnClickListener(new FacebookInstagramClickListener(this));
	
	photosButton
	.setOnClickListener(new FacebookWebClickListener(this));
	}

	

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores the WebView back/forward list in the Bundle that onCreate later restores.
		webView.saveState(outState);
	}

}
