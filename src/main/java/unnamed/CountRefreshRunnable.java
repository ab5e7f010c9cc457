/*
 * Starts a fresh CountRefreshTask each time it runs, because one AsyncTask instance can execute
 * only once.
 */
package unnamed;

import com.garrenix.detailMusicActivity;

public class CountRefreshRunnable implements Runnable {
	final detailMusicActivity activity;

	public CountRefreshRunnable(detailMusicActivity activity) {
		this.activity=activity;
	}

	  @Override
	  public void run() {
	    new CountRefreshTask(activity).execute();
	  }
	}
