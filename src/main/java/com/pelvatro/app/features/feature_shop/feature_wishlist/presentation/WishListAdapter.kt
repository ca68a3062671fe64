/*
 * Shows wishlist products in a RecyclerView and diffs lists off the main thread through an
 * AsyncListDiffer. It can add a trailing placeholder row that renders a pagination spinner.
 * submitList appends each page to the current list, strips the previous placeholder (a Product2
 * with id 0), then appends a fresh one and sets isLoaderVisible. getItemViewType reads that flag
 * to turn the last position into the loading type, and removeLoadingLastPage clears the flag and
 * drops the placeholder once no more pages come. Each product row's ViewHolder chooses which
 * price, discount, inquiry or out-of-stock views to show, and passes taps to the supplied
 * callback.
 */
package com.pelvatro.app.features.feature_shop.feature_wishlist.presentation

import Helpers.TextHelper
import Interfaces.OnClickCallback
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.pelvatro.app.R
import com.pelvatro.app.databinding.ItemPaginationLoadingLinearBinding
import com.pelvatro.app.databinding.ItemWishlistProductBinding
import com.pelvatro.app.features.feature_shop.feature_product.data.model.Product2

class WishListAdapter(
    private val context: Context,
    private val onClickCallback: OnClickCallback<Product2>
) : RecyclerView.Adapter<WishListAdapter.ViewHolder>() {

    //region Variables
    companion object {
        /**
         * View type of the trailing placeholder row; getItemViewType returns it only for the last
         * position while isLoaderVisible is true.
         */
        private val LOADING_VIEW_TYPE: Int = 0
        private val NORMAL_VIEW_TYPE: Int = 1
    }

    /**
     * Set by submitList when it appends the id-0 placeholder and cleared when the placeholder is
     * dropped; getItemViewType assumes it matches whether the last list item is that placeholder.
     */
    private var isLoaderVisible: Boolean = false
    private val differ: AsyncListDiffer<Product2>

    init {
        val diffCallback = object : DiffUtil.ItemCallback<Product2>() {
            // Identity is the product id, so the id-0 placeholder counts as the same item as any
            // other row with id 0.
            override fun areItemsTheSame(oldItem: Product2, newItem: Product2): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: Product2,
                newItem: Product2,
            ): Boolean {
                // Contents count as unchanged when Product2's own comparison returns 0; a changed
                // row is rebound through onBindViewHolder.
                return oldItem.compareTo(newItem) == 0
            }
        }
        // The differ sends list updates to this adapter, and its currentList is the source for
        // every count, view type and bind below.
        differ = AsyncListDiffer(this, diffCallback)
    }

    /**
     * Exposes the differ so callers can read currentList or submit directly, which skips the
     * placeholder handling in submitList.
     */
    fun getDiffer(): AsyncListDiffer<Product2> = differ

    fun isLoaderVisible(): Boolean {
        return isLoaderVisible
    }

    fun setLoaderVisible(isLoaderVisible: Boolean) {
        this.isLoaderVisible = isLoaderVisible
    }
    //endregion

    //region inner class
    inner class ViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

        //region Variables
        private var parent: ConstraintLayout? = null
        private var img: AppCompatImageView? = null
        private var imgInquiry: AppCompatImageView? = null
        private var txtInquiry: TextView? = null
        private var txtTitle: TextView? = null
        private var txtPrice: TextView? = null
        private var txtPrePrice: TextView? = null
        private var txtOutOfStock: TextView? = null
        private var toman: AppCompatImageView? = null
        private var txtDiscountBadge: TextView? = null
        //endregion

        //region Initialize
        init {
            // Loading-row bindings leave every view field null; only product rows fill them, so
            // bind must only run for the normal view type.
            if (binding is ItemWishlistProductBinding) {
                parent = binding.clytParent
                img = binding.aImgProduct
                imgInquiry = binding.imgInquiry
                txtInquiry = binding.txtInquiry
                txtTitle = binding.txtTitle
                txtPrice = binding.txtPrice
                txtPrePrice = binding.txtPrePrice
                txtOutOfStock = binding.txtUnAvailableStock
                toman = binding.tomans
                txtDiscountBadge = binding.txtDiscountBadge
            }
        }
        //endregion

        //region Bind Data
        fun bind(
            product: Product2?,
            onClickCallback: OnClickCallback<Product2>?
        ) {
            if (product == null && parent == null) {
                return
            }

            txtTitle!!.text = product!!.name

            // The listener captures this product, so a recycled holder gets a new listener on each
            // bind.
            parent?.setOnClickListener {

                onClickCallback?.onClick(product)
            }
            // Thumbnails and full product photos sit under different image folders, so the base
            // path follows whichever name is present, preferring the thumbnail.
            val imageUrl = if (product.thumbnail != null) {
                "https://images.storefront.example/assets/images/thumbnails/" + product.thumbnail
            } else {
                "https://images.storefront.example/assets/images/products/" + product.photo

            }
            // Glide crops to fill the view, then rounds corners by 15dp converted to pixels, e.g.
            // 45px at a density of 3.0.
            Glide.with(context)
                .load(imageUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .transform(
                    CenterCrop(),
                    RoundedCorners(getDp2px(15))
                )
                .into(img!!)

            // The price text is set before the stock check; the branches below only decide whether
            // it stays visible.
            txtPrice!!.text = product.getPersianPrice(false)
            if (product.hasStock()) {

                // Inquiry products hide all pricing and show the lowest-price inquiry prompt
                // instead.
                if (product.isInquiryable()) {
                    txtPrice!!.visibility = View.GONE
                    txtDiscountBadge!!.visibility = View.GONE
                    toman!!.visibility = View.GONE
                    txtOutOfStock!!.visibility = View.GONE
                    txtPrePrice!!.visibility = View.GONE

                    txtInquiry!!.visibility = View.VISIBLE
                    imgInquiry!!.visibility = View.VISIBLE
                    txtInquiry!!.text =
                        context.getString(R.string.inquire_the_lowest_price)
                } else {
                    // Every branch resets the visibility of each price-related view, because a
                    // recycled holder keeps the state left by its previous product.
                    hasPrice()

                    if (product.hasDiscount()) {
                        hasDiscount()

                        txtDiscountBadge!!.text = product.getDiscountString(true)
                        txtPrePrice!!.text = product.getPersianPreviousPrice(false)

                    } else {
                        noDiscount()
                    }
                }
            } else {
                outOfStock()
            }
        }
        //endregion

        //region Bind Data Helper
        private fun noDiscount() {
            txtDiscountBadge!!.visibility = View.GONE
            txtPrePrice!!.visibility = View.GONE
        }

        private fun hasPrice() {
            txtInquiry!!.visibility = View.GONE
            imgInquiry!!.visibility = View.GONE
            txtOutOfStock!!.visibility = View.GONE
            toman!!.visibility = View.VISIBLE
            txtPrice!!.visibility = View.VISIBLE
        }

        private fun hasDiscount() {
            txtDiscountBadge!!.setBackgroundResource(R.drawable.badge_newest)
            txtDiscountBadge!!.visibility = View.VISIBLE
            txtPrePrice!!.visibility = View.VISIBLE
            TextHelper.discountedTextView(txtPrePrice)
        }

        /**
         * Hides every price, discount and inquiry view, leaving only the unavailable-stock label.
         */
        private fun outOfStock() {
            txtInquiry!!.visibility = View.GONE
            imgInquiry!!.visibility = View.GONE
            toman!!.visibility = View.GONE
            txtDiscountBadge!!.visibility = View.GONE
            txtPrePrice!!.visibility = View.GONE
            txtPrice!!.visibility = View.GONE
            txtOutOfStock!!.visibility = View.VISIBLE
        }
        //endregion
    }
    //endregion

    //region Override Methods
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewHolder: ViewHolder
        // Loading and product rows share the ViewHolder class; only the binding type differs.
        if (viewType == LOADING_VIEW_TYPE) {
            val binding =
                ItemPaginationLoadingLinearBinding.inflate(LayoutInflater.from(context), parent, false)
            viewHolder = ViewHolder(binding)
        } else {
            val binding = ItemWishlistProductBinding.inflate(LayoutInflater.from(context), parent, false)
            viewHolder = ViewHolder(binding)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Binds only product rows, since the loading row has no views for bind to fill; a null
        // entry is skipped.
        if (differ.currentList[position] != null
            && getItemViewType(position) == NORMAL_VIEW_TYPE
        ) {
            holder.bind(differ.currentList[position], onClickCallback)

        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isLoaderVisible) {
            // With the loader shown, the last index is the placeholder: for 11 items, position 10
            // is the loading row and 0 to 9 are products.
            if (position == differ.currentList.size - 1) {
                LOADING_VIEW_TYPE
            } else {
                NORMAL_VIEW_TYPE
            }
        } else {
            NORMAL_VIEW_TYPE
        }
    }

    override fun getItemCount(): Int {
        // The count includes the placeholder when present, so it is one more than the number of
        // real products.
        return differ.currentList.size
    }
    //endregion

    //region Add/Remove Paging
    /** At the end of the "differ" list, a loading flag object is added
     * When new data is received,
     * the flag object is removed
     * and the new data list is added to the list
     * **/
    fun submitList(list: List<Product2>?, withPagination: Boolean = true) =

        if (withPagination && list != null) {
            // Copies the current list into an editable list, since the differ's currentList cannot
            // be changed in place.
            val newList: ArrayList<Product2?> = ArrayList(differ.currentList)
            // If the incoming page equals the whole current list, nothing is submitted and the
            // loader flag is left as it was.
            if (newList == list) {
                Unit
            } else {
                if (newList.isNotEmpty()) {
                    // Index of the last item, which holds the placeholder when an earlier page was
                    // loaded.
                    val preAddedValue = newList.size - 1
                    isLoaderVisible = false
                    if (newList[preAddedValue] != null) {
                        // Only an item with id 0 is treated as the placeholder and removed before
                        // appending.
                        if (newList[preAddedValue]?.id == 0) {
                            newList.remove(newList[preAddedValue])
                        }
                    }
                }
                // Pages are appended, not replaced: 10 products plus a placeholder, given a page
                // of 10, become 20 products plus a new placeholder, 21 rows.
                newList.addAll(list)
                if (newList.isNotEmpty()) {
                    // Each non-empty result ends with a fresh id-0 placeholder, so the spinner
                    // shows until the next page arrives or removeLoadingLastPage runs.
                    isLoaderVisible = true
                    val dumy =
                        Product2()
                    dumy.id = 0
                    newList.add(dumy)
                }
                differ.submitList(newList)
            }
        } else {
            // Without pagination, or for a null list, the list is submitted as given, with no
            // placeholder handling and no change to isLoaderVisible.
            differ.submitList(list)
        }

    /**
     * Called once no further pages exist: clears the loader flag at once, then on the main thread
     * removes the trailing id-0 placeholder if one is there.
     */
    fun removeLoadingLastPage() {
        isLoaderVisible = false
        Handler(Looper.getMainLooper()).postDelayed({
            // On an empty list the last index is -1 and the lookup throws; the catch leaves the
            // list unchanged.
            try {
                val newList: ArrayList<Product2?> = ArrayList(differ.currentList)
                val lastIndex = newList.size - 1
                val result = newList[lastIndex]
                if (result != null && result.id == 0) {
                    newList.remove(result)
                    differ.submitList(newList)
                }
            } catch (e: Exception) {

            }
        }, 0)
    }
    //endregion

    //region Helper Methods
    private fun getDp2px(number: Number): Int =

        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            number.toFloat(),
            this.context.resources?.displayMetrics
        ).toInt()
    //endregion
}
