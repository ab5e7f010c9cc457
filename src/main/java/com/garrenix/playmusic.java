/*
 * Streams one audio track chosen on an earlier screen and controls its playback. onCreate reads
 * the track id, title and genre list from the launching Intent. It stores the id and title in
 * AudioPreferences, reads them back and finds the track's index in the list. It then either starts
 * LoadAudioTask or shows an offline dialog, and wires each button to a listener from the unnamed
 * package. Those listeners and the task get this activity and use the public fields and static
 * accessors to reach the player, seek bar, handler and private values. Play and pause go through
 * togglePlayback, and progress is driven by progressRunnable posted on handler. onBackPressed
 * stops and releases the player before returning to MusicActivity.
 */
package com.garrenix;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AudioPreferences;
import unnamed.LoadAudioTask;
import unnamed.PlayMusicCircularSeekListener;
import unnamed.PlayMusicDialogCancelListener;
import unnamed.PlayMusicExitDialogListener;
import unnamed.PlayMusicFacebookClickListener;
import unnamed.PlayMusicForwardClickListener;
import unnamed.PlayMusicHomeClickListener;
import unnamed.PlayMusicInstagramClickListener;
import unnamed.PlayMusicNextClickListener;
import unnamed.PlayMusicPreparedListener;
import unnamed.PlayMusicPreviousClickListener;
import unnamed.PlayMusicProgressRunnable;
import unnamed.PlayMusicToggleClickListener;
import unnamed.PlayMusicRewindClickListener;
import unnamed.PlayMusicStopClickListener;
import unnamed.PlayMusicVolumeSeekListener;
import unnamed.PlayMusicWebClickListener;

public class playmusic extends Activity {
	/**
	 * Created once in onCreate; after onBackPressed releases it, it is no longer usable.
	 */
	public MediaPlayer mediaPlayer;

	private static final String logTag = null;
	public String streamUrl;
	protected String audioId;
	public String audioTitle;
	/**
	 * Keeps the last track id and title, so a launch without extras falls back to the previously
	 * saved track.
	 */
	AudioPreferences storage = new AudioPreferences();
	public TextView messagesView, titleView;
	int count = 0;
	Boolean started = false;
	Button musicsButton, backButton;

	// Audio Control Bar.
	private int currentPosition = 0;
	public CircularSeekBar seekBar = null;
	/**
	 * Built with the no-argument constructor during activity construction, so it uses the main
	 * thread's Looper and posted runnables run on the UI thread.
	 */
	public Handler handler = new Handler(); // Timer
	protected Button rewindButton, forwardButton;
	private Button forwardSongButton, backwardSongButton;
	private Button instagramButton, facebookButton, notificationsButton,
			photosButton;
	private AudioManager audioManager = null;
	SeekBar volumeSeekBar;
	AudioManager volumeManager = null;
	/**
	 * Static, so the list outlives this activity and is shared by every instance; entries are
	 * matched on their "audio_id" key.
	 */
	public static ArrayList<HashMap<String, String>> genreArray;
	
	// Seek steps in milliseconds
	private int seekForwardMs = 5000, seekBackwardMs = 5000;
	/**
	 * Built when the activity is constructed; startProgressUpdates posts it and onBackPressed
	 * removes it from handler.
	 */
	private Runnable progressRunnable = new PlayMusicProgressRunnable(this);
	
	/**
	 * These static accessors let listeners in the unnamed package read and write private fields
	 * without making them public.
	 */
	public static Runnable getProgressRunnable(playmusic activity) {
		return activity.progressRunnable;
	}

	/**
	 * onCreate stores the track's index within genreArray here.
	 */
	public static void setCurrentPosition(playmusic activity, int position) {
		activity.currentPosition = position;
	}

	public static int getSeekForwardMs(playmusic activity) {
		return activity.seekForwardMs;
	}

	public static int getSeekBackwardMs(playmusic activity) {
		return activity.seekBackwardMs;
	}

	public static int getCurrentPosition(playmusic activity) {
		return activity.currentPosition;
	}

