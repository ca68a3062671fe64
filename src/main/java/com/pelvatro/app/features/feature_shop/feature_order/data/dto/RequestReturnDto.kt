/*
 * Maps the return request response to a success flag and Data.
 */
package com.pelvatro.app.features.feature_shop.feature_order.data.dto

import Models.BaseModel
import com.fasterxml.jackson.annotation.JsonProperty

class RequestReturnDto(
        @JsonProperty("success") var isSuccess: Boolean,
        @JsonProperty("data") var data: Data
) : BaseModel() {

    /**
     * Because reasons is keyed by Int, Jackson parses each JSON object key as an integer.
     */
    class Data(
            @JsonProperty(value = "reasons") var reasons: Map<Int, String>? = null,
            @JsonProperty(value = "error") var error: String? = null
    ) : BaseModel()

}
