/*
 * Clicking the attached view brings FirstActivity up from the Facebook screen;
 * FLAG_ACTIVITY_REORDER_TO_FRONT moves an existing FirstActivity instance to the top of the task
 * instead of starting a new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garrenix.FirstActivity;
import com.garrenix.facebookview;

public class FacebookHomeClickListener implements View.OnClickListener {
    final facebookview facebookView;

    public FacebookHomeClickListener(facebookview facebookView) {
        this.facebookView = facebookView;
    }

    @Override
    public void onClick(View view) {
        Intent firstIntent = new Intent(facebookView, FirstActivity.class);
        firstIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        facebookView.startActivity(firstIntent);
    }
}
