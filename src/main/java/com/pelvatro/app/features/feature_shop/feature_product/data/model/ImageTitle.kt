/*
 * Mutable pair of an optional image and title, both null by default.
 */
package com.pelvatro.app.features.feature_shop.feature_product.data.model

import Models.BaseModel

data class ImageTitle(
    var image : String?=null,
    var title : String?=null
): BaseModel()
