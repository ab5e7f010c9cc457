/*
 * Portrait screen that lists music channels fetched from a web API. onCreate looks up the views,
 * opens a SqlHandler that onDestroy closes, and replaces the static channelList. When
 * checkConnection passes it starts a MusicLoadTask; otherwise it shows a no-connection dialog.
 * loadGenres does a blocking HTTP GET, turns each JSON channel into a HashMap under fixed keys,
 * appends it to channelList and keeps that list sorted with ChannelNameComparator. Static
 * accessors expose the list view and the no-data views to outside classes, and onPause records
 * this class as the last activity in preferences.
 */
package com.garrenix;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.Helper;
import unnamed.MusicUpdateHandler;
import unnamed.MusicCancelDialogListener;
import unnamed.MusicDialogCancelListener;
import unnamed.MusicBackClickListener;
import unnamed.MusicInstagramClickListener;
import unnamed.MusicFacebookClickListener;
import unnamed.MusicHomeClickListener;
import unnamed.MusicWebViewClickListener;
import unnamed.ChannelNameComparator;
import unnamed.GenreViewHolder;
import unnamed.MusicLoadTask;
import unnamed.GenreListAdapter;

public class MusicActivity extends Activity {
    private static final String logTag = null;
    private Button facebookButton;
    private Button notificationsButton;
    private Button instagramButton;
    private Button photosButton;
    private Button musicButton;
    private TextView noDataText;
    /**
     * Static, so it is shared by every instance and outlives the activity; each onCreate replaces
     * it with a new empty list.
     */
    public static ArrayList channelList;
    /**
     * Rebuilt for each parsed channel, so after loadGenres it refers to the last row only, while
     * the list holds separate map objects.
     */
    public static HashMap channelMap;
    private ListView listView;
    private LinearLayout noDataLayout;
    public GenreViewHolder viewHolder;
    JSONObject currentChannel;
    public ArrayList items;
    /**
     * Overwritten for each channel in loadGenres; afterwards they hold the last channel's values.
     */
    protected String channelName, channelDescription, channelId, dateCreated, musicCount;
    SqlHandler dbHandler;
    protected String status;
    String apiUrl;
    public GenreListAdapter listAdapter;
    int pageIndex = 0;
    Button backButton;
    Boolean loaded = false;
    Helper helper = new Helper();
    /**
     * Created during field initialisation with this activity, before onCreate runs.
     */
    Handler handler = new MusicUpdateHandler(this);

    public static ListView getListView(MusicActivity instance) {
        return instance.listView;
    }

    public static void setListView(MusicActivity instance, ListView listView) {
        instance.listView = listView;
    }

    public static LinearLayout getNoDataLayout(MusicActivity instance) {
        return instance.noDataLayout;
    }

    public static TextView getNoDataText(MusicActivity instance) {
        return instance.noDataText;
    }

    /**
     * Runs blocking network I/O, so it must be called off the UI thread. Any network or JSON
     * exception is printed and swallowed, and rows added before the failure stay. For example, if
     * the third channel lacks Music_Count, the first two remain in channelList and the rest are
     * skipped.
     */
    public void loadGenres() {
        try {

            // The page parameter is the literal 0, so only the first page is requested.
            apiUrl = "http://www.musicportal.example/mobileapp/API/listgenre.php?p=" + 0;
            Log.d("TAG", "API URL IS " + apiUrl);
            System.out.println("URL=" + apiUrl);
            HttpClient client = new DefaultHttpClient();
            HttpGet request = new HttpGet(apiUrl);
            HttpResponse response = client.execute(request);
            String responseString = EntityUtils.toString(response.getEntity());
            Log.d("TAG", "O/P Response is " + responseString);
            //create json array with channels from json object
            JSONObject responseObject = new JSONObject(responseString);
            System.out.println("responseObject2=" + responseObject);
            // Stored in the field for other code; loadGenres itself does not branch on it.
            status = responseObject.getString("status");
            // A response without a channels array throws here, which leaves channelList untouched.
            JSONArray jsonarray = responseObject.getJSONArray("channels");
            for (int i = 0; i < jsonarray.length(); i++) {
                currentChannel = jsonarray.getJSONObject(i);
                channelMap = new HashMap();
                channelName = currentChannel.getString("channel_name");
                channelDescription = currentChannel.getString("channel_description");
                channelId = currentChannel.getString("channel_id");
                dateCreated = currentChannel.getString("date_created");
                musicCount = currentChannel.getString("Music_Count");
                // Map keys differ from the JSON names: channel_name becomes channelname and
                // Music_Count becomes music_count, so readers of channelList must use these keys.
                channelMap.put("channelname", channelName);
                channelMap.put("channeldesc", channelDescription);
                channelMap.put("channel_id", channelId);
                channelMap.put("date_created", dateCreated);
                channelMap.put("music_count", musicCount);
                channelList.add(channelMap);
                //Sort the channel list
                Collections.sort(channelList, new ChannelNameComparator(MusicActivity.this));
            }

        } catch (Exception e) {
            System.out.println(e);
        }
    }

