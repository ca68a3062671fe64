/*
 * Maps the checkout response onto Kotlin objects through Jackson: a success flag wraps a Data
 * payload with cart items, address, gateways, shipping options, price totals, coupon and balances.
 * Each JSON key is bound by an explicit @JsonProperty name, so property names can differ from the
 * wire keys.
 */
package com.pelvatro.app.features.feature_shop.feature_checkout.data.dto

import Models.BaseModel
import Models.User

import com.fasterxml.jackson.annotation.JsonProperty
import com.pelvatro.app.features.feature_shop.feature_address.data.model.Address
import com.pelvatro.app.features.feature_shop.feature_cart.data.model.CartItem
import com.pelvatro.app.features.feature_shop.feature_checkout.data.model.Gateway
import com.pelvatro.app.features.feature_shop.feature_checkout.data.model.Shipping

/**
 * data is declared non-null, so a response must carry a data object for this type to hold one.
 */
class CheckoutDto(
    @JsonProperty("success")  var isSuccess: Boolean,
    @JsonProperty("data")     var data: Data
) : BaseModel() {
    /**
     * Some keys are renamed on the way in: "doctor" fills user and "shipping_data" fills
     * shippings. products maps a string key to a CartItem, and shippingCost is a String while the
     * other amounts are Int.
     */
    class Data(
        @JsonProperty("doctor")        var user: User,
        @JsonProperty("items")         var items: String?,
        @JsonProperty("address")       var address: Address?,
        @JsonProperty("products")      var products : MutableMap<String, CartItem>? = null,
        @JsonProperty("gateways")      var gateways : MutableList<Gateway>? = null,
        @JsonProperty("shipping_data") var shippings: MutableList<Shipping>? = null,
        @JsonProperty("total_price")   var totalPrice: Int = 0,
        @JsonProperty("total_qty")     var totalQty: Int = 0,
        @JsonProperty("shipping_cost") var shippingCost: String= "",
        @JsonProperty("vat")           var vat: Int?,
        @JsonProperty("discount")      var discount: Int = 0,
        @JsonProperty("sub_total")     var subTotal: Int = 0,
        @JsonProperty("show_discount") var showDiscount: Boolean = false,
        @JsonProperty("coupon_code")   var couponCode: String?,
        @JsonProperty("editable_cart")   val editableCart: Boolean,
        @JsonProperty("shop_balance")  val shopBalance: Int,
        @JsonProperty("balance")       val balance: Int,

        @JsonProperty("error")         val error: String? = null,
        @JsonProperty("note")          val note: String? = null,

        ): BaseModel() {
    }
}
