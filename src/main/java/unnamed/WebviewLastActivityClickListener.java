/*
 * Reopens the screen whose fully qualified class name is stored under "lastActivity" in the
 * private "X" preferences. With nothing stored, MusicActivity's name is used, and the reorder flag
 * reuses an instance already in the task.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.garrenix.MusicActivity;
import com.garrenix.webview;

public class WebviewLastActivityClickListener implements View.OnClickListener {
    final webview webView;

    public WebviewLastActivityClickListener(webview webView) {
        this.webView = webView;
    }

    @Override
    public void onClick(View view) {
        Class lastActivityClass;
        try {
            lastActivityClass = Class.forName(webView.getSharedPreferences("X", Context.MODE_PRIVATE)
                    .getString("lastActivity", MusicActivity.class.getName()));
        } catch (ClassNotFoundException e) {
            // A stored name that no class matches also lands on MusicActivity.
            lastActivityClass = MusicActivity.class;
        }
        Intent musicIntent = new Intent(webView, lastActivityClass);
        musicIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        webView.startActivity(musicIntent);
    }
}
