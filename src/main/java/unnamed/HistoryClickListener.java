/*
 * Forwards clicks on the attached view to HistoryListView's static handleClick, passing the list
 * view captured at construction.
 */
package unnamed;

import android.view.View;

import com.garrenix.listview.HistoryListView;

public class HistoryClickListener implements View.OnClickListener {
    final HistoryListView historyListView;

    public HistoryClickListener(HistoryListView historyListView) {
        this.historyListView = historyListView;
    }

    @Override
    public void onClick(View view) {
        HistoryListView.handleClick(historyListView);
    }
}
