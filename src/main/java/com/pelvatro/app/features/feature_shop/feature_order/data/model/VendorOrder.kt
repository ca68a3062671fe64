/*
 * Holds one vendor order as mapped from JSON, with an optional button whose text, link and color
 * can be compared field by field.
 */
package com.pelvatro.app.features.feature_shop.feature_order.data.model

import Models.BaseModel

import com.fasterxml.jackson.annotation.JsonProperty

data class VendorOrder(
    var order_id: Int = 0,
    @JsonProperty(value = "item_key")
    var itemKey: String = "",
    var status: String = "",
    @JsonProperty(value = "button")
    var button: Button? = null,
) : BaseModel() {
    class Button(
        var text: String = "",
        var link: String = "",
        var color: String = ""
    ) : BaseModel(), Comparable<Button?> {
        /**
         * Gives 0 only when text, link and color all equal those of other, else 1; a null other
         * gives 1, since text is never null.
         */
        override fun compareTo(other: Button?): Int {
            return if (this.text == other?.text && this.link == other?.link && this.color == other?.color) 0 else 1
        }
    }
}
