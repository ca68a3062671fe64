/*
 * Mutable data holder for a payment gateway, built on BaseModel.
 */
package com.pelvatro.app.features.feature_shop.feature_checkout.data.model

import Models.BaseModel

data class Gateway(
    var id: Int = 0,
    var title: String = "",
    var subtitle: String? = null,
    var name: String? = null,
    var details: String? = null,
    var status: Boolean = false,
    var photo: String? = null
): BaseModel(), Comparable<Gateway> {

    /**
     * Returns 0 only when all seven fields are equal and 1 for any difference, so it works as an
     * equality check rather than an ordering.
     */
    override fun compareTo(other: Gateway): Int {
        return if (id == other.id &&
            title == other.title &&
            subtitle == other.subtitle &&
            name == other.name &&
            details == other.details &&
            status == other.status &&
            photo == other.photo
        ) 0
        else 1
    }

}
