/*
 * Registers the device with a server and then clears the Splash's pending-task reference. In the
 * background it assembles a URL from the registration id and device id, keeps it in
 * splash.deviceId, POSTs to it, reads the response, parses it as a JSON object and prints it.
 * Exceptions are swallowed silently, and onPostExecute runs regardless.
 */
package unnamed;

import android.os.AsyncTask;

import com.garrenix.Splash;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

public class SplashDeviceTask extends AsyncTask<Void, Void, Void>{
	final Splash splash;

	public SplashDeviceTask(Splash splash) {
		this.splash=splash;
	}
	
	    @Override
	    protected Void doInBackground(Void... params) {
	        return fetchDeviceDetails(params);
	    }
	 
	    @Override
	    protected void onPostExecute(Void result) {
	        resetTask(result);
	    }
	 
	    protected Void fetchDeviceDetails(Void... params) {
System.out.println("userid="+Splash.getDeviceId(splash));
// Replaces splash.deviceId with the complete request URL, including its query parameters.
splash.deviceId = "https://app.example/devicedetail.php?devicetoken="+Splash.getRegistrationId(splash)+"&type=ANDROID&deviceid="+Splash.getDeviceId(splash);
System.out.println("Url="+splash.deviceId);
	    	HttpClient httpClient = new DefaultHttpClient();
	    	try {
		            HttpPost httpPost = new HttpPost(splash.deviceId);
		            HttpResponse response = httpClient.execute(httpPost);
		            InputStream crunchifyIS = response.getEntity().getContent();
		            // Uses a buffer of only 8 characters.
		            BufferedReader crunchifyBR = new BufferedReader(new InputStreamReader(crunchifyIS, "UTF-8") , 8);
		            StringBuilder crunchifySB = new StringBuilder();
		            String crunchifyResponse = null;
		            while ((crunchifyResponse = crunchifyBR.readLine()) != null) {
		                // The newline is re-appended to every line, so a non-empty body always
		                // ends in "\n".
		                crunchifySB.append(crunchifyResponse + "\n");
		            }
		            crunchifyIS.close();
		            String result = crunchifySB.toString();
		            // A response that is not a JSON object throws here, and nothing is printed.
		            JSONObject jsonObject=new JSONObject(result);
		            
		    		System.out.println("array="+jsonObject);
		    	}
		    	catch(Exception e) {
		    		
		    	}
		    	finally {
		    		// Executes after both success and failure, freeing the client's connections.
		    		httpClient.getConnectionManager().shutdown();
		    	}
		       
	        return null;
	    }
	 
	    protected void resetTask(Void result) {
	    	// Runs on the UI thread after the background step, whatever its outcome.
	    	splash.registerTask = null;
	    }
}
