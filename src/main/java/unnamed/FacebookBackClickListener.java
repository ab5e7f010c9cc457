/*
 * On click, moves the facebookview activity's web view back one page in its history.
 */
package unnamed;

import android.view.View;

import com.garrenix.facebookview;

public class FacebookBackClickListener implements View.OnClickListener{
final facebookview activity;

public FacebookBackClickListener(facebookview activity) {
	this.activity=activity;
}
	
	
	@Override
	public void onClick(View v) {
		
		activity.webView.goBack();
		
	}

}
