/*
 * Maps a JSON response with a success flag and a data object holding a message and an error
 * string.
 */
package com.pelvatro.app.features.feature_shop.feature_inquiry.data.dto

import Models.BaseModel
import com.fasterxml.jackson.annotation.JsonProperty

class ReinquiryDto(
    @JsonProperty("success")
    var isSuccess: Boolean,
    @JsonProperty("data")
    var data: ReinquiryDto.Data
) : BaseModel() {

    /**
     * Neither field is annotated, so each maps by its own name, and an absent message stays an
     * empty string.
     */
    class Data(
        var message: String? = "",
        var error: String? = null,
    ) : BaseModel()
}
