/*
 * Holds the coupon response decoded by Jackson: a success flag around a Data block whose fields
 * are all nullable, so any of them may be null.
 */
package com.pelvatro.app.features.feature_shop.feature_checkout.data.dto

import Models.BaseModel

import com.fasterxml.jackson.annotation.JsonProperty

class CouponDto(
    @JsonProperty("success")  var isSuccess: Boolean,
    @JsonProperty("data")     var data: Data
) : BaseModel() {
    /**
     * Amounts are Int, but couponPercentage is a String.
     */
    class Data(

        @JsonProperty("coupon_id")         var couponId: Int?,
        @JsonProperty("total_price")       var totalPrice: Int?,
        @JsonProperty("coupon_total")      var couponTotal: Int?,
        @JsonProperty("coupon_code")         var couponCode: String?,
        @JsonProperty("coupon")         var coupon: Int?,
        @JsonProperty("coupon_percentage") var couponPercentage: String?,
        @JsonProperty("message")           var message:String?,
        @JsonProperty("error")             var error:String?

        ): BaseModel() {
    }
}
