/*
 * Shows the parcels of an order as cards in a RecyclerView, filling each card from a ParcelPack
 * with its title, background colour, shipping details and a horizontal strip of product images.
 * submitData must set the pack list and the cart together, since the inner ViewHolder reads the
 * adapter's cart when it binds to turn pack item keys into product photos. Taps on the copy icon
 * send the tracking code to onClickCopy, and taps on a linked tracking code send the parcel link
 * to onClickCallback.
 */
package com.pelvatro.app.features.feature_shop.feature_order.presentation.detail

import Helpers.TextHelper
import Interfaces.OnClickCallback
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvatro.app.databinding.ItemParcelBinding
import com.pelvatro.app.features.feature_shop.feature_cart.data.model.Cart
import com.pelvatro.app.features.feature_shop.feature_order.data.model.ParcelPack
import com.pelvatro.app.features.feature_shop.feature_order.presentation.components.OrderChildAdapter

class ParcelAdapter(
    private val context: Context,
    private val onClickCallback: OnClickCallback<String?>,
    private val onClickCopy: OnClickCallback<String?>
) : RecyclerView.Adapter<ParcelAdapter.ViewHolder>() {

    /**
     * Both fields stay null until submitData is called, and getItemCount reports 0 until then.
     */
    private var list: ArrayList<ParcelPack?>? = null
    private var cart: Cart? = null

    fun getList() = list
    fun getCart() = cart

    fun submitData(list: ArrayList<ParcelPack?>?, cart: Cart?) {
        // Items are inserted when nothing was shown before, otherwise the whole list is refreshed,
        // as the parcel count may differ
        val isNew = this.list.isNullOrEmpty()
        this.list = list
        this.cart = cart

        if (isNew) list?.let { notifyItemRangeInserted(0, it.size) }
        else notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemParcelBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        list?.let {
            // An entry of the list may be null; bind returns at once for such an entry.
            holder.bind(it[position], onClickCallback, onClickCopy)
        }
    }

    override fun getItemCount() = list?.size ?: 0

    inner class ViewHolder(private val binding: ItemParcelBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            pack: ParcelPack?, onClickCallback: OnClickCallback<String?>,
            onClickCopy: OnClickCallback<String?>
        ) {
            // A null pack returns before any view of the card is touched.
            if (pack == null) return
            binding.apply {
                when (pack.title) {
                    null -> txtTitle.visibility = View.GONE
                    else -> {
                        txtTitle.visibility = View.VISIBLE
                        txtTitle.text = pack.title
                    }
                }

                when (pack.color) {
                    null -> {}
                    else -> {
                        try {
                            // Color.parseColor throws IllegalArgumentException for a string it
                            // cannot read; the exception is swallowed and the card keeps the
                            // colour it already had.
                            card.setCardBackgroundColor(Color.parseColor(pack.color))
                        } catch (_: Exception) {
                        }
                    }
                }

                val parcel = pack.parcel
                if (parcel != null) {
                    lytDetail.visibility = View.VISIBLE
                    // A missing tracking code hides the code, its label and the copy icon
                    // together, so the copy icon shows only when there is a code to copy.
                    when (parcel.trackingCode) {
                        null -> {
                            txtTrackingCode.visibility = View.GONE
                            aImgCopy.visibility = View.GONE
                            trackingCode.visibility = View.GONE
                        }
                        else -> {
                            txtTrackingCode.visibility = View.VISIBLE
                            aImgCopy.visibility = View.VISIBLE
                            trackingCode.visibility = View.VISIBLE
                            txtTrackingCode.text = parcel.trackingCode
                        }
                    }
                    txtShippingType.text = parcel.type
                    txtShippingCode.text = parcel.mpId
                    sentAt.text = parcel.sentAt

                    aImgCopy.setOnClickListener {
                        onClickCopy.onClick(parcel.trackingCode)
                    }

                    // With a link, the tracking code is underlined and tapping it forwards the
                    // link. Without a link, the underline and listener are removed so a recycled
                    // card keeps neither from an earlier pack.
                    when (pack.parcel?.link) {
                        null -> {
                            TextHelper.removeUnderlineTextView(txtTrackingCode)
                            txtTrackingCode.setOnClickListener(null)
                        }
                        else -> {
                            TextHelper.underlineTextView(txtTrackingCode)
                            txtTrackingCode.setOnClickListener {
                                onClickCallback.onClick(pack.parcel?.link)
                            }
                        }
                    }
                } else lytDetail.visibility = View.GONE

                // Each key in pack.items is looked up in the cart's items, and missing entries and
                // items without a photo are dropped. Each remaining photo name is joined onto a
                // fixed product-image path. For example, keys [a, b] where b is not in the cart
                // give one image. A null pack.items or cart gives an empty list.
                handleRecyclerView(pack.items?.mapNotNull { cart?.items?.get(it) }
                    ?.mapNotNull { it.item?.photo?.let { i -> "https://shop.example/assets/images/products/$i" } }
                    ?: listOf())
            }
        }

        /**
         * A new child adapter and layout manager are made on every bind. The layout manager has
         * reverseLayout set to true, so the first image sits at the far end of the row.
         */
        private fun handleRecyclerView(images: List<String>) {
            val adapter = OrderChildAdapter(context)
            binding.rvProducts.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true)
            binding.rvProducts.adapter = adapter
            adapter.differ.submitList(images)
        }

    }

}
