/*
 * Fetches the wish list page by page and adds or removes single products through WishListApi,
 * reporting each operation on its own LiveData. Every public method follows the same path. It
 * builds a fresh ResponseEvent and posts its loading state. If offline, it posts a network error
 * and stops; otherwise it enqueues the call with the token from getSharedToken(). The Retrofit
 * callback then posts success or failure, or on a 401 calls unAuthenticated() without posting.
 * Because values are assigned with setValue, the public methods must be called on the main thread.
 */
package com.pelvatro.app.features.feature_shop.feature_wishlist.data.repository

import Helpers.NetworkingHelper

import Models.MetaPage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.pelvatro.app.features.feature_shop.domain.repository.BaseApiRepo
import com.pelvatro.app.features.feature_shop.feature_wishlist.data.WishListApi
import com.pelvatro.app.features.feature_shop.feature_wishlist.data.dto.AddRemoveWishListDto
import com.pelvatro.app.features.feature_shop.feature_wishlist.data.dto.WishListDto

import repo.remote.RetrofitClient
import repo.remote.event.ResponseEvent

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WishListRepo: BaseApiRepo() {
    /**
     * Built once per repository instance from the client returned by RetrofitClient.get(), and
     * shared by all three operations.
     */
    private val wishListApi = RetrofitClient.get().create(WishListApi::class.java)
    /**
     * Only this class writes the mutable backing fields; callers observe the read-only LiveData
     * exposed beside each one.
     */
    private val _wishListLive = MutableLiveData<ResponseEvent<WishListDto>>()
    val wishListLive: LiveData<ResponseEvent<WishListDto>> = _wishListLive

    /**
     * Add and remove report through separate LiveData, so a remove result never replaces an add
     * result. Repeated calls to the same method share one LiveData, and whichever value is set
     * last is what observers hold.
     */
    private val _addToWishListLive = MutableLiveData<ResponseEvent<AddRemoveWishListDto>>()
    val addToWishListLive: LiveData<ResponseEvent<AddRemoveWishListDto>> = _addToWishListLive

    private val _removeFromWishListLive = MutableLiveData<ResponseEvent<AddRemoveWishListDto>>()
    val removeFromWishListLive: LiveData<ResponseEvent<AddRemoveWishListDto>> = _removeFromWishListLive


    /**
     * page is passed unchanged to getWishList. The response's paging fields come back to observers
     * through a MetaPage attached to the event.
     */
    fun getAllWishList(page: Int){
        val event = ResponseEvent<WishListDto>()
        // Loading is set before the connectivity check, so an offline caller sees loading followed
        // at once by a network error.
        _wishListLive.value = event.loadingResponse()
        if (!NetworkingHelper.getNetworking().isOnline()) {
            _wishListLive.value = event.networkErrorResponse()
            return
        }

        // Retrofit on Android delivers these callbacks on the main thread, so assigning value
        // directly here is allowed.
        wishListApi.getWishList(getSharedToken(),page).enqueue(object : Callback<WishListDto>{
            override fun onResponse(call: Call<WishListDto>, response: Response<WishListDto>) {
                try {
                    if (response.isSuccessful){
                        if (response.body() != null){
                            if (response.code() == 401){
                                unAuthenticated()
                                return
                            }
                            val body  = response.body()
                            // Copies the four paging numbers from the body into a MetaPage, for
                            // example current_page 2 and last_page 5. The meta is set on the event
                            // before successResponse, so observers receive the page data and the
                            // products in the same event.
                            val page = MetaPage()
                            page.currentPage = body?.currentPage!!
                            page.perPage = body.perPage
                            page.lastPage = body.lastPage
                            page.totalItems = body.totalItems
                            event.setPageMeta(page)
                            _wishListLive.value = event.successResponse(body)
                            return
                        }else{
                            // A 2xx reply with no body is reported as a failure, not as an empty
                            // list.
                            _wishListLive.value = event.failureResponse()
                            return
                        }
                    }else{
                        // On a 401 only unAuthenticated() runs and nothing is posted, so the
                        // LiveData keeps the loading value set earlier.
                        if (response.code() == 401){
                            unAuthenticated()
                            return
                        }
                        _wishListLive.value = event.failureResponse()
                        return
                    }
                }catch (ex: Exception){
                    // Any exception while reading the body or building the event is turned into a
                    // failure event instead of escaping the callback.
                    ex.printStackTrace()
                    _wishListLive.value = event.failureResponse()
                }
            }

            override fun onFailure(call: Call<WishListDto>, t: Throwable) {
                // A failure is skipped only when the call was canceled and the error message is
                // exactly "Canceled", leaving the LiveData at loading. A timeout or I/O error on a
                // call that was not canceled posts a failure.
                if(!call.isCanceled || t.message != "Canceled") {
                    _wishListLive.value = event.failureResponse()
                }
            }
        })
    }

    /**
     * Same flow as getAllWishList without paging; the success event wraps the whole
     * AddRemoveWishListDto.
     */
    fun addToWishList(productId: Int){
        val event = ResponseEvent<AddRemoveWishListDto>()
        _addToWishListLive.value = event.loadingResponse()
        if (!NetworkingHelper.getNetworking().isOnline()) {
            _addToWishListLive.value = event.networkErrorResponse()
            return
        }

        wishListApi.addToWish(getSharedToken(),productId).enqueue(object : Callback<AddRemoveWishListDto>{
            override fun onResponse(call: Call<AddRemoveWishListDto>, response: Response<AddRemoveWishListDto>) {
                try {
                    if (response.isSuccessful){
                        if (response.body() != null){
                            // Same 401 rule as the list call: unAuthenticated() runs and no event
                            // is posted.
                            if (response.code() == 401){
                                unAuthenticated()
                                return
                            }
                            val body  = response.body()
                            _addToWishListLive.value = event.successResponse(body)
                            return
                        }else{
                            _addToWishListLive.value = event.failureResponse()
                            return
                        }
                    }else{
                        if (response.code() == 401){
                            unAuthenticated()
                            return
                        }
                        _addToWishListLive.value = event.failureResponse()
                        return
                    }
                }catch (ex: Exception){
                    ex.printStackTrace()
                    _addToWishListLive.value = event.failureResponse()
                }
            }

            // Same cancellation rule as the list call.
            override fun onFailure(call: Call<AddRemoveWishListDto>, t: Throwable) {
                if(!call.isCanceled || t.message != "Canceled") {
                    _addToWishListLive.value = event.failureResponse()
                }
            }
        })
    }

    /**
     * Mirrors addToWishList against removeFromWish and reports on its own LiveData. The
     * empty-body, 401, exception and cancellation handling are identical.
     */
    fun removeFromWishList(productId: Int){
        val event = ResponseEvent<AddRemoveWishListDto>()
        _removeFromWishListLive.value = event.loadingResponse()
        if (!NetworkingHelper.getNetworking().isOnline()) {
            _removeFromWishListLive.value = event.networkErrorResponse()
            return
        }

        wishListApi.removeFromWish(getSharedToken(),productId).enqueue(object : Callback<AddRemoveWishListDto>{
            override fun onResponse(call: Call<AddRemoveWishListDto>, response: Response<AddRemoveWishListDto>) {
                try {
                    if (response.isSuccessful){
                        if (response.body() != null){
                            // As in the other calls, a 401 posts nothing, so observers of
                            // removeFromWishListLive keep seeing loading.
                            if (response.code() == 401){
                                unAuthenticated()
                                return
                            }
                            val body  = response.body()
                            _removeFromWishListLive.value = event.successResponse(body)
                            return
                        }else{
                            _removeFromWishListLive.value = event.failureResponse()
                            return
                        }
                    }else{
                        if (response.code() == 401){
                            unAuthenticated()
                            return
                        }
                        _removeFromWishListLive.value = event.failureResponse()
                        return
                    }
                }catch (ex: Exception){
                    ex.printStackTrace()
                    _removeFromWishListLive.value = event.failureResponse()
                }
            }

            override fun onFailure(call: Call<AddRemoveWishListDto>, t: Throwable) {
                if(!call.isCanceled || t.message != "Canceled") {
                    _removeFromWishListLive.value = event.failureResponse()
                }
            }
        })
    }

}
