/*
 * Captures the history list header's height after layout and stores it on the list view, then
 * detaches itself.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.garrenix.listview.HistoryListView;

public class HistoryLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final HistoryListView historyListView;

    public HistoryLayoutListener(HistoryListView historyListView) {
        this.historyListView = historyListView;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onGlobalLayout() {
        // Record the measured height once, then stop listening
        HistoryListView.setHeaderHeight(historyListView, HistoryListView.getHeaderContent(historyListView).getHeight());
        historyListView.getViewTreeObserver()
                       .removeGlobalOnLayoutListener(this);
    }
}
