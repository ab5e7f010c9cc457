/*
 * Shows a fixed Instagram profile in a WebView with a progress bar and navigation buttons.
 * onCreate inflates the layout and either restores the WebView history or loads the profile. It
 * then configures the settings and attaches clients and click listeners from the unnamed package,
 * each built with this activity. The saved state is read back twice. onSaveInstanceState writes
 * the WebView state, and both onCreate and onRestoreInstanceState read it. Listeners reach the
 * page through the public webView field, updateProgressBar and getProgressBar.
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

import unnamed.InstagramBackClickListener;
import unnamed.InstagramChromeClient;
import unnamed.InstagramFacebookClickListener;
import unnamed.InstagramForwardClickListener;
import unnamed.InstagramHomeClickListener;
import unnamed.InstagramLastActivityClickListener;
import unnamed.InstagramReloadClickListener;
import unnamed.InstagramWebClickListener;
import unnamed.InstagramWebViewClient;

public class instagramview extends Activity {

	// Declare Variables
	public WebView webView;
	protected Button previousButton;
	protected Button nextButton;
	protected Button refreshButton;
	private ProgressBar progressBar;
	private Button facebookButton, notificationsButton, instagramButton,
			photosButton, musicButton;
	String homeUrl = "https://instagram.com/garrenix";

	/**
	 * Static accessor so classes outside this one can reach the private progressBar; it returns
	 * null before onCreate has assigned it.
	 */
	public static ProgressBar getProgressBar(instagramview act)
	{
		return act.progressBar;
	}

	/**
	 * The bar's maximum is 100, so 75 shows three quarters.
	 */
	public void updateProgressBar(int val)
	{
		progressBar.setProgress(val);
	}	
	@Override
	public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			 // Zero turns off the window enter and exit animations for this screen.
			 getWindow().setWindowAnimations(0);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			setContentView(R.layout.instaview);

		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		// A maximum of 100 lets progress be set directly as a percentage.
		progressBar.setMax(100);
		
		webView = (WebView) findViewById(R.id.webviewActionView);
		previousButton = (Button) findViewById(R.id.previous);
		nextButton = (Button) findViewById(R.id.next);
		refreshButton = (Button) findViewById(R.id.refresh);
		notificationsButton = (Button) findViewById(R.id.notifications);
		musicButton = (Button) findViewById(R.id.music);
		instagramButton = (Button) findViewById(R.id.instagram);
		photosButton = (Button) findViewById(R.id.photos);
		facebookButton = (Button) findViewById(R.id.facebook);
		
		// With a saved Bundle the earlier history comes back; only a first start loads the profile
		// URL.
		if (savedInstanceState != null)
		{
			webView.restoreState(savedInstanceState);
		}
		else
		{
		webView.loadUrl("https://instagram.com/garrenix");
		}
		progressBar.setProgress(0);
		
		// The chrome client receives this activity, so it can reach the progress methods.
		webView.setWebChromeClient(new  InstagramChromeClient (this));
		
		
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
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		
		// Move the focus to webview
		webView.requestFocus(View.FOCUS_DOWN);

		// Attached after the settings and after loadUrl has been called; like the other listeners
		// below, it receives this activity.
		webView.setWebViewClient(new  InstagramWebViewClient(this));
		refreshButton.setOnClickListener(new InstagramReloadClickListener(this));

		previousButton.setOnClickListener(new InstagramBackClickListener(this));

		nextButton.setOnClickListener(new InstagramForwardClickListener(this));

		musicButton
				.setOnClickListener(new InstagramLastActivityClickListener(this));

		notificationsButton
				.setOnClickListener(new InstagramHomeClickListener(this));

		// On this screen the facebook button gets a listener and the instagram button gets none.
		facebookButton
				.setOnClickListener(new InstagramFacebookClickListener(this));
		
		photosButton
		.setOnClickListener(new InstagramWebClickListener(this));
	}
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// Android calls this after onStart, so the same Bundle that onCreate already restored is
		// applied to the WebView a second time.
		super.onRestoreInstanceState(savedInstanceState);
		webView.restoreState(savedInstanceState);

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Writes the WebView back/forward list for onCreate and onRestoreInstanceState to read.
		webView.saveState(outState);
		
	}

}
