/*
 * Maps the home screen JSON response onto Kotlin objects through Jackson's @JsonProperty bindings.
 * The outer object holds an optional data object carrying product lists, categories, banner lists,
 * brands, section titles, images and background colors, a user, a guide text and messages. Several
 * Kotlin names differ from their JSON keys; for example brands reads "partners" and sBanners reads
 * "sbanner". Computed properties pair each product section's image with its title into an
 * ImageTitle.
 */
package com.pelvatro.app.features.feature_shop.feature_product.data.dto

import Models.BaseModel
import Models.MessageSlider
import Models.User

import com.fasterxml.jackson.annotation.JsonProperty
import com.pelvatro.app.features.feature_shop.feature_product.data.model.Banner2
import com.pelvatro.app.features.feature_shop.feature_product.data.model.Brand
import com.pelvatro.app.features.feature_shop.feature_product.data.model.ImageTitle
import com.pelvatro.app.features.feature_shop.feature_product.data.model.Product2
import com.pelvatro.app.features.feature_shop.feature_product.data.model.ShopCategory

/**
 * The data field defaults to null, so callers must handle a response that has no data object.
 */
class HomeItemDto(
    @JsonProperty("data")
    var data: HomeItemData? = null
) : BaseModel() {

    /**
     * messages is the only parameter without a default value, so Kotlin code building HomeItemData
     * must pass it, even as null. The three titles fall back to fixed non-empty text, and guide
     * falls back to an empty string.
     */
    class HomeItemData(
        @JsonProperty("latest")
        var latestProducts: List<Product2>? = null,
        @JsonProperty("discount")
        var discountedProducts: List<Product2>? = null,
        @JsonProperty("trending")
        var trendingProducts: List<Product2>? = null,
        @JsonProperty("categories")
        var categories: List<ShopCategory>? = null,
        @JsonProperty("sliders")
        var sliders: List<Banner2>? = null,
        @JsonProperty("partners")
        var brands: List<Brand>? = null,
        @JsonProperty("sbanner")
        var sBanners: List<Banner2>? = null,
        @JsonProperty("rbanner")
        var rBanners: List<Banner2>? = null,
        @JsonProperty("latest_title")
        var latestTitle: String = "جدیدترین\u200cها",
        @JsonProperty("latest_image")
        var latestImage: String? = null,
        @JsonProperty("latest_bgcolor")
        var latestColor: String? = null,
        @JsonProperty("discount_title")
        var discountTitle: String = "تخفیف دارها",
        @JsonProperty("discount_image")
        var discountImage: String? = null,
        @JsonProperty("discount_bgcolor")
        var discountColor: String? = null,
        @JsonProperty("trending_title")
        var trendingTitle: String = "پر\u200cفروش ترین\u200cها",
        @JsonProperty("trending_image")
        var trendingImage: String? = null,
        @JsonProperty("trending_bgcolor")
        var trendingColor: String? = null,
        @JsonProperty("doctor")
        var user:User?=null,
        @JsonProperty("guide")
        var guide:String="",
        @JsonProperty("messages")
        var messages: ArrayList<MessageSlider>?
    ) : BaseModel() {

        // Each access builds a new ImageTitle from the current latestImage and latestTitle, so
        // later changes to those vars show up on the next read. The image part may be null.
        val latestImageTitle: ImageTitle
            get() {
                return ImageTitle(latestImage, latestTitle)
            }

        // Built the same way as latestImageTitle, here from the discount fields.
        val discountImageTitle: ImageTitle
            get() {
                return ImageTitle(discountImage, discountTitle)
            }

        val trendingImageTitle: ImageTitle
            get() {
                return ImageTitle(trendingImage, trendingTitle)
            }
    }
}
