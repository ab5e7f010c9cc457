/*
 * Stand-in for Google Cloud Messaging's client registrar (Google's push service can't be had
 * here). Where Google's service would answer a registration, this issues an id itself and hands
 * it to the app's GCMIntentService as Google's service would.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public class GcmRegistrar {

    /** The registration id the app holds, "" when it has none. */
    public static String getRegistrationId(Context context) {
        return context.getSharedPreferences("gcm", Context.MODE_PRIVATE).getString("registration_id", "");
    }

    public static void register(Context context, String[] senderIds) {
        Intent intent = new Intent("com.google.android.c2dm.intent.REGISTRATION");
        intent.setClassName(context, context.getPackageName() + ".GCMIntentService");
        intent.putExtra("registration_id", UUID.randomUUID().toString());
        context.startService(intent);
    }

    /** Whether RegistrationStore recorded that the app's server knows this device. */
    public static boolean isRegistered(Context context) {
        return context.getSharedPreferences("gcm", Context.MODE_PRIVATE).contains("server_id");
    }
}
