package com.pelvatro.app.features.feature_shop.feature_order.data.dto

import Models.BaseModel
import com.fasterxml.jackson.annotation.JsonProperty
import com.pelvatro.app.features.feature_shop.feature_order.data.model.Order

/**
 * One page of orders. The list may be null, and the paging fields default to 0.
 */
class OrdersDto(
        @JsonProperty("data") var orders: List<Order>?,
        @JsonProperty("current_page") var currentPage: Int = 0,
        @JsonProperty("per_page") var perPage: Int = 0,
        @JsonProperty("last_page") var lastPage: Int = 0,
        @JsonProperty("total") var totalItems: Int = 0
) : BaseModel()
