/*
 * Describes one shipped parcel; Jackson maps the JSON keys mpid, trace_no and sent_at_fa onto
 * mpId, trackingCode and sentAt.
 */
package com.pelvatro.app.features.feature_shop.feature_order.data.model

import Models.BaseModel

import com.fasterxml.jackson.annotation.JsonProperty

data class Parcel(
    @JsonProperty("mpid")
    var mpId: String?= null,
    var link: String?= null,
    @JsonProperty("trace_no")
    var trackingCode: String? = "",
    var type: String= "",
    @JsonProperty("sent_at_fa")
    var sentAt: String= ""
) : BaseModel()
