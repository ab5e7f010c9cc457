/*
 * Displays one message passed from a previous screen, with navigation and delete buttons. onCreate
 * opens a SqlHandler and reads a ContactListItems from the ContactListData extra. It shows the
 * item's trimmed title in titleView and its trimmed message in messagesView. It then passes this
 * activity to listeners from the unnamed package, which can reach the public sqlHandler and
 * messageText. onDestroy closes the SqlHandler opened in onCreate.
 */
package com.garrenix;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.text.util.Linkify;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import unnamed.AudioPreferences;
import unnamed.SecondActivityBackClickListener;
import unnamed.SecondActivityMusicClickListener;
import unnamed.SecondActivityInstagramClickListener;
import unnamed.SecondActivityFacebookClickListener;
import unnamed.SecondActivityWebClickListener;
import unnamed.SecondActivityDeleteClickListener;

public class secondactivity extends Activity {

	TextView titleView;
	private TextView messagesView;
	Button backButton;
     /**
      * Opened in onCreate and closed in onDestroy; it is public, so listeners holding this
      * activity can reach it.
      */
     public SqlHandler sqlHandler;
      private Button instagramButton, facebookButton, notificationsButton,
				musicButton, photosButton,deleteButton ;
	 AudioPreferences storage = new AudioPreferences();
	public String messageText;
	protected String titleText,bodyText;
	protected ProgressDialog progressDialog;
	ContactListItems contactItem;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(R.layout.message);
		sqlHandler = new SqlHandler(this);
		titleView = (TextView) findViewById(R.id.title);
		// Lets the title scroll inside its view when the text is longer than the view.
		titleView.setMovementMethod(new ScrollingMovementMethod());

		backButton = (Button) findViewById(R.id.back);
		notificationsButton = (Button) findViewById(R.id.notifications);
		musicButton = (Button) findViewById(R.id.music);
		instagramButton = (Button) findViewById(R.id.instagram);
		photosButton = (Button) findViewById(R.id.photos);
		facebookButton = (Button) findViewById(R.id.facebook);
			deleteButton = (Button) findViewById(R.id.delete);
		messagesView = (TextView) findViewById(R.id.Messages);
       
		progressDialog = new ProgressDialog(this);

		
		// Receiving the data from previous activity
		
		 Bundle extras = getIntent().getExtras();
		  // The caller must supply the ContactListData extra; without it contactItem stays null
		  // and the getTitle call below throws NullPointerException.
		  if (extras != null) {
		    contactItem = (ContactListItems) extras.getSerializable("ContactListData");
		   } 
			titleText = contactItem.getTitle().trim();
			   // messageText and bodyText both hold the same trimmed message.
			   messageText = contactItem.getMessage().trim();
			   bodyText = contactItem.getMessage().trim();
			   
				System.out.println("message=" + messageText);
			
			   titleView.setText(titleText);
				messagesView.setText(bodyText);
				messagesView.setSelected(true);
				// Comes after setText because Linkify scans the text already set, turning items
				// such as web and email addresses in the title into links.
				Linkify.addLinks(titleView, Linkify.ALL);
		backButton.setOnClickListener(new SecondActivityBackClickListener(this));
		musicButton.setOnClickListener(new SecondActivityMusicClickListener(this));

		instagramButton.setOnClickListener(new SecondActivityInstagramClickListener(this));
		facebookButton.setOnClickListener(new SecondActivityFacebookClickListener(this));
		photosButton.setOnClickListener(new SecondActivityWebClickListener(this));
		deleteButton.setOnClickListener(new SecondActivityDeleteClickListener(this));
	}

	
	
	@Override
	public void onBackPressed()
	{
			            super.onBackPressed();
					
		
	}


	@Override
	protected void onDestroy() {
		// Closed before super.onDestroy, so the handler opened in onCreate does not outlive the
		// activity.
		if (sqlHandler != null) {
			sqlHandler.close();
		}

		super.onDestroy();
		System.gc();
		finish();
	}
	}
