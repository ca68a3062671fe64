/*
 * Holds the order detail response as mapped by Jackson: a success flag plus a Data block with the
 * order, its parcels, whether it can be paid, reorder prompt texts and an error message.
 */
package com.pelvatro.app.features.feature_shop.feature_order.data.dto

import Models.BaseModel
import com.fasterxml.jackson.annotation.JsonProperty
import com.pelvatro.app.features.feature_shop.feature_order.data.model.Order
import com.pelvatro.app.features.feature_shop.feature_order.data.model.ParcelPack

class OrderDetailDto(
        @JsonProperty("success") var isSuccess: Boolean,
        @JsonProperty("data") var data: Data
) : BaseModel() {

    /**
     * Constructor defaults: parcels is an empty list, payable is false and all other fields are
     * null.
     */
    class Data(
            @JsonProperty("order") var order: Order? = null,
            @JsonProperty("parcels") var parcels: List<ParcelPack>? = emptyList(),
            @JsonProperty("payable") var payable: Boolean = false,
            @JsonProperty("reorder") var reorder: String? = null,
            @JsonProperty("reorder_body") var reorderBody: String? = null,
            @JsonProperty("reorder_btn") var reorderDialogBtn: String? = null,
            @JsonProperty("error") var error: String? = null
    ) : BaseModel()
}
