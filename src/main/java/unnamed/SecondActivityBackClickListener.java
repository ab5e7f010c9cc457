/*
 * Treats a click on the attached view as the Back key on the second activity, through
 * onBackPressed.
 */
package unnamed;

import android.view.View;

import com.garrenix.secondactivity;

public class SecondActivityBackClickListener implements View.OnClickListener {
    final secondactivity secondActivity;

    public SecondActivityBackClickListener(secondactivity secondActivity) {
        this.secondActivity = secondActivity;
    }

    @Override
    public void onClick(View view) {
        secondActivity.onBackPressed();
    }
}
