/*
 * Holds per-field validation messages for a return submission, each JSON key carrying a list of
 * messages.
 */
package com.pelvatro.app.features.feature_shop.feature_order.data.dto

import Models.BaseModel
import com.fasterxml.jackson.annotation.JsonProperty

data class SubmitReturnValidateErrorDto(
        @JsonProperty(value = "reason") var reason: List<String>? = null,
        @JsonProperty(value = "detail") var detail: List<String>? = null,
        @JsonProperty(value = "image1") var image1: List<String>? = null,
        @JsonProperty(value = "image2") var image2: List<String>? = null,
        @JsonProperty(value = "image3") var image3: List<String>? = null
) : BaseModel() {

    // First message of each field's error list, taken at construction time
    val reasonError = reason?.get(0)
    val detailError = detail?.get(0)
    val image1Error = image1?.get(0)
    val image2Error = image2?.get(0)
    val image3Error = image3?.get(0)


    /**
     * Example: reason = ["Required"] with the other lists null gives reasonError "Required", so
     * this returns true; if every list is null, it returns false.
     */
    fun anyErrorExists(): Boolean =
            reasonError != null || detailError != null || image1Error != null || image2Error != null || image3Error != null

}
