/*
 * Passes each web-view load progress report, a value from 0 to 100, on to the activity's
 * updateProgressBar.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.garrenix.facebookview;

public class FacebookChromeClient extends WebChromeClient {
final facebookview activity;

public FacebookChromeClient(facebookview activity) {
	this.activity=activity;
}
	@Override
	public void onProgressChanged(WebView view, int progress) {
		activity.updateProgressBar(progress);
	}
}
