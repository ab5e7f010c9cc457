/*
 * Portrait screen listing the tracks of one channel, whose name arrives in the channelname extra.
 * onCreate sets up the views, opens a SqlHandler that onDestroy closes, resets the static
 * musicList and starts a GenreLoadTask when checkConnection passes. loadMusic fetches the page
 * held in the static page field with a blocking HTTP GET, clears musicList first when page is 0,
 * and appends one HashMap per track, re-sorting with TitleComparator after each add. As an
 * XListViewListener, refresh and load-more post delayed runnables, and refreshList lets outside
 * code stop the list's indicators.
 */
package com.garrenix;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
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
import android.widget.TextView;

import com.garrenix.listview.HistoryListView;

import java.net.URLEncoder;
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
import unnamed.DetailHandler;
import unnamed.RefreshRunnable;
import unnamed.CountRefreshRunnable;
import unnamed.DialogCancelListener;
import unnamed.OpenMainClickListener;
import unnamed.OpenInstagramClickListener;
import unnamed.OpenFacebookClickListener;
import unnamed.BackClickListener;
import unnamed.OpenWebviewClickListener;
import unnamed.TitleComparator;
import unnamed.DetailDialogCancelListener;
import unnamed.ViewHolder;
import unnamed.GenreLoadTask;
import unnamed.GenreAdapter;
import unnamed.XListViewFooter;
import unnamed.XListViewListener;

public class detailMusicActivity extends Activity implements XListViewListener {
    /**
     * Static, so it is shared by all instances, and it is set from outside through setPage;
     * loadMusic reads it to pick the page and to decide whether to clear the list.
     */
    private static int page;
    private static final String logTag = null;
    private Button facebookButton;
    private Button notificationsButton;
    private Button instagramButton;
    private Button photosButton;
    private Button musicButton;
    private TextView noDataText;
    /**
     * Static and recreated in onCreate; loadMusic clears it only on page 0 and appends otherwise.
     */
    public static ArrayList musicList;
    public static HashMap channelMap;
    /**
     * Holds only the last track map built by loadMusic.
     */
    public static HashMap musicMap;
    private HistoryListView historyListView;
    private LinearLayout noDataLayout;
    public ViewHolder viewHolder;
    JSONObject currentMusic;
    ArrayList items;
    SqlHandler dbHandler;
    /**
     * channelName comes from the intent; the other fields are overwritten for each track and end
     * with the last track's values.
     */
    protected String channelName, title, audioId, audioLength, dateUploaded, album;
    protected String status;
    String apiUrl;
    public GenreAdapter adapter;
    private Handler handler;
    /**
     * Used by onRefresh and onLoadMore for their delayed posts. It is created in onCreate, so
     * those callbacks need onCreate to have run.
     */
    private Handler delayHandler;
    int pageIndex = 0;
    Button backButton;
    Boolean loaded = false;
    Helper helper = new Helper();
    /**
     * Built during field initialisation with this activity, before onCreate runs.
     */
    public Handler uiHandler = new DetailHandler(this);

    public static HistoryListView getHistoryListView(detailMusicActivity instance) {
        return instance.historyListView;
    }


    public static void setPage(int value) {
        page = value;
    }

    public static LinearLayout getNoDataLayout(detailMusicActivity instance) {
        return instance.noDataLayout;
    }

    public static TextView getNoDataText(detailMusicActivity instance) {
        return instance.noDataText;
    }

    public static int getPage() {
        return page;
    }


    /**
     * Static bridge so code outside the class can reach the private refreshView.
     */
    public static void refreshList(detailMusicActivity instance) {
        instance.refreshView();
    }

         /*
            *Update the Listview
            */
    private void refreshView() {
        // Ends both the pull-to-refresh and the load-more states, leaving the footer ready for the
        // next load.
        historyListView.stopRefresh();
        historyListView.stopLoadMore(XListViewFooter.STATE_READY);
        historyListView.setRefreshTime("");
    }

