/*
 * Opens the Instagram screen and finishes the second activity, so pressing Back from Instagram
 * does not return to it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garrenix.instagramview;
import com.garrenix.secondactivity;

public class SecondActivityInstagramClickListener implements View.OnClickListener {
    final secondactivity secondActivity;

    public SecondActivityInstagramClickListener(secondactivity secondActivity) {
        this.secondActivity = secondActivity;
    }

    @Override
    public void onClick(View view) {
        Intent InstagramIntent = new Intent(secondActivity, instagramview.class);
        secondActivity.startActivity(InstagramIntent);
        secondActivity.finish();
    }
}
