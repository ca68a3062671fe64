/*
 * Holds per-field server validation messages, each a string list under a snake_case key, exposes
 * each list's first message, and reports whether any field has one.
 */
package com.pelvatro.app.features.feature_shop.feature_address.data.dto

import Models.BaseModel

import com.fasterxml.jackson.annotation.JsonProperty

data class AddressValidateErrorDto(
    @JsonProperty("province_id")
    var provinceId: List<String>? = null,
    @JsonProperty("city_id")
    var cityId: List<String>? = null,
    @JsonProperty("address")
    var address: List<String>? = null,
    @JsonProperty("postal_code")
    var postalCode: List<String>? = null,
    @JsonProperty("name")
    var name: List<String>? = null,
    @JsonProperty("phone")
    var phone: List<String>? = null
) : BaseModel() {
    /**
     * These are read once at construction, so later writes to the vars leave them unchanged, and
     * an empty list throws here instead of giving null.
     */
    val nameError = name?.get(0)
    val phoneError = phone?.get(0)
    val provinceIdError = provinceId?.get(0)
    val cityIdError = cityId?.get(0)
    val addressError = address?.get(0)
    val postalCodeError = postalCode?.get(0)

    fun anyErrorExists(): Boolean {
        return provinceIdError != null || cityIdError != null || addressError != null
                || postalCodeError != null || nameError != null || phoneError != null
    }
}
