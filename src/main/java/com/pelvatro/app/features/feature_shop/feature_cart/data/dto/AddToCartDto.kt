/*
 * Jackson-mapped reply to an add-to-cart request: a success flag plus a data object describing the
 * added item, its chosen size and colour, quantities, prices, recommended products and the cart's
 * new totals.
 */
package com.pelvatro.app.features.feature_shop.feature_cart.data.dto

import Models.BaseModel

import com.fasterxml.jackson.annotation.JsonProperty
import com.pelvatro.app.features.feature_shop.feature_product.data.model.Product2

class AddToCartDto(

        @JsonProperty("success") var isSuccess: Boolean,

        @JsonProperty("data") var datas: Datas
) : BaseModel() {
    class Datas : BaseModel() {

        @JsonProperty("item")
        var product: Product2? = null

        /**
         * Int fields initialised to 0 stay 0 when the JSON omits them, while nullable ones such as
         * stock and price stay null.
         */
        @JsonProperty("size_qty")
        var sizeQty: Int = 0

        @JsonProperty("stock")
        var stock: Int? = null

        @JsonProperty("size_price")
        var sizePrice: Int = 0

        @JsonProperty("price")
        var price: Int? = null

        @JsonProperty("recommendeds")
        var recommendedsProducts: List<Product2>? = null

        @JsonProperty("totalPrice")
        var totalCartPrice: Int? = null

        @JsonProperty("items_count")
        var totalItemsInCart: Int = 0

        /**
         * Two separate string lists read from the keys and values fields; this class does not
         * check that they line up.
         */
        @JsonProperty("keys")
        var keys: List<String>? = null

        @JsonProperty("values")
        var values: List<String>? = null

        @JsonProperty("color")
        var color: String? = null

        @JsonProperty("size")
        var size: String? = null

        @JsonProperty("size_key")
        var sizeKey: Int=0

        @JsonProperty("error")
        var error:String?=null

        @JsonProperty("qty")
        var qty: Int = 0

    }
}
