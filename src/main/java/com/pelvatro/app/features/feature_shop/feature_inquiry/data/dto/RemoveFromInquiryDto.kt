/*
 * Maps a JSON response that carries only a boolean read from the key success.
 */
package com.pelvatro.app.features.feature_shop.feature_inquiry.data.dto

import Models.BaseModel
import com.fasterxml.jackson.annotation.JsonProperty

class RemoveFromInquiryDto(
    @JsonProperty("success")
    var isSuccess: Boolean,
) : BaseModel()
