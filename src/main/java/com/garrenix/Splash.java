/*
 * Launch screen that reads a device identifier, registers for push messages and then hands over to
 * SplashHandler. onCreate stores the telephony device id in deviceIdValue, or
 * Settings.Secure.ANDROID_ID when that is null. With a connection it registers messageReceiver and
 * asks GcmRegistrar for a stored id, then either requests registration or starts SplashDeviceTask,
 * and sends message 0 to the handler one second later. onResume repeats the registration steps
 * with DetailDeviceTask, and onDestroy unregisters the receiver and cancels the timer.
 */
package com.garrenix;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Window;

import java.util.Timer;

import unnamed.ConnectivityHelper;
import unnamed.Helper;
import unnamed.SplashHandler;
import unnamed.MessageReceiver;
import unnamed.SplashDeviceTask;
import unnamed.SplashDialogCancelListener;
import unnamed.DetailDeviceTask;
import unnamed.GcmRegistrar;

public class Splash extends Activity {

	/**
	 * getDeviceId returns deviceIdValue, not this field.
	 */
	public String deviceId;
	Helper helper = new Helper();
	Helper helper2 = new Helper();
	ConnectivityHelper connectivityHelper = new ConnectivityHelper();
	Timer timer = new Timer();
    private String registrationId;
    public AsyncTask registerTask;
    private String deviceIdValue;

    /**
     * Both static getters return null until onCreate or onResume assigns the field.
     */
    public static String getDeviceId(Splash obj)
    {
        return obj.deviceIdValue;
    }
    public static String getRegistrationId(Splash obj)
    {
        return obj.registrationId;
    }

	Handler handler = new SplashHandler(Splash.this);

	/**
	 * Requires a fully connected network and shows nothing itself; onCreate shows the dialog.
	 */
	public boolean checkConnection(Context mContext) {
		final ConnectivityManager conMgr = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		final NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
		if (activeNetwork != null && activeNetwork.isConnected()) {
			return true;
		}
		else {
			return false;
		}
	}

    /**
     * A single instance, so unregisterReceiver in onDestroy receives the same object that
     * registerReceiver got.
     */
    private final BroadcastReceiver messageReceiver=new MessageReceiver(Splash.this);
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		System.gc();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.splash);
		 final TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

	        // Check if the GSM IMEI is present.
	      
	            if (telephonyManager.getDeviceId() != null){
	                // Read the GSM IMEI and store it for future use.
	                deviceIdValue = telephonyManager.getDeviceId();
	               
	            } else {
	                // Fall back to the Android id.
	         
	            	 deviceIdValue = Settings.Secure.getString(getApplicationContext().getContentResolver(),  Settings.Secure.ANDROID_ID);
	    		               
	            }
		
			// Registration and the delayed hand-off run only when connected; offline the screen
			// stays on the dialog.
			if (checkConnection(getApplicationContext())) {
			try
            {
                // call gcm
                // Receive dialog messages sent by broadcasting.
                registerReceiver(messageReceiver, new IntentFilter("com.example.pushdemo.DISPLAY_MESSAGE"));
                // An empty id requests a new registration. A stored id for which
                // GcmRegistrar.isRegistered is false starts SplashDeviceTask instead.
                registrationId= GcmRegistrar.getRegistrationId(this);
                if(registrationId.equals("")) {
                    GcmRegistrar.register(this,new String[]
                            {
                                    "YOUR_GCM_SENDER_ID"
                            });
                }
                else if(!GcmRegistrar.isRegistered(this)) {
                        registerTask = new SplashDeviceTask(Splash.this);
                        registerTask.execute(new Void[]{null, null, null});

                }


            }
            catch(Exception e)
            {

            }
			// Sends what = 0, which SplashHandler receives 1000 ms later.
			handler.sendEmptyMessageDelayed(0, 1000);
			}
			else
			{
				try {
					AlertDialog.Builder builder = new AlertDialog.Builder(Splash.this);
					builder.setTitle("Message");
					builder.setMessage("No Internet Connection!!");
					builder.setPositiveButton("Yes",new SplashDialogCancelListener(Splash.this));					
					AlertDialog alert = builder.create();
					alert.show();

				} catch (Exception x) {
					System.out.println("alert=" + x);
				}
			
			}
		}
	
    @Override
    protected void onDestroy() {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; the exception is caught and ignored here.
            try
            {
                unregisterReceiver(messageReceiver);
            }
            catch(Exception e)
            {

            }
        //call when killing the activity.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Also runs right after onCreate on the first start, so with a connection the receiver is
        // registered and the id checked twice. No connectivity check is made here.
        super.onResume();
        try
        {
            // call gcm
            // Receive dialog messages sent by broadcasting.
            registerReceiver(messageReceiver, new IntentFilter("com.example.pushdemo.DISPLAY_MESSAGE"));
            registrationId= GcmRegistrar.getRegistrationId(this);
            if(registrationId.equals("")) {
                GcmRegistrar.register(this,new String[]
                        {
                                "YOUR_GCM_SENDER_ID"
                        });
            }
            else if(!GcmRegistrar.isRegistered(this)) {
                    // The same branch as in onCreate, but it starts DetailDeviceTask.
                    registerTask = new DetailDeviceTask(Splash.this);
                    registerTask.execute(new Void[]{null, null, null});

            }
        }
        catch(Exception e)
        {

        }

    }
}
