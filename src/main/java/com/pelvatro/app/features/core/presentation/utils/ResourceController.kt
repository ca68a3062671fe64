/*
 * Resolves theme color attributes, dimensions, drawables and colors through the Context it is
 * constructed with.
 */
package com.pelvatro.app.features.core.presentation.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat

class ResourceController(private val context: Context) {

    fun makeColor(attrColorReference: Int): Int {
        val typedValue = TypedValue()

        // With resolveRefs set to true, resourceId receives the color resource the attribute
        // points to. The attribute must reference a color resource for the lookup below to work.
        context.theme.resolveAttribute(attrColorReference, typedValue, true)

        return ContextCompat.getColor(context, typedValue.resourceId)
    }

    fun setFontSizeInSp(textView: TextView, dimenRes: Int) {
        val res = context.resources
        // getDimension already returns pixels for sp or dp values, so the size is applied in
        // COMPLEX_UNIT_PX to avoid scaling it twice.
        val topicFontSize = res.getDimension(dimenRes)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, topicFontSize)
    }

    /**
     * Returns pixels, truncated by toInt. For example, 10.7 becomes 10.
     */
    fun getDpDimen(dimenRes: Int): Int =
        context.resources.getDimension(dimenRes).toInt()

    fun getDrawable(drawableRes: Int): Drawable =
        ContextCompat.getDrawable(context, drawableRes)!!

    fun getColor(colorRes: Int): Int =
        ContextCompat.getColor(context, colorRes)


}
