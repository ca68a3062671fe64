/*
 * Pairs a tab title with the fragment a ViewPager2 page should show.
 */
package com.pelvatro.app.features.feature_shop.feature_product.presentation.detail.adapter

import Models.BaseModel

import androidx.fragment.app.Fragment

data class ViewPagerPack(
    var tabTitle: String="",
    var destinationFragment: Fragment?=null
) : BaseModel()
