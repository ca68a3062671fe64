package CustomController;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * NestedScrollView holding RecyclerViews. A vertical drag that starts in an inner list scrolls
 * this view first, until it reaches its bottom, and a drag up reaches this view once the list is
 * at its top; so the page and its lists move as one.
 */
public class NestedScrollViewWithRecyclerView extends NestedScrollView {

    public NestedScrollViewWithRecyclerView(@NonNull Context context) {
        super(context);
    }

    public NestedScrollViewWithRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedScrollViewWithRecyclerView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        if (target instanceof RecyclerView) {
            boolean listAtTop = !target.canScrollVertically(-1);
            boolean selfAtBottom = !canScrollVertically(1);
            if ((dy > 0 && !selfAtBottom) || (dy < 0 && listAtTop)) {
                int before = getScrollY();
                scrollBy(0, dy);
                consumed[1] = getScrollY() - before;
                return;
            }
        }
        super.onNestedPreScroll(target, dx, dy, consumed, type);
    }
}
