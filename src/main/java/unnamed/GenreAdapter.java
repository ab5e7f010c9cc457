/*
 * Adapts a raw list of HashMap rows, keyed album, artist, title and audio_length, into
 * detailsgenreview list rows. A new row caches its four TextViews in a ViewHolder stored as the
 * view's tag, and a recycled row reads the holder back from that tag. Either way the holder is
 * also assigned to activity.viewHolder before its texts are set from the row's map.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garrenix.R;
import com.garrenix.detailMusicActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class GenreAdapter extends BaseAdapter {
final detailMusicActivity activity;
    private ArrayList data;
    public LayoutInflater inflater;
    /**
     * Holds the position of the last freshly inflated row; recycled rows leave it unchanged.
     */
    int position;
    
	public GenreAdapter(detailMusicActivity activity,Context context, ArrayList genreList) {
		this.activity=activity;
	        this.data = genreList;
	        inflater = (LayoutInflater) context
	                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        System.out.println("data="+this.data);
	}

	@Override
	public int getCount() {
		// A null list is treated as empty rather than throwing.
		return data != null ? data.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Unlike getCount, a null list throws here.
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is simply its position, so ids shift when the list changes.
		return position;
	}
	
	 public View getView(int position, View convertView, ViewGroup parent)
	    {
		 	View vi=convertView;
	        if(convertView==null)
	        {
	        	
	        // Inflated with no parent, so the row is not attached here and the list view attaches
	        // it.
	        vi = inflater.inflate(R.layout.detailsgenreview, null);
	        this.position=position;
	        // activity.viewHolder is overwritten on every call and ends up holding the holder of the
	        // last bound row.
	        activity.viewHolder =new ViewHolder(activity);
	        activity.viewHolder.titleText = (TextView)vi.findViewById(R.id.title);
	        activity.viewHolder.uploadedText = (TextView)vi.findViewById(R.id.uploaded);
	        activity.viewHolder.genreText = (TextView)vi.findViewById(R.id.Genre);
	        activity.viewHolder.durationText = (TextView)vi.findViewById(R.id.duration);
	        
	        System.out.println("postion="+position);
	        vi.setTag(activity.viewHolder);     
	        }
	        else
	        {
	        	// Recycled rows skip findViewById and reuse the four views cached in the tag.
	        	activity.viewHolder= (ViewHolder)vi.getTag();
	        	
	        }
	        // A missing key makes toString throw, and the catch stops the remaining setText calls.
	        // For example, a row without "artist" gets its album set, but its artist, title and
	        // duration keep the recycled row's old text.
	        try
	        {
	        	
	        	activity.viewHolder.uploadedText.setText("Album: "+((String) ((HashMap)this.data.get(position)).get("album")).toString());
	        	activity.viewHolder.genreText.setText("Artist: "+((String) ((HashMap)this.data.get(position)).get("artist")).toString());
	        	activity.viewHolder.titleText.setText("Title: "+((String) ((HashMap)this.data.get(position)).get("title")).toString());
	        	// Duration is shown as stored, with no label prefix.
	        	activity.viewHolder.durationText.setText(""+((String) ((HashMap)this.data.get(position)).get("audio_length")).toString());
	        }
	        catch(Exception e)
	        {
	        	
	        }
	        
	        	
	        
	        
	        
	        return vi;
	    }
}
