/*
 * Opens the Facebook screen and finishes the second activity, so pressing Back from Facebook does
 * not return to it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garrenix.facebookview;
import com.garrenix.secondactivity;

public class SecondActivityFacebookClickListener implements View.OnClickListener {
    final secondactivity secondActivity;

    public SecondActivityFacebookClickListener(secondactivity secondActivity) {
        this.secondActivity = secondActivity;
    }

    @Override
    public void onClick(View view) {
        Intent FacebookIntent = new Intent(secondActivity, facebookview.class);
        secondActivity.startActivity(FacebookIntent);
        secondActivity.finish();
    }
}
