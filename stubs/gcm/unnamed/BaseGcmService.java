/*
 * Stand-in for the base service of Google Cloud Messaging's client library: it hands the intents
 * that Google's push service sends (REGISTRATION and RECEIVE) to the app's callbacks.
 */
package unnamed;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class BaseGcmService extends IntentService {

    /**
     * The sender IDs are ignored here, unlike Google's GCMBaseIntentService, which keeps them.
     */
    public BaseGcmService(String... senderIds) {
        super("GCMIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if ("com.google.android.c2dm.intent.REGISTRATION".equals(intent.getAction())) {
            String error = intent.getStringExtra("error");
            if (error != null) {
                if ("SERVICE_NOT_AVAILABLE".equals(error)) {
                    // No retry is scheduled when this returns true, unlike the library, which
                    // retries with backoff.
                    onRecoverableError(this, error);
                } else {
                    onError(this, error);
                }
            } else if (intent.getStringExtra("unregistered") != null) {
                onUnregistered(this, intent.getStringExtra("unregistered"));
            } else {
                String registrationId = intent.getStringExtra("registration_id");
                getSharedPreferences("gcm", Context.MODE_PRIVATE).edit()
                        .putString("registration_id", registrationId).commit();
                onRegistered(this, registrationId);
            }
        } else if ("com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())) {
            if ("deleted_messages".equals(intent.getStringExtra("message_type"))) {
                onDeletedMessages(this, intent.getIntExtra("total_deleted", 0));
            } else {
                onMessage(this, intent);
            }
        }
    }

    protected abstract void onRegistered(Context context, String registrationId);

    protected abstract void onUnregistered(Context context, String registrationId);

    protected abstract void onMessage(Context context, Intent intent);

    protected abstract void onError(Context context, String errorId);

    protected void onDeletedMessages(Context context, int total) {
    }

    protected boolean onRecoverableError(Context context, String errorId) {
        return true;
    }
}
