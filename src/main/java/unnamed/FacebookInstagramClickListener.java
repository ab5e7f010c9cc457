/*
 * Clicking the attached view opens the Instagram screen from the Facebook screen;
 * FLAG_ACTIVITY_REORDER_TO_FRONT moves an existing instagramview instance to the top of the task
 * instead of creating another one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garrenix.facebookview;
import com.garrenix.instagramview;

public class FacebookInstagramClickListener implements View.OnClickListener {
    final facebookview facebookView;

    public FacebookInstagramClickListener(facebookview facebookView) {
        this.facebookView = facebookView;
    }

    @Override
    public void onClick(View view) {
        Intent instagramIntent = new Intent(facebookView, instagramview.class);
        instagramIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        facebookView.startActivity(instagramIntent);
    }
}
