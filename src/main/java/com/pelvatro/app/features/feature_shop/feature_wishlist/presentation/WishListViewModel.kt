/*
 * Holds wishlist screen state on top of WishListRepo and exposes its LiveData streams for the list
 * and for add and remove results. Each request method sets fromDetail: true for product-detail
 * fetches and for add or remove, false for list fetches, so observers can tell which kind of call
 * the latest response belongs to. fetchAllWishList stores the requested page so fetchWithOldPage
 * can request it again. onCleared drops the repository, so no request method may run after
 * clearing.
 */
package com.pelvatro.app.features.feature_shop.feature_wishlist.presentation

import androidx.lifecycle.LiveData
import com.pelvatro.app.features.feature_shop.feature_wishlist.data.dto.AddRemoveWishListDto
import com.pelvatro.app.features.feature_shop.feature_wishlist.data.dto.WishListDto
import com.pelvatro.app.features.feature_shop.feature_wishlist.data.repository.WishListRepo
import com.pelvatro.app.features.feature_shop.presentation.util.BaseViewModel
import repo.remote.event.ResponseEvent

class WishListViewModel : BaseViewModel<WishListDto>() {
    //region variables
    private var repo: WishListRepo? = WishListRepo()

    private var fromDetail = false
    /**
     * Last page requested by fetchAllWishList; it starts at 1 and fetchWithOldPage reuses it to
     * reload the same page.
     */
    private var oldPage = 1

    private val wishListLive: LiveData<ResponseEvent<WishListDto>>
    private val addToWishLive: LiveData<ResponseEvent<AddRemoveWishListDto>>
    private val removeFromWishLive: LiveData<ResponseEvent<AddRemoveWishListDto>>
    //endregion

    //region constructor
    init {
        this.wishListLive = this.repo!!.wishListLive
        // Only the list stream is registered with BaseViewModel; the add and remove streams are
        // exposed through their getters alone.
        setLiveDataVariable(this.wishListLive)
        this.addToWishLive = this.repo!!.addToWishListLive
        this.removeFromWishLive = this.repo!!.removeFromWishListLive
    }
    //endregion

    //region live data
    fun getWishListLive(): LiveData<ResponseEvent<WishListDto>> {
        return this.wishListLive
    }

    fun getAddToWishLive(): LiveData<ResponseEvent<AddRemoveWishListDto>> {
        return this.addToWishLive
    }

    fun getRemoveFromWishLive(): LiveData<ResponseEvent<AddRemoveWishListDto>> {
        return this.removeFromWishLive
    }
    //endregion

    //region variable get set methods
    fun getFromDetail(): Boolean {
        return fromDetail
    }

    fun setFromDetail(fromDetail: Boolean) {
        this.fromDetail = fromDetail
    }
    //endregion

    //region service
    fun fetchAllWishList(page: Int = 1) {
        fromDetail = false
        oldPage = page
        repo!!.getAllWishList(page)
    }

    fun fetchWithOldPage() {
        fromDetail = false
        repo!!.getAllWishList(oldPage)
    }

    fun fetchFromProductDetail() {
        fromDetail = true
        // Always reloads the first page and leaves oldPage unchanged.
        repo!!.getAllWishList(1)
    }

    fun addToWishList(productId: Int) {
        fromDetail = true
        repo!!.addToWishList(productId)
    }

    fun removeFromWishList(productId: Int) {
        fromDetail = true
        repo!!.removeFromWishList(productId)
    }

    fun getAddedProductId(): Int {
        // Reads the product id from the latest add response; gives 0 when no response, result or
        // data is present yet.
        return addToWishLive.value?.result?.data?.productId ?: 0
    }

    fun getRemovedProductId(): Int {
        return removeFromWishLive.value?.result?.data?.productId ?: 0
    }
    //endregion

    //region on cleared
    override fun onCleared() {
        super.onCleared()
        // Every request method reads repo with !!, so any request after this throws instead of
        // reaching the repository.
        this.repo = null
    }
    //endregion
}