	public static AudioManager getAudioManager(playmusic activity) {
		return activity.audioManager;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// ADJUST_PAN pans the window instead of resizing it when the keyboard opens.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(R.layout.music);
	
		//  Titles buttons
		notificationsButton = (Button) findViewById(R.id.notifications);
		instagramButton = (Button) findViewById(R.id.instagram);
		photosButton = (Button) findViewById(R.id.photos);
		facebookButton = (Button) findViewById(R.id.facebook);
			backButton = (Button) findViewById(R.id.back);
			musicsButton = (Button) findViewById(R.id.musics);
			forwardButton = (Button) findViewById(R.id.forward);
			rewindButton = (Button) findViewById(R.id.rewind);
			seekBar = (CircularSeekBar) findViewById(R.id.seek_bar);
			
			// initializing media player
			mediaPlayer = new MediaPlayer();
	
			// Listeners.
			seekBar.setOnSeekBarChangeListener(new PlayMusicCircularSeekListener(this));
	
			// Findviews.
			messagesView = (TextView) findViewById(R.id.Messages);
		
		
			volumeSeekBar = (SeekBar) findViewById(R.id.seekbarvolume);
	
			// title text
			titleView = (TextView) findViewById(R.id.mywidget);
			
			backwardSongButton = (Button) findViewById(R.id.backwardsong);
			forwardSongButton = (Button) findViewById(R.id.forwardsong);

		
		// Must run after volumeSeekBar is found; any failure inside is printed and leaves volume
		// control unwired.
		initVolumeControl();
	
		Intent i = getIntent();
		 
		 // Receiving the data from previous activity
		try {
			// A missing extras Bundle throws NullPointerException and a wrong genre type throws
			// ClassCastException. The empty catch swallows both, so nothing is saved and the
			// values already in storage are used below.
			audioId = i.getExtras().getString("audio_id");
			audioTitle = i.getExtras().getString("title");
			genreArray =(ArrayList<HashMap<String, String>>) i.getSerializableExtra("Genre_array"); 
			System.out.println("...serialized data.." + genreArray);
			// saving the data to storage
			storage.saveAudioId(this,audioId );
			storage.saveAudioTitle(this, audioTitle);
		} 
		catch (Exception e) {
			
		}
			// getting the data from storage
			audioId = storage.getAudioId(this);
			audioTitle = storage.getAudioTitle(this);
			// next and previous step from the tapped track's place in the list
			for (int k = 0; genreArray != null && k < genreArray.size(); k++) {
				// The last matching entry wins; with no match or a null list, currentPosition
				// stays 0. For example, ids a, b, c with audioId b give 1.
				if (genreArray.get(k).get("audio_id").equals(audioId)) currentPosition = k;
			}
			System.out.println("audio_id=" + audioId);
			System.out.println("audiotitle=" + audioTitle);
			messagesView.setText(audioTitle);
			titleView.setText(audioTitle);
			titleView.setSelected(true);
			System.out.println("...serialized data.." + genreArray);
			// When offline, checkNetwork has already shown its own dialog and returned false, so
			// this branch shows a second dialog whose button uses PlayMusicExitDialogListener.
			if (checkNetwork(getApplicationContext())) {
			
			// Runs asynchronously with the track id; the listeners below are wired whether or not
			// the task was started.
			new LoadAudioTask(this).execute(new String[]{audioId});
			} else {
			try {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("No Internet Connection!!");
			builder.setPositiveButton("Yes",
					new PlayMusicExitDialogListener(this));
			AlertDialog alert = builder.create();
			alert.show();
			} catch (Exception e) { 
			System.out.println("alert=" + e);
			}
			}
	
			// Listeners
			backButton.setOnClickListener(new PlayMusicStopClickListener(this));
	
			instagramButton
					.setOnClickListener(new PlayMusicInstagramClickListener(this));
	
			facebookButton.setOnClickListener(new PlayMusicFacebookClickListener(this));

			notificationsButton.setOnClickListener(new PlayMusicHomeClickListener(this));
			
			musicsButton.setOnClickListener(new PlayMusicToggleClickListener(this));
					
			forwardButton.setOnClickListener(new PlayMusicForwardClickListener(this));
			
			rewindButton.setOnClickListener(new PlayMusicRewindClickListener(this));

			forwardSongButton.setOnClickListener(new PlayMusicNextClickListener(this));
	
			backwardSongButton.setOnClickListener(new PlayMusicPreviousClickListener(this));

			// Listeners
			mediaPlayer.setOnPreparedListener(new PlayMusicPreparedListener(this));
		
			photosButton.setOnClickListener(new PlayMusicWebClickListener(this));

		}

