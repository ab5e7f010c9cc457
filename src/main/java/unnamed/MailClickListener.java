package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.garrenix.FirstActivity;

/**
 * Opens the user's mail app on a new mail.
 */
public class MailClickListener implements View.OnClickListener {
	final FirstActivity activity;

	public MailClickListener(FirstActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")));
	}
}
