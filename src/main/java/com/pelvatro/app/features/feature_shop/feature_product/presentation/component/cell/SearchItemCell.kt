/*
 * Builds one search-result row entirely in code, with no XML layout: a ConstraintLayout card
 * holding a product image, a two-line title, a price next to a currency icon, a struck-through
 * price, a discount badge, an inquiry icon with a label, and a stock label. The BaseCell hooks
 * divide the work. onCreateComponent creates and styles every view, addViews nests them,
 * applyConstraints places them by id, and onAttachComponent sizes the card. The views are lateinit
 * fields, so onCreateComponent must run before any other hook or getter, or they throw
 * UninitializedPropertyAccessException. The getters at the end hand the views out so that other
 * code can fill in text, images and visibility.
 */
package com.pelvatro.app.features.feature_shop.feature_product.presentation.component.cell

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelvatro.app.R
import component.controller.LayoutHelper

class SearchItemCell(context: Context): BaseCell(context) {

    // Layout
    private lateinit var parentItem: ConstraintLayout

    private lateinit var imageItem: AppCompatImageView
    private lateinit var imageToman: AppCompatImageView
    private lateinit var imageInquiry: AppCompatImageView

    private lateinit var txtTitleItem: TextView
    private lateinit var txtPrice: TextView
    private lateinit var txtInquiry: TextView
    private lateinit var txtDiscountedPrice: TextView
    private lateinit var txtDiscountBadge: TextView
    private lateinit var txtStock: TextView


    /**
     * Returns the full display width in pixels, not the width of this cell's parent, so the card's
     * width in onAttachComponent does not depend on the container.
     */
    private fun getDeviceWidth(): Int {
        return context.resources.displayMetrics.widthPixels
    }

    override fun onCreateComponent() {


        parentItem = ConstraintLayout(context).apply {
            id = R.id.searchItemCell_cLyt
            // The card is made clickable and focusable so that it enters pressed and focused
            // states, which the state-list animator on the next line reacts to.
            isClickable = true
            isFocusable = true
            stateListAnimator =  AnimatorInflater.loadStateListAnimator(context, R.animator.alpha_object_animator_05)
            val padding = getDp2Px(15)
            setPadding(padding, padding, padding, padding)
            setBackgroundColor(getColorFromAttr(R.attr.windowBackground))
        }


        // lParamsWithView applies the 140dp by 140dp size through its block. The returned view is
        // cast back so it can be stored in the typed field.
        imageItem = lParamsWithView(AppCompatImageView(context).apply {
            id = R.id.searchItemCell_img_product

            scaleType = ImageView.ScaleType.CENTER_CROP

            val edge = getDp2Px(5)
            setPadding(edge, edge, edge, edge)

        }) {
            width = getDp2Px(140)
            height = getDp2Px(140)
        } as AppCompatImageView

        imageInquiry = lParamsWithView(AppCompatImageView(context).apply {
            // These views have no resource id, so they get a generated non-zero id.
            // applyConstraints refers to imageInquiry.id, so the id is required.
            id = View.generateViewId()
            setImageResource(R.drawable.ic_inquiry_outline)
            setColorFilter(getColorFromAttr(R.attr.textMiddle))
        }) {
            width = getDp2Px(23)
            height = getDp2Px(23)
        } as AppCompatImageView

        txtTitleItem = TextView(context).apply {
            id = R.id.searchItemCell_txt_title
            textSize = 15f
            setTextColor(getColorFromAttr(R.attr.textTitle))
            setTypeface(fontNormal, Typeface.NORMAL)
            isAllCaps=false
            // Gravity.RIGHT keeps the title right-aligned whatever the layout direction. Titles
            // longer than two lines end in an ellipsis.
            gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END

        }

        imageToman = lParamsWithView(AppCompatImageView(context).apply {
            id = R.id.searchItemCell_img_toman
            setImageResource(R.drawable.ic_tomans)
            setColorFilter(getColorFromAttr(R.attr.textTitle))
        }) {
            width = getDp2Px(23)
            height = getDp2Px(23)
        } as AppCompatImageView

        txtPrice = TextView(context).apply {
            id = R.id.searchItemCell_txt_price
            textSize = 15f
            setTextColor(getColorFromAttr(R.attr.textTitle))
            setTypeface(fontNormal, Typeface.BOLD)
            isAllCaps=false
            gravity = Gravity.CENTER
        }

        txtDiscountedPrice = TextView(context).apply {
            id = R.id.searchItemCell_txt_discountedPrice
            textSize = 15f
            setTextColor(getColorFromAttr(R.attr.textMiddle))
            setTypeface(fontNormal, Typeface.NORMAL)
            isAllCaps=false
            gravity = Gravity.CENTER
            // The strike-through flag is OR'ed into the existing paint flags, so the flags already
            // set are kept.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        txtInquiry = TextView(context).apply {
            id = View.generateViewId()
            textSize = 13f
            setTextColor(getColorFromAttr(R.attr.textMiddle))
            setTypeface(fontNormal, Typeface.NORMAL)
            isAllCaps=false
            gravity = Gravity.CENTER
        }

        txtDiscountBadge = TextView(context).apply {
            id = R.id.searchItemCell_txt_discountBadge
            textSize = 15f
            setTextColor(parseColor(R.color.white))
            setTypeface(fontNormal, Typeface.BOLD)
            isAllCaps=false
            gravity = Gravity.CENTER
            background = parseDrawable(R.drawable.badge_discount)

            // The badge gets no vertical padding and 6dp on each side, so its background hugs the
            // text height.
            val paddingVertical = getDp2Px(0)
            val paddingHorizontal = getDp2Px(6)

            setPadding(paddingHorizontal,paddingVertical,paddingHorizontal,paddingVertical)

        }

        txtStock = TextView(context).apply {
            id = R.id.searchItemCell_txt_stock
            textSize = 14f
            setTextColor(getColorFromAttr(R.attr.textMiddle))
            setTypeface(fontNormal, Typeface.NORMAL)
            isAllCaps=false
            gravity = Gravity.CENTER
            // The label starts with the unavailable-inventory text, so callers only need to show
            // or hide it.
            text = context.getString(R.string.unavailable_inventory)
        }


    }