	private void initVolumeControl() {
		try {
			audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			volumeSeekBar.setMax(audioManager
					.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
			volumeSeekBar.setProgress(audioManager
					.getStreamVolume(AudioManager.STREAM_MUSIC));
			volumeSeekBar
					.setOnSeekBarChangeListener(new PlayMusicVolumeSeekListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	// Return percentage of next out of total, counted in whole seconds.
	public int calculatePercent(long next,long total) {
		// Both values are truncated to whole seconds before dividing: next 65500 and total 180000
		// give 65 / 180 = 36.1, returned as 36. A total under 1000 ms makes totalSecond 0. The
		// double division then gives Infinity (intValue returns Integer.MAX_VALUE), or NaN when
		// next is also under a second (intValue returns 0).
		Double percent = 0.0;
		int nextSecond = (int) (next /  1000);
		int totalSecond = (int) (total / 1000);
		percent = (((double) nextSecond / totalSecond) * 100);
		return percent.intValue();
	}

			
			public void startProgressUpdates() 
	   		{
				  // postDelayed runs the runnable once after one second; continued updates need
				  // another post.
				  handler.postDelayed(progressRunnable, 1000);

	    	    }
	
	
	/**
	 * Returns true for any active network that is connected or connecting; the Wi-Fi branch only
	 * logs each scan result's signal level and the mobile branch only logs. When offline it shows
	 * a dialog using PlayMusicDialogCancelListener and returns false.
	 */
	public boolean checkNetwork(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		if (activeNetworkInfo != null
				&& activeNetworkInfo.isConnectedOrConnecting()) {
			int netType = activeNetworkInfo.getType();
			   if (netType == ConnectivityManager.TYPE_WIFI) {
					Log.i(logTag, "Wifi connection");
					// we are connected to a network
					 WifiManager wifiManager = (WifiManager) getApplication()
			                    .getSystemService(Context.WIFI_SERVICE);  
			           List<ScanResult> list = wifiManager.getScanResults();
			     
			                        for (int i = 0; i < list.size(); i++) {
			                                ScanResult scanResult = list.get(i);
			  
			                                Log.d("scanResult", "Speed of wifi" + scanResult.level);
			                        }
			   }
			                else if (netType == ConnectivityManager.TYPE_MOBILE) {
				Log.i(logTag, "GPRS/3G connection");
				// we are connected to a network
				
			} 

		} else {
			Log.i(logTag, "No connection");
 			try { 
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage("No Internet Connection!!");
				builder.setPositiveButton("Yes",
						new PlayMusicDialogCancelListener(this));
				AlertDialog alert = builder.create();
				alert.show();
				} catch (Exception e) { 
				System.out.println("alert=" + e);
				}
				return false;
		}
		return true;
	}
	// Play, and Pause audio clip.
	public void togglePlayback() {

		try {

			// If we're currently playing, then pause.

			if (mediaPlayer.isPlaying()) {
				if (mediaPlayer != null) {
					mediaPlayer.pause();
					musicsButton.setBackgroundResource(R.drawable.play);
				}
			}

			// If we are paused, then play.

			else {
				// If player is initialed, then start playback.

				if (mediaPlayer != null) {
					try {

						System.out.println("URL=" + streamUrl);
						mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
						// setDataSource is only valid on an idle player; on a resume press it
						// throws IllegalStateException and control falls into the catch.
						mediaPlayer.setDataSource(streamUrl);
						mediaPlayer.prepareAsync();

					} catch (Exception e) {
						e.printStackTrace();
						// A paused player already holds the stream, so it resumes here; a new stream
						// starts once prepared (PlayMusicPreparedListener).
						mediaPlayer.start();
					}

					
					
	                // The seek bar runs from 0 to 100 to match the percentages that
	                // calculatePercent returns.
	                seekBar.setProgress(0);	            

					seekBar.setMax(100);
					
					// Called on every play press, including a resume.
					startProgressUpdates();
					musicsButton
							.setBackgroundResource(R.drawable.pause);
					
				}
			}

		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		try
		{
			// Stops and releases the player, then removes the pending runnable so it is not run
			// again after release; any exception is ignored so navigation still happens.
			if (mediaPlayer != null) 
			{
			

				Log.d("TAG------->","player is running");
				mediaPlayer.stop();
				Log.d("Tag------->","player is stopped");
				mediaPlayer.release();
				Log.d("TAG------->","player is released");
				handler.removeCallbacks(progressRunnable);
				
					   
			}
		}
		catch(Exception e){}
		// Opens MusicActivity and finishes this one; super.onBackPressed also finishes it.
		Intent intent = new Intent(this, MusicActivity.class);
		startActivity(intent);
		finish();
		super.onBackPressed();
     }
	
 
	public void onShareClick(View view) {
		Resources resources = getResources();
		// Nothing to share until LoadAudioTask has set the stream URL.
		if (streamUrl == null) {
			return;
		}
		Uri uri = Uri.parse(streamUrl);
		
		Intent emailIntent = new Intent();
		emailIntent.setAction(Intent.ACTION_SEND);

		emailIntent.setType("audio/*");
		PackageManager pm = this.getPackageManager();
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("audio/*");
		Intent openInChooser = Intent.createChooser(emailIntent,
				resources.getString(R.string.share));
		List<ResolveInfo> resInfo = pm.queryIntentActivities(sendIntent, 0);
		List<LabeledIntent> intentList = new ArrayList<LabeledIntent>();
		for (int i = 0; i < resInfo.size(); i++) {
			// Extract the label, append it, and repackage it in a LabeledIntent
			ResolveInfo ri = resInfo.get(i);
			String packageName = ri.activityInfo.packageName;
			// Package names are matched by substring, so any package containing twitter or
			// facebook gets its own entry.
			if (packageName.contains("twitter")
					|| packageName.contains("facebook")) {
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setComponent(new ComponentName(packageName,
						ri.activityInfo.name));
				intent.setType("audio/*");
			// Twitter entries carry only the share text; Facebook entries carry the stream URL
			// both as EXTRA_STREAM and as plain text.
			if (packageName.contains("twitter")) {
					intent.putExtra(Intent.EXTRA_TEXT,
							resources.getString(R.string.sharetwitter));

				} else if (packageName.contains("facebook")) {
                    System.out.println("uri=" + uri);
				 intent.setType("audio/*");
				intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(streamUrl));
                intent.putExtra(Intent.EXTRA_TEXT, streamUrl);
				 
				}

				// Each entry is labelled with the app's own label and icon from its ResolveInfo.
				intentList.add(new LabeledIntent(intent, packageName, ri
						.loadLabel(pm), ri.icon));
			}
		}

		LabeledIntent[] extraIntents = intentList
				.toArray(new LabeledIntent[intentList.size()]);

		// EXTRA_INITIAL_INTENTS adds these app-specific entries to the chooser alongside its own
		// matches.
		openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
		startActivity(openInChooser);

	}
	@Override
	protected void onPause() {
		super.onPause();

		// Save current activity.
		SharedPreferences.Editor editor = getSharedPreferences("X",
				MODE_PRIVATE).edit();
		// Records this class's name under lastActivity in preference file X; commit writes
		// synchronously before onPause returns.
		editor.putString("lastActivity", this.getClass().getName());
		editor.commit();
	}
}
