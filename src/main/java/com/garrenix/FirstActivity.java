/*
 * Screen that shows stored messages, fetches new ones from a web service keyed by device id, and
 * saves them into a local table through SqlHandler. onCreate builds the layout, resolves the
 * device id, checks connectivity and starts a ContactLoadTask, and onResume starts another each
 * time the screen comes to the front. fetchMessages inserts each fetched message and starts a
 * ContactListTask, while readMessagesFromDb refills messageItems from the table, highest ID first.
 * Listener, task and handler classes receive the activity itself and reach its private views
 * through the static accessors.
 */
package com.garrenix;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.FirstActivityHelper;
import unnamed.SyncHandler;
import unnamed.PhotosClickListener;
import unnamed.NetworkCheckDialogListener;
import unnamed.RefreshHandler;
import unnamed.NoInternetDialogListener;
import unnamed.ContactLoadTask;
import unnamed.ContactListAdapter;
import unnamed.ContactListTask;
import unnamed.ContactViewHolder;
import unnamed.MailClickListener;
import unnamed.InstagramClickListener;
import unnamed.FacebookClickListener;
import unnamed.LastActivityClickListener;
import unnamed.RefreshClickListener;
import unnamed.DeleteClickListener;

public class FirstActivity extends Activity {
	
	private ListView listView;
	private LinearLayout noDataLayout;
	private TextView noDataText;
	
	/**
	 * Rows of ContactListItems rebuilt by readMessagesFromDb; created in onCreate, so it is null
	 * before that runs.
	 */
	public ArrayList messageItems;
	Button mailButton;
	private Button deleteButton,musicButton,facebookButton,instagramButton,notificationsButton,photosButton,refreshButton;
	
	private String deviceId;




	public ContactListAdapter adapter;
	public ContactViewHolder viewHolder;
	int count=0;
	Boolean loading = false;
	
	public SqlHandler database;
	FirstActivityHelper helper = new FirstActivityHelper();
	HashMap headerMap;
	/**
	 * Static and replaced for each fetched message, so after fetchMessages it holds only the last
	 * one handled, which is array element 0.
	 */
	public static HashMap messageValues;
	public ArrayList selectedItems;
	public static ArrayList messageList;
	String apiUrl;
	private String messageText,subjectText,messageId;
    private static final String LOG_TAG = null;
	
	
	JSONObject currentMessage;
	List pendingList = new ArrayList();
	
/**
 * Static accessors taking the activity let the separate listener, task and handler classes read or
 * replace the private views.
 */
public static ListView getListView(FirstActivity firstActivity) {
	return firstActivity.listView;
}

public static void setListView(FirstActivity firstActivity, ListView listView) {
	firstActivity.listView = listView;
}

	public static LinearLayout getNoDataLayout(FirstActivity firstActivity) {
	return firstActivity.noDataLayout;
}

/**
 * Clears messageItems first so the list mirrors the table instead of growing on each reload; a
 * query or column error is printed and leaves the list as filled so far.
 */
private void readMessagesFromDb() {
	
	messageItems.clear();
	
	try {
		
		String query="SELECT  * FROM MessageTable ORDER BY ID DESC";
		System.out.println("queryinsertselect="+query);
		Cursor cursor = database.query(query);
		
		// moveToFirst runs only once the count shows at least one row, so the do-while never reads
		// from an empty cursor.
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();

			do {
				ContactListItems list = new ContactListItems();
				list.setMessage(cursor.getString(cursor.getColumnIndex("message")));
				list.setTitle(cursor.getString(cursor.getColumnIndex("title")));
				list.setUserMessageId(cursor.getString(cursor.getColumnIndex("user_message_id")));
				
				System.out.println("co="+cursor.getString(cursor.getColumnIndex("user_message_id")));
				messageItems.add(list);
			} while (cursor.moveToNext());
		}
			cursor.close();
		
		}catch (Exception e) {
			System.out.println("e="+e);
		}
	
}
public static TextView getNoDataText(FirstActivity firstActivity) {
	return firstActivity.noDataText;
}

/**
 * Static entry point letting outside classes refresh messageItems from the database.
 */
