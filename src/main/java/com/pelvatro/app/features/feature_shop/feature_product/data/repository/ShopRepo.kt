/*
 * Fetches home-screen items and product details over Retrofit and publishes each request's
 * progress through its own LiveData stream. Each fetch first posts a loading event. If the device
 * is offline it then posts a network-error event; otherwise it enqueues the call and posts success
 * or failure from the callback. A 401 calls unAuthenticated() and posts nothing further, so
 * observers stay on the loading state. Because the methods assign LiveData.value directly, they
 * must be called on the main thread, which is also where Retrofit delivers callbacks on Android by
 * default.
 */
package com.pelvatro.app.features.feature_shop.feature_product.data.repository

import Helpers.NetworkingHelper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.pelvatro.app.features.feature_shop.domain.repository.BaseApiRepo
import com.pelvatro.app.features.feature_shop.feature_product.data.HomeItemApi
import com.pelvatro.app.features.feature_shop.feature_product.data.ProductApi
import com.pelvatro.app.features.feature_shop.feature_product.data.dto.HomeItemDto
import com.pelvatro.app.features.feature_shop.feature_product.data.dto.ProductDetailDto

import repo.remote.RetrofitClient
import repo.remote.event.ResponseEvent

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShopRepo : BaseApiRepo() {
    /**
     * Only this class writes these backing streams; observers get the read-only LiveData views
     * declared below.
     */
    private var _homeItemLive = MutableLiveData<ResponseEvent<HomeItemDto?>>()
    private var _productDetailLive = MutableLiveData<ResponseEvent<ProductDetailDto?>>()
    val homeItemLive: LiveData<ResponseEvent<HomeItemDto?>> get() = _homeItemLive
    val productDetailLive: LiveData<ResponseEvent<ProductDetailDto?>> get() = _productDetailLive

    fun getHomeItems() {
        // One event object per request builds every state that request posts, from loading to its
        // final result.
        val event = ResponseEvent<HomeItemDto?>()
        _homeItemLive.value = event.loadingResponse()
        if (!NetworkingHelper.getNetworking().isOnline) {
            _homeItemLive.value = event.networkErrorResponse()
            return
        }
        val api = RetrofitClient.get().create(HomeItemApi::class.java)
        api.getHomeItems(
            getSharedToken(),
            "direct",
            "90",
            "8.5"
        ).enqueue(object : Callback<HomeItemDto?> {
            override fun onResponse(
                call: Call<HomeItemDto?>,
                response: Response<HomeItemDto?>
            ) {
                try {
                    // This is checked before isSuccessful so an expired session goes to
                    // unAuthenticated() instead of being shown as an ordinary failure.
                    if (response.code() == 401) {
                        unAuthenticated()
                        return
                    }
                    if (!response.isSuccessful || response.body() == null) {
                        _homeItemLive.value = event.failureResponse()
                        return
                    }
                    val dto = response.body()
                    _homeItemLive.value = event.successResponse(dto)
                } catch (e: Exception) {
                    e.printStackTrace()
                    _homeItemLive.value = event.failureResponse()
                }
            }

            // The failure is suppressed only when the call is cancelled and the message is exactly
            // "Canceled". An uncancelled failure, or a cancelled call with any other message,
            // still posts failure.
            override fun onFailure(call: Call<HomeItemDto?>, t: Throwable) {
                // Deliberately cancelled calls are not reported as failures
                if (!call.isCanceled || t.message != "Canceled") _homeItemLive.value =
                    event.failureResponse()
            }
        })
    }


    /**
     * productSku is forwarded as given, null included; otherwise the request and its states mirror
     * getHomeItems.
     */
    fun getProduct(productSku: String?) {
        val event = ResponseEvent<ProductDetailDto?>()
        _productDetailLive.value = event.loadingResponse()

        if (!NetworkingHelper.getNetworking().isOnline) {
            _productDetailLive.value = event.networkErrorResponse()
            return
        }

        RetrofitClient.get().create(ProductApi::class.java).getProduct(
            getSharedToken(),
            productSku,
            "direct",
            "90",
            "8.5"
        ).enqueue(object : Callback<ProductDetailDto?> {

            override fun onResponse(call: Call<ProductDetailDto?>, response: Response<ProductDetailDto?>) {
                try {
                    // The body is read before the 401 check but is only used once the response is
                    // known to be successful and non-null.
                    val dto = response.body()
                    if (response.code() == 401) { unAuthenticated(); return }
                    if (!response.isSuccessful || dto == null) {
                        _productDetailLive.value = event.failureResponse()
                        return
                    }
                    _productDetailLive.value = event.successResponse(dto)
                } catch (e: Exception) {
                    e.printStackTrace()
                    _productDetailLive.value = event.failureResponse()
                }
            }

            override fun onFailure(call: Call<ProductDetailDto?>, t: Throwable) {
                // Deliberately cancelled calls are not reported as failures
                if (!call.isCanceled || t.message != "Canceled") {
                    _productDetailLive.value = event.failureResponse()
                }
            }
        })
    }
}
