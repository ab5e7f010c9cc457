/*
 * Handles push-messaging callbacks from BaseGcmService, which receives SENDER_ID through the
 * constructor. Incoming and deleted-message events become user-visible text that goes both to
 * MessageNotifier.show and to a system notification built by showNotification. Registration stores
 * the new id in regId, starts a DeviceRegistrationTask on this instance and saves the id through
 * RegistrationStore. Unregistration removes the stored id only while GcmRegistrar still reports
 * the device as registered. Static accessors let other classes read regId and read or set
 * deviceId.
 */
package com.garrenix;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import unnamed.MessageNotifier;
import unnamed.Helper;
import unnamed.DeviceRegistrationTask;
import unnamed.RegistrationStore;
import unnamed.BaseGcmService;
import unnamed.GcmRegistrar;

public class GCMIntentService extends BaseGcmService {

    private static final String TAG = "GCMIntentService";
    /**
     * Handed to the base class by the constructor; Splash passes the same literal to
     * GcmRegistrar.register, so the two must stay equal.
     */
    private static final String SENDER_ID = "YOUR_GCM_SENDER_ID";
    Helper helper=new Helper();
    /**
     * Set only in onRegistered; getRegId returns null before that.
     */
    private String regId;
    private String deviceId;
    public AsyncTask registerTask;

    public GCMIntentService() {
        super(SENDER_ID);

    }

    public static String getRegId(GCMIntentService object)
    {
        return object.regId;
    }

    /**
     * Builds a new task on each call because an AsyncTask instance can be executed only once; the
     * task gets this service and three null Void parameters.
     */
    private void startRegisterTask() {
        registerTask = new DeviceRegistrationTask(GCMIntentService.this);
        registerTask.execute(new Void[]{null, null, null});
    }

    public static void setDeviceId(GCMIntentService obj, String deviceId) {
        obj.deviceId = deviceId;
    }

    public static String getDeviceId(GCMIntentService obj) {
        return obj.deviceId;
    }

    static private void showNotification(Context context, String msg) {
        long when = System.currentTimeMillis();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Uses the legacy Notification constructor and setLatestEventInfo; the message is both the
        // ticker text and the body, and the app name is the title.
        Notification notification = new Notification(R.drawable.ic_launcher, msg, when);

        notification.defaults |= Notification.DEFAULT_SOUND;
        String title = context.getString(R.string.app_name);

        Intent notificationIntent = new Intent(context, FirstActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings an existing FirstActivity forward instead of stacking a
        // second copy when the notification is tapped.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        PendingIntent intent;

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and updates it in place
        // for every notification.
        intent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        notification.setLatestEventInfo(context, title, msg, intent);
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // The fixed id 0 makes each new notification replace the previous one, so only the latest
        // message is shown.
        notificationManager.notify(0, notification);
    }

    @Override
    protected void onDeletedMessages(Context context, int total) {
        Log.i(TAG, "Received deleted messages notification");
        String message = getString(R.string.gcm_deleted);
        MessageNotifier.show(context, message);
        // notifies user

        showNotification(context, message);
    }

    @Override
    protected void onMessage(Context context, Intent intent) {
        Log.i(TAG, "Received message");
        // Needs an extras bundle on the intent. A missing Msg, or a blank one such as three
        // spaces, which trim to length 0, falls back to the msg_received text.
        String message = intent.getExtras().getString("Msg");
        if (message == null || message.trim().length() == 0) {
            message=getString(R.string.msg_received);
        }
        MessageNotifier.show(context,message);
        showNotification(context, message);
    }

    @Override
    protected void onRegistered(Context context, String registrationId) {
        Log.i(TAG, "Device registered");
        // Assigned before the task starts, so anything that reads getRegId while the task runs
        // sees the new id.
        regId = registrationId;
        startRegisterTask();
    MessageNotifier.show(context,getString(R.string.gcm_registered));
        RegistrationStore.save(context,registrationId);
    }

    @Override
    protected void onUnregistered(Context context, String registrationId) {

        Log.i(TAG, "Device unregistered");
        // A callback that arrives after GcmRegistrar already reports the device as unregistered is
        // only logged, and nothing is removed from RegistrationStore.
        if (GcmRegistrar.isRegistered(context)) {

            RegistrationStore.remove(context, registrationId);
        } else {
            Log.i(TAG, "Ignoring unregister callback");

        }
    }

    @Override
    public void onError(Context context, String errorId) {

        Log.i(TAG, "Received error: " + errorId);
        // errorId is passed as the format argument of the gcm_error string resource.
        MessageNotifier.show(context, getString(R.string.gcm_error, errorId));
    }

    @Override
    protected boolean onRecoverableError(Context context, String errorId) {
        Log.i(TAG, "Received recoverable error: " + errorId);
        MessageNotifier.show(context,getString(R.string.gcm_recoverable_error, errorId));
        // Returns whatever the base class decides; this override only adds the log line and the
        // user message.
        return super.onRecoverableError(context, errorId);
    }
}
