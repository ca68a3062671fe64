/*
 * Pairs a numeric reason id with its display name.
 */
package com.pelvatro.app.features.feature_shop.feature_order.data.model

import Models.BaseModel

data class Reason(
    var id: Int = 0,
    var name: String= ""
): BaseModel() {

    /**
     * Returns only the name, so string templates and other string conversions show just that text.
     */
    override fun toString(): String {
        return name
    }
}
