/*
 * Footer row for a list, inflated from listview_footer. It switches its hint, progress bar and
 * load-more views by state. It can also collapse its content or set the content's bottom margin.
 * initView runs from the constructor, so every view field is set before any other method is
 * called.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrenix.R;

public class XListViewFooter extends LinearLayout {
    public final static int STATE_READY  = 1;
    public final static int STATE_LOADING= 2;
    public TextView  hintView;
    private Context context;
    private View contentView;
    private View progressBar;
    private View loadMoreView;
    public XListViewFooter(Context context) {
        super(context);
        initView(context);
    }

    /**
     * All three views are hidden first, and then the state decides what shows. STATE_READY leaves
     * everything hidden. STATE_LOADING shows the progress bar and load-more view. Any other value,
     * such as 0, shows only the hint.
     */
    public void setState(int state) {
        hintView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        loadMoreView.setVisibility(View.GONE);
        hintView.setVisibility(View.GONE);
        if (state == STATE_READY) {
            hintView.setVisibility(View.GONE);   
        } else if (state == STATE_LOADING) {
            progressBar.setVisibility(View.VISIBLE);
            loadMoreView.setVisibility(View.VISIBLE);
        } else {
            hintView.setVisibility(View.VISIBLE);
        }
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout loadMore =  (LinearLayout) inflater.inflate(R.layout.listview_footer, null);
        addView(loadMore);
        // The layout is inflated without a parent, so its width and height are set here to fill
        // the footer's width and wrap its content.
        loadMore.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        contentView = loadMore.findViewById(R.id.xlistview_footer_content);
        progressBar = loadMore.findViewById(R.id.xlistview_footer_progressbar);
        loadMoreView = loadMore.findViewById(R.id.mLoadMore);
        hintView = (TextView)loadMore.findViewById(R.id.xlistview_footer_hint_textview);
    }


    /**
     * A height of 0 collapses the content while the footer view itself stays attached to the list;
     * show restores the wrapped height.
     */
    public void hide() {
        LayoutParams lp = (LayoutParams)contentView.getLayoutParams();
        lp.height = 0;
        contentView.setLayoutParams(lp);
    }

    public void show() {
        LayoutParams lp = (LayoutParams)contentView.getLayoutParams();
        lp.height = LayoutParams.WRAP_CONTENT;
        contentView.setLayoutParams(lp);
    }

    public int getBottomMargin() {
        LayoutParams lp = (LayoutParams)contentView.getLayoutParams();
        return lp.bottomMargin;
    }

    public void setBottomMargin(int height) {
        // Negative values are ignored, so setBottomMargin(-5) leaves the current margin unchanged.
        if (height < 0) return ;
        LayoutParams lp = (LayoutParams)contentView.getLayoutParams();
        lp.bottomMargin = height;
        contentView.setLayoutParams(lp);
    }

}
