/*
 * Opens the player for a tapped list row, starting playmusic with the whole static musicList under
 * "Genre_array". It also passes the title and audio_id of the row before the tapped position.
 * Before that it replaces the static channelMap with a new empty map, and any exception while
 * building or starting the intent is printed.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.garrenix.detailMusicActivity;
import com.garrenix.playmusic;

import java.util.HashMap;

class MusicItemClickListener implements AdapterView.OnItemClickListener
{
	final GenreLoadTask task;

	MusicItemClickListener(GenreLoadTask task)
	{
		this.task=task;
	}
	
  @Override
  public void onItemClick(AdapterView parent, View v, int position, long id) {
     Log.e("position", ">>>>"+position);
     detailMusicActivity.channelMap=new HashMap();  
     try
     {
       	 final Intent intent = new Intent(task.activity,playmusic.class);
       	 Log.e("position", ">>>>"+position);
       	intent.putExtra("Genre_array", detailMusicActivity.musicList);
       	 // the list's header row shifts positions by one, so the last item before position is the clicked one
       	 for(int i=0;i<position;i++)
       	 {   		   		
       		if(detailMusicActivity.musicList.get(i)!=null)
       		{
       		String title=((String) ((HashMap)detailMusicActivity.musicList.get(i)).get(
				"title")).toString();
       		String audioId=((String) ((HashMap)detailMusicActivity.musicList.get(i)).get(
				"audio_id")).toString();
       		intent.putExtra("title", title);
       		intent.putExtra("audio_id", audioId);
       		
       		
       		}
       		else
       		{
       			intent.putExtra("Genre_array", "");
       		}
       		}
       	 
       	 task.activity.startActivity(intent);
     }
     catch(Exception e)
     {
        	System.out.println("e="+e);
     }
     

    
    
  }
}
