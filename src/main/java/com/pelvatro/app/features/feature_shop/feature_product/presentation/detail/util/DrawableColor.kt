/*
 * Recolors view backgrounds and drawables from color strings, and tints image views from color
 * resource ids, through one shared instance. The string setters parse the color and set it on a
 * gradient, shape or plain color drawable. Any exception, such as an unparsable string, is
 * swallowed, so the drawable keeps its old color.
 */
package com.pelvatro.app.features.feature_shop.feature_product.presentation.detail.util

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

class DrawableColor {
    companion object{
        // singleton
        private var instance: DrawableColor? = null

        /**
         * Creates the instance on the first call and returns that same instance afterwards.
         */
        fun get(): DrawableColor {
            if (instance == null)
                instance = DrawableColor()
            return instance!!
        }
    }


    fun setTextDrawableColor(label: TextView, color: String) {
        try {
            val id = Color.parseColor(color)
            // Mutating first keeps the new color from reaching other views that share this
            // background's constant state.
            label.background?.mutate()
            // A null background or any other drawable type is left unchanged.
            if(label.background is GradientDrawable){
                (label.background as GradientDrawable).setColor(id)
            }
            else if(label.background is ShapeDrawable){
                (label.background as ShapeDrawable).paint.color = id
            }
            else if(label.background is ColorDrawable){
                (label.background as ColorDrawable).color = id
            }
        } catch (e: Exception){ }
    }
    /**
     * Unlike the label version, this does not mutate the drawable first, so drawables sharing its
     * state may change too.
     */
    fun setDrawableColor(drawable : Drawable, color: String) {
        try {
            val id = Color.parseColor(color)
            if(drawable is GradientDrawable){
                (drawable as GradientDrawable).setColor(id)
            }
            else if(drawable is ShapeDrawable){
                (drawable as ShapeDrawable).paint.color = id
            }
            else if(drawable is ColorDrawable){
                (drawable as ColorDrawable).color = id
            }
        } catch (e: Exception){ }
    }

    /**
     * The color argument is a resource id resolved against the view's context; MULTIPLY blends it
     * with the image and keeps the image's shading.
     */
    fun setTintColor(image : AppCompatImageView, color : Int){
        image.setColorFilter(
            ContextCompat.getColor(image.context, color),
            android.graphics.PorterDuff.Mode.MULTIPLY
        )
    }
    /**
     * SRC_IN paints the color over every non-transparent pixel and keeps only the image's alpha
     * shape.
     */
    fun setTintColor2(image : AppCompatImageView, color : Int){
        image.setColorFilter(
            ContextCompat.getColor(image.context, color),
            android.graphics.PorterDuff.Mode.SRC_IN
        )
    }

}
