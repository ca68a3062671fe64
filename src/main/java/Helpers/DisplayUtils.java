/*
 * getDisplay() creates the single instance on first use; dpToPx hands the dp value and the
 * context's display metrics to TypedValue.
 */
package Helpers;

import android.content.Context;
import android.util.TypedValue;

public class DisplayUtils {
    private static DisplayUtils displayUtils;

    public static DisplayUtils getDisplay() {
        if (displayUtils == null)
            displayUtils = new DisplayUtils();
        return displayUtils;
    }

    private DisplayUtils() {
    }

    /**
     * Keeps the fraction: 15 dp at density 2.625 gives 39.375 px.
     */
    public float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
