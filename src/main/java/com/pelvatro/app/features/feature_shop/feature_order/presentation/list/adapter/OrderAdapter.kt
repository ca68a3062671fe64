/*
 * Shows a paged list of orders in a RecyclerView, with an optional loading row at the end.
 * submitList merges each page into the AsyncListDiffer's list and appends a placeholder order
 * whose id is 0. isLoaderVisible then makes getItemViewType treat the last position as that
 * loading row. Normal rows are filled by ViewHolder.bind, which also builds a nested list of
 * product photos, and removeLoadingLastPage later drops the placeholder.
 */
package com.pelvatro.app.features.feature_shop.feature_order.presentation.list.adapter

import Helpers.TextHelper
import Interfaces.OnClickCallback
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.pelvatro.app.R
import com.pelvatro.app.databinding.ItemOrderBinding
import com.pelvatro.app.databinding.ItemPaginationLoadingLinearBinding
import com.pelvatro.app.features.feature_shop.feature_cart.data.model.CartItem
import com.pelvatro.app.features.feature_shop.feature_order.data.model.Order
import com.pelvatro.app.features.feature_shop.feature_order.presentation.components.OrderChildAdapter

class OrderAdapter(
    private val context: Context,
    private val onClickCallback: OnClickCallback<Order>,
) :
    RecyclerView.Adapter<OrderAdapter.ViewHolder>() {
    /**
     * Rows count as the same order when their ids match, and as unchanged when compareTo returns
     * 0.
     */
    val differ: AsyncListDiffer<Order> =
        AsyncListDiffer<Order>(this, object : DiffUtil.ItemCallback<Order>() {
            override fun areItemsTheSame(oldItem: Order, newItem: Order): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Order, newItem: Order): Boolean {
                return oldItem.compareTo(newItem) == 0
            }
        })

    companion object {
        private const val LOADING_VIEW_TYPE = 0
        private const val NORMAL_VIEW_TYPE = 1
        private const val PRODUCT_IMAGES_PATH = "https://shop.app.example/assets/images/products/"
    }

    /**
     * This flag must agree with whether the list really ends in the placeholder, because
     * getItemViewType relies on it.
     */
    var isLoaderVisible: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        var viewHolder: ViewHolder? = null
        if (viewType == LOADING_VIEW_TYPE)
            viewHolder =
                ViewHolder(ItemPaginationLoadingLinearBinding.inflate(LayoutInflater.from(context), parent, false))
        else
            viewHolder =
                ViewHolder(ItemOrderBinding.inflate(LayoutInflater.from(context), parent, false))

        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (differ.currentList[position] != null) {
            // Only normal rows are bound; the loading row keeps its inflated layout.
            if (getItemViewType(position)==NORMAL_VIEW_TYPE)
                holder.bind(differ.currentList[position],onClickCallback)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Example: ten orders plus the placeholder give size 11, so position 10 is the loading row
        // while the flag is set.
        return if (isLoaderVisible && position == differ.currentList.size - 1)
            LOADING_VIEW_TYPE
        else
            NORMAL_VIEW_TYPE
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    inner class ViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        private var card: CardView? = null
        private var txtOrderCode: TextView? = null
        private var txtOrderCodeTitle: TextView? = null
        private var txtPrice: TextView? = null
        private var txtDate: TextView? = null
        private var rvOrders: RecyclerView? = null
        /**
         * Views come only from an order binding; for the loading layout every field stays null and
         * the ?. calls in bind skip them.
         */
        init {
            if (binding is ItemOrderBinding) {
                card = binding.card
                txtOrderCode = binding.txtOrderCode
                txtOrderCodeTitle = binding.orderCode

                txtPrice = binding.txtPrice
                txtDate = binding.txtDate

                rvOrders = binding.rvOrders
            }
        }

        fun bind(order: Order?, onClickCallback: OnClickCallback<Order>?) {
            if (order != null || card != null) {
                card?.setOnClickListener {
                    onClickCallback?.onClick(order)
                }

                // With an order number, the title label and number are shown; otherwise the title
                // is blanked and the status takes the number's place.
                if (order?.order_number != null) {
                    txtOrderCodeTitle?.text = context.getString(R.string.order_no_pure)
                    txtOrderCode?.text = order.order_number
                } else {
                    txtOrderCodeTitle?.text = ""
                    txtOrderCode?.text = order?.status
                }

                txtPrice?.text =
                    if (order != null) TextHelper.toPersianPriceWithUnit(order.pay_amount) else null

                // The payment time is preferred, and updatedAt is used only when paid_at is null.
                if (order?.paid_at != null) {
                    txtDate?.text = order.paid_at
                } else {
                    txtDate?.text = order?.updatedAt
                }

                // Without a condition, every cart item's photo is collected. With one, a photo is
                // added once per vendor order whose itemKey equals the cart key, so no match skips
                // it and two matches add it twice.
                val cartItems = order?.cartt?.items
                val images = arrayListOf<String>()
                if (cartItems != null) {
                    for (item in cartItems) {

                        if (!order!!.hasCondition) {
                            (item.value as CartItem).item?.photo?.let { images.add(PRODUCT_IMAGES_PATH+it) }
                        } else {
                            for (o in order.vendororders.orEmpty()) {
                                if (o.itemKey == item.key) {
                                    (item.value as CartItem).item?.photo?.let { images.add(PRODUCT_IMAGES_PATH+it) }
                                }
                            }
                        }
                    }
                }

                handleRecyclerView(images)
            }
        }

        /**
         * A new child adapter and a reversed horizontal layout are attached on every bind, so a
         * recycled row never keeps the previous order's adapter.
         */
        private fun handleRecyclerView(images: List<String>) {
            val orderChildAdapter = OrderChildAdapter(context)
            val llm = LinearLayoutManager(context, RecyclerView.HORIZONTAL, true)

            rvOrders?.layoutManager = llm
            rvOrders?.adapter = orderChildAdapter

            orderChildAdapter.differ.submitList(images)
        }
    }

    /**
     * Example: current list [A, B, placeholder] and page [C, D] give [A, B, C, D, placeholder]. A
     * page equal to the current list is ignored. Without pagination, or with a null list, the list
     * is replaced outright and the loader hidden.
     */
    fun submitList(list: List<Order>?, withPagination: Boolean = true){
        if ( withPagination && list != null){
            val tempList = ArrayList(differ.currentList)
            if (tempList == list){
                return
            }
            if (tempList.size>0){
                isLoaderVisible = false
                // Only a trailing placeholder is dropped before appending, so earlier pages leave
                // no loading rows in the middle.
                if (tempList[tempList.size-1] != null && tempList[tempList.size-1]?.id == 0){
                    tempList.remove(tempList[tempList.size-1])
                }
            }

            tempList.addAll(list)
            // The placeholder is added only when at least one order exists, so an empty result
            // shows no loading row.
            if (tempList.size>0){
                isLoaderVisible = true
                // Placeholder item with id 0 shown as the loading row
                tempList.add(Order().apply { id = 0 })
            }
            differ.submitList(tempList)
        }else{
            isLoaderVisible = false
            differ.submitList(list)
        }
    }
    /**
     * The flag is cleared at once, and the placeholder is removed 200 ms later on the main thread,
     * only if the last entry still has id 0. On an empty list the index lookup throws and the
     * catch leaves the list as it is.
     */
    fun removeLoadingLastPage(){
        isLoaderVisible = false
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                val tempList = ArrayList(differ.currentList)
                val lastPage = tempList[tempList.size-1]
                if (lastPage?.id == 0){
                    tempList.remove(lastPage)
                    differ.submitList(tempList)
                }
            } catch (e: Exception) {
            }
        }, 200)
    }
}
