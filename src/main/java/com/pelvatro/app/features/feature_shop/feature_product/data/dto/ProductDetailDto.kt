/*
 * Binds a product detail response: a success flag, plus a Data object with an optional product,
 * its wishlist state, an optional share value and an optional error string.
 */
package com.pelvatro.app.features.feature_shop.feature_product.data.dto

import Models.BaseModel

import com.fasterxml.jackson.annotation.JsonProperty
import com.pelvatro.app.features.feature_shop.feature_product.data.model.Product2

class ProductDetailDto(
    @JsonProperty("success")
    var isSuccess: Boolean,
    @JsonProperty("data")
    var data: Data
) : BaseModel() {
    class Data(
        @JsonProperty("product")
        var product: Product2? = null,
        @JsonProperty("wishlist")
        var isWished: Boolean,
        @JsonProperty("share")
        var share: String? = null,
        @JsonProperty("error")
        var error: String? = null
    ) : BaseModel()
}
