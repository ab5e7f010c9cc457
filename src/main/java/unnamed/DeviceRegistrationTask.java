/*
 * Registers the device with a remote endpoint on a background thread. It reads the telephony
 * device id, stores it on the GCMIntentService, and POSTs the stored registration id, a fixed type
 * and that device id as query parameters. The response is read fully as UTF-8, parsed as a JSON
 * object and printed. When the request finishes or fails, onPostExecute clears
 * service.registerTask on the main thread.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.telephony.TelephonyManager;

import com.garrenix.GCMIntentService;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

public class DeviceRegistrationTask extends AsyncTask {
	final GCMIntentService service;

	public DeviceRegistrationTask(GCMIntentService gcmIntentService) {
		super();
		service = gcmIntentService;
	}

	/* async task for registering devices */
	protected Void registerDevice(Void... params) {
		TelephonyManager telephonyManager = (TelephonyManager) service
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Reading the device id requires the READ_PHONE_STATE permission.
		String deviceId = telephonyManager.getDeviceId();
		GCMIntentService.setDeviceId(service, deviceId);

		// Both ids travel as query parameters, over https; the POST itself carries no body.
		String url = "https://media-app.example/devicedetail.php?devicetoken="
				+ GCMIntentService.getRegId(service)
				+ "&type=joyANDROID&deviceid="
				+ GCMIntentService.getDeviceId(service);

		System.out.println("Url =" + url);
		DefaultHttpClient httpClient = new DefaultHttpClient();
		try {
			HttpPost httpPost = new HttpPost(url);
			HttpEntity httpEntity = httpClient.execute(
					httpPost).getEntity();
			InputStream inputStream = httpEntity.getContent();
			BufferedReader reader = new BufferedReader(
					new InputStreamReader(inputStream, "UTF-8"), 8);
			StringBuilder responseBuilder = new StringBuilder();
			while (true) {
				String line = reader
						.readLine();
				// End of stream: the body is closed, then parsed. A body that is not a JSON object
				// throws JSONException, which the catch below prints.
				if (line == null) {
					inputStream.close();
					String response = responseBuilder.toString();
					JSONObject jsonObject = new JSONObject(response);
					System.out.println(jsonObject);
					return null;
				}
				// readLine strips line endings, so each line gets its newline back.
				responseBuilder.append(line + "\n");
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		} finally {
			// Runs on success and failure alike, releasing the client's connections.
			httpClient.getConnectionManager().shutdown();
		}
		return null;
	}

	protected void clearToken(Void result) {
		// Exceptions from the request are caught in doInBackground, so this runs after every
		// attempt.
		service.registerTask = null;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return registerDevice((Void[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		clearToken((Void) result);
	}
}
