/*
 * Reloads the fixed Facebook page in the activity's web view. It then resets the progress bar to 0
 * so that new progress reports start from empty.
 */
package unnamed;

import com.garrenix.facebookview;

class FacebookReloadRunnable implements Runnable
{
	final FacebookReloadClickListener listener;

	FacebookReloadRunnable(FacebookReloadClickListener listener) {
		this.listener=listener;
	}
	
	@Override
	  public void run() {
		listener.activity.webView.loadUrl("https://www.facebook.com/garrenix");
		facebookview.getProgressBar(listener.activity).setProgress(0);
}
}
