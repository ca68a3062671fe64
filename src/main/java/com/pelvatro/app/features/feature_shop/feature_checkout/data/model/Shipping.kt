/*
 * Mutable data holder for a shipping option, with the JSON key user_id mapped to userId through
 * Jackson.
 */
package com.pelvatro.app.features.feature_shop.feature_checkout.data.model

import Models.BaseModel

import com.fasterxml.jackson.annotation.JsonProperty

data class Shipping(
    var id: Int = 0,
    @JsonProperty("user_id")
    var userId: Int = 0,
    var title: String = "",
    var subtitle: String? = null,
    var price: Int = 0
): BaseModel(), Comparable<Shipping> {

    /**
     * Gives 0 only if all five fields match, else 1; it never signals less-than.
     */
    override fun compareTo(other: Shipping): Int {
        return if (id == other.id &&
            userId == other.userId &&
            title == other.title &&
            subtitle == other.subtitle &&
            price == other.price
        ) 0
        else 1
    }

}
