/*
 * Refreshes the detail activity's history list on the UI thread after new data arrives.
 */
package unnamed;

import com.garrenix.detailMusicActivity;

class DetailUpdateRunnable implements Runnable {
     final DetailHandler handler;

	DetailUpdateRunnable(DetailHandler handler)
     {
         this.handler=handler;
     }
     @Override
     public void run() {
  				
  				
  				if(detailMusicActivity.getHistoryListView(handler.activity)==null || handler.activity.adapter==null) {
  					detailMusicActivity.getHistoryListView(handler.activity).setAdapter(handler.activity.adapter);
  					handler.activity.adapter.notifyDataSetChanged();
  					detailMusicActivity.getHistoryListView(handler.activity).setSelection(detailMusicActivity.getHistoryListView(handler.activity).getChildCount());
  				
  				}
  				else
  				{
  					
  					// With both the list view and the adapter present, only notifyDataSetChanged
  					// runs, and no new adapter is set.
  					handler.activity.adapter.notifyDataSetChanged();
  				}  				
  				
     }
 }
