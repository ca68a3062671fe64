/*
 * Supplies ViewPager2 pages from a list of packs, one page per pack, each page showing that pack's
 * fragment.
 */
package com.pelvatro.app.features.feature_shop.feature_product.presentation.detail.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class DetailViewPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val packs: List<ViewPagerPack>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = packs.size

    /**
     * A pack without a fragment gets a new blank Fragment, so its page still exists.
     */
    override fun createFragment(position: Int): Fragment =
        packs[position].destinationFragment ?: Fragment()

}
