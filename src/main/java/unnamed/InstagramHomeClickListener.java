/*
 * Clicking the attached view brings FirstActivity up from the Instagram screen;
 * FLAG_ACTIVITY_REORDER_TO_FRONT moves an existing FirstActivity instance to the top of the task
 * instead of starting a new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garrenix.FirstActivity;
import com.garrenix.instagramview;

public class InstagramHomeClickListener implements View.OnClickListener {
    final instagramview instagramView;

    public InstagramHomeClickListener(instagramview instagramView) {
        this.instagramView = instagramView;
    }

    @Override
    public void onClick(View view) {
        Intent firstIntent = new Intent(instagramView, FirstActivity.class);
        firstIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        instagramView.startActivity(firstIntent);
    }
}
