/*
 * Shows inquiry items as cart rows in a RecyclerView, keeping the list in an AsyncListDiffer that
 * is exposed so the list can be replaced through submitList. The adapter inflates one
 * ItemCartBinding per row and passes its four constructor callbacks to CartViewHolder.bind. Each
 * row then reports remove, plus and minus taps with its bound item, and image taps with that
 * item's product. The holder hides the price views, loads the product photo with Glide, and builds
 * a color swatch and a spec line from the item's color, size and values. The quantity is only
 * displayed here, and count changes are left to the callbacks.
 */
package com.pelvatro.app.features.feature_shop.feature_inquiry.presentation.adapter

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.pelvatro.app.R
import com.pelvatro.app.databinding.ItemCartBinding
import com.pelvatro.app.features.feature_shop.feature_inquiry.data.model.InquiryItem
import com.pelvatro.app.features.feature_shop.feature_product.data.model.Product2
import com.pelvatro.app.features.feature_shop.feature_product.presentation.component.addToCartButton.ItemAddToCartButton

class InquiryAdapter(
    private val context: Context,
    private val onRemoveClicked: ((InquiryItem) -> Unit),
    private val onPlusClicked: ((InquiryItem) -> Unit),
    private val onMinusClicked: ((InquiryItem) -> Unit),
    private val onImageClicked: ((Product2) -> Unit)
) : RecyclerView.Adapter<InquiryAdapter.CartViewHolder>() {

    /**
     * Both checks use compareTo equal to zero, so a row counts as the same and unchanged only when
     * InquiryItem's comparison returns 0. Otherwise the diff treats it as removed and inserted,
     * not updated in place.
     */
    val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<InquiryItem>() {
        override fun areItemsTheSame(oldItem: InquiryItem, newItem: InquiryItem): Boolean {
            return oldItem.compareTo(newItem) == 0
        }

        override fun areContentsTheSame(oldItem: InquiryItem, newItem: InquiryItem): Boolean {
            return oldItem.compareTo(newItem) == 0
        }
    })

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartViewHolder {
        val binding =
            ItemCartBinding.inflate(LayoutInflater.from(context), parent, false)
        return CartViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CartViewHolder, position: Int) {
        // Positions index the list the differ last committed, which can lag behind a list still
        // being diffed in the background.
        holder.bind(differ.currentList[position], onRemoveClicked, onPlusClicked, onMinusClicked, onImageClicked)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    inner class CartViewHolder(private val binding: ItemCartBinding) : RecyclerView.ViewHolder(binding.root) {

        private val img: AppCompatImageView = binding.aImgProduct
        private val txtTitle: TextView = binding.txtTitle
        private val cardColor: CardView = binding.cardColor
        private val colorView: AppCompatImageView = binding.colorView
        private val txtSpec: TextView = binding.txtProperty
        private val imgRemove: AppCompatImageView = binding.aImgRemove
        private val addToCart: ItemAddToCartButton = binding.btnAddToCart
        fun bind(
            item: InquiryItem,
            onRemoveClicked: (InquiryItem) -> Unit,
            onPlusClicked: (InquiryItem) -> Unit,
            onMinusClicked: (InquiryItem) -> Unit,
            onImageClicked: (Product2) -> Unit
        ) {

            // Rows never show discount, price or price notes; holders are reused, so the hiding is
            // applied again on every bind.
            binding.txtDiscount.visibility = View.GONE
            binding.txtPrice.visibility = View.GONE
            binding.txtNotesPrice.visibility = View.GONE

            binding.root.requestLayout()
            txtSpec.requestLayout()

            // The string template puts the literal text null into the URL when the product or its
            // photo is null. The 12 corner radius is in dp and is converted by dp2px.
            Glide.with(context)
                .load("https://shop.example/assets/images/products/${item.product?.photo}")
                .transition(DrawableTransitionOptions.withCrossFade())
                .transform(CenterCrop(), RoundedCorners(12.dp2px))
                .placeholder(R.drawable.placeholder_img)
                .into(img)


            img.setOnClickListener {
                // Does nothing when the product is missing, as the title and photo above accept
                // null.
                item.product?.let { onImageClicked(it) }
            }

            txtTitle.text = item.product?.name

            // Invalid color strings make parseColor throw; the swatch is hidden then
            try {
                // A value without "#" gets one prepared, so "ff0000" becomes "#ff0000" and
                // "#FF0000" is used as is. An empty or null color hides the swatch.
                item.color?.let {
                    if(it.isNotEmpty()){
                        cardColor.visibility = View.VISIBLE
                        if (it.contains("#")){
                            colorView.setBackgroundColor(Color.parseColor(it))
                        }else {
                            colorView.setBackgroundColor(Color.parseColor("#$it"))
                        }
                    }else {
                        cardColor.visibility = View.GONE
                    }

                } ?: kotlin.run {
                    cardColor.visibility = View.GONE
                }
            } catch (e: Exception) {
                cardColor.visibility = View.GONE
            }

            // The text is cleared first because a reused holder still carries the previous row's
            // spec.
            txtSpec.text = ""
            item.size?.let {
                if (it.isNotEmpty()) {
                    txtSpec.text = item.size
                }
            }
            // Commas become separators, so size "XL" with values "Red,Cotton" gives "XL  |  Red  |
            // Cotton", and the same values without a size give "Red  |  Cotton".
            item.values?.let {
                if (it.isNotEmpty()) {
                    if (txtSpec.text.toString().isNotEmpty()) {
                        txtSpec.append( "  |  " + item.values!!.replace(",", "  |  "))
                    } else {
                        txtSpec.append(item.values!!.replace(",", "  |  "))
                    }
                }
            }


            if (txtSpec.text.isNotEmpty()) {
                txtSpec.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the line's space, so rows without a spec keep the same layout
                // height.
                txtSpec.visibility = View.INVISIBLE
            }


            imgRemove.setOnClickListener {
                onRemoveClicked(item)
            }


            // The control only shows qty. Its listeners pass the item captured at this bind, and
            // the shown count changes only when a new list is bound.
            addToCart.setCount(item.qty)
            addToCart.setOnPlusClickListener {
                onPlusClicked(item)
            }
            addToCart.setOnMinusClickListener {
                onMinusClicked(item)
            }

        }

        /**
         * Converts dp to pixels with the display density and truncates with toInt, so 12 dp at
         * density 2.0 gives 24 px.
         */
        private val Number.dp2px: Int
            get() = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                this.toFloat(),
                context.resources?.displayMetrics
            ).toInt()


    }

}
