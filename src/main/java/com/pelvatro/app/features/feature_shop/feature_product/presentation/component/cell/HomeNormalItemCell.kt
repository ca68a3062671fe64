package com.pelvatro.app.features.feature_shop.feature_product.presentation.component.cell

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.card.MaterialCardView
import com.pelvatro.app.R

import component.controller.LayoutHelper

/**
 * Builds a product card in code: a rounded white card holds a ConstraintLayout, and its children
 * show a square image, a two-line title, a price row, an inquiry row, a discount badge, a stock
 * notice and up to three corner labels. Views are created in onCreateComponent, attached in
 * addViews and positioned in applyConstraints, and the getters at the end hand each view to
 * outside code for binding.
 */
class HomeNormalItemCell(context: Context) : BaseCell(context) {
    /**
     * All view fields are lateinit and are assigned only in onCreateComponent, so reading any of
     * them before that call throws UninitializedPropertyAccessException.
     */
    private lateinit var cardItem: MaterialCardView
    private lateinit var cLyt: ConstraintLayout
    private lateinit var imageItem: AppCompatImageView
    private lateinit var imageToman: AppCompatImageView
    private lateinit var imageInquiry: AppCompatImageView
    private lateinit var txtTitleItem: TextView
    private lateinit var txtPrice: TextView
    private lateinit var txtInquiry: TextView
    private lateinit var txtDiscountedPrice: TextView
    private lateinit var txtDiscountBadge: TextView
    private lateinit var txtStock: TextView
    private lateinit var txtLabel1: TextView
    private lateinit var txtLabel2: TextView
    private lateinit var txtLabel3: TextView

    /**
     * The width is read from the resources on each call, so it follows the current width in
     * pixels, which changes with rotation.
     */
    private fun getDeviceWidth(): Int {
        return context.resources.displayMetrics.widthPixels
    }

