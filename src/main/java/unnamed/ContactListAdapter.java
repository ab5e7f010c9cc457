/*
 * Binds messages to list rows, showing each item's title and a checkbox, and records which
 * positions are checked so ConfirmDeleteListener can read them. Rows are reused through a
 * ContactViewHolder kept as each view's tag. The adapter registers itself as every checkbox's
 * listener, and each checkbox's tag carries its row position, so onCheckedChanged knows which
 * entry to update.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.garrenix.ContactListItems;
import com.garrenix.FirstActivity;
import com.garrenix.R;

import java.util.ArrayList;

public class ContactListAdapter extends BaseAdapter implements
		CompoundButton.OnCheckedChangeListener {
	final FirstActivity activity;
	private ArrayList items;
	public LayoutInflater inflater;
	View currentView;
	/**
	 * Keyed by list position, not by message id, so it stays meaningful only while item positions
	 * stay the same. A missing key reads as unchecked.
	 */
	SparseBooleanArray checkedStates;
	int position;

	public ContactListAdapter(FirstActivity firstActivity,
			Context context, ArrayList newData) {
		super();
		activity = firstActivity;

		this.items = newData;
		// The size is only an initial capacity; there are no entries until a box is toggled.
		checkedStates = new SparseBooleanArray(
				this.items.size());
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		System.out.println("data=" + this.items);

	}

	public int getCount() {

		Log.e("data", "data" + items.size());
		return items.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {

		currentView = convertView;

		// The holder is published on the activity as viewHolder, and each call overwrites it with
		// the current row's holder.
		activity.viewHolder = new ContactViewHolder(
				activity);

		if (convertView == null) {

			currentView = inflater.inflate(
					R.layout.view, null);
			this.position = position;

			activity.viewHolder.title = (TextView) currentView
					.findViewById(R.id.title);
			activity.viewHolder.checkBox = (CheckBox) currentView
					.findViewById(R.id.checkBox_id);

			System.out.println("postion=" + position);
			currentView.setTag(activity.viewHolder);

		} else {
			// A recycled view already carries its holder, so its child views are not looked up
			// again.
			activity.viewHolder = ((ContactViewHolder) currentView
					.getTag());
		}
		try {

			activity.viewHolder.title.setText(""
					+ ((ContactListItems) items.get(position)).getTitle());
			// The tag must be set before setChecked below. On a recycled row this adapter is
			// already the listener, so setChecked can call onCheckedChanged, which would otherwise
			// write under the old row's position.
			activity.viewHolder.checkBox.setTag(position);

			// Restores this position's saved state; a position never toggled shows unchecked.
			activity.viewHolder.checkBox.setChecked(checkedStates.get(
					position, false));

			activity.viewHolder.checkBox
					.setOnCheckedChangeListener(this);
		} catch (Exception e) {

		}

		return currentView;
	}

	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();

	}

	/**
	 * The cast expects the Integer tag set in getView; toggling box 3 stores its new state under
	 * key 3.
	 */
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		checkedStates
				.put((Integer) buttonView.getTag(), isChecked);
	}
}
