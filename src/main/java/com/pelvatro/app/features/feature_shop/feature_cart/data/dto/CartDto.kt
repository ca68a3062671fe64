/*
 * Jackson-mapped cart reply: a success flag and a data object with the cart id, its items keyed by
 * string, and the price figures.
 */
package com.pelvatro.app.features.feature_shop.feature_cart.data.dto

import Models.BaseModel

import com.fasterxml.jackson.annotation.JsonProperty
import com.pelvatro.app.features.feature_shop.feature_cart.data.model.CartItem

class CartDto(

        @JsonProperty("success") var isSuccess: Boolean,

        @JsonProperty("data") var datas: Datas
) : BaseModel() {
    class Datas (

            @JsonProperty("id") var cartId: Int = 0,

            @JsonProperty("products") var products: Map<String, CartItem>? = null,

            @JsonProperty("totalPrice") var totalPrice: Int? = null,

            @JsonProperty("discount") var discounts: Int? = null,

            @JsonProperty("mainTotal") var mainTotal: Int? = null,

            @JsonProperty("tx") var tx: Int = 0

    ) : BaseModel()
}
