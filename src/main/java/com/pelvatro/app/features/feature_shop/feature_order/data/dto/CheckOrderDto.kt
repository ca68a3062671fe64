package com.pelvatro.app.features.feature_shop.feature_order.data.dto

import Models.BaseModel
import Models.User
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Payment check result. Data holds either error or the order's status, message, number and
 * tracking code, plus the user's balances after paying.
 */
class CheckOrderDto(
        @JsonProperty("data") var data: Data
) : BaseModel() {

    class Data(
            @JsonProperty("status") var status: String? = null,
            @JsonProperty("error") var error: String? = null,
            @JsonProperty("message") var message: String? = null,
            @JsonProperty("orderNo") var orderNo: String? = null,
            @JsonProperty("trackingCode") var trackingCode: String? = null,
            @JsonProperty("user") var user: User? = null
    ) : BaseModel()
}
