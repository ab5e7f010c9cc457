/*
 * Adds an onContentScrolled callback to the standard AbsListView scroll listener.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

public interface XListViewScrollListener extends AbsListView.OnScrollListener {
    public void onContentScrolled(View view);
}
