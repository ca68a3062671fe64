/*
 * Holds a priced quantity for a product, parsed from JSON by Jackson, with a compareTo that tests
 * whether all its fields are equal.
 */
package com.pelvatro.app.features.feature_shop.feature_inquiry.data.model

import Models.BaseModel

import com.fasterxml.jackson.annotation.JsonProperty
import com.pelvatro.app.features.feature_shop.feature_product.data.model.Product2

data class Quote(
    var id: Int = 0,
    var price: Int = 0,
    var qty: Int = 0,
    @JsonProperty("product") var product: Product2? = null,
    @JsonProperty("values")  var values: String? = null
) : BaseModel(), Comparable<Quote> {
    /**
     * Gives only 0 or 1, with 0 only when every field matches; two null products match.
     */
    override fun compareTo(other: Quote): Int {
        // If this product is null but the other's is not, the ?. call yields null, which never
        // equals 0, so the quotes differ.
        val same = id == other.id
                && price == other.price
                && qty == other.qty
                && (product == null && other.product == null || product?.compareTo(other.product) == 0)
                && values == other.values
        return if (same) 0 else 1

    }
}
