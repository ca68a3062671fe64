package com.pelvatro.app.features.feature_shop.feature_cart.data.model

import Models.BaseModel
import com.pelvatro.app.features.feature_shop.feature_order.data.model.VendorOrder
import com.pelvatro.app.features.feature_shop.feature_product.data.model.Product2

data class CartItem(
        var uniqueKey: String? = null,
        var cart_id: Int=0,
        var qty: Int=0,
        var size_key: Int=0,
        var size_qty: String?=null,
        var size_price:String?=null,
        var size:String?=null,
        var color: String?=null,
        var stock: Int=0,
        var price: Int=0,
        var item: Product2? = null,
        var item_price: Int=0,
        var item_pprice: Int=0,
        var user_id: Int=0,
        var product_id: Int=0,
        var keys: String? = null,
        var values: String? = null,
        var button: VendorOrder.Button?=null
) : BaseModel(),Comparable<CartItem> {
    /**
     * Never negative: pprice 120 and price 100 give 20, and pprice at or below price gives 0.
     * Reading it needs item, previous_price and price non-null unless prePayment is set.
     */
    val discount: Int
        get() = if(pprice<=price) 0 else pprice - (price)

    // Price before discount: uses the previous unit price only when there is no prepayment and it is higher than the current one
    val pprice: Int get() = if (item?.prePayment != null) price else if (item?.previous_price!! <= item?.price!!) price else if (item?.previous_price!! <= 0) price else (qty * item_pprice)

    /**
     * Yields 0 only when every field matches, two null items or two null buttons counting as a
     * match; otherwise 1, never negative, so it tests equality rather than ordering.
     */
    override fun compareTo(other: CartItem): Int = if (
                uniqueKey==other.uniqueKey &&
                cart_id== other.cart_id &&
                qty== other.qty &&
                size_key== other.size_key &&
                size_qty== other.size_qty &&
                size_price== other.size_price &&
                size== other.size &&
                color== other.color &&
                stock== other.stock &&
                price== other.price &&
                (item == null && other.item == null || item?.compareTo(other.item) ==0) &&
                item_price== other.item_price &&
                item_pprice== other.item_pprice &&
                user_id== other.user_id &&
                product_id== other.product_id &&
                keys== other.keys &&
                values== other.values &&
                (button == null && other.button == null || button?.compareTo(other.button) ==0)
    ) 0 else 1
}
