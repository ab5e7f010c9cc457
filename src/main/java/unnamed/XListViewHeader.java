/*
 * Header for a list, inflated from listview_header, that is sized by calls to setVisiableHeight.
 * It switches between normal, ready and loading states. An arrow rotates between normal and ready,
 * and during loading a progress bar replaces the arrow. The field state holds the last state
 * applied, so each transition can pick the right arrow animation.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garrenix.R;

public class XListViewHeader extends LinearLayout {
	private LinearLayout containerView;
	private ImageView arrowView;
	private ProgressBar progressBar;
	private TextView hintView;
	
	private int state = STATE_NORMAL;

	private Animation rotateUpAnimation;
	private Animation rotateDownAnimation;
	
	private final int rotateDuration = 180;
    
	public final static int STATE_NORMAL= 0;
    public final static int STATE_READY= 1;
    public final static int STATE_LOADING  = 2;
    
    public XListViewHeader(Context context) {
		super(context);
		initView(context);
	}
	
	
	private void initView(Context context) {
		// The content starts with a height of 0, so the header stays invisible until
		// setVisiableHeight grows it. Bottom gravity keeps the content pinned to the header's
		// bottom edge as it grows.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
		containerView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.listview_header, null);
		addView(containerView, lp);
		setGravity(Gravity.BOTTOM);
		
		arrowView = (ImageView)findViewById(R.id.xlistview_header_arrow);
		hintView = (TextView)findViewById(R.id.xlistview_header_hint_textview);
		progressBar = (ProgressBar)findViewById(R.id.xlistview_header_progressbar);
		
		// Both rotations turn about the arrow's centre over 180 ms. setFillAfter keeps the final
		// angle, so after the up turn the arrow stays at -180 degrees until the down turn brings
		// it back to 0.
		rotateUpAnimation = new RotateAnimation(0.0f, -180.0f,
							 	Animation.RELATIVE_TO_SELF, 0.5f, 
							 	Animation.RELATIVE_TO_SELF, 0.5f);
		rotateUpAnimation.setDuration(rotateDuration);
		rotateUpAnimation.setFillAfter(true);
		rotateDownAnimation = new RotateAnimation(-180.0f, 0.0f,
														Animation.RELATIVE_TO_SELF, 0.5f,
														Animation.RELATIVE_TO_SELF, 0.5f);
		rotateDownAnimation.setDuration(rotateDuration);
		rotateDownAnimation.setFillAfter(true);		
	}
	
	public void setState(int state) {
		// Repeating the current state does nothing, so animations are not restarted on every call
		// with the same value.
		if (state == this.state ) return ;
		
		if (state == STATE_LOADING) {
			arrowView.clearAnimation();
			arrowView.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
		} else {
			arrowView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
		}
		
		switch(state) {
		case STATE_NORMAL:
			// Leaving READY plays the down rotation; leaving LOADING only clears any leftover
			// animation, since the arrow was hidden.
			if (this.state == STATE_READY) {
				arrowView.startAnimation(rotateDownAnimation);
			}
			if (this.state == STATE_LOADING) {
				arrowView.clearAnimation();
			}
			hintView.setText(R.string.listview_header_hint_normal);
			break;
		case STATE_READY:
			if (this.state != STATE_READY) {
				arrowView.clearAnimation();
				arrowView.startAnimation(rotateUpAnimation);
				hintView.setText(R.string.listview_header_hint_ready);
			}
			break;
		case STATE_LOADING:
			hintView.setText(R.string.listview_header_hint_loading);
			break;
		}
		
		this.state = state;
	}
	
	public void setVisiableHeight(int height) {
		// Negative heights are clamped to 0, so setVisiableHeight(-20) collapses the header
		// instead of passing a negative height.
		if (height < 0)
			height = 0;
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) containerView.getLayoutParams();
		lp.height = height;
		containerView.setLayoutParams(lp);
	}
	
	public int getVisiableHeight() {
		// This returns the laid-out height, not the requested LayoutParams height, so it changes
		// only after the next layout pass.
		return containerView.getHeight();
	}

}
