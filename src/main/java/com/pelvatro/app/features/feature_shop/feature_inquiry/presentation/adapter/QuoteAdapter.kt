/*
 * Renders a list of inquiry items, each row pairing the requested product with a quoted product
 * when one exists. The list lives in an AsyncListDiffer, so callers submit new lists through
 * differ and binding reads differ.currentList by position. The adapter-level payable and status
 * values are read during every bind, so changing them only affects rows bound afterwards. Row
 * checkboxes write straight into each InquiryItem's selected flag, and getSelectedItems later
 * collects those flags. Card taps are forwarded to one of two callbacks, carrying the product
 * shown on that card.
 */
package com.pelvatro.app.features.feature_shop.feature_inquiry.presentation.adapter

import Helpers.TextHelper

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.card.MaterialCardView
import com.pelvatro.app.databinding.ItemQuoteBinding
import com.pelvatro.app.features.feature_shop.feature_inquiry.data.model.InquiryItem
import com.pelvatro.app.features.feature_shop.feature_product.data.model.Product2

/**
 * The context is used for inflating rows, for Glide loads and for dp conversion; onClickActive
 * receives taps on the active card and onClickInactive receives taps on the inactive card.
 */
class QuoteAdapter(
    private val context: Context,
    private val onClickActive: OnClickCallback,
    private val onClickInactive: OnClickCallback
) : RecyclerView.Adapter<QuoteAdapter.ViewHolder>() {

    /**
     * When true, rows that show a quoted price also show their selection checkbox; it is read
     * during bind, not observed.
     */
    var payable = false
    /**
     * Compared against "pending" on every bind; any other value, including the empty default, lets
     * prices and the no-quote mask appear.
     */
    var status = ""

    /**
     * Diffs on a background thread: rows are matched by id, and contents count as equal when
     * InquiryItem.compareTo returns 0, so a change that compareTo ignores does not rebind the row.
     */
    val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<InquiryItem>() {
        override fun areItemsTheSame(oldItem: InquiryItem, newItem: InquiryItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: InquiryItem, newItem: InquiryItem): Boolean {
            return oldItem.compareTo(newItem) == 0
        }
    })

    /**
     * Walks the current list in order and returns a new list of items whose selected flag is set;
     * bind clears that flag for items without a quote, and the checkbox listener sets or clears it
     * on user taps.
     */
    fun getSelectedItems(): ArrayList<InquiryItem> {
        var res = ArrayList<InquiryItem>()

        for (i in 0 until differ.currentList.size) {
            if (differ.currentList[i].selected) {
                res.add(differ.currentList[i])
            }
        }

        return res
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated with the adapter's context and attachToRoot false, leaving attachment to the
        // RecyclerView.
        val binding = ItemQuoteBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (differ.currentList[position] != null) holder.bind(
            differ.currentList[position],
            onClickActive,
            onClickInactive
        )
    }

    override fun getItemCount() = differ.currentList.size

    /**
     * Both card clicks deliver a Product2, never the InquiryItem itself.
     */
    interface OnClickCallback {
        fun onClick(product: Product2)
    }


    /**
     * The active card shows the quoted product, or the requested one when no quoted product
     * exists; the inactive card shows the requested product next to a quote.
     */
    inner class ViewHolder(binding: ItemQuoteBinding) : RecyclerView.ViewHolder(binding.root) {

        private var cardActive: MaterialCardView? = binding.cardActive
        private var cardInactive: MaterialCardView? = binding.cardInactive

        private var imgActive: AppCompatImageView? = binding.aImgProductActive
        private var imgInactive: AppCompatImageView? = binding.aImgProductInactive

        private var titleActive: TextView? = binding.txtProductActiveTitle
        private var titleInactive: TextView? = binding.txtProductInactiveTitle

        private var countActive: TextView? = binding.txtProductActiveCount
        private var countInactive: TextView? = binding.txtProductInactiveCount

        private var txtPrice: TextView? = binding.txtProductActivePrice

        private var activeStock: TextView? = binding.txtInactiveStock
        private var inactiveStock: TextView? = binding.txtActiveStock

        private var maskActiveView: ConstraintLayout? = binding.activeMask

        private var txtInactiveProperty: TextView? = binding.txtPropertyInactive
        private var txtActiveProperty: TextView? = binding.txtPropertyActive

        private var colorViewActive: AppCompatImageView? = binding.colorViewActive
        private var cardColorActive: CardView? = binding.cardColorActive

        private var colorViewInactive: AppCompatImageView? = binding.colorViewInactive
        private var cardColorInactive: CardView? = binding.cardColorInactive

        private var checkbox: AppCompatCheckBox? = binding.checkbox

        /**
         * Holders are reused for different items, so each branch reassigns or resets the views it
         * uses.
         */
        fun bind(item: InquiryItem?, onClickActive: OnClickCallback?, onClickInactive: OnClickCallback?) {
            if (item == null) return

            // An item without a quote cannot stay selected, even if it was selected earlier.
            if (item.quote == null) item.selected = false
            // Detaching first stops the isChecked assignment below from firing the previous item's
            // listener and changing that item's flag.
            checkbox?.setOnCheckedChangeListener(null)
            checkbox?.isChecked = item.selected
            checkbox?.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed)
                    item.selected = isChecked
            }
            // Hidden by default; handleChecks reveals it only while payable is true, on rows that
            // show a price.
            checkbox?.visibility = View.GONE

            // no quoted product yet, or the inquiry is still pending
            if (item.quote?.product == null || status == "pending") {
                // Single-card layout, taken when the quote has no product or the inquiry is
                // pending; a click forwards item.product only when it is non-null.
                cardActive?.visibility = View.VISIBLE
                cardInactive?.visibility = View.GONE
                cardActive?.setOnClickListener {
                    item.product?.let { onClickActive?.onClick(it) }
                }
                imgActive?.let {
                    Glide.with(context)
                        .load("https://images.example/assets/images/products/${item.product?.photo}")
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .transform(CenterCrop(), RoundedCorners(getDp2px(12)))
                        .into(it)
                }

                // texts
                titleActive?.text = item.product?.name
                // Quantity followed by a fixed unit word.
                countActive?.text = "${item.qty} عدد"

                cardColorInactive?.visibility = View.GONE
                // Color.parseColor throws for unrecognized strings, so the catch hides the swatch;
                // a value without # gets one prefixed, so "ff0000" becomes "#ff0000".
                try {
                    if (item.color != null &&
                        item.color!!.isNotEmpty()
                    ) {
                        cardColorActive!!.visibility = View.VISIBLE
                        if (item.color!!.contains("#"))
                            colorViewActive!!.setBackgroundColor(Color.parseColor(item.color))
                        else
                            colorViewActive!!.setBackgroundColor(Color.parseColor("#${item.color}"))
                    } else {
                        cardColorActive!!.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    cardColorActive!!.visibility = View.GONE
                }

                // Three cases: no quote and not pending shows the mask and stock label; pending
                // clears the price; the last arm means a quote exists but its product is null.
                if (item.quote == null && status != "pending") {
                    maskActiveView?.visibility = View.VISIBLE
                    inactiveStock?.visibility = View.VISIBLE
                }else if(status == "pending"){
                    txtPrice?.text = ""
                }
                else {
                    // Here quote.price must be non-null, since the !! throws otherwise.
                    txtPrice?.text = TextHelper.toPersianPriceWithUnit(item.quote?.price!!)
                    maskActiveView?.visibility = View.GONE
                    inactiveStock?.visibility = View.GONE
                    handleChecks()
                }


                // Builds the property line from size, then values with commas turned into pipe
                // separators: size "L" with values "red,cotton" gives "L  |  red  |  cotton".
                txtActiveProperty?.text = ""
                if (item.size != null && item.size!!.isNotEmpty())
                    txtActiveProperty?.text = item.size
                if (item.values != null && item.values!!.isNotEmpty()) {
                    if (txtActiveProperty?.text.toString().isNotEmpty())
                        txtActiveProperty?.append("  |  ${item.values!!.replace(",", "  |  ")}")
                    else
                        txtActiveProperty?.append("${item.values!!.replace(",", "  |  ")}")
                }

            } else {
                // quote available
                cardActive?.visibility = View.VISIBLE
                // Two-card layout: the active card shows the quoted product and the inactive card
                // the requested one.
                cardInactive?.visibility = View.VISIBLE

                // clicks
                cardActive?.setOnClickListener {
                    // The !! cannot throw here, because this branch runs only when quote.product
                    // is non-null.
                    onClickActive?.onClick(item.quote?.product!!)
                }
                cardInactive?.setOnClickListener {
                    item.product?.let { onClickInactive?.onClick(it) }
                }

                // images
                imgActive?.let {
                    Glide.with(context)
                        .load("https://images.example/assets/images/products/${item.quote?.product?.photo}")
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .transform(CenterCrop(), RoundedCorners(getDp2px(12)))
                        .into(it)
                }

                imgInactive?.let {
                    Glide.with(context)
                        .load("https://images.example/assets/images/products/${item.product?.photo}")
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .transform(CenterCrop(), RoundedCorners(getDp2px(12)))
                        .into(it)
                }

                // texts
                titleActive?.text = item.quote?.product?.name
                titleInactive?.text = item.product?.name

                countActive?.text = "${item.quote?.qty} عدد"
                countInactive?.text = "${item.qty} عدد"

                // Quoted rows never show the mask.
                maskActiveView?.visibility = View.GONE
                inactiveStock?.visibility = View.GONE
                activeStock?.visibility = View.VISIBLE

                // Unlike the single-card branch, a missing price leaves the text null rather than
                // throwing.
                txtPrice?.text = item.quote?.price?.let { TextHelper.toPersianPriceWithUnit(it) }
                // The swatch moves to the inactive card here, since the color belongs to the
                // requested product.
                cardColorActive?.visibility = View.GONE

                try {
                    if (item.color != null &&
                        item.color!!.isNotEmpty()
                    ) {
                        cardColorInactive!!.visibility = View.VISIBLE
                        if (item.color!!.contains("#"))
                            colorViewInactive!!.setBackgroundColor(Color.parseColor(item.color))
                        else
                            colorViewInactive!!.setBackgroundColor(Color.parseColor("#${item.color}"))
                    } else {
                        cardColorInactive!!.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    cardColorInactive!!.visibility = View.GONE
                }

                // Same size-then-values rule as the single-card branch, applied to the requested
                // product.
                txtInactiveProperty?.text = ""
                if (item.size != null && item.size!!.isNotEmpty())
                    txtInactiveProperty?.text = item.size
                if (item.values != null && item.values!!.isNotEmpty()) {
                    if (txtInactiveProperty?.text.toString().isNotEmpty())
                        txtInactiveProperty?.append("  |  ${item.values!!.replace(",", "  |  ")}")
                    else
                        txtInactiveProperty?.append("${item.values!!.replace(",", "  |  ")}")
                }

                // The active line uses only the quote's values, not a size; it is cleared first so
                // text from an earlier bind does not carry over.
                txtActiveProperty?.text = ""
                if (item.quote?.values != null && item.quote?.values!!.isNotEmpty()) {
                    if (txtActiveProperty?.text.toString().isNotEmpty())
                        txtActiveProperty?.append("  |  ${item.quote?.values!!.replace(",", "  |  ")}")
                    else
                        txtActiveProperty?.append("${item.quote?.values!!.replace(",", "  |  ")}")
                }

                // Quoted rows show the checkbox whenever payable is true.
                handleChecks()
            }

            // property text visibility
            if (txtActiveProperty?.text.toString().isNotEmpty())
                txtActiveProperty?.visibility = View.VISIBLE
            else
                txtInactiveProperty?.visibility = View.INVISIBLE

            // The inactive line takes INVISIBLE rather than GONE when empty, so it keeps its space
            // in the layout.
            if (txtInactiveProperty?.text.toString().isNotEmpty())
                txtInactiveProperty?.visibility = View.VISIBLE
            else
                txtInactiveProperty?.visibility = View.INVISIBLE

        }

        /**
         * Only ever shows the checkbox; hiding relies on bind setting it GONE first on every call.
         */
        private fun handleChecks() {
            if (payable)
                checkbox?.visibility = View.VISIBLE
        }

    }

    /**
     * Converts density-independent pixels to whole pixels for the screen density, truncating: 12dp
     * at density 2.0 gives 24 px, at 1.5 gives 18.
     */
    private fun getDp2px(dp: Number): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            context.resources?.displayMetrics
        ).toInt()
    }

}
