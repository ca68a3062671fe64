package CustomController;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * <pre>
 *     usage: Pagination of a RecyclerView
 * </pre>
 * Asks for the next page when a downward scroll shows the last item, unless a page is loading,
 * the last page is reached, or the list is shorter than one page.
 */
public abstract class PagingListener extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager layoutManager;

    public PagingListener(LinearLayoutManager linearLayoutManager) {
        this.layoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dy <= 0) return;

        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

        boolean isLastItem = (visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                && firstVisibleItemPosition >= 0;
        if (!isLoading() && !isLastPage() && isLastItem && totalItemCount >= perPage()) {
            loadNextPageItems();
        }
    }

    protected abstract boolean isLoading();

    protected abstract boolean isLastPage();

    protected abstract int perPage();

    protected abstract void loadNextPageItems();
}
