/*
 * Holds one page of wish-list JSON: a success flag, a nullable product list, and paging numbers
 * that WishListRepo copies into a MetaPage. The paging fields default to 0 in the constructor.
 */
package com.pelvatro.app.features.feature_shop.feature_wishlist.data.dto

import com.fasterxml.jackson.annotation.JsonProperty
import com.pelvatro.app.features.feature_shop.feature_product.data.model.Product2

class WishListDto(

    @JsonProperty("success")
    var isSuccess: Boolean,

    @JsonProperty("data")
    var products: List<Product2>?,

    @JsonProperty("current_page")
    var currentPage: Int = 0,

    @JsonProperty("per_page")
    var perPage: Int = 0,

    @JsonProperty("last_page")
    var lastPage: Int = 0,

    @JsonProperty("total")
    var totalItems: Int = 0
)
