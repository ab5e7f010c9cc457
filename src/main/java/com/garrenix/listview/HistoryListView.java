/*
 * Turns drags at either end of the list into a growing header or footer, and reports refresh and
 * load-more requests to an XListViewListener. onTouchEvent resizes the header or footer as the
 * finger moves. On release it decides whether to start a refresh or a load, then hands the way
 * back to resetHeaderHeight or resetFooterHeight. Those start the shared Scroller, and run, posted
 * once per animation frame, applies its position to the view that scrollBack names. The list is
 * its own OnScrollListener so onScroll can record totalItemCount, which the touch code needs to
 * find the last row.
 */
package com.garrenix.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Scroller;
import android.widget.TextView;

import com.garrenix.R;

import unnamed.HistoryClickListener;
import unnamed.HistoryLayoutListener;
import unnamed.XListViewFooter;
import unnamed.XListViewHeader;
import unnamed.XListViewListener;
import unnamed.XListViewScrollListener;

/**
 * List with pull-to-refresh and load-more. Dragging down at the top opens the header, and letting
 * go past its height calls onRefresh; dragging up at the end lifts the footer, and letting go past
 * PULL_LOAD_MORE_DELTA calls onLoadMore. Both go back by scrolling, a step each animation frame.
 */
public class HistoryListView extends ListView implements AbsListView.OnScrollListener, Runnable {
    /**
     * Values of scrollBack, telling run whether the Scroller's position is the header's visible
     * height or the footer's bottom margin.
     */
    private static final int SCROLL_BACK_HEADER = 0;
    private static final int SCROLL_BACK_FOOTER = 1;
    /**
     * Scroller durations are in milliseconds.
     */
    private static final int SCROLL_DURATION = 400;
    /**
     * The footer's bottom margin must be strictly greater than this at release: a margin of 51
     * starts a load and 50 does not.
     */
    private static final int PULL_LOAD_MORE_DELTA = 50;
    // A drag moves the header or footer by a share of the finger's way, so pulling feels heavy.
    private static final float OFFSET_RATIO = 1.8f;

    /**
     * -1 marks that no gesture is being tracked; release sets it back so the next gesture starts
     * fresh.
     */
    private float lastY = -1;
    private final Scroller scroller;
    private int scrollBack;
    private OnScrollListener scrollListener;
    private XListViewListener listViewListener;
    private final XListViewHeader header;
    private final View headerContent;
    private final TextView headerTime;
    /**
     * Stays 0 until setHeaderHeight is called. It is both the height past which a release
     * refreshes and the height the header rests at while refreshing.
     */
    private int headerHeight;
    private boolean refreshing;
    private final XListViewFooter footer;
    private boolean pullLoadEnabled;
    private boolean pullLoading;
    private boolean footerAdded;
    private int totalItemCount;