    override fun addViews() {
        addView(parentItem, LayoutHelper.createFrame(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT.toFloat(), Gravity.CENTER,44f,4f,44f,4f))

        // Children draw in the order they are added, so later views such as the badge and the
        // stock label are drawn over earlier ones where they overlap.
        parentItem.addView(imageItem)
        parentItem.addView(imageToman)
        parentItem.addView(imageInquiry)
        parentItem.addView(txtTitleItem)
        parentItem.addView(txtPrice)
        parentItem.addView(txtInquiry)
        parentItem.addView(txtDiscountedPrice)
        parentItem.addView(txtDiscountBadge)
        parentItem.addView(txtStock)
    }

    override fun applyConstraints() {

        getConstraint(imageItem).apply {
            endToEnd = getParentID()
            topToTop = getParentID()
            bottomToBottom = getParentID()
            verticalBias = .5f
            // With top and bottom both bound to the parent, "H1,1" makes the height follow the
            // width. The 140dp width gives a 140dp height, and a bias of .5 centres the image
            // vertically.
            dimensionRatio = "H1,1"
            val margin = getDp2Px(6)
            setMargins(margin, margin, margin, margin)
        }

        getConstraint(txtTitleItem).apply {
            // A width of 0 means match-constraint: the title stretches from the parent's start to
            // the image's start, less the 8dp right margin.
            width =0
            topToTop = getParentID()
            endToStart = imageItem.id
            startToStart = getParentID()
            topMargin = getDp2Px(10)
            rightMargin = getDp2Px(8)
        }

        // The badge sits against the image's start edge, 25dp below the title, on the same row as
        // the price.
        getConstraint(txtDiscountBadge).apply {
            endToStart = imageItem.id
            topToBottom = txtTitleItem.id
            topMargin = getDp2Px(25)
            rightMargin = getDp2Px(8)

        }

        // The price and imageToman share the 25dp offset below the title. The icon sits 8dp from
        // the parent's start, and the price follows 5dp after it.
        getConstraint(txtPrice).apply {
            topToBottom = txtTitleItem.id
            startToEnd = imageToman.id
            topMargin = getDp2Px(25)
            leftMargin=getDp2Px(5)
        }

        // The inquiry icon lines up with the title's end edge, 20dp below the title.
        getConstraint(imageInquiry).apply {
            topToBottom = txtTitleItem.id
            endToEnd = txtTitleItem.id
            topMargin = getDp2Px(20)
            rightMargin=getDp2Px(5)
        }
        getConstraint(txtInquiry).apply {
            topToTop = imageInquiry.id
            endToStart = imageInquiry.id
            startToStart = getParentID()
            bottomToBottom = imageInquiry.id
            // The label is bound between the parent's start and the icon. A bias of 1 pushes it
            // against the icon when it has spare room, and it is centred vertically on the icon.
            horizontalBias = 1f
            rightMargin=getDp2Px(5)
        }

        getConstraint(imageToman).apply {
            topToBottom = txtTitleItem.id
            startToStart = getParentID()
            topMargin = getDp2Px(25)
            leftMargin=getDp2Px(8)
        }
        // With no margins, the struck-through price sits right under the currency icon, starting
        // at the same x as txtPrice.
        getConstraint(txtDiscountedPrice).apply {
            topToBottom = imageToman.id
            startToStart = txtPrice.id
        }

        // The stock label is pinned to the card's bottom-left corner, 8dp in and 15dp up.
        getConstraint(txtStock).apply {
            startToStart = getParentID()
            bottomToBottom = getParentID()
            leftMargin=getDp2Px(8)
            bottomMargin=getDp2Px(15)
        }
    }

    override fun onAttachComponent() {
        lParams(parentItem) {
            // The card takes the display's pixel width, and its height wraps the tallest
            // constrained content, which is at least the 140dp image plus padding.
            width = getDeviceWidth()
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Getter  => Layout
    ///////////////////////////////////////////////////////////////////////////
    fun getPrentItemCLayout(): ConstraintLayout = parentItem
    /**
     * Each getter returns the same instance created in onCreateComponent. Calling a getter earlier
     * throws, because the fields are lateinit.
     */
    fun getProductAImageView(): AppCompatImageView = imageItem
    fun getTomanAImageView(): AppCompatImageView = imageToman
    fun getInquiryAImageView(): AppCompatImageView = imageInquiry

    fun getTitleTextView(): TextView = txtTitleItem
    fun getPriceTextView(): TextView = txtPrice
    fun getInquiryTextView(): TextView = txtInquiry
    fun getDiscountedPriceTextView(): TextView = txtDiscountedPrice
    fun getDiscountedBadgeTextView(): TextView = txtDiscountBadge
    fun getStockTextView(): TextView = txtStock
}
