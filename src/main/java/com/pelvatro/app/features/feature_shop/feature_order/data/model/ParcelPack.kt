/*
 * Groups an optional Parcel with the item strings it carries, plus an optional color and title.
 */
package com.pelvatro.app.features.feature_shop.feature_order.data.model

import Models.BaseModel

data class ParcelPack(
    var parcel: Parcel? = null,
    var items: List<String>? = emptyList(),
    var color: String?= null,
    var title: String?= null
): BaseModel()
