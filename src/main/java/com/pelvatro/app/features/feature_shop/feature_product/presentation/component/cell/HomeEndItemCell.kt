/*
 * Draws a fixed "show all" tile: a white rounded card whose ConstraintLayout holds an icon with
 * its label below. The card gets its final size only when the cell attaches to a window, and that
 * size is taken from the screen width. The card and the image are exposed so callers can work with
 * them directly.
 */
package com.pelvatro.app.features.feature_shop.feature_product.presentation.component.cell

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.card.MaterialCardView
import com.pelvatro.app.R

import component.controller.LayoutHelper

class HomeEndItemCell constructor(context: Context) : BaseCell(context) {

    private lateinit var cardItem: MaterialCardView
    private lateinit var cLyt: ConstraintLayout
    private lateinit var img: AppCompatImageView
    private lateinit var txt: TextView

    /**
     * This is read on each access, so the size reflects the display metrics at attach time.
     */
    private val deviceWidth get() = context.resources.displayMetrics.widthPixels

    override fun onCreateComponent() {
        cardItem = MaterialCardView(context).apply {
            strokeWidth = 0
            radius = getDp2Px(15).toFloat()
            cardElevation = 0f
            setCardBackgroundColor(parseColor(R.color.white))
            isClickable = true
            isFocusable = true
        }
        cLyt = ConstraintLayout(context)
        img = AppCompatImageView(context).apply {
            id = View.generateViewId()
            setImageResource(R.drawable.ic_show_all)
            // These FrameLayout params are converted to ConstraintLayout params when the image is
            // added to cLyt, keeping the 40dp size.
            lParamsWithView(this) {
                width = getDp2Px(40)
                height = getDp2Px(40)
            }
        }
        txt = TextView(context).apply {
            id = View.generateViewId()
            setTypeface(fontNormal, Typeface.BOLD)
            text = context.getString(R.string.show_all)
            textSize = 16f
            gravity = Gravity.CENTER
            setTextColor(parseColor(R.color.black))
        }
    }

    override fun onAttachComponent() {
        // This replaces the frame params given in addViews. Both sides scale with screen width, so
        // the tile is taller than wide: at 1080px width it is 480 by 918px.
        lParams(cardItem) {
            width = (deviceWidth * 0.445).toInt()
            height = (deviceWidth * 0.85).toInt()
            rightMargin = getDp2Px(10)
            leftMargin = getDp2Px(10)
        }
    }

    override fun addViews() {
        addView(cardItem, LayoutHelper.createFrame(context, -1, -1f, Gravity.CENTER, 0f, 0f, 0f, 0f))
        cardItem.addView(cLyt)
        cLyt.addView(img)
        cLyt.addView(txt)
    }

    override fun applyConstraints() {
        // Pinning the icon to all four parent edges centers it, and the label then hangs 20dp
        // below it with no bottom constraint.
        getConstraint(img).apply {
            topToTop = getParentID()
            endToEnd = getParentID()
            startToStart = getParentID()
            bottomToBottom = getParentID()
        }
        getConstraint(txt).apply {
            topToBottom = img.id
            endToEnd = getParentID()
            startToStart = getParentID()
            topMargin = getDp2Px(20)
        }
    }

    fun getMCardView() = cardItem
    fun getAImageView() = img
}
