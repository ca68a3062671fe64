/*
 * Maps one page of an InquiryOutcome list together with its paging counters.
 */
package com.pelvatro.app.features.feature_shop.feature_inquiry.data.dto

import Models.BaseModel
import com.fasterxml.jackson.annotation.JsonProperty
import com.pelvatro.app.features.feature_shop.feature_inquiry.data.model.InquiryOutcome

/**
 * The list is read from the key data and the counters from current_page, per_page, last_page and
 * total. An absent key leaves the list null and each counter 0.
 */
class InquiryOutcomeDto(
    @JsonProperty("data")
    var inquiries: List<InquiryOutcome>? = null,
    @JsonProperty("current_page")
    var currentPage: Int = 0,
    @JsonProperty("per_page")
    var perPage: Int = 0,
    @JsonProperty("last_page")
    var lastPage: Int = 0,
    @JsonProperty("total")
    var totalItems: Int = 0
) : BaseModel()
