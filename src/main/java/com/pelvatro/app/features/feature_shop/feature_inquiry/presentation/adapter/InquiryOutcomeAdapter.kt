/*
 * Shows a paged list of inquiry outcomes in a RecyclerView, with AsyncListDiffer working out row
 * changes. Each page goes through submitList, which removes a trailing placeholder item with id 0,
 * appends the new page, then appends a fresh placeholder. While isLoaderVisible is true that
 * placeholder renders as a loading row, because getItemViewType reads the flag, so the flag and
 * the submitted list must change together. removeLoadingLastPage clears the flag and later drops
 * the placeholder when no more pages are expected. Normal rows are filled by ViewHolder.bind,
 * which maps status to a colour and icon and sends card clicks to the callback.
 */
package com.pelvatro.app.features.feature_shop.feature_inquiry.presentation.adapter

import Helpers.TextHelper
import Interfaces.OnClickCallback
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.pelvatro.app.R
import com.pelvatro.app.databinding.ItemInquiryBinding
import com.pelvatro.app.databinding.ItemPaginationLoadingLinearBinding
import com.pelvatro.app.features.core.presentation.utils.ResourceController
import com.pelvatro.app.features.feature_shop.feature_inquiry.data.model.InquiryOutcome

class InquiryOutcomeAdapter(
    private val context: Context,
    private val onClickCallback: OnClickCallback<InquiryOutcome>
) : RecyclerView.Adapter<InquiryOutcomeAdapter.ViewHolder>() {

    companion object {
        private const val LOADING_VIEW_TYPE = 0
        private const val NORMAL_VIEW_TYPE = 1
    }

    /**
     * Read by getItemViewType; while true, the last position is always the loading type, whatever
     * item sits there.
     */
    var isLoaderVisible: Boolean = false

    val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<InquiryOutcome?>() {

        override fun areItemsTheSame(
            oldItem: InquiryOutcome,
            newItem: InquiryOutcome
        ): Boolean {
            // Matching by id means every id-0 placeholder counts as the same item as any earlier
            // placeholder.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: InquiryOutcome,
            newItem: InquiryOutcome
        ): Boolean {
            return oldItem.compareTo(newItem) == 0
        }

    })

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ViewBinding =
            if (viewType == LOADING_VIEW_TYPE) ItemPaginationLoadingLinearBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            else ItemInquiryBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Null entries are skipped, and loading rows are never bound, so they keep their inflated
        // layout as is.
        differ.currentList[position]?.let {
            if (getItemViewType(position) == NORMAL_VIEW_TYPE) {
                holder.bind(differ.currentList[position], onClickCallback)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isLoaderVisible) {
            // For example, with 11 items and the flag set, position 10 gets LOADING_VIEW_TYPE and
            // positions 0 to 9 get NORMAL_VIEW_TYPE.
            if (position == differ.currentList.size - 1)
                LOADING_VIEW_TYPE
            else NORMAL_VIEW_TYPE
        } else
            NORMAL_VIEW_TYPE
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    inner class ViewHolder(binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var card: CardView? = null
        private var txtInquiryNo: TextView? = null
        private var txtStatus: TextView? = null
        private var imgStatus: AppCompatImageView? = null
        private var txtCount: TextView? = null
        private var txtSubmitDate: TextView? = null

        private val resourceController: ResourceController = ResourceController(context)

        /**
         * Only the item binding has these views; for a loading binding every field stays null, so
         * the safe calls in bind do nothing.
         */
        init {
            if (binding is ItemInquiryBinding) {
                card = binding.card
                txtInquiryNo = binding.txtInquiryNo
                txtStatus = binding.txtStatus
                imgStatus = binding.imgStatus
                txtCount = binding.txtCount
                txtSubmitDate = binding.txtSubmitDate
            }
        }

        fun bind(inquiry: InquiryOutcome?, onClickCallback: OnClickCallback<InquiryOutcome>?) {
            // Returns only when both are null; a null inquiry with a card still gets a listener
            // that passes null to the callback.
            if (inquiry == null && card == null)
                return

            card?.setOnClickListener { onClickCallback?.onClick(inquiry) }

            inquiry?.inquiry_number?.let {
                txtInquiryNo?.text = it
            }

            inquiry?.status_fa?.let {
                txtStatus?.text = it
            }

            // Any status outside these four leaves the colour and icon unchanged, so a recycled
            // holder can keep those of an earlier item.
            inquiry?.status?.let { state ->
                when (state) {
                    "quotation" -> {
                        txtStatus?.setTextColor(resourceController.getColor(R.color.orange))
                        imgStatus?.setImageResource(R.drawable.ic_dollar_2)
                    }
                    "expired" -> {
                        txtStatus?.setTextColor(resourceController.getColor(R.color.purple))
                        imgStatus?.setImageResource(R.drawable.ic_history_expired)
                    }
                    "pending" -> {
                        txtStatus?.setTextColor(resourceController.getColor(R.color.blue))
                        imgStatus?.setImageResource(R.drawable.ic_sand_clock_normal)
                    }
                    "buyed" -> {
                        txtStatus?.setTextColor(resourceController.getColor(R.color.green))
                        imgStatus?.setImageResource(R.drawable.ic_tick_mark)
                    }
                }
            }

            // For example, totalQty 5 builds "5 عدد" before TextHelper.toPersianNumber is applied.
            txtCount?.text = inquiry?.let { TextHelper.toPersianNumber(it.totalQty.toString() + " عدد") }
            inquiry?.pendAt?.let {
                txtSubmitDate?.text = it
            }
        }
    }

    /**
     * When withPagination is false or list is null, the list replaces the content directly and
     * isLoaderVisible is not touched.
     */
    fun submitList(list: MutableList<InquiryOutcome>?, withPagination: Boolean = true) {
        if (withPagination && list != null) {
            val mList = ArrayList(differ.currentList)
            // Returns early when the incoming list equals the current one, so the same page is not
            // appended twice.
            if (mList == list)
                return

            if (mList.size > 0) {
                isLoaderVisible = false
                val index = mList.size - 1
                val outcome = mList[index]
                // Removing the old placeholder first keeps at most one at the end; for example,
                // [a, b, placeholder] plus page [c] becomes [a, b, c, placeholder].
                if (outcome != null && outcome.id == 0)
                    mList.remove(mList[index])
            }
            mList.addAll(list)
            // An empty combined list gets no placeholder.
            if (mList.size > 0) {
                isLoaderVisible = true
                // An item with id 0 stands for the loading row at the end of the list
                val outcome = InquiryOutcome()
                outcome.id = 0
                mList.add(outcome)
            }
            differ.submitList(mList)
        } else
            differ.submitList(list as List<InquiryOutcome?>?)
    }

    fun removeLoadingLastPage() {
        isLoaderVisible = false
        // The flag changes at once, but the placeholder leaves the list only after 200 ms on the
        // main thread.
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                val outList = ArrayList(differ.currentList)
                // On an empty list the index is -1, so the lookup throws and the empty catch ends
                // the call with no change.
                val index = outList.size - 1
                val lastOutcome = outList[index]
                if (lastOutcome != null && lastOutcome.id == 0) {
                    outList.remove(lastOutcome)
                    differ.submitList(outList)
                }
            } catch (e: Exception) {
            }
        }, 200)
    }
}
