package com.pelvatro.app.features.feature_shop.feature_product.data.dto

import Models.BaseModel
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Answer to a product request; data.message is shown to the user when present.
 */
class RequestProductDto(
        @JsonProperty("data") var data: Data
) : BaseModel() {

    class Data(
            @JsonProperty("message") var message: String? = null
    ) : BaseModel()
}
