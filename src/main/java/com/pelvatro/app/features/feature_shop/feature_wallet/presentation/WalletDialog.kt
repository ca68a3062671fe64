/*
 * Shows a cancelable wallet dialog with per-category balances and a total. The constructor builds
 * and opens the dialog at once. Callers then typically call setLoading(true) while fetching and
 * setWallet when the data arrives. dismiss and show return the same instance for chaining. Both
 * close controls route to dismiss, so the instance can be reopened with show. Every amount is
 * formatted through the same TextHelper price formatter.
 */
package com.pelvatro.app.features.feature_shop.feature_wallet.presentation

import Helpers.TextHelper
import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.pelvatro.app.R
import com.pelvatro.app.databinding.DialogWalletBinding
import com.pelvatro.app.features.feature_shop.feature_wallet.data.model.Wallet

class WalletDialog(
    context: Context,
) {
    private val binding: DialogWalletBinding
    /**
     * Nullable only in its type, because init assigns it before any public method can run.
     */
    private var dialog: AlertDialog? = null


    init {
        val builder = AlertDialog.Builder(context, R.style.TranslucentDialog)
        builder.setCancelable(true)
        val inflater = LayoutInflater.from(context)
        binding = DialogWalletBinding.inflate(
            inflater,
            null,
            false
        )
        builder.setView(binding.root)
        // The field was just initialized to null, so create always runs here.
        if (dialog == null)
            dialog = builder.create()
        // Showing inside init means that constructing a WalletDialog opens it, and show() is only
        // needed after a dismiss.
        dialog!!.show()
        binding.btnClose.setOnClickListener { dismiss() }
        binding.aImgClose.setOnClickListener { dismiss() }
    }

    // -----------------------------
    // ------ Public Methods -------
    // -----------------------------

    fun dismiss(): WalletDialog {
        if (dialog != null) {
            dialog!!.dismiss()
        }
        return this
    }

    fun show(): WalletDialog {
        if (dialog != null) {
            dialog!!.show()
        }
        return this
    }

    /**
     * Loading uses INVISIBLE rather than GONE, so the rows keep their space while the spinner
     * shows. Finishing makes every row visible, including rows that setWallet hides for null
     * values, so call setLoading(false) before setWallet, not after it.
     */
    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.cash.visibility = View.INVISIBLE
            binding.txtCash.visibility = View.INVISIBLE
            binding.shop.visibility = View.INVISIBLE
            binding.txtShop.visibility = View.INVISIBLE
            binding.service.visibility = View.INVISIBLE
            binding.txtService.visibility = View.INVISIBLE
            binding.medinar.visibility = View.INVISIBLE
            binding.txtMedinar.visibility = View.INVISIBLE

            binding.aImgPlus.visibility = View.INVISIBLE
            binding.line.visibility = View.INVISIBLE
            binding.total.visibility = View.INVISIBLE
            binding.txtTotal.visibility = View.INVISIBLE

            binding.spinkit.visibility = View.VISIBLE
        } else {
            binding.cash.visibility = View.VISIBLE
            binding.txtCash.visibility = View.VISIBLE
            binding.shop.visibility = View.VISIBLE
            binding.txtShop.visibility = View.VISIBLE
            binding.service.visibility = View.VISIBLE
            binding.txtService.visibility = View.VISIBLE
            binding.aImgPlus.visibility = View.VISIBLE
            binding.line.visibility = View.VISIBLE
            binding.total.visibility = View.VISIBLE
            binding.txtTotal.visibility = View.VISIBLE
            binding.medinar.visibility = View.VISIBLE
            binding.txtMedinar.visibility = View.VISIBLE

            binding.spinkit.visibility = View.GONE
        }
    }

    fun setWallet(wallet: Wallet?) {
        // setWallet hides the spinner and sets every row's visibility itself, so it can end
        // loading without a separate setLoading(false).
        binding.spinkit.visibility = View.GONE

        handleVisibility(wallet?.cash, binding.cash, binding.txtCash)
        handleVisibility(wallet?.shop, binding.shop, binding.txtShop)
        handleVisibility(wallet?.service, binding.service, binding.txtService)
        handleVisibility(wallet?.medinar, binding.medinar, binding.txtMedinar)

        // The total adds only cash and shop, while service and medinar are displayed but not
        // summed. Null parts count as 0, so cash 5000 with shop null gives 5000, and a null wallet
        // gives 0.
        val total = wallet?.let {
            (it.cash ?: 0) + (it.shop ?: 0)
        } ?: 0

        // The total row is shown even when every category is null, and it then reads the formatted
        // zero.
        binding.total.visibility = View.VISIBLE
        binding.txtTotal.visibility = View.VISIBLE
        binding.aImgPlus.visibility = View.VISIBLE
        binding.line.visibility = View.VISIBLE
        binding.txtTotal.text = toPersian(total)
    }

    /**
     * A null value hides both views, while any number, including 0, shows them and writes the
     * formatted amount into the second view.
     */
    private fun handleVisibility(value: Int?, txtTitle: TextView, txtContent: TextView) {
        if (value == null) {
            txtTitle.visibility = View.GONE
            txtContent.visibility = View.GONE
        } else {
            txtTitle.visibility = View.VISIBLE
            txtContent.visibility = View.VISIBLE
            txtContent.text = toPersian(value)
        }
    }

    private fun toPersian(value: Int): String =
        TextHelper.toPersianPriceWithUnit(value)
}
