/*
 * Holds per-field validation messages from the personal-info confirmation reply, keyed by the
 * server's JSON field names. It reduces each field's list to a single message that callers can
 * read directly. anyErrorExists then tells whether any field failed.
 */
package com.pelvatro.app.features.feature_shop.feature_personal_info.data.dto

import Models.BaseModel

import com.fasterxml.jackson.annotation.JsonProperty

data class ConfirmInfoValidateErrorDto(
    @JsonProperty("fname") var fname: List<String>? = null,
    @JsonProperty("lname") var lname: List<String>? = null,
    @JsonProperty("id_card") var idCard: List<String>? = null,
    @JsonProperty("email") var email: List<String>? = null,
    @JsonProperty("mobile") var mobile: List<String>? = null,
    @JsonProperty("province_id") var provinceId: List<String>? = null,
    @JsonProperty("city_id") var cityId: List<String>? = null,
    @JsonProperty("address") var address: List<String>? = null,
    @JsonProperty("postal_code") var postalCode: List<String>? = null
) : BaseModel() {

    /**
     * These values are set once in init from the constructor lists, so reassigning fname or
     * another list afterwards leaves them unchanged.
     */
    val firstNameError: String?
    val lastNameError: String?
    val idCardError: String?
    val emailError: String?
    val mobileError: String?
    val provinceIdError: String?
    val cityIdError: String?
    val addressError: String?
    val postalCodeError: String?

    // Only the first message reported for each field is exposed
    init {
        firstNameError = fname?.get(0)
        lastNameError = lname?.get(0)
        idCardError = idCard?.get(0)
        emailError = email?.get(0)
        mobileError = mobile?.get(0)
        provinceIdError = provinceId?.get(0)
        cityIdError = cityId?.get(0)
        addressError = address?.get(0)
        postalCodeError = postalCode?.get(0)
    }

    /**
     * Returns true if at least one of the nine derived messages is non-null. A field the server
     * omitted stays null and does not count, so a reply with only postal_code yields true.
     */
    fun anyErrorExists() = firstNameError != null || lastNameError != null || idCardError != null ||
            emailError != null || mobileError != null || provinceIdError != null ||
            cityIdError != null || addressError != null || postalCodeError != null

}