    public HistoryListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        // The list registers itself with the superclass so it always gets scroll events; the
        // overridden setOnScrollListener only stores the caller's listener, which gets every event
        // passed on.
        super.setOnScrollListener(this);
        header = new XListViewHeader(context);
        headerContent = header.findViewById(R.id.xlistview_header_content);
        headerTime = (TextView) header.findViewById(R.id.xlistview_header_time);
        addHeaderView(header);
        // The footer is created here but is added to the list only on the first
        // setPullLoadEnable(true).
        footer = new XListViewFooter(context);
    }

    /**
     * The static accessors give helper classes outside this one reach into private state;
     * handleClick takes the same load-more path as a pulled footer.
     */
    public static View getHeaderContent(HistoryListView list) {
        return list.headerContent;
    }

    public static void setHeaderHeight(HistoryListView list, int height) {
        list.headerHeight = height;
    }

    public static void handleClick(HistoryListView list) {
        list.startLoadMore();
    }

    public void setXListViewListener(XListViewListener listener) {
        listViewListener = listener;
    }

    /**
     * Disabling hides the footer but leaves it in the list. footerAdded stops the same view from
     * being added twice, and the false in addFooterView makes the footer row unselectable.
     */
    public void setPullLoadEnable(boolean enable) {
        pullLoadEnabled = enable;
        if (!enable) {
            footer.hide();
            footer.setOnClickListener(null);
            return;
        }
        if (!footerAdded) {
            footerAdded = true;
            addFooterView(footer, null, false);
        }
        pullLoading = false;
        footer.show();
        footer.setState(0);
        footer.setOnClickListener(new HistoryClickListener(this));
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // The header is laid out only once the list has an adapter.
        getViewTreeObserver().addOnGlobalLayoutListener(new HistoryLayoutListener(this));
    }

    /**
     * Clearing refreshing before resetHeaderHeight makes the header scroll back to 0 instead of
     * holding at headerHeight.
     */
    public void stopRefresh() {
        if (refreshing) {
            refreshing = false;
            resetHeaderHeight();
        }
    }

    /**
     * Clearing pullLoading lets the next pulled release start another load; the footer's margin is
     * not touched here.
     */
    public void stopLoadMore(int state) {
        pullLoading = false;
        footer.setState(state);
    }

    public void setRefreshTime(String time) {
        headerTime.setText(time);
    }

    private void startLoadMore() {
        // Set before the listener runs, so the release check in onTouchEvent ignores further pulls
        // until stopLoadMore.
        pullLoading = true;
        footer.setState(XListViewFooter.STATE_LOADING);
        if (listViewListener != null) {
            listViewListener.onLoadMore();
        }
    }

    private void updateHeaderHeight(float delta) {
        // delta may be negative, shrinking the header as the finger moves up.
        header.setVisiableHeight((int) delta + header.getVisiableHeight());
        // While refreshing, the header keeps its loading state however far it is dragged.
        if (!refreshing) {
            header.setState(header.getVisiableHeight() > headerHeight
                    ? XListViewHeader.STATE_READY : XListViewHeader.STATE_NORMAL);
        }
        // Keeps the list pinned to its first row so the growing header stays in view.
        setSelection(0);
    }

    private void resetHeaderHeight() {
        int height = header.getVisiableHeight();
        // While refreshing, an open header stays at its full height until stopRefresh.
        int finalHeight = refreshing ? headerHeight : 0;
        // With headerHeight 100: refreshing at 160 scrolls back to 100; refreshing at 80 stays;
        // not refreshing at 80 scrolls to 0; a closed header does nothing.
        if (height == 0 || (refreshing && height <= headerHeight)) {
            return;
        }
        scrollBack = SCROLL_BACK_HEADER;
        scroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
        // Posts run for the next frame; run reposts itself until the Scroller finishes.
        postOnAnimation(this);
    }

    private void resetFooterHeight() {
        int bottomMargin = footer.getBottomMargin();
        if (bottomMargin > 0) {
            scrollBack = SCROLL_BACK_FOOTER;
            scroller.startScroll(0, bottomMargin, 0, -bottomMargin, SCROLL_DURATION);
            postOnAnimation(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // If no ACTION_DOWN seeded lastY for this gesture, the first event does, so its delta is
        // 0.
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            lastY = ev.getRawY();
            break;
        case MotionEvent.ACTION_MOVE:
            // Positive when the finger moves down the screen.
            float deltaY = ev.getRawY() - lastY;
            lastY = ev.getRawY();
            // The header branch wins at the top. Moving 90 pixels down grows the header by 90 /
            // 1.8 = 50.
            if (getFirstVisiblePosition() == 0 && (header.getVisiableHeight() > 0 || deltaY > 0)) {
                updateHeaderHeight(deltaY / OFFSET_RATIO);
                invokeOnScrolling();
            } else if (getLastVisiblePosition() == totalItemCount - 1
                    && (footer.getBottomMargin() > 0 || deltaY < 0)) {
                // Moving 90 pixels up adds 50 to the margin, and moving down shrinks it; the int
                // cast drops fractions.
                footer.setBottomMargin(footer.getBottomMargin() + (int) (-deltaY / OFFSET_RATIO));
            }
            break;
        // Every action other than down and move, up and cancel included, is treated as a release.
        default:
            lastY = -1;
            if (getFirstVisiblePosition() == 0) {
                // The !refreshing check lets only one refresh start until stopRefresh.
                if (!refreshing && header.getVisiableHeight() > headerHeight) {
                    refreshing = true;
                    header.setState(XListViewHeader.STATE_LOADING);
                    if (listViewListener != null) {
                        listViewListener.onRefresh();
                    }
                }
                // Runs after refreshing is set, so a refresh that just started settles at
                // headerHeight instead of closing.
                resetHeaderHeight();
            }
            if (getLastVisiblePosition() == totalItemCount - 1) {
                if (pullLoadEnabled && !pullLoading && footer.getBottomMargin() > PULL_LOAD_MORE_DELTA) {
                    startLoadMore();
                }
                resetFooterHeight();
            }
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void run() {
        // computeScrollOffset returns false once the scroll is done, which ends the chain of
        // reposts.
        if (scroller.computeScrollOffset()) {
            if (scrollBack == SCROLL_BACK_HEADER) {
                header.setVisiableHeight(scroller.getCurrY());
            } else {
                footer.setBottomMargin(scroller.getCurrY());
            }
            postOnAnimation(this);
            invokeOnScrolling();
        }
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        // The superclass is not told, so this list stays the registered listener.
        scrollListener = listener;
    }

    private void invokeOnScrolling() {
        // Only a listener that also implements XListViewScrollListener is told about header and
        // footer movement.
        if (scrollListener instanceof XListViewScrollListener) {
            ((XListViewScrollListener) scrollListener).onContentScrolled(this);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Stored before the caller's listener runs, for the last-row checks in onTouchEvent.
        this.totalItemCount = totalItemCount;
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
