/*
 * Maps a JSON response with a success flag and a data object that holds an optional
 * InquiryOutcome, a payable flag and several optional strings. The strings are read from keys such
 * as reinquiry_body and reinquiry_btn.
 */
package com.pelvatro.app.features.feature_shop.feature_inquiry.data.dto

import Models.BaseModel
import com.fasterxml.jackson.annotation.JsonProperty
import com.pelvatro.app.features.feature_shop.feature_inquiry.data.model.InquiryOutcome

class InquiryDetailDto(
    @JsonProperty("success")
    var isSuccess: Boolean,
    @JsonProperty("data")
    var data: InquiryDetailDto.Data
) : BaseModel() {

    /**
     * Every parameter has a default, so missing keys leave the strings null and payable false.
     */
    class Data(
        @JsonProperty("inquiry")
        var inquiry: InquiryOutcome? = null,
        @JsonProperty("payable")
        var payable: Boolean = false,
        @JsonProperty("reinquiry")
        var reinquiry: String? = null,
        @JsonProperty("reinquiry_body")
        var reinquiryBody: String? = null,
        @JsonProperty("reinquiry_btn")
        var reinquiryDialogBtn: String? = null,
        @JsonProperty("error")
        var error: String? = null
    ) : BaseModel()
}
