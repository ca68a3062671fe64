/*
 * Open so other chip lists can reuse it unchanged. Terms reach the rows through differ: submitted
 * lists are diffed in the background, then getItemCount and onBindViewHolder read
 * differ.currentList, and each bind sets the chip text and its click.
 */
package com.pelvatro.app.features.feature_shop.feature_product.presentation.search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.pelvatro.app.databinding.ItemChipsBinding

/**
 * Chips of search terms; a tapped chip hands its term to onItemClicked.
 */
open class ChipsAdapter(
    private val context: Context,
    private val onItemClicked: (term: String) -> Unit
) : RecyclerView.Adapter<ChipsAdapter.ViewHolder>() {

    val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<String>() {
        // Terms are compared by equality for both checks, so an edited term is removed and
        // inserted rather than rebound.
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
    })

    /**
     * Inflated with the constructor's context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemChipsBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Read once and captured by the click lambda below.
        val term = differ.currentList[position]
        holder.binding.txt.text = term
        // Reset on every bind so a recycled chip reports the term it now shows.
        holder.binding.mCard.setOnClickListener { onItemClicked(term) }
    }

    override fun getItemCount(): Int = differ.currentList.size

    inner class ViewHolder(val binding: ItemChipsBinding) : RecyclerView.ViewHolder(binding.root)
}
