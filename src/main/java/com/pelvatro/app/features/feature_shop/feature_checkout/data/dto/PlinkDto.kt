/*
 * Decodes a response that carries a link, an oid, an optional error and a callback hash inside a
 * Data block under a success flag.
 */
package com.pelvatro.app.features.feature_shop.feature_checkout.data.dto

import Models.BaseModel

import com.fasterxml.jackson.annotation.JsonProperty

class PlinkDto(
    @JsonProperty("success")  var isSuccess: Boolean,
    @JsonProperty("data")     var data: Data
) : BaseModel() {
    /**
     * Only inbound has a non-null default, true; error and callbackHash default to null.
     */
    class Data(
        @JsonProperty("link")           var link: String?,
        @JsonProperty("oid")            var oid: Int?,
        @JsonProperty("error")          var error: String? = null,
        @JsonProperty("inbound")        var inbound: Boolean = true,
        @JsonProperty("callback_hash")  var callbackHash: String? = null

    ): BaseModel() {
    }
}
