/*
 * Holds nullable consultation contact fields, each defaulting to null, as a BaseModel data class.
 */
package com.pelvatro.app.features.feature_shop.feature_product.data.model

import Models.BaseModel

data class Consult (

    val call : String ?= null,
    val msg : String ?= null,
    val title : String ?= null, //"Online consultation",
    val wa : String ?= null,
    val color : String ?= null,
) : BaseModel()
