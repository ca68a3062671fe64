/*
 * Implements ResourceProvider by resolving resource ids through the injected application context.
 * Colors, color state lists and drawables go through ContextCompat, while strings and dimensions
 * go through the context and its Resources.
 */
package com.pelvatro.app.features.core.presentation.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class AppResourcesProvider @Inject constructor(
    @ApplicationContext private val context: Context
) : ResourceProvider {
    override fun getColor(resId: Int): Int =
        ContextCompat.getColor(context, resId)

    /**
     * The !! turns a null lookup into a NullPointerException, so the non-null return type declared
     * by ResourceProvider holds.
     */
    override fun getColorStateList(resId: Int): ColorStateList =
        ContextCompat.getColorStateList(context, resId)!!

    override fun getString(resId: Int): String =
        context.getString(resId)

    /**
     * The args are spread into the string resource's format placeholders.
     */
    override fun getString(resId: Int, vararg args: Any): String =
        context.getString(resId, *args)

    override fun getDimen(resId: Int): Float =
        context.resources.getDimension(resId)

    /**
     * Unlike getDimen, this returns whole pixels, rounded by getDimensionPixelSize rather than
     * truncated.
     */
    override fun getDimenInt(resId: Int): Int =
        context.resources.getDimensionPixelSize(resId)

    override fun getDrawable(resId: Int): Drawable =
        ContextCompat.getDrawable(context, resId)!!
}
