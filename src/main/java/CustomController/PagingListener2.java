/*
 * Scroll listener that asks a subclass to fetch the next page when a NestedScrollView is scrolled
 * down near its bottom. A scroll down that comes within 700 px of the bottom sets a flag, and that
 * flag stays set until a load actually fires. A load needs the flag plus four checks from the
 * subclass and the RecyclerView's LinearLayoutManager: not loading, not the last page, the end of
 * the list is in view, and at least one full page already loaded.
 */
package CustomController;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * <pre>
 *     usage: Pagination
 * </pre>
 */
@Deprecated
public abstract class PagingListener2 implements NestedScrollView.OnScrollChangeListener {

    private final LinearLayoutManager layoutManager;
    /**
     * Remembers that a near-bottom downward scroll happened, so a later scroll event can still
     * start the load once the loading and last-page checks pass.
     */
    private boolean isScrolling = false;

    public PagingListener2(LinearLayoutManager linearLayoutManager) {
        this.layoutManager = linearLayoutManager;
    }


    @Override
    public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int lastChild = v.getChildCount() - 1;
        // With a 3000 px child and an 800 px view the limit is 3000 - 700 - 800 = 1500, so any
        // downward scroll to scrollY 1500 or more sets the flag.
        if (
            // check if scroll view scrolled near the bottom
                scrollY >= v.getChildAt(lastChild).getMeasuredHeight() - 700 - v.getMeasuredHeight() &&
                        // Also check that the view is scrolling down
                        scrollY > oldScrollY) {
            isScrolling = true;
        }


        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

        boolean isNotLoadingOrNotLoadingLastPage = !isLoading() && !isLastPage();
        // With 4 rows laid out from position 6 and 10 items in total, 4 + 6 >= 10 counts as the
        // end being visible; the check on position 0 or more rules out the -1 returned when no row
        // is laid out.
        boolean isLastItem = (visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                && firstVisibleItemPosition >= 0;
        // A list shorter than one page (for example 7 items when perPage is 10) is taken to have
        // nothing more to fetch.
        boolean isNotLastPage = totalItemCount >= perPage();

        // on scroll event happened
        boolean scroll = (isNotLoadingOrNotLoadingLastPage && isLastItem && isNotLastPage && isScrolling);
        if (scroll) {
            loadNextPageItems();
            // Clearing the flag after the request means a new near-bottom downward scroll is
            // needed before another page is requested.
            isScrolling = false;

        }

    }

    protected abstract boolean isLoading();

    protected abstract boolean isLastPage();

    protected abstract int perPage();

    protected abstract void loadNextPageItems();
}
