package com.pelvatro.app.features.feature_shop.feature_product.data.model

import Models.BaseModel

//{
//"photo": "https://...",
//"link": ""
//}
data class Banner2 (
    val photo : String? = null,
    val link : String? = null
) : BaseModel()
