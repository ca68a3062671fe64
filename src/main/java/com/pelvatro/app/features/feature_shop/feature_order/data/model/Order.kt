/*
 * Holds one shop order as read from JSON by Jackson, whose @JsonProperty annotations map keys such
 * as txnid, shipping_zip and the *_fa date keys onto differently named Kotlin properties. The
 * order carries a list of VendorOrder entries and an optional Cart, and its Comparable
 * implementation works only as a field-equality check.
 */
package com.pelvatro.app.features.feature_shop.feature_order.data.model

import Models.BaseModel

import com.fasterxml.jackson.annotation.JsonProperty
import com.pelvatro.app.features.feature_shop.feature_cart.data.model.Cart

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, and a
 * property with no value in the input keeps its default, e.g. postalCode stays an empty string.
 */
class Order(
    var id: Int = 0,
    var user_id: Int = 0,
    var cart_id: Int = 0,
    var method: String? = null,
    var shipping: String? = "",
    var totalQty: Int = 0,
    @JsonProperty("txnid")
    var trackingCode: String? =null,
    var pay_amount: Int = 0,
    var order_number: String?= null,
    var shipping_name: String= "",
    var shipping_address: String?= null,
    var shipping_province: String= "",
    var shipping_city: String= "",
    var shipping_cost:Int = 0,
    @JsonProperty("shipping_zip")
    var postalCode: String= "",
    @JsonProperty("paid_at_fa")
    var paid_at: String? = "",
    @JsonProperty("updated_at_fa")
    var updatedAt: String? = "",
    @JsonProperty("vendororders")
    var vendororders: List<VendorOrder>? = null,
    var status: String= "",
    @JsonProperty("has_condition")
    var hasCondition: Boolean =false,
    var cartt: Cart? = null
) : BaseModel(), Comparable<Order> {
    // Returns 0 when the main order fields match, 1 otherwise; no ordering is implied.
    override fun compareTo(other: Order): Int {
        // Only the fourteen fields from id through shipping_cost are checked; postalCode, the
        // dates, vendororders, status, hasCondition and cartt are ignored, so two orders that
        // differ only in status still return 0.
        return if (id == other.id &&
            user_id == other.user_id &&
            cart_id == other.cart_id &&
            method == other.method &&
            shipping == other.shipping &&
            totalQty == other.totalQty &&
            trackingCode == other.trackingCode &&
            pay_amount == other.pay_amount &&
            order_number == other.order_number &&
            shipping_name == other.shipping_name &&
            shipping_address == other.shipping_address &&
            shipping_province == other.shipping_province &&
            shipping_city == other.shipping_city &&
            shipping_cost == other.shipping_cost
        ) 0
        else 1
    }
}
