/*
 * Maps a JSON response with a success flag and a data object that holds an id and a list of
 * InquiryItem entries.
 */
package com.pelvatro.app.features.feature_shop.feature_inquiry.data.dto

import Models.BaseModel
import com.fasterxml.jackson.annotation.JsonProperty
import com.pelvatro.app.features.feature_shop.feature_inquiry.data.model.InquiryItem

class InquiryDto(
    @JsonProperty("success")
    var isSuccess: Boolean,
    @JsonProperty("data")
    var datas: InquiryDto.Datas
) : BaseModel() {

    /**
     * A missing id decodes as 0 and a missing products list as null.
     */
    class Datas(
        @JsonProperty("id")
        var inquiryId: Int = 0,
        @JsonProperty("products")
        var products: List<InquiryItem>? = null
    ) : BaseModel()
}
