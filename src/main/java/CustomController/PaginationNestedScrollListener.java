package CustomController;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Subclasses decide when loading is active and when the last page is reached; this class only
 * detects the trigger point.
 */
public abstract class PaginationNestedScrollListener implements NestedScrollView.OnScrollChangeListener {

    LinearLayoutManager layoutManager;

    /**
     * Number of items before the end at which the next page is loaded
     */
    private int visibleThreshold = (5);


    public PaginationNestedScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }


    @Override
    public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {


        // Skips the check when the scroll view has no child yet.
        if ((v.getChildAt(v.getChildCount() - 1) != null)) {
            // check if scroll view scrolled to the bottom
            // Also check that the view is scrolling down
            if ((scrollY >= v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight()) && scrollY > oldScrollY) {

                // firstVisibleItemPosition actually holds the last visible adapter position.
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findLastVisibleItemPosition();


                // Example: with visibleThreshold 5, last visible 15 and 20 items, 5 + 15 >= 20, so
                // the next page loads. A position of -1 means nothing is laid out, so no load.
                if (!isLoading() && !isLastPage()) {
                    // compare against the last visible item
                    if ((visibleThreshold + firstVisibleItemPosition) >= totalItemCount
                            && firstVisibleItemPosition >= 0
                            ) {
                        loadMoreItems();
                    }
                }
            }
        }
    }

    protected abstract void loadMoreItems();

    public abstract int getTotalPageCount();

    public abstract boolean isLastPage();

    public abstract boolean isLoading();
}
