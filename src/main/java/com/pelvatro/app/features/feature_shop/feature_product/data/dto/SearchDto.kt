/*
 * Binds a search response whose Data holds an optional paged product block, meta searches,
 * sliders, a title and a list of terms. Products nests the product list under its own "data" key,
 * next to the pagination counters.
 */
package com.pelvatro.app.features.feature_shop.feature_product.data.dto

import Models.BaseModel

import com.fasterxml.jackson.annotation.JsonProperty
import com.pelvatro.app.features.feature_shop.feature_product.data.model.Banner2
import com.pelvatro.app.features.feature_shop.feature_product.data.model.MetaSearch
import com.pelvatro.app.features.feature_shop.feature_product.data.model.Product2

class SearchDto(
    @JsonProperty("data")
    var data: Data
) : BaseModel() {

    /**
     * products and metaSearches have no default values, so Kotlin construction must pass them
     * explicitly, even as null.
     */
    class Data(
        @JsonProperty("products")
        var products: Products?,
        @JsonProperty("meta_searchs")
        var metaSearches: List<MetaSearch>?,
        @JsonProperty("sliders")
        var sliders: List<Banner2>? = null,
        @JsonProperty("title")
        var title: String? = null,
        @JsonProperty("terms")
        var terms: List<String>? = null
    ) : BaseModel() {
        /**
         * When a counter is absent, it is 0 from the default value. A caller can compare
         * currentPage with lastPage; for example, 2 against 5 leaves three further pages.
         */
        class Products(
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
        ) : BaseModel()
    }
}
