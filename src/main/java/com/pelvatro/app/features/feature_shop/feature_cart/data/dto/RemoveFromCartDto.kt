/*
 * Jackson-mapped reply to a remove-from-cart request, carrying only a success flag.
 */
package com.pelvatro.app.features.feature_shop.feature_cart.data.dto

import Models.BaseModel

import com.fasterxml.jackson.annotation.JsonProperty

class RemoveFromCartDto(

        @JsonProperty("success") var isSuccess: Boolean


) : BaseModel()