    override fun onCreateComponent() {
        // Zero stroke and zero elevation leave only the 15dp corner radius and the white fill to
        // outline the card; clickable and focusable make it react to touches.
        cardItem = MaterialCardView(context).apply {
            strokeWidth = 0
            radius = getDp2Px(15).toFloat()
            cardElevation = 0f
            setCardBackgroundColor(parseColor(R.color.white))
            isClickable = true
            isFocusable = true
        }
        cLyt = ConstraintLayout(context)
        // generateViewId gives each child a unique id, which applyConstraints needs because its
        // constraints refer to sibling views by id.
        imageItem = AppCompatImageView(context).apply {
            id = View.generateViewId()
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageResource(R.drawable.placeholder_img)
        }
        txtTitleItem=TextView(context).apply {
            id= generateViewId()
            setTextColor(parseColor(R.color.titleLight))
            maxLines=2
            ellipsize= TextUtils.TruncateAt.END
            setTypeface(fontNormal, Typeface.NORMAL)
            gravity=Gravity.RIGHT or Gravity.CENTER_VERTICAL
            isAllCaps=false
            textSize=15f
            // Filler text from resources shows until outside code sets a real title.
            text=this.context.getString(R.string.HalfLargeTextLorem)
        }
        // The block passed to lParamsWithView sets a 23dp square size on the icon before the icon
        // is stored.
        imageToman=lParamsWithView(AppCompatImageView(context).apply {
            id= generateViewId()
            setImageResource(R.drawable.ic_tomans)
            setColorFilter(parseColor(R.color.titleLight))
        }){
            width=getDp2Px(23)
            height=getDp2Px(23)
        } as AppCompatImageView
        imageInquiry=lParamsWithView(AppCompatImageView(context).apply {
            id= generateViewId()
            setImageResource(R.drawable.ic_inquiry_outline)
            setColorFilter(parseColor(R.color.middleLight))
        }){
            width=getDp2Px(23)
            height=getDp2Px(23)
        } as AppCompatImageView
        txtPrice=TextView(context).apply {
            id= generateViewId()
            textSize=15f
            setTextColor(parseColor(R.color.titleLight))
            setTypeface(fontNormal, Typeface.BOLD)
            isAllCaps=false
            gravity=Gravity.CENTER
        }
        txtInquiry=TextView(context).apply {
            id= generateViewId()
            textSize=13f
            setTextColor(parseColor(R.color.middleLight))
            setTypeface(fontNormal, Typeface.NORMAL)
            isAllCaps=false
            gravity=Gravity.CENTER
        }
        // OR-ing the strike-through flag into the existing paintFlags keeps any flags already set
        // while drawing a line through this price.
        txtDiscountedPrice=TextView(context).apply {
            id= generateViewId()
            textSize=15f
            setTextColor(parseColor(R.color.middleLight))
            setTypeface(fontLight, Typeface.NORMAL)
            isAllCaps=false
            gravity=Gravity.CENTER
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        txtDiscountBadge=TextView(context).apply {
            id= generateViewId()
            textSize=15f
            setTextColor(parseColor(R.color.white))
            setTypeface(fontNormal, Typeface.BOLD)
            isAllCaps=false
            gravity=Gravity.CENTER
            background = parseDrawable(R.drawable.badge_discount)
            // Only horizontal padding of 6dp is set, so the badge height follows its text while
            // the drawable background extends past each side.
            setPadding(getDp2Px(6),getDp2Px(0),getDp2Px(6),getDp2Px(0))
        }
        txtStock=TextView(context).apply {
            id= generateViewId()
            setTextColor(parseColor(R.color.error2))
            setTypeface(fontNormal, Typeface.BOLD)
            textSize=15f
            isAllCaps=false
            gravity=Gravity.CENTER
            // Nothing in this file hides this view, so it stays visible unless outside code
            // changes its visibility.
            text=this.context.getString(R.string.unavailable_inventory)
        }

        // The three labels start GONE and share one style: a fixed 70dp width, a single ellipsized
        // line, and a 3dp translationZ that draws them above the product image they overlap.
        txtLabel1=TextView(context).apply {
            id= generateViewId()
            minHeight=getDp2Px(30)
            setWidth(getDp2Px(70))
            textSize=12f
            setTextColor(parseColor(R.color.white))
            setTypeface(fontNormal, Typeface.NORMAL)
            isAllCaps=false
            gravity=Gravity.RIGHT or Gravity.CENTER_VERTICAL
            maxLines=1
            ellipsize= TextUtils.TruncateAt.END
            background= parseDrawable(R.drawable.shape_label)
            visibility=View.GONE
            translationZ= getDp2Px(3).toFloat()
            setPadding(0, 0, 10, 0)
        }
        txtLabel2=TextView(context).apply {
            id= generateViewId()
            setWidth(getDp2Px(70))
            minHeight=getDp2Px(30)
            textSize=12f
            setTextColor(parseColor(R.color.white))
            setTypeface(fontNormal, Typeface.NORMAL)
            isAllCaps=false
            gravity=Gravity.RIGHT or Gravity.CENTER_VERTICAL
            maxLines=1
            ellipsize= TextUtils.TruncateAt.END
            background= parseDrawable(R.drawable.shape_label)
            visibility=View.GONE
            translationZ= getDp2Px(3).toFloat()
            setPadding(0, 0, 10, 0)
        }
        txtLabel3=TextView(context).apply {
            id= generateViewId()
            setWidth(getDp2Px(70))
            minHeight=getDp2Px(30)
            textSize=12f
            setTextColor(parseColor(R.color.white))
            setTypeface(fontNormal, Typeface.NORMAL)
            isAllCaps=false
            gravity=Gravity.RIGHT or Gravity.CENTER_VERTICAL
            maxLines=1
            ellipsize= TextUtils.TruncateAt.END
            background= parseDrawable(R.drawable.shape_label)
            visibility=View.GONE
            translationZ= getDp2Px(3).toFloat()
            setPadding(0, 0, 10, 0)
        }
    }

    override fun onAttachComponent() {
        lParams(cardItem){
            // Both dimensions come from the screen width, not from the parent. On a 1080px wide
            // screen the card is 480px wide (480.6 truncated) and 918px tall, plus a 10dp margin
            // on each side.
            width=(getDeviceWidth() * 0.445).toInt()
            height=(getDeviceWidth() * 0.85).toInt()
            rightMargin=getDp2Px(10)
            leftMargin=getDp2Px(10)
        }
    }

    override fun addViews() {
        // Gravity CENTER with zero offsets places the card in the middle of this cell.
        addView(
            cardItem, LayoutHelper.createFrame(
                context,
                -1,
                -1f,
                Gravity.CENTER,
                0f,
                0f,
                0f,
                0f
            )
        )
        cardItem.addView(cLyt)
        // Every view that applyConstraints positions is added to cLyt here. The add order also
        // sets the draw order among siblings with equal Z, with later views drawn on top.
        cLyt.addView(imageItem)
        cLyt.addView(imageToman)
        cLyt.addView(imageInquiry)
        cLyt.addView(txtTitleItem)
        cLyt.addView(txtPrice)
        cLyt.addView(txtInquiry)
        cLyt.addView(txtDiscountedPrice)
        cLyt.addView(txtDiscountBadge)
        cLyt.addView(txtStock)
        cLyt.addView(txtLabel1)
        cLyt.addView(txtLabel2)
        cLyt.addView(txtLabel3)
    }

    override fun applyConstraints() {
        // This shared 10dp side margin is used by the title, the toman icon, the inquiry icon and
        // the badge.
        val stable=getDp2Px(10)

        // A width and height of 0 let the constraints size the image. With the ratio "H,1:1" the
        // height is derived from the width, so a 480px wide card gives a 480x480 image across the
        // top.
        getConstraint(imageItem).apply {
            width=0
            height=0
            dimensionRatio="H,1:1"
            endToEnd= getParentID()
            startToStart= getParentID()
            topToTop= getParentID()
        }

        // A width of 0 stretches the title between both parent edges, minus the 10dp margins, so
        // long titles wrap to two lines and then ellipsize.
        getConstraint(txtTitleItem).apply {
            width=0
            topToBottom=imageItem.id
            endToEnd= getParentID()
            startToStart= getParentID()
            leftMargin=stable
            rightMargin=stable
            topMargin=getDp2Px(5)
        }

        // getDp2Px(8+2) is 10dp. The price and the badge use the same top margin, which keeps the
        // toman icon, the price and the badge in one row under the title.
        getConstraint(imageToman).apply {
            topToBottom=txtTitleItem.id
            startToStart= getParentID()
            topMargin=getDp2Px(8+2)
            leftMargin=stable
        }

        // The inquiry icon uses a 20dp top margin and the same end edge as the badge, so both can
        // sit on the end side below the title; nothing in this file decides which one shows.
        getConstraint(imageInquiry).apply {
            topToBottom=txtTitleItem.id
            endToEnd= getParentID()
            topMargin=getDp2Px(20)
            rightMargin=stable
        }

        getConstraint(txtPrice).apply {
            topToBottom=txtTitleItem.id
            startToEnd=imageToman.id
            topMargin=getDp2Px(8+2)
            leftMargin=getDp2Px(5)
        }

        // Tying the top and bottom to the icon centers the text vertically on it, and endToStart
        // puts the text on the icon's start side with a 4dp gap.
        getConstraint(txtInquiry).apply {
            topToTop=imageInquiry.id
            bottomToBottom=imageInquiry.id
            endToStart=imageInquiry.id
            rightMargin=getDp2Px(4)
        }

        // The view is aligned to the price's start edge and placed under the toman icon, so the
        // struck-through price sits below the current price.
        getConstraint(txtDiscountedPrice).apply {
            topToBottom=imageToman.id
            startToStart= txtPrice.id
        }

        getConstraint(txtDiscountBadge).apply {
            topToBottom=txtTitleItem.id
            endToEnd= getParentID()
            topMargin=getDp2Px(8+2)
            rightMargin=stable
        }

        // The notice is anchored to both sides and between the title and the parent bottom with
        // 0.5 biases, so it centers in the space left under the title.
        getConstraint(txtStock).apply {
            endToEnd= getParentID()
            startToStart= getParentID()
            topToBottom=txtTitleItem.id
            bottomToBottom= getParentID()
            verticalBias=0.5f
            horizontalBias=0.5f
        }

        // The labels stack down the end edge, starting 8dp below the image top, each 8dp under the
        // one before.
        getConstraint(txtLabel1).apply {
            endToEnd= getParentID()
            topToTop=imageItem.id
            topMargin=getDp2Px(8)
        }
        // If label 1 is GONE, ConstraintLayout collapses it to a point at its anchor and ignores
        // its margin, so label 2 takes label 1's slot 8dp below the image top; the same holds for
        // label 3.
        getConstraint(txtLabel2).apply {
            endToEnd= getParentID()
            topToBottom=txtLabel1.id
            topMargin=getDp2Px(8)
        }
        getConstraint(txtLabel3).apply {
            endToEnd= getParentID()
            topToBottom=txtLabel2.id
            topMargin=getDp2Px(8)
        }
    }

    /**
     * These accessors return the views built in onCreateComponent so outside code can set text,
     * images and visibility; calling them before that throws for the same lateinit reason.
     */
    fun getMCardView() = cardItem

    fun getProductAImageView() = imageItem
    fun getTomanAImageView() = imageToman
    fun getInquiryAImageView() = imageInquiry
    fun getTitleTextView() = txtTitleItem
    fun getPriceTextView() = txtPrice
    fun getInquiryTextView() = txtInquiry
    fun getDiscountedPriceTextView() = txtDiscountedPrice
    fun getDiscountBadgeTextView() = txtDiscountBadge
    fun getStockTextView() = txtStock
    fun getLabel1View() = txtLabel1
    fun getLabel2View() = txtLabel2
    fun getLabel3View() = txtLabel3
}
