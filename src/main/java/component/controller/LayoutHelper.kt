/*
 * Builds FrameLayout.LayoutParams from dp values and converts between dp and pixels. createFrame
 * stores its Context in the shared context field, and getDp2Px, parseColor, deviceWidth and
 * deviceHeight all read that field. Because the field is lateinit, those members need at least one
 * earlier createFrame call, or reading the field throws. Each later call replaces the stored
 * Context.
 */
package component.controller

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

object LayoutHelper {
    /**
     * Same values as the platform's ViewGroup.LayoutParams sentinels, so getSize passes them
     * through instead of scaling them.
     */
    const val MATCH_PARENT = -1
    const val WRAP_CONTENT = -2

    /**
     * Shared by every conversion and set only by createFrame.
     */
    private lateinit var context: Context


    // Negative sizes (MATCH_PARENT / WRAP_CONTENT) are passed through unchanged
    private fun getSize(size: Float): Int {
        // Example: getSize(-2f) gives -2 (WRAP_CONTENT); getSize(100f) at density 3.0 gives 300.
        return if (size < 0) size.toInt() else getDp2Px(size)
    }

    fun getDp(dp: Int): Int {
        // Converts pixels to dp using the system density, not the stored context. toInt truncates,
        // so 25 px at density 2.0 gives 12.
        return (dp / Resources.getSystem().displayMetrics.density).toInt()
    }

    fun getDp(dp: Float): Int {
        return (dp / Resources.getSystem().displayMetrics.density).toInt()
    }


    private fun getDp2Px(dp2Px: Number): Int {
        // For DIP, applyDimension multiplies by density, so 16 dp at density 2.0 gives 32 px.
        // toInt truncates any fraction.
        return TypedValue
            .applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp2Px.toFloat(),
                context.resources?.displayMetrics
            )
            .toInt()
    }

    private fun getDpToPx2(dpToPx2: Float): Float {
        return TypedValue
            .applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dpToPx2,
                context.resources?.displayMetrics
            )

    }


    private fun parseColor(colorID: Int): Int {
        return ContextCompat.getColor(context, colorID)
    }

    @JvmStatic
    fun createFrame(
        context: Context,
        width: Int,
        height: Float,
        gravity: Int,
        leftMargin: Float,
        topMargin: Float,
        rightMargin: Float,
        bottomMargin: Float
    ): FrameLayout.LayoutParams {
        // Must be set before the getSize and getDp2Px calls below, which read it.
        this.context = context
        // Width and height go through getSize, which multiplies by density like the margins,
        // which go through getDp2Px.
        val layoutParams = FrameLayout.LayoutParams(
            getSize(width.toFloat()),
            getSize(height),
            gravity
        )
        // Margins always go through getDp2Px, so a negative margin is scaled rather than passed
        // through as a sentinel.
        layoutParams.setMargins(
            getDp2Px(leftMargin),
            getDp2Px(topMargin),
            getDp2Px(rightMargin),
            getDp2Px(bottomMargin)
        )
        return layoutParams
    }

    /**
     * Reads the stored context, so it fails if createFrame has never run.
     */
    val deviceWidth: Int
        get() = context.resources.displayMetrics.widthPixels


    val deviceHeight: Int
        get() = context.resources.displayMetrics.heightPixels

private fun <T : View> T.lParams(
    view: T,
    initParams: ViewGroup.MarginLayoutParams.() -> Unit
) {
    val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
    view.layoutParams = layoutParams
}

private inline fun <T : ConstraintLayout.LayoutParams> View.updateLayoutParams2(block: (T).() -> Unit)
        : View? {
    val view = ((layoutParams) as? T)?.apply(block)
    layoutParams = view
    return view as? View
}

}
