/*
 * Reopens, from the Facebook screen, the activity whose class name is stored under "lastActivity"
 * in the private preferences file "X", moving an existing instance to the front rather than
 * creating another.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.garrenix.MusicActivity;
import com.garrenix.facebookview;

public class FacebookLastActivityClickListener implements View.OnClickListener {
    final facebookview facebookView;

    public FacebookLastActivityClickListener(facebookview facebookView) {
        this.facebookView = facebookView;
    }

    @Override
    public void onClick(View view) {
        // Reopen the last stored activity, falling back to the music list
        Class lastActivityClass;
        try {
            // The stored name is loaded by reflection. If the key is absent, the default
            // MusicActivity name is used. A stored name with no matching class throws, and the
            // catch below handles it.
            lastActivityClass = Class.forName(facebookView.getSharedPreferences("X",
                                                                                Context.MODE_PRIVATE).getString("lastActivity",
                                                                                                        MusicActivity.class.getName()));
        } catch (ClassNotFoundException e) {
            lastActivityClass = MusicActivity.class;
        }

        Intent musicIntent = new Intent(facebookView, lastActivityClass);
        musicIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        facebookView.startActivity(musicIntent);
    }
}
