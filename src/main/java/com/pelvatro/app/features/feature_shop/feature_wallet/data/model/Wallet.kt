/*
 * Holds wallet balances per category, each nullable so that an absent category is hidden by
 * WalletDialog rather than shown as zero.
 */
package com.pelvatro.app.features.feature_shop.feature_wallet.data.model

import Models.BaseModel
import androidx.annotation.Keep

@Keep
data class Wallet(
    var cash: Int? = null,
    var shop: Int? = null,
    var service: Int? = null,
    var medinar: Int? = null
): BaseModel()
