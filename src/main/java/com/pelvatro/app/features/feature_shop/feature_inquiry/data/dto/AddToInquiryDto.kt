/*
 * Maps a JSON response onto a success flag and a nested data object through Jackson's JsonProperty
 * keys. The Kotlin property names may differ from those keys, so renaming a property is harmless
 * but editing an annotation changes which key is read.
 */
package com.pelvatro.app.features.feature_shop.feature_inquiry.data.dto

import Models.BaseModel
import com.fasterxml.jackson.annotation.JsonProperty
import com.pelvatro.app.features.feature_shop.feature_product.data.model.Product2

class AddToInquiryDto(
    @JsonProperty("success")
    var isSuccess: Boolean,
    @JsonProperty("data")
    var datas: AddToInquiryDto.Datas
) : BaseModel() {

    /**
     * Has a no-argument constructor with mutable properties, so any key missing from the JSON
     * keeps its default: 0 for the counts and null for the rest.
     */
    class Datas : BaseModel() {
        /**
         * Read from items_count, not from a key named after the property.
         */
        @JsonProperty("items_count")
        var totalItemsInInquiry: Int = 0
        @JsonProperty("error")
        var error: String? = null
        @JsonProperty("qty")
        var qty: Int = 0
        @JsonProperty("color")
        var color: String? = null
        @JsonProperty("size")
        var size: String? = null
        @JsonProperty("values")
        var values: List<String>? = null
        @JsonProperty("keys")
        var keys: List<String>? = null
        @JsonProperty("product")
        var product: Product2? = null
        /**
         * Read from recommendeds, and holds the same Product2 type as product.
         */
        @JsonProperty("recommendeds")
        var recommendedsProducts: List<Product2>? = null
    }
}
