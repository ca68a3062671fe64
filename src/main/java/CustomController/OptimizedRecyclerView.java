package CustomController;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Usage: you can use this Recycler View class as an Optimized view
 */
public class OptimizedRecyclerView extends RecyclerView {
    public OptimizedRecyclerView(@NonNull Context context) {
        super(context);
    }

    public OptimizedRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OptimizedRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Optimize Recyclerview instead to call these 5 steps manually on all recyclerview
     * @param layoutManager layout manager to set
     * @param cacheSize number of item views to keep in the view cache
     */
    public void optimize(LayoutManager layoutManager, int cacheSize) {
        setLayoutManager(layoutManager);
        // Tells the RecyclerView that adapter content changes never change its own size, so it can
        // skip relayout of itself; only valid when its size is fixed by its parent.
        this.setHasFixedSize(true);
        setItemViewCacheSize(cacheSize);
        setDrawingCacheEnabled(true);
        // Sets the drawing cache as the last step, after the layout manager and caches are in
        // place.
        setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
    }

    public void optimize(LayoutManager layoutManager)
    {
        // A cache size of 0 keeps no off-screen item views in the view cache.
        optimize(layoutManager, 0);
    }
}
