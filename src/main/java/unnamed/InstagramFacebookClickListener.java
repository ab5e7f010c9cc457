/*
 * Clicking the attached view opens the Facebook screen from the Instagram screen;
 * FLAG_ACTIVITY_REORDER_TO_FRONT moves an existing facebookview instance to the top of the task
 * instead of creating another one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garrenix.facebookview;
import com.garrenix.instagramview;

public class InstagramFacebookClickListener implements View.OnClickListener {
    final instagramview instagramView;

    public InstagramFacebookClickListener(instagramview instagramView) {
        this.instagramView = instagramView;
    }

    @Override
    public void onClick(View view) {
        Intent facebookIntent = new Intent(instagramView, facebookview.class);
        facebookIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        instagramView.startActivity(facebookIntent);
    }
}
