/*
 * Holds one cart's items in a string-keyed map, with total quantity, total price and optional
 * coupon fields.
 */
package com.pelvatro.app.features.feature_shop.feature_cart.data.model

import Models.BaseModel

/**
 * Every field has a default, so an empty Cart can be built; items and the price fields start as
 * null.
 */
data class Cart(
    var id: Int = 0,
    var doctor_id: Int = 0,
    var items: MutableMap<String, CartItem>? = null,
    var next: Boolean = false,
    var totalQty: Int = 0,
    var totalPrice: Int? = null,
    var coupon: Int? = null,
    var coupon_total: Int? = null,
    var coupon_percentage: String? = null,
    var current_discount: String? = null
) : BaseModel()
