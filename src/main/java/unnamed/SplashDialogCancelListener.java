/*
 * Cancels the dialog whose button was pressed, for any button index; the held Splash is not
 * consulted.
 */
package unnamed;

import android.content.DialogInterface;

import com.garrenix.Splash;

public class SplashDialogCancelListener implements DialogInterface.OnClickListener {
	final Splash splash;

	public SplashDialogCancelListener(Splash splash) {
		this.splash=splash;
	}

	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		
	}

}
