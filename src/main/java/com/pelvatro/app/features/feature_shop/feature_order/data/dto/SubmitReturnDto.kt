package com.pelvatro.app.features.feature_shop.feature_order.data.dto

import Models.BaseModel
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Return request result: a message or error under data, or per-field errors when not successful.
 */
class SubmitReturnDto(
        @JsonProperty("success") var isSuccess: Boolean,
        @JsonProperty("data") var data: Data?,
        @JsonProperty("errors") var errors: SubmitReturnValidateErrorDto?
) : BaseModel() {

    class Data(
            @JsonProperty("message") var message: String? = null,
            @JsonProperty("error") var error: String? = null
    ) : BaseModel()
}
