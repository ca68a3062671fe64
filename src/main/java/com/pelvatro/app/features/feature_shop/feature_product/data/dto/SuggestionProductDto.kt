/*
 * Binds a suggestion response whose "data" array becomes a nullable list of Suggestion entries,
 * each with an id, a name and a thumbnail.
 */
package com.pelvatro.app.features.feature_shop.feature_product.data.dto

import Models.BaseModel

import com.fasterxml.jackson.annotation.JsonProperty

data class SuggestionProductDto(
    @JsonProperty("data")
    var suggestions: ArrayList<Suggestion>?=null
):BaseModel(){

    data class Suggestion(
        @JsonProperty("id")
        var id:Int,
        @JsonProperty("name")
        var name:String,
        @JsonProperty("thumbnail")
        var thumbnail: String
    ):BaseModel(){
        /**
         * Only the name is returned, so any view that shows items through toString displays the
         * product name alone.
         */
        override fun toString(): String {
            return name
        }
    }

}
