/*
 * Base for custom views built in code. The constructor runs fixed hooks in order: create the child
 * views, add them, constrain them, and finally run a hook once the view reaches a window. These
 * hooks run from the superclass constructor, before the subclass's own property initializers, so
 * subclasses must hold their views in lateinit fields or computed getters. The other members are
 * helpers for dp-to-pixel conversion, colors, drawables, theme attributes and child layout params.
 */
package com.pelvatro.app.features.feature_shop.feature_product.presentation.component.cell

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.pelvatro.app.App

abstract class BaseCell constructor(context: Context) : FrameLayout(context) {

    protected lateinit var fontNormal: Typeface
    protected lateinit var fontLight: Typeface

    // 0 is ConstraintLayout's id for the parent layout
    private var parentID = 0

    init {
        initialize()
    }

    abstract fun onCreateComponent()
    abstract fun onAttachComponent()
    abstract fun addViews()
    protected open fun applyConstraints() {
    }

    private fun initialize() {
        fontNormal = App.getApp().FONT_NORMAL
        fontLight = App.getApp().FONT_LIGHT
        // Order matters: applyConstraints casts child params to ConstraintLayout.LayoutParams,
        // which only holds after addViews has put the children into a ConstraintLayout.
        onCreateComponent()
        addViews()
        applyConstraints()
        if (ViewCompat.isAttachedToWindow(this)) {
            onAttachComponent()
        } else {
            this.addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // The listener removes itself first, so onAttachComponent runs on the first
                    // attach only, not again after a detach and reattach.
                    this@BaseCell.removeOnAttachStateChangeListener(this)
                    onAttachComponent()
                }

                override fun onViewDetachedFromWindow(v: View) {
                }
            })
        }
    }

    /**
     * A null argument leaves that margin unchanged. Nothing happens if the params are not margin
     * params. Each value converts from dp and truncates, so 10dp at density 2.75 gives 27px.
     */
    protected fun margin(
        view: View,
        left: Float? = null,
        top: Float? = null,
        right: Float? = null,
        bottom: Float? = null
    ) {
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            left?.let { leftMargin = getDp2Px(left) }
            top?.let { topMargin = view.dpToPx(top) }
            right?.let { rightMargin = view.dpToPx(right) }
            bottom?.let { bottomMargin = view.dpToPx(bottom) }
        }
    }

    protected fun getDp2Px(number: Number): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            number.toFloat(),
            context.resources?.displayMetrics
        ).toInt()
    }

    /**
     * Unlike getDp2Px, this keeps the fraction: 10dp at density 2.75 stays 27.5.
     */
    protected fun getDpToPx2(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context.resources?.displayMetrics
        )
    }

    protected fun parseColor(colorID: Int): Int {
        return ContextCompat.getColor(context, colorID)
    }

    protected fun parseDrawable(drawableName: Int): Drawable? {
        return ContextCompat.getDrawable(context, drawableName)
    }


    private inline fun <reified T : ViewGroup.LayoutParams> setParams(
        view: View, block: T.() -> Unit
    ) {
        if (view.layoutParams is T) block(view.layoutParams as T)
    }

    private fun View.dpToPx(dp: Float): Int = context.dpToPx(dp)
    private fun Context.dpToPx(dp: Float): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        resources.displayMetrics
    ).toInt()

    protected fun getParentID(): Int {
        return parentID
    }

    /**
     * Throws ClassCastException unless the view was added to a ConstraintLayout.
     */
    protected fun getConstraint(view: View): ConstraintLayout.LayoutParams {
        return view.layoutParams as ConstraintLayout.LayoutParams
    }

    /**
     * Builds wrap-content FrameLayout params, lets the block adjust them, assigns them to the view
     * and returns them. lParamsWithView does the same but returns the view instead.
     */
    protected fun lParams(view: View, block: FrameLayout.LayoutParams.() -> Unit): ViewGroup.LayoutParams =
        LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        ).apply(block).also {
            view.layoutParams = it
        }

    protected fun lParamsWithView(view: View, block: FrameLayout.LayoutParams.() -> Unit) =
        LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        ).apply(block).let {
            view.layoutParams = it; view
        }

    protected fun getColorFromAttr(
        @AttrRes attrColor: Int,
    ): Int {
        val typedValue = TypedValue()
        // The attribute must resolve to a color resource, because resourceId is 0 when the
        // attribute holds a literal color.
        context.theme.resolveAttribute(attrColor, typedValue, true)
        return parseColor(typedValue.resourceId)
    }
}