    /**
     * When offline, shows its own dialog and returns false, so the caller's no-connection branch
     * runs too. mContext is not used.
     */
    public boolean checkConnection(Context mContext) {
        final ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        // A network that is still connecting counts as available here, unlike
        // Splash.checkConnection, which needs isConnected.
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            int networkType = activeNetwork.getType();
            if (networkType == ConnectivityManager.TYPE_WIFI) {
                Log.i(logTag, "Wifi connection");
                // The Wi-Fi branch only logs the signal level of each scan result, in dBm; the
                // method returns true either way.
                WifiManager wifiManager = (WifiManager) getApplication().getSystemService(Context.WIFI_SERVICE);
                List<ScanResult> scanResults = wifiManager.getScanResults();
                for(int k =0; k < scanResults.size(); k++) {
                    ScanResult result = scanResults.get(k);
                    Log.d("scanResult", "Speed of wifi"+result.level);
                }
            } else if (networkType == ConnectivityManager.TYPE_MOBILE) {
                Log.i(logTag, "GPRS/3G connection");
            }
        } else {

            Log.i(logTag, "No connection");
            // dialog box
            try {

                AlertDialog.Builder builder = new AlertDialog.Builder(MusicActivity.this);
                builder.setMessage("No Internet Connection!!");
                builder.setPositiveButton("Yes", new MusicCancelDialogListener(MusicActivity.this));
                AlertDialog alert = builder.create();
                alert.show();
            } catch (Exception x) {
                System.out.println("alert=" + x);
            }
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Relies on onCreate having created dbHandler.
        dbHandler.close();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // remove title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.genrelist);
        dbHandler = new SqlHandler(this);
        notificationsButton = (Button) findViewById(R.id.notifications);
        musicButton = (Button) findViewById(R.id.music);
        instagramButton = (Button) findViewById(R.id.instagram);
        photosButton = (Button) findViewById(R.id.photos);
        facebookButton = (Button) findViewById(R.id.facebook);
        backButton = (Button) findViewById(R.id.back);
        // Reset before the load task starts, so the task fills a fresh list.
        channelList = new ArrayList();
        items = new ArrayList();
        noDataText = (TextView) findViewById(R.id.NoDataTextView);
        noDataLayout = (LinearLayout) findViewById(R.id.mFavouriteNoData);
        if (checkConnection(getApplicationContext())) {
            try {
                new MusicLoadTask(MusicActivity.this).execute(new String[0]);
            } catch (Exception e) {
                System.out.println("ennp=" + e);
            }
        }
        // no internet alert dialog
        else {
            // This dialog uses MusicDialogCancelListener, a different listener from the one in
            // checkConnection's dialog.
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(MusicActivity.this);
                builder.setMessage("No Internet Connection!!");
                builder.setPositiveButton("Yes", new MusicDialogCancelListener(MusicActivity.this));
                AlertDialog alert = builder.create();
                alert.show();
            } catch (Exception x) {
                System.out.println("alert=" + x);
            }
        }
        // The listeners are attached in both branches, so navigation works without a connection.
        backButton.setOnClickListener(new MusicBackClickListener(this));
        instagramButton.setOnClickListener(new MusicInstagramClickListener(this));
        facebookButton.setOnClickListener(new MusicFacebookClickListener(this));
        notificationsButton.setOnClickListener(new MusicHomeClickListener(this));
        photosButton.setOnClickListener(new MusicWebViewClickListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stores the runtime class name under lastActivity; commit writes synchronously before
        // onPause returns.
        SharedPreferences preferences = getSharedPreferences("X", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("lastActivity", this.getClass().getName());
        editor.commit();
    }
}
