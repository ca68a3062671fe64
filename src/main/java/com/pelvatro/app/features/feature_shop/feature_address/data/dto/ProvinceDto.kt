/*
 * Jackson target for a province list reply: a success flag and a non-null list of provinces.
 */
package com.pelvatro.app.features.feature_shop.feature_address.data.dto

import Models.BaseModel

import com.fasterxml.jackson.annotation.JsonProperty
import com.pelvatro.app.features.feature_shop.feature_address.data.model.Province

class ProvinceDto(
    @JsonProperty("success")
    var isSuccess: Boolean,
    @JsonProperty("data")
    var provinces: List<Province>
) : BaseModel()
