package unnamed;

import android.content.Context;

/**
 * Records whether the app's server knows this device's registration id; GcmRegistrar.isRegistered
 * reads the record.
 */
public class RegistrationStore {

	public static void save(Context context, String registrationId) {
		context.getSharedPreferences("gcm", Context.MODE_PRIVATE).edit()
				.putString("server_id", registrationId).commit();
	}

	public static void remove(Context context, String registrationId) {
		context.getSharedPreferences("gcm", Context.MODE_PRIVATE).edit()
				.remove("server_id").commit();
	}
}
