/*
 * Declares the two callbacks a list uses for refresh and load-more requests.
 */
package unnamed;

public interface XListViewListener {
    public void onRefresh();

    public void onLoadMore();
}
