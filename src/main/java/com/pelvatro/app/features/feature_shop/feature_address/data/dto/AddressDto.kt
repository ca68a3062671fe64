/*
 * Jackson target for an address list reply, holding a success flag and a list that may be null.
 */
package com.pelvatro.app.features.feature_shop.feature_address.data.dto

import com.fasterxml.jackson.annotation.JsonProperty
import com.pelvatro.app.features.feature_shop.feature_address.data.model.Address

class AddressDto(
    @JsonProperty("success")
    var isSuccess: Boolean,
    @JsonProperty("data")
    var addresses: List<Address>?
)
