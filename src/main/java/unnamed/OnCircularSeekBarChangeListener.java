/*
 * The callback a CircularSeekBar calls with its new progress and a fromUser flag.
 */
package unnamed;

import com.garrenix.CircularSeekBar;

public interface OnCircularSeekBarChangeListener {
    public void onProgressChanged(CircularSeekBar circularSeekBar, int progress, boolean fromUser);
}
