/*
 * Holds a wallet amount as LiveData starting at 0 and builds a display label from that amount.
 */
package com.pelvatro.app.features.feature_shop.feature_wallet.presentation

import Helpers.TextHelper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class WalletViewModel : ViewModel() {

    private val _walletLive: MutableLiveData<Int> =
        MutableLiveData(0)

    val walletLive: LiveData<Int>
        get() = _walletLive

    fun setAmount(amount: Int) {
        // This uses setValue, so it must be called on the main thread.
        _walletLive.value = amount
    }

    /**
     * Falls back to 0 if the LiveData value is null.
     */
    private fun getAmount(): Int = walletLive.value ?: 0

    /**
     * Prefixes a fixed label to the amount formatted as a price with its unit.
     */
    fun getAmountStr(): String =
        "موجودی " + TextHelper.toPersianPriceWithUnit(
            getAmount()
        )
}
