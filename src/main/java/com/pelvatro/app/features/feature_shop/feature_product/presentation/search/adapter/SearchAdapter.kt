/*
 * Lists product search results page by page and can show a loading row at the end while more pages
 * may follow. With pagination, submitList appends each new page to the current list and ends it
 * with a placeholder Product2 whose id is 0, and isLoaderVisible tells getItemViewType to draw
 * that last position as a loading row. removeLoadingLastPage later strips the placeholder when
 * paging ends. Product rows are SearchItemCell views: onCreateViewHolder stores each new cell in
 * the shared cell field, and the view holder's init reads its child views from that field, so a
 * holder is built right after its cell.
 */
package com.pelvatro.app.features.feature_shop.feature_product.presentation.search.adapter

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
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.pelvatro.app.R
import com.pelvatro.app.features.feature_shop.feature_product.data.model.Product2
import com.pelvatro.app.features.feature_shop.feature_product.presentation.component.cell.SearchItemCell

class SearchAdapter(
    private val context: Context,
    private val onItemClicked: (product: Product2) -> Unit
) :
    RecyclerView.Adapter<SearchAdapter.SearchViewHolder>() {

    /**
     * Set by onCreateViewHolder just before the holder is built and read in SearchViewHolder.init;
     * it only points at the most recently created cell.
     */
    private lateinit var cell: SearchItemCell

    companion object {
        private const val LOADING_VIEW_TYPE = 0
        private const val NORMAL_VIEW_TYPE = 1
    }

    /**
     * True while the list ends with the id-0 placeholder; getItemViewType relies on it to pick the
     * loading layout.
     */
    var isLoaderVisible = false

    /**
     * Products match by id, so a changed product with the same id is rebound in place; contents
     * match when compareTo returns 0.
     */
    val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<Product2>() {
        override fun areItemsTheSame(oldItem: Product2, newItem: Product2): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Product2, newItem: Product2): Boolean {
            return oldItem.compareTo(newItem) == 0
        }
    })

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        when (viewType) {
            LOADING_VIEW_TYPE -> {
                val view: View = LayoutInflater.from(context)
                    .inflate(R.layout.item_pagination_loading_linear, parent, false)
                return SearchViewHolder(view)
            }
            NORMAL_VIEW_TYPE -> {
                cell = SearchItemCell(context)
                return SearchViewHolder(cell)
            }
            else -> return SearchViewHolder(null)
        }
    }

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        // Null entries, which the nullable list allows, are not bound; loading rows fall through
        // the when because only normal rows are bound.
        if (differ.currentList[position] == null) return
        when (getItemViewType(position)) {
            NORMAL_VIEW_TYPE -> holder.bind(differ.currentList[position], onItemClicked)
        }
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (isLoaderVisible) {
            // Only the last position becomes a loading row; for example, five entries give view
            // types 1, 1, 1, 1, 0.
            if (position < differ.currentList.size - 1) NORMAL_VIEW_TYPE else LOADING_VIEW_TYPE
        } else {
            NORMAL_VIEW_TYPE
        }
    }

    /**
     * Without pagination, or for a null list, the list replaces the current one outright. With
     * pagination, current [A, B, loader] and page [C, D] become [A, B, C, D, loader]: the trailing
     * id-0 entry is dropped, the page appended, and a fresh placeholder added.
     */
    fun submitList(list: List<Product2?>?, withPagination: Boolean) {
        if (!withPagination || list == null) {
            differ.submitList(list)
        } else {
            // A copy is needed because the differ's currentList is read-only.
            val old = ArrayList(differ.currentList)
            // A page equal to the whole current list is ignored.
            if (old == list) return
            if (old.size > 0) {
                isLoaderVisible = false
                // Only a trailing entry with id 0 is taken to be the placeholder.
                if (old[old.size - 1]?.id == 0) {
                    old.remove(old[old.size - 1])
                }
            }
            old.addAll(list)
            // Runs after appending, so even an empty page re-adds the placeholder whenever earlier
            // entries exist.
            if (old.size > 0) {
                isLoaderVisible = true
                val loader = Product2()
                loader.id = 0
                old.add(loader)
            }
            differ.submitList(old)
        }
    }

    /**
     * Hides the loader at once, then after 200 ms on the main thread drops the trailing id-0
     * entry, if there is one, by submitting a shortened copy. On an empty list the index lookup
     * throws, and that and any other exception are swallowed.
     */
    fun removeLoadingLastPage() {
        isLoaderVisible = false
        Handler(Looper.getMainLooper()).postDelayed(
            {
                try {
                    val old = ArrayList(differ.currentList)

                    if (old[old.size - 1]?.id == 0) {
                        old.remove(old[old.size - 1])

                        differ.submitList(old)
                    }
                } catch (ignored: Exception) {
                }
            },
            200
        )
    }

    inner class SearchViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {

        private var parentItem: ConstraintLayout

        private var imgProduct: AppCompatImageView
        private var txtTitle: TextView
        private var txtPrice: TextView
        private var txtInquiry: TextView
        private var toman: AppCompatImageView
        private var imgInquiry: AppCompatImageView
        private var txtDiscountedPrice: TextView
        private var txtDiscountBadge: TextView
        private var txtOutOfStock: TextView

        /**
         * Child views are taken from the shared cell field rather than looked up in itemView.
         */
        init {
            parentItem = cell.getPrentItemCLayout()
            imgProduct = cell.getProductAImageView()
            txtTitle = cell.getTitleTextView()
            txtPrice = cell.getPriceTextView()
            txtInquiry = cell.getInquiryTextView()
            toman = cell.getTomanAImageView()
            imgInquiry = cell.getInquiryAImageView()
            txtDiscountedPrice = cell.getDiscountedPriceTextView()
            txtDiscountBadge = cell.getDiscountedBadgeTextView()
            txtOutOfStock = cell.getStockTextView()
        }

        fun bind(product: Product2, onItemClicked: ((product: Product2) -> Unit)) {

            // Skips the id-0 placeholder and unnamed products, clearing a recycled view's earlier
            // content.
            if (product.name == null || product.id == 0) {
                parentItem.setOnClickListener(null)
                Glide.with(context).clear(imgProduct)
                imgProduct.setImageDrawable(null)
                txtTitle.text = null
                txtPrice.text = null
                txtDiscountBadge.text = null
                txtDiscountedPrice.text = null
                return
            }

            parentItem.setOnClickListener {
                onItemClicked(product)
            }

            // Uses the thumbnail image when one is set, otherwise the full product photo, each
            // under its own fixed base address.
            val url =
                if (product.thumbnail != null) "https://shop.pharmacy-store.example/assets/images/thumbnails/" + product.thumbnail
                else "https://shop.pharmacy-store.example/assets/images/products/" + product.photo

            // Fades the image in, center-cropped with corners rounded by 15 dp converted to
            // pixels.
            Glide.with(context)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .transform(CenterCrop(), RoundedCorners(getDp2px(15)))
                .into(imgProduct)

            txtTitle.text = product.name
            txtPrice.text = product.getPersianPrice(false)

            // Null from hasStock, isInquiryable or hasDiscount counts as false. In stock and
            // inquiryable shows only the inquiry text and icon; in stock otherwise shows the
            // price, plus badge and previous price when discounted; not in stock shows only the
            // out-of-stock label.
            if (product.hasStock() == true) {
                if (product.isInquiryable() == true) {
                    txtPrice.visibility = View.GONE
                    txtDiscountBadge.visibility = View.GONE
                    toman.visibility = View.GONE
                    txtOutOfStock.visibility = View.GONE
                    txtDiscountedPrice.visibility = View.GONE
                    txtInquiry.visibility = View.VISIBLE
                    imgInquiry.visibility = View.VISIBLE

                    txtInquiry.text = context.getString(R.string.inquire_the_lowest_price)
                } else {
                    /**
                     * show price and discounted price
                     */
                    hasPrice()

                    if (product.hasDiscount() == true) {
                        hasDiscount()

                        txtDiscountBadge.text = product.getDiscountString(true)
                        txtDiscountedPrice.text = product.getPersianPreviousPrice(false)
                    } else {
                        noDiscount()
                    }
                }
            } else {
                outOfStock()
            }
        }

        /**
         * Leaves the discount views alone; bind always follows it with hasDiscount or noDiscount.
         */
        private fun hasPrice() {
            txtInquiry.visibility = View.GONE
            imgInquiry.visibility = View.GONE
            txtOutOfStock.visibility = View.GONE
            toman.visibility = View.VISIBLE
            txtPrice.visibility = View.VISIBLE
        }

        private fun hasDiscount() {
            txtDiscountedPrice.visibility = View.VISIBLE
            txtDiscountBadge.visibility = View.VISIBLE
        }

        private fun noDiscount() {
            txtDiscountedPrice.visibility = View.GONE
            txtDiscountBadge.visibility = View.GONE
        }

        private fun outOfStock() {
            txtInquiry.visibility = View.GONE
            imgInquiry.visibility = View.GONE
            toman.visibility = View.GONE
            txtPrice.visibility = View.GONE
            txtDiscountedPrice.visibility = View.GONE
            txtDiscountBadge.visibility = View.GONE
            txtOutOfStock.visibility = View.VISIBLE
        }

        /**
         * Scales dp by the screen density and truncates; for example, 15 dp at density 2.75 is
         * 41.25, so 41 px.
         */
        private fun getDp2px(dp: Number): Int {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp.toFloat(),
                context.resources?.displayMetrics
            ).toInt()
        }
    }

}
