/*
 * Jackson target for an address add or edit reply: a success flag, the resulting address list and
 * per-field validation errors, where the last two may be absent.
 */
package com.pelvatro.app.features.feature_shop.feature_address.data.dto

import Models.BaseModel

import com.fasterxml.jackson.annotation.JsonProperty
import com.pelvatro.app.features.feature_shop.feature_address.data.model.Address

class AddEditAddressDto(
    @JsonProperty("success")
    var isSuccess: Boolean,
    @JsonProperty("data")
    var allAddress: List<Address>?,
    @JsonProperty("errors")
    var errors: AddressValidateErrorDto?
) : BaseModel()
