/*
 * Holds a message row's title and checkbox views so ContactListAdapter can reuse them through the
 * view tag.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.TextView;

import com.garrenix.FirstActivity;

public class ContactViewHolder {
	public TextView title;
	public CheckBox checkBox;
	final FirstActivity activity;

	ContactViewHolder(FirstActivity firstActivity) {
		activity = firstActivity;
	}
}
