/*
 * Follows the same pattern as the confirmation errors, but for five profile fields including iban.
 * In init each list is cut to its first message, and anyErrorExists reports whether any message
 * remains.
 */
package com.pelvatro.app.features.feature_shop.feature_personal_info.data.dto

import Models.BaseModel

import com.fasterxml.jackson.annotation.JsonProperty

data class InfoValidateErrorDto(
    @JsonProperty("fname") var fname: List<String>? = null,
    @JsonProperty("lname") var lname: List<String>? = null,
    @JsonProperty("id_card") var idCard: List<String>? = null,
    @JsonProperty("email") var email: List<String>? = null,
    @JsonProperty("iban") var iban: List<String>? = null,
) : BaseModel() {

    /**
     * Fixed once in init, so later changes to the lists are not reflected here.
     */
    val firstNameError: String?
    val lastNameError: String?
    val idCardError: String?
    val emailError: String?
    val ibanError: String?

    // Only the first message reported for each field is exposed
    init {
        firstNameError = fname?.get(0)
        lastNameError = lname?.get(0)
        idCardError = idCard?.get(0)
        emailError = email?.get(0)
        ibanError = iban?.get(0)
    }

    /**
     * Only the five derived messages are checked; a reply containing just iban gives true.
     */
    fun anyErrorExists() =
        firstNameError != null || lastNameError != null || idCardError != null || emailError != null || ibanError != null

}
