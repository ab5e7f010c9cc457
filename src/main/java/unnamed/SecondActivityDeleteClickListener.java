/*
 * Deletes by text, not by id: the placeholder binds messageText, so every MessageTable row with
 * exactly that message is removed, duplicates included. Then the screen closes.
 */
package unnamed;

import android.view.View;

import com.garrenix.secondactivity;

/**
 * Deletes the shown message from MessageTable and closes the screen.
 */
public class SecondActivityDeleteClickListener implements View.OnClickListener {
    final secondactivity secondActivity;

    public SecondActivityDeleteClickListener(secondactivity secondActivity) {
        this.secondActivity = secondActivity;
    }

    @Override
    public void onClick(View view) {
        secondActivity.sqlHandler.execute("DELETE FROM MessageTable WHERE message = ?",
                new Object[]{secondActivity.messageText});
        secondActivity.finish();
    }
}
