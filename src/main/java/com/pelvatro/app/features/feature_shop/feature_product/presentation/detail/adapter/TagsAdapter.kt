/*
 * Lists tag strings in a RecyclerView, inflating one ItemTagBinding row per tag and writing the
 * tag into that row's text view.
 */
package com.pelvatro.app.features.feature_shop.feature_product.presentation.detail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelvatro.app.databinding.ItemTagBinding

class TagsAdapter(private val context: Context, private val tags:List<String>?) : RecyclerView.Adapter<TagsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding=ItemTagBinding.inflate(LayoutInflater.from(context),parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The non-null assertion holds because a null list reports zero items, so no position is
        // bound in that case.
        holder.bind(tags!![position])
    }

    override fun getItemCount(): Int {
       // A null list counts as empty.
       return tags?.size ?:0
    }

    inner class ViewHolder(binding: ItemTagBinding):RecyclerView.ViewHolder(binding.root){
        private  val txt=binding.txt

         fun bind(item:String){
             txt.text=item
         }
    }
}
