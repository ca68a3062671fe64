/*
 * Jackson-mapped reply to a reorder request: a success flag plus a data object whose message and
 * error strings are both optional.
 */
package com.pelvatro.app.features.feature_shop.feature_cart.data.dto

import Models.BaseModel

import com.fasterxml.jackson.annotation.JsonProperty

class ReorderDto(

        @JsonProperty("success") var isSuccess: Boolean,

        @JsonProperty("data") var datas: Datas
) : BaseModel() {
    class Datas(

            @JsonProperty("message") var message: String? = null,

            @JsonProperty("error") var error: String? = null


    ) : BaseModel()
}
