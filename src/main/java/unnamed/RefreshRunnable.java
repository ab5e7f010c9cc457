/*
 * Starts a fresh RefreshTask on each run, because an AsyncTask instance can execute only once.
 */
package unnamed;

import com.garrenix.detailMusicActivity;

public class RefreshRunnable implements Runnable {
	final detailMusicActivity activity;

	public RefreshRunnable(detailMusicActivity activity) {
		this.activity=activity;
	}

	  @Override
	  public void run() {
	    new RefreshTask(activity).execute();
	  }
	}
