/*
 * Maps an order status response from JSON to a success flag and a Data block.
 */
package com.pelvatro.app.features.feature_shop.feature_order.data.dto

import Models.BaseModel
import Models.User
import com.fasterxml.jackson.annotation.JsonProperty
import com.pelvatro.app.features.feature_shop.feature_order.data.model.OrderStatus

class OrderStatusesDto(
        @JsonProperty("success") var isSuccess: Boolean,
        @JsonProperty("data") var data: Data
) : BaseModel() {
    /**
     * The JSON key doctor fills user, and statuses fills orderItems.
     */
    class Data(
            @JsonProperty("doctor") var user: User?,
            @JsonProperty("statuses") var orderItems: List<OrderStatus>
    ) : BaseModel()
}