    /**
     * Blocking network I/O, so it must be called off the UI thread. Exceptions are printed and
     * swallowed, so a failed page 0 leaves musicList empty because it was cleared first, while a
     * failed later page keeps the earlier rows.
     */
    public void loadMusic() {
        try {
            if (page == 0)
                detailMusicActivity.musicList.clear();
            // URLEncoder.encode with one argument uses the platform default charset; a channel
            // named Hip Hop becomes Hip+Hop in the query.
            apiUrl = "http://www.musicportal.example/mobileapp/API/listMusic.php?p=" + page + "&cname=" + URLEncoder.encode(channelName);
            Log.d("TAG", "API URL IS " + apiUrl);
            System.out.println("URL=" + apiUrl);
            HttpClient client = new DefaultHttpClient();
            HttpGet request = new HttpGet(apiUrl);
            HttpResponse response = client.execute(request);
            String responseString = EntityUtils.toString(response.getEntity());
            Log.d("TAG", "O/P Response is " + responseString);
            //create json array with musics from json object
            JSONObject responseObject = new JSONObject(responseString);
            System.out.println("responseObject2=" + responseObject);
            status = responseObject.getString("status");
            // A response without a musics array throws here, and the catch below ends the load.
            JSONArray jsonarray = responseObject.getJSONArray("musics");
            for (int i = 0; i < jsonarray.length(); i++) {
                currentMusic = jsonarray.getJSONObject(i);
                title = currentMusic.getString("title");
                audioId = currentMusic.getString("audio_id");
                audioLength = currentMusic.getString("audio_length");
                dateUploaded = currentMusic.getString("date_uploaded");
                album = currentMusic.getString("album");
                // artist is a local, unlike the other parsed values, which are kept in fields.
                String artist = currentMusic.getString("artist");
                musicMap = new HashMap();
                // channelname comes from the activity, not from the JSON, and date_uploaded is
                // stored under the key date_created.
                musicMap.put("channelname", channelName);
                musicMap.put("audio_id", audioId);
                musicMap.put("audio_length", audioLength);
                musicMap.put("date_created", dateUploaded);
                musicMap.put("title", title);
                musicMap.put("album", album);
                musicMap.put("artist", artist);

                detailMusicActivity.musicList.add(musicMap);
                // Sort the music list
                Collections.sort(detailMusicActivity.musicList, new TitleComparator(detailMusicActivity.this));
                System.out.println("Genre_array=" + musicList);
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
        // A network that is still connecting counts as available.
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            int networkType = activeNetwork.getType();
            if (networkType == ConnectivityManager.TYPE_WIFI) {
                Log.i(logTag, "Wifi connection");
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

                AlertDialog.Builder builder = new AlertDialog.Builder(detailMusicActivity.this);
                builder.setMessage("No Internet Connection!!");
                // This dialog's listener is DetailDialogCancelListener, while the dialog in
                // onCreate uses DialogCancelListener.
                builder.setPositiveButton("Yes", new DetailDialogCancelListener(detailMusicActivity.this));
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
    public void onRefresh() {
        // Refresh runs its runnable after 2000 ms; load-more in onLoadMore waits 500 ms.
        delayHandler.postDelayed(new RefreshRunnable(detailMusicActivity.this), 2000);
    }

    @Override
    public void onLoadMore() {
        delayHandler.postDelayed(new CountRefreshRunnable(detailMusicActivity.this), 500);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Relies on dbHandler having been created in onCreate.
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
        setContentView(R.layout.detailgenrelist);
        dbHandler = new SqlHandler(this);
        handler = new Handler();
        items = new ArrayList();

        notificationsButton = (Button) findViewById(R.id.notifications);
        musicButton = (Button) findViewById(R.id.music);
        instagramButton = (Button) findViewById(R.id.instagram);
        photosButton = (Button) findViewById(R.id.photos);
        facebookButton = (Button) findViewById(R.id.facebook);
        backButton = (Button) findViewById(R.id.back);
        // Reset before GenreLoadTask starts, so the task works on this activity's fresh list.
        musicList = new ArrayList();
        noDataText = (TextView) findViewById(R.id.NoDataTextView);
        noDataLayout = (LinearLayout) findViewById(R.id.mFavouriteNoData);
        delayHandler = new Handler();
        // Requires an extras bundle with channelname; that value goes into every loadMusic URL.
        channelName = this.getIntent().getExtras().getString("channelname");
        System.out.println("channelname=" + channelName);
        historyListView = (HistoryListView) findViewById(R.id.listquestion);

        if (checkConnection(getApplicationContext())) {
            try {
                new GenreLoadTask(detailMusicActivity.this).execute();}
            catch(Exception e){

            System.out.println("ennp="+e);

        }

        }
        else
        {
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(detailMusicActivity.this);
                builder.setMessage("No Internet Connection!!");
                builder.setPositiveButton("Yes", new DialogCancelListener(detailMusicActivity.this));
                AlertDialog alert = builder.create();
                alert.show();
            } catch (Exception x) {
                System.out.println("alert=" + x);
            }

        }

       // The listeners are set whether or not the load started, so navigation works offline.
       notificationsButton.setOnClickListener(new OpenMainClickListener(this));
        instagramButton.setOnClickListener(new OpenInstagramClickListener(this));
        facebookButton.setOnClickListener(new OpenFacebookClickListener(this));
        backButton.setOnClickListener(new BackClickListener(this));
        photosButton.setOnClickListener(new OpenWebviewClickListener(this));

    }
}