public static void reloadMessages(FirstActivity firstActivity) {
	
	firstActivity.readMessagesFromDb();
}

	/**
	 * Performs a blocking HTTP request, so it has to run off the main thread, where Android
	 * rejects network calls. The body is parsed as a JSON array of objects carrying message,
	 * subject and messageid keys.
	 */
	public void fetchMessages(){

		try{
			
			apiUrl="https://messages.example/users_message.php?deviceid="+deviceId+"&p="+"0";
			Log.d("TAG", "API URL IS "+apiUrl);
			System.out.println("URL="+apiUrl);
			HttpClient client = new DefaultHttpClient();
			HttpGet request = new HttpGet(apiUrl);
			HttpResponse response = client.execute(request);
			String responseString =  EntityUtils.toString(response.getEntity());

			Log.d("TAG", "O/P Response is "+responseString);
			
			JSONArray responseArray = new JSONArray(responseString);
			System.out.println("responseObject2="+responseArray);
			
			
			// Walks the array from last element to first; if IDs grow with each insert, element 0
			// gets the highest ID and readMessagesFromDb lists it first.
			for(int i =responseArray.length()-1;i>=0; i--){
				 currentMessage = responseArray.getJSONObject(i);
			
			messageValues = new HashMap();
			
		
			// A missing key makes getString throw, which ends the loop and skips the remaining
			// elements, while rows already inserted stay in the table.
			messageText=currentMessage.getString("message");
			subjectText=currentMessage.getString("subject");
			messageId=currentMessage.getString("messageid");
			
			System.out.println("Messages="+messageText);
			
			messageValues.put("user_message_id", currentMessage.getString("messageid"));
			messageValues.put("message", currentMessage.getString("message"));
			messageValues.put("title", currentMessage.getString("subject"));
			
			System.out.println("listhashmap="+messageValues);
			
			
			// Values come from the server, so they are escaped before being put into the query
			String queryinsert="INSERT INTO MessageTable (user_message_id,message,title) values ("+DatabaseUtils.sqlEscapeString(messageId)+","+DatabaseUtils.sqlEscapeString(messageText)+","+DatabaseUtils.sqlEscapeString(subjectText)+")";
			System.out.println("queryinsert="+queryinsert);
			database.execute(queryinsert);
			
			
			
			
			// A ContactListTask starts for every inserted message, not once after the loop.
			new ContactListTask(this).execute(new String[0]);
			
			
			}
			
			
		}catch(Exception e){
			System.out.println(e);
		}
	}
	/**
	 * Returns true on every path; with no active network it also shows a dialog whose button goes
	 * to NetworkCheckDialogListener.
	 */
	public boolean checkNetwork(Context context) {
		ConnectivityManager connec = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = connec.getActiveNetworkInfo();

		if (activeNetInfo != null && activeNetInfo.isConnectedOrConnecting()) {
			int netType = activeNetInfo.getType();
			if (netType == ConnectivityManager.TYPE_WIFI) {
				Log.i(LOG_TAG, "Wifi connection");
				WifiManager mainWifi = (WifiManager) getApplication()
						.getSystemService(Context.WIFI_SERVICE);
				// On Wi-Fi this only logs the signal level of each cached scan result.
				List<ScanResult> scanResults = mainWifi.getScanResults();
				for (int i = 0; i < scanResults.size(); i++) {
					ScanResult result = scanResults.get(i);

					Log.d("scanResult", "Speed of wifi" + result.level);
				}

			} else if (netType == ConnectivityManager.TYPE_MOBILE) {
				Log.i(LOG_TAG, "GPRS/3G connection");
			}
		} else {
			Log.i(LOG_TAG, "No connection");
			try {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);

				String message = "No Internet Connection!!";

				builder.setMessage(message);
				builder.setPositiveButton("Yes", new NetworkCheckDialogListener(this));
				builder.create().show();

			} catch (Exception e) {
				System.out.println("alert=" + e);
			}

		}

		return true;
	}

	 @Override
	    public void onBackPressed() {       
	        super.onBackPressed();
	    }

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		// Window features must be requested before setContentView, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
         setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); 
         this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.listview);
        // Opened here and closed in onDestroy.
        database=new SqlHandler(this);
 	        

        

      	
 	    deleteButton=(Button)findViewById(R.id.delete);
 		notificationsButton= (Button) findViewById(R.id.notifications);     
 		musicButton=(Button)findViewById(R.id.music);
 		instagramButton=(Button)findViewById(R.id.instagram);
 		photosButton=(Button)findViewById(R.id.photos);
 		facebookButton=(Button)findViewById(R.id.facebook);
 		mailButton=(Button)findViewById(R.id.mail);
 		refreshButton=(Button)findViewById(R.id.refresh);
       
 		messageList = new ArrayList();
        messageItems = new ArrayList();
        headerMap = new HashMap();
        noDataText = (TextView) findViewById(R.id.NoDataTextView);
		noDataLayout = (LinearLayout) findViewById(R.id.mFavouriteNoData);

        selectedItems= new ArrayList();
    
        // Uses the telephony device id and falls back to Settings.Secure.ANDROID_ID when that is
        // null; the result becomes the deviceid parameter in fetchMessages.
        TelephonyManager tm = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);
		if(tm.getDeviceId() != null){
			deviceId = tm.getDeviceId();
		}else{
			deviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(),Settings.Secure.ANDROID_ID); 
		}
    
		if(checkNetwork(getApplicationContext()))
		{
			try{
	        	new ContactLoadTask(this).execute(new String[0]);
	
			}catch (Exception e) {
				System.out.println("ennp="+e);
			}
		}else {
			try{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			String message = "No Internet Connection!!";

			builder.setMessage(message);
			builder.setPositiveButton("Yes", new NoInternetDialogListener(this));
			builder.create().show();
			
			}
			catch (Exception e) {
				System.out.println("alert="+e);
			}
        
		}
		// Each click listener gets the activity so it can act on its fields and views.
		deleteButton.setOnClickListener(new DeleteClickListener(this));
						
		mailButton.setOnClickListener(new MailClickListener(this));
		
		instagramButton.setOnClickListener(new InstagramClickListener(this));
		
		facebookButton.setOnClickListener(new FacebookClickListener(this));
		
		musicButton.setOnClickListener(new LastActivityClickListener(this));
		
		refreshButton.setOnClickListener(new RefreshClickListener(this));
		
		photosButton.setOnClickListener(new PhotosClickListener(this));

		

        
		}
			
	/**
	 * Both handlers are built during field initialisation, before onCreate runs, and each is given
	 * the activity.
	 */
	Handler syncHandler = new SyncHandler(this);

	Handler refreshHandler = new RefreshHandler(this);
	
	@Override
	protected void onDestroy() {
		// The null check covers destruction before onCreate assigned the database.
		if(database != null){
	    	database.close();
	    }
		super.onDestroy();
	}


	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to the foreground and also right after onCreate on first start, so
		// a second ContactLoadTask begins then.
		new ContactLoadTask(this).execute(new String[0]);
	}
}
