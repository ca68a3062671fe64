/*
 * Callers hand URL lists to differ, which diffs them off the main thread and updates this adapter;
 * the count and each bind read differ.currentList, and every row loads its URL into the image view
 * through ImageHelper.
 */
package com.pelvatro.app.features.feature_shop.feature_order.presentation.components

import Helpers.ImageHelper
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.pelvatro.app.databinding.ItemOrderChildBinding

/**
 * Row of product pictures of an order, one image per URL in differ's list.
 */
class OrderChildAdapter(
    private val context: Context
) : RecyclerView.Adapter<OrderChildAdapter.ViewHolder>() {

    /**
     * The same URL twice in a row is one item for the diff.
     */
    val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<String>() {
        // Identity and content are both plain string equality, so a changed URL is a removal plus
        // an insertion, never an in-place change.
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
    })

    /**
     * Rows inflate with the constructor's context, not the parent's.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemOrderChildBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        ImageHelper.getImage().loadImage(holder.binding.itemOrederChildAImg, differ.currentList[position], context)
    }

    override fun getItemCount(): Int = differ.currentList.size

    inner class ViewHolder(val binding: ItemOrderChildBinding) : RecyclerView.ViewHolder(binding.root)
}
