/*
 * Swaps the message screen for the webview activity. Because secondactivity finishes after
 * starting webview, going back from webview skips the message.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garrenix.secondactivity;
import com.garrenix.webview;

public class SecondActivityWebClickListener implements View.OnClickListener {
    final secondactivity secondActivity;

    public SecondActivityWebClickListener(secondactivity secondActivity) {
        this.secondActivity = secondActivity;
    }

    @Override
    public void onClick(View view) {
        secondActivity.startActivity(new Intent(secondActivity, webview.class));
        secondActivity.finish();
    }
}
