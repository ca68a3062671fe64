/*
 * Holds one line of an inquiry, read from JSON through Jackson with an optional nested product and
 * quote, and uses compareTo as a field-by-field test of whether two items are the same.
 */
package com.pelvatro.app.features.feature_shop.feature_inquiry.data.model

import Models.BaseModel

import com.fasterxml.jackson.annotation.JsonProperty
import com.pelvatro.app.features.feature_shop.feature_product.data.model.Product2

data class InquiryItem(
    var id: Int = 0,
    var item_key:String? =null,
    var inquiry_id: Int = 0,
    var qty: Int = 0,
    var size: String? = null,
    var color: String? = null,
    var product: Product2? = null,
    var product_id: Int = 0,
    var keys: String? = null,
    var values: String? = null,
    @JsonProperty("quote") var quote: Quote? = null,
    var selected:Boolean=true
) : BaseModel(), Comparable<InquiryItem> {

    override fun compareTo(other: InquiryItem): Int {
        // A nested product or quote matches when both sides are null or its own compareTo gives 0;
        // if only one side has one, the ?. chain yields null or false and the items differ.
        val same = id == other.id
                && item_key == other.item_key
                && inquiry_id == other.inquiry_id
                && qty == other.qty
                && size == other.size
                && color == other.color
                && (product == null && other.product == null || product?.compareTo(other.product) == 0)
                && product_id == other.product_id
                && keys == other.keys
                && values == other.values
                && (quote == null && other.quote == null || other.quote?.let { quote?.compareTo(it)  == 0 } ?: false)
                && selected == other.selected
        return if (same) 0 else 1
    }

}
