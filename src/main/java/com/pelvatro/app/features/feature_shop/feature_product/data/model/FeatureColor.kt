package com.pelvatro.app.features.feature_shop.feature_product.data.model

import Models.BaseModel

/**
 * A product label: its text and its colour string (e.g. "#FF0000").
 */
class FeatureColor : BaseModel() {
    var feature: String? = null
    var color: String? = null
}
