/*
 * Lets callers look up colors, strings, dimensions and drawables by resource id through an
 * injected object. AppResourcesProvider implements it with the application context.
 */
package com.pelvatro.app.features.core.presentation.utils

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable

interface ResourceProvider {
    fun getColor(resId: Int): Int
    fun getColorStateList(resId: Int): ColorStateList
    fun getString(resId: Int): String
    fun getString(resId: Int, vararg args: Any): String
    /**
     * getDimen returns a float pixel value, while getDimenInt returns an integer pixel size.
     */
    fun getDimen(resId: Int): Float
    fun getDimenInt(resId: Int): Int
    fun getDrawable(resId: Int): Drawable
}
