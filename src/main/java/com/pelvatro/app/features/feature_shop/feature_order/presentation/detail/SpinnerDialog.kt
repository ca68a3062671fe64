/*
 * Wraps an AlertDialog that lists items in a RecyclerView; picking an item hands it to
 * onClickCallback and closes the dialog. The dialog is built once in init, and each show() sizes
 * its window and attaches a new adapter for the same list. Both public methods return the instance
 * so calls can be chained.
 */
package com.pelvatro.app.features.feature_shop.feature_order.presentation.detail

import Interfaces.OnClickCallback
import adapter.SpinnerDialogAdapter
import android.app.AlertDialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvatro.app.R
import com.pelvatro.app.databinding.DialogSpinnerViewBinding

class SpinnerDialog<T>(
    private val context: Context,
    private val list: ArrayList<T>?,
    private val onClickCallback: OnClickCallback<T?>
) {

    private var dialog: AlertDialog? = null
    private val binding: DialogSpinnerViewBinding

    init {
        val builder = AlertDialog.Builder(context, R.style.TranslucentDialog)
        builder.setCancelable(true)
        binding = DialogSpinnerViewBinding.inflate(LayoutInflater.from(context), null, false)
        builder.setView(binding.root)

        // dialog is always null at this point in init, so the dialog is always created here.
        if (dialog == null) dialog = builder.create()
    }

    fun dismiss(): SpinnerDialog<T> {
        dialog?.dismiss()
        return this
    }

    fun show(): SpinnerDialog<T> {
        dialog?.show()

        val displayMetrics = context.resources.displayMetrics
        val deviceWidth = displayMetrics.widthPixels
        val deviceHeight = displayMetrics.heightPixels
        // Sizing happens after show(). The window becomes 90% of the screen width and 40% of its
        // height, truncated by toInt: a 1080 by 2340 screen gives 972 by 936.
        dialog?.window?.setLayout(deviceWidth.times(.9).toInt(), deviceHeight.times(.4).toInt())
        dialog?.window?.setGravity(Gravity.CENTER)


        // The selection lambda forwards the item before it calls dismiss().
        val adapter = SpinnerDialogAdapter(context, list) {
            onClickCallback.onClick(it)
            dismiss()
        }
        with(binding) {
            rv.layoutManager = LinearLayoutManager(context)
            rv.adapter = adapter
        }

        return this
    }

}
