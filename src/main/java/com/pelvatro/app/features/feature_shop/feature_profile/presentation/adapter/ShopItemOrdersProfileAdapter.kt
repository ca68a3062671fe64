/*
 * A RecyclerView adapter that lists order statuses, one row per OrderStatus with a title, an
 * optional badge count and an image. Taps on a row go to the OnClickCallback given at
 * construction. The list is replaced only through submitData. getItemCount and onBindViewHolder
 * treat a null list as empty.
 */
package com.pelvatro.app.features.feature_shop.feature_profile.presentation.adapter

import Helpers.ImageHelper
import Helpers.TextHelper
import Interfaces.OnClickCallback
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelvatro.app.databinding.ItemOrdersProfileBinding
import com.pelvatro.app.features.feature_shop.feature_order.data.model.OrderStatus

class ShopItemOrdersProfileAdapter(
    private val context: Context,
    private val onClickCallback: OnClickCallback<OrderStatus>
) :
    RecyclerView.Adapter<ShopItemOrdersProfileAdapter.ViewHolder>() {
    var list: ArrayList<OrderStatus>? = null
        private set

    fun submitData(list: ArrayList<OrderStatus>?) {
        this.list = list

        // Reports every item as inserted from position 0; a list of 4 gives
        // notifyItemRangeInserted(0, 4). A null list reports nothing.
        list?.size?.let { notifyItemRangeInserted(0, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopItemOrdersProfileAdapter.ViewHolder {
        val binding = ItemOrdersProfileBinding.inflate(LayoutInflater.from(context), parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ShopItemOrdersProfileAdapter.ViewHolder, position: Int) {
        list?.let {
            // RecyclerView passes positions from 0 up to getItemCount, which equals the list size.
            holder.bind(it[position], onClickCallback)
        }
    }

    override fun getItemCount(): Int {
        list?.let {
            return it.size
        }
        return 0
    }

    inner class ViewHolder(private val binding: ItemOrdersProfileBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: OrderStatus, onClickCallback: OnClickCallback<OrderStatus>) {
            binding.txtTitle.requestLayout()
            binding.txtBadge.requestLayout()
            binding.aImg.requestLayout()
            binding.parent.requestLayout()

            binding.txtTitle.text = item.title

            // Only a badge of exactly 0 hides the badge; any other value is shown, e.g. 3 is
            // passed through toPersian.
            if (item.badge == 0){
                binding.txtBadge.visibility = View.GONE
            } else {
                binding.txtBadge.visibility = View.VISIBLE
                binding.txtBadge.text = item.badge.toPersian()
            }

            // item.photo is appended to a fixed base path, and a null photo would be concatenated
            // as the text "null".
            ImageHelper
                .getImage()
                .loadImage(binding.aImg, "https://shop.example/assets/images/orders/" + item.photo, context)

            // The listener is set again on every bind, so a recycled row reports the item it
            // currently shows.
            binding.parent.setOnClickListener { onClickCallback.onClick(item) }
        }
    }

    /**
     * Passes the decimal digits of the number through TextHelper.toPersianNumber.
     */
    private fun Int.toPersian(): String {
        return TextHelper.toPersianNumber(this.toString())
    }
}
