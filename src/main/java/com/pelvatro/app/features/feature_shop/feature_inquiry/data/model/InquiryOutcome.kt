/*
 * Carries an inquiry's header as parsed from JSON, with its localized dates and status, optional
 * note, items and totals, plus a compareTo that reports sameness rather than order.
 */
package com.pelvatro.app.features.feature_shop.feature_inquiry.data.model

import Models.BaseModel

import com.fasterxml.jackson.annotation.JsonProperty

class InquiryOutcome(
    var id: Int = 0,
    var inquiry_number: String = "",
    @JsonProperty("expire_at_fa") var expireAt: String? = "",
    @JsonProperty("pend_at_fa") var pendAt: String? = "",
    @JsonProperty("status_fa") var status_fa: String = "",
    @JsonProperty("status") var status: String = "",
    @JsonProperty("note") var note: String? = null,
    @JsonProperty("items") var items: List<InquiryItem>? = null,
    @JsonProperty("totalPrice") var totalPrice: Int = 0,
    @JsonProperty("totalQty") var totalQty: Int = 0
) : BaseModel(), Comparable<InquiryOutcome> {

    override fun compareTo(other: InquiryOutcome): Int {

        // Only the id, number, dates and both status fields are compared; note, items and totals
        // are ignored, so outcomes differing only there give 0.
        val same = id == other.id
                && inquiry_number == other.inquiry_number
                && expireAt == other.expireAt
                && pendAt == other.pendAt
                && status == other.status
                && status_fa == other.status_fa
        return if (same) 0 else 1
    }
}
