/*
 * Wraps the confirmation reply: a success flag, the Address read from the JSON key data, and the
 * per-field validation errors under errors.
 */
package com.pelvatro.app.features.feature_shop.feature_personal_info.data.dto

import Models.BaseModel

import com.fasterxml.jackson.annotation.JsonProperty
import com.pelvatro.app.features.feature_shop.feature_address.data.model.Address

class ConfirmInformationDto(
    @JsonProperty("success") var isSuccess: Boolean,
    @JsonProperty("data") var address: Address?,
    @JsonProperty("errors") var errors: ConfirmInfoValidateErrorDto?
) : BaseModel()
