/*
 * Holds the JSON reply to adding or removing a wish-list item: a success flag and a data object
 * carrying a product id.
 */
package com.pelvatro.app.features.feature_shop.feature_wishlist.data.dto

import Models.BaseModel

import com.fasterxml.jackson.annotation.JsonProperty

class AddRemoveWishListDto (
    @JsonProperty("success")
    var isSuccess: Boolean,

    @JsonProperty("data")
    var data: Data
){
     class Data(
         @JsonProperty("product_id")
         var productId: Int
     ): BaseModel()
}
