/*
 * Grid layout manager that always lays items out from right to left, whatever layout direction the
 * device or view has.
 */
package CustomController;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

public class RtlGridLayoutManager extends GridLayoutManager {

    public RtlGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public RtlGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public RtlGridLayoutManager(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /***
     * Forces a right-to-left layout.
     */
    @Override
    public boolean isLayoutRTL() {
        // Returning true makes the GridLayoutManager place the first column on the right in every
        // case.
        return true;
    }
}
