/*
 * Shows a list of MetaSearch entries as tappable chips in a RecyclerView. Callers hand new lists
 * to the public differ, which diffs them off the main thread and feeds getItemCount and
 * onBindViewHolder from its currentList. Each bound chip shows the entry's title, measured ahead
 * of layout where possible, and reports taps on its card through the constructor callback.
 */
package com.pelvatro.app.features.feature_shop.feature_product.presentation.search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.PrecomputedTextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.pelvatro.app.databinding.ItemChipsBinding
import com.pelvatro.app.features.feature_shop.feature_product.data.model.MetaSearch

class ChipsMetaSearchAdapter(
    private val context: Context,
    private val onItemClicked: (metaSearch: MetaSearch) -> Unit
) : RecyclerView.Adapter<ChipsMetaSearchAdapter.ViewHolder>() {

    /**
     * Rows count as the same entry only when the objects are equal, so an entry that no longer
     * equals its old version is shown as a removal plus an insertion rather than a change;
     * contents match when compareTo returns 0.
     */
    val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<MetaSearch>() {
        override fun areItemsTheSame(oldItem: MetaSearch, newItem: MetaSearch): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: MetaSearch, newItem: MetaSearch): Boolean {
            return oldItem.compareTo(newItem) == 0
        }
    })

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflates with the adapter's context and leaves attaching to the parent to RecyclerView.
        val binding = ItemChipsBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(differ.currentList[position], onItemClicked)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    inner class ViewHolder(binding: ItemChipsBinding) : RecyclerView.ViewHolder(binding.root) {
        private val card: MaterialCardView = binding.mCard
        private val txt: AppCompatTextView = binding.txt

        fun bind(
            metaSearch: MetaSearch,
            onItemClicked: ((metaSearch: MetaSearch) -> Unit)
        ) {
            // Replaced on every bind so a recycled card reports the entry it shows now, not an
            // earlier one.
            card.setOnClickListener { onItemClicked(metaSearch) }
            try {
                // Hands the view a future that measures the title in the background with the
                // view's current text metrics; with a null executor the library uses its own, and
                // a null title passes a null future.
                txt.setTextFuture(
                    metaSearch.title?.let {
                        PrecomputedTextCompat.getTextFuture(
                            it, txt.textMetricsParamsCompat, null
                        )
                    }
                )
            } catch (e: Exception) {
                // If setting the future throws, the title is set as plain text and a layout pass
                // requested so the chip resizes to fit it.
                txt.text = metaSearch.title
                txt.requestLayout()
            }
        }
    }
}
