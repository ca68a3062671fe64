/*
 * Shows products in a bottom-sheet RecyclerView whose rows come from an AsyncListDiffer, so lists
 * are supplied and diffed through the public differ rather than held directly. Each bind fills a
 * row according to the sheet type: CART shows the formatted price, and INQUIRY shows an inquiry
 * prompt and icon. Image taps and add-button taps go to the two constructor callbacks with the
 * row's product. The add callback also receives the button itself.
 */
package com.pelvatro.app.features.feature_shop.feature_product.presentation.detail.bottomSheet

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.pelvatro.app.R
import com.pelvatro.app.databinding.ItemAddedToCartBinding
import com.pelvatro.app.features.feature_shop.feature_product.data.model.Product2
import com.pelvatro.app.features.feature_shop.feature_product.presentation.component.addToCartButton.SimpleAddToCartButton

class AddedToCartProductsAdapter(
    private val context: Context,
    private val onItemClicked: (Product2) -> Unit,
    private val onAddClicked: (Product2, SimpleAddToCartButton) -> Unit,
    private val sheetType: AddedToCartBottomSheet.SheetType
) : RecyclerView.Adapter<AddedToCartProductsAdapter.ViewHolder>() {

    /**
     * Rows keep their identity by product id, and a row is redrawn only when compareTo reports the
     * old and new product as different.
     */
    private val differCallback = object : DiffUtil.ItemCallback<Product2>() {
        override fun areItemsTheSame(oldItem: Product2, newItem: Product2): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Product2, newItem: Product2): Boolean {
            return oldItem.compareTo(newItem) == 0
        }
    }

    /**
     * Diffs are computed off the main thread and then applied to this adapter; currentList is what
     * the view shows, so position lookups read from it.
     */
    val differ = AsyncListDiffer(this, differCallback)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AddedToCartProductsAdapter.ViewHolder {
        return ViewHolder(ItemAddedToCartBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: AddedToCartProductsAdapter.ViewHolder, position: Int) {
        val item = differ.currentList[position]
        holder.bind(item, { onItemClicked(it) }, { product, btn -> onAddClicked(product, btn) })
    }


    // return size of the list
    override fun getItemCount() = differ.currentList.size

    // inner class holding the item views
    inner class ViewHolder(private val binding: ItemAddedToCartBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var imgProduct = binding.aImgProduct
        private val txtTitle = binding.txtTitle
        private val txtPrice = binding.txtPrice
        private val imgInquiry = binding.imgInquiry

        fun bind(
            product: Product2,
            onItemClicked: (Product2) -> Unit,
            onAddClicked: (Product2, SimpleAddToCartButton) -> Unit
        ) {
            // A row with a null name or id 0 is cleared, so a recycled view shows nothing from its
            // previous bind.
            if (product.name != null && product.id != 0) {
                imgProduct.setOnClickListener { onItemClicked.invoke(product) }

                // Every row uses the same sheet type, fixed when the adapter is built. The price,
                // icon and button label are set on each bind because views are recycled between
                // rows.
                when (sheetType) {
                    AddedToCartBottomSheet.SheetType.CART -> {
                        txtPrice.text = product.getPersianPrice(true)
                        imgInquiry.visibility = View.GONE
                        binding.btnAddToCart.setText(context.getString(R.string.add_to_cart))
                    }
                    AddedToCartBottomSheet.SheetType.INQUIRY -> {
                        txtPrice.text = context.getString(R.string.inquire_the_lowest_price)
                        imgInquiry.visibility = View.VISIBLE
                        binding.btnAddToCart.setText(
                            context.getString(R.string.add_to_inquiry_cart))
                    }
                    else -> {}
                }


                // Passes the row's own button along with the product, so the callback receives the
                // view that was tapped.
                binding.btnAddToCart.setOnAddClickListener { onAddClicked.invoke(product, binding.btnAddToCart) }


                // The thumbnail path takes precedence; the full photo path is used only when the
                // thumbnail is null, even if photo is also null.
                val imgDir =
                    if (product.thumbnail != null) {
                        "https://shop.example/assets/images/thumbnails/${product.thumbnail}"
                    } else {
                        "https://shop.example/assets/images/products/${product.photo}"
                    }

                // Loads with a crossfade, then center-crops the image and rounds its corners by 15
                // dp converted to pixels.
                Glide
                    .with(context)
                    .load(imgDir)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .transform(
                        CenterCrop(),
                        RoundedCorners(15.dp2px())
                    )
                    .into(imgProduct)

                txtTitle.text = product.name
            } else {
                // Listeners are replaced so a recycled row cannot fire callbacks for the product
                // it showed before, and any pending Glide load into the image is cancelled.
                imgProduct.setOnClickListener(null)
                binding.btnAddToCart.setOnAddClickListener { }
                Glide.with(context).clear(imgProduct)
                txtTitle.text = ""
                txtPrice.text = ""
            }

        }

        /**
         * Converts dp to whole pixels by screen density, truncating the result: 15 at density 2.0
         * gives 30, and 15 at density 1.5 gives 22 from 22.5.
         */
        private fun Number.dp2px() = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, this.toFloat(),
            context?.resources?.displayMetrics
        ).toInt()

    }
}
