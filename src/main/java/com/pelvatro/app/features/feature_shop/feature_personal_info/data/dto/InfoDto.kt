/*
 * Models the personal-info reply. Its nested Data carries the User read from the JSON key doctor
 * plus an optional message, next to a single error string and per-field validation errors.
 */
package com.pelvatro.app.features.feature_shop.feature_personal_info.data.dto

import Models.BaseModel
import Models.User

import com.fasterxml.jackson.annotation.JsonProperty

class InfoDto(
    @JsonProperty("success") var isSuccess: Boolean,
    @JsonProperty("data") var data: Data?,
    @JsonProperty("error") var error: String? = null,
    @JsonProperty("errors") var errors: InfoValidateErrorDto?
) :BaseModel() {
    class Data(
        @JsonProperty("doctor") var user: User,
        @JsonProperty("message") var message: String? = null
    ) : BaseModel()
}
