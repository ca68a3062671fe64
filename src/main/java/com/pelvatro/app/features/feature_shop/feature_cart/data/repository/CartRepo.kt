/*
 * Runs the cart operations against the remote API and reports each one's progress and result
 * through its own LiveData stream. Every operation follows the same path: it sets a loading event,
 * stops with a network-error event when offline, then enqueues one Retrofit call with the shared
 * token and turns the callback into a success or failure event on that same stream. A 401 response
 * goes to unAuthenticated() and sets no event. All writes use LiveData.setValue, so every public
 * method must be called on the main thread, and the callbacks must also arrive there.
 */
package com.pelvatro.app.features.feature_shop.feature_cart.data.repository

import Helpers.NetworkingHelper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.pelvatro.app.features.feature_shop.domain.repository.BaseApiRepo
import com.pelvatro.app.features.feature_shop.feature_cart.data.CartApi
import com.pelvatro.app.features.feature_shop.feature_cart.data.dto.AddToCartDto
import com.pelvatro.app.features.feature_shop.feature_cart.data.dto.CartDto
import com.pelvatro.app.features.feature_shop.feature_cart.data.dto.RemoveFromCartDto
import com.pelvatro.app.features.feature_shop.feature_cart.data.dto.ReorderDto

import repo.remote.RetrofitClient
import repo.remote.event.ResponseEvent

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Calls getSharedToken() and unAuthenticated() without defining them here. Holds no cart state of
 * its own beyond the last event on each stream.
 */
class CartRepo : BaseApiRepo() {

    //region VARIABLES
    private val apiService = RetrofitClient.get().create(CartApi::class.java)

    //endregion

    //region LIVE VARIABLES
    private val _cartLiveData = MutableLiveData<ResponseEvent<CartDto>>()
    /**
     * Exposed as MutableLiveData, unlike the other streams, so code outside the class can also set
     * cart events on it.
     */
    val cartLive: MutableLiveData<ResponseEvent<CartDto>>
        get() = _cartLiveData

    private val _addToCartLiveData = MutableLiveData<ResponseEvent<AddToCartDto>>()
    val addToCartLive: LiveData<ResponseEvent<AddToCartDto>>
        get() = _addToCartLiveData

    private val _removeFromCartLiveData = MutableLiveData<ResponseEvent<RemoveFromCartDto>>()
    val removeFromCartLive: LiveData<ResponseEvent<RemoveFromCartDto>>
        get() = _removeFromCartLiveData

    /**
     * Uses the same DTO type as the add-to-cart stream but is kept separate, so an observer of the
     * plus button never receives results of other add operations.
     */
    private val _addByOneLiveData = MutableLiveData<ResponseEvent<AddToCartDto>>()
    val addByOneLive: LiveData<ResponseEvent<AddToCartDto>>
        get() = _addByOneLiveData

    /**
     * Receives only results of reduceByOneCart, even though it uses the same AddToCartDto type as
     * the add streams.
     */
    private val _reduceByOneLiveData = MutableLiveData<ResponseEvent<AddToCartDto>>()
    val reduceByOneLive: LiveData<ResponseEvent<AddToCartDto>>
        get() = _reduceByOneLiveData

    /**
     * Shares its name with the addToCartDef(productId) function below. Kotlin tells the property
     * and the function apart by the call syntax.
     */
    private val _addToCartDef = MutableLiveData<ResponseEvent<AddToCartDto>>()
    val addToCartDef: LiveData<ResponseEvent<AddToCartDto>>
        get() = _addToCartDef


    //endregion

    //region FUNCTION
    fun getCart() {
        // A fresh event holder is created for each call and captured by the callbacks, so late
        // results of one call build their events from their own holder.
        val eventResult = ResponseEvent<CartDto>()
        // Set before the network check, so active observers always get a loading event first, even
        // when the next step immediately replaces it with a network error.
        _cartLiveData.value = eventResult.loadingResponse()

        // When offline, no request is made and no callback will ever run. The network-error event
        // is the final value for this call.
        if (!NetworkingHelper.getNetworking().isOnline()) {
            _cartLiveData.value = eventResult.networkErrorResponse()
            return
        }
        // Overlapping calls are not deduplicated or cancelled. If getCart runs twice before the
        // first reply, both callbacks write to the same stream and whichever response arrives last
        // wins.
        apiService.getCart(getSharedToken()).enqueue(object : Callback<CartDto> {
            override fun onResponse(call: Call<CartDto>, response: Response<CartDto>) {
                try {
                    // Checked before success handling. On 401 the method returns without setting
                    // an event, so the stream keeps the loading event from the start of this call.
                    if (response?.code() == 401) {
                        unAuthenticated()
                        return
                    }
                    // A 2xx response with an empty body, such as a 204, is treated as a failure
                    // rather than passing null into successResponse.
                    if (response.isSuccessful && response.body() != null) {
                        _cartLiveData.value = eventResult.successResponse(response.body())
                    } else {
                        _cartLiveData.value = eventResult.failureResponse()
                    }
                } catch (e: Exception) {
                    // Any exception thrown while building or setting the success event is logged
                    // and turned into a failure event, so observers are not left at loading.
                    e.printStackTrace()
                    _cartLiveData.value = eventResult.failureResponse()

                }
            }

            override fun onFailure(call: Call<CartDto>, t: Throwable) {
                // Only a cancelled call whose throwable message is exactly "Canceled" is silently
                // ignored, leaving the stream at loading. Any other failure, including a
                // cancellation with a different message, becomes a failure event.
                if (call.isCanceled && t.message == "Canceled") {
                } else {
                    _cartLiveData.value = eventResult.failureResponse()
                }
            }
        })

    }


    /**
     * The arguments are forwarded positionally in this exact order to CartApi.addToCart, so
     * reordering parameters here or there changes which value goes in which request field. size
     * and color may be null.
     */
    fun addToCart(
        id: Int,
        qty: Int,
        size: String?,
        color: String?,
        sizeQty: String,
        sizePrice: String,
        sizeKey: String,
        keys: String,
        values: String,
        prices: String
    ) {
        val eventResult = ResponseEvent<AddToCartDto>()
        _addToCartLiveData.value = eventResult.loadingResponse()

        if (!NetworkingHelper.getNetworking().isOnline()) {
            _addToCartLiveData.value = eventResult.networkErrorResponse()
            return
        }
        val list = ArrayList<Int>()
        list.add(0)

        apiService.addToCart(
            getSharedToken(),
            id,
            qty,
            size,
            color,
            sizeQty,
            sizePrice,
            sizeKey, keys, values, prices
        )
            .enqueue(object : Callback<AddToCartDto> {
                override fun onResponse(call: Call<AddToCartDto>, response: Response<AddToCartDto>) {
                    try {
                        // Same flow as getCart: a 401 triggers unAuthenticated() and leaves the
                        // add-to-cart stream at loading.
                        if (response?.code() == 401) {
                            unAuthenticated()
                            return
                        }
                        if (response.isSuccessful && response.body() != null) {
                            _addToCartLiveData.value = eventResult.successResponse(response.body())
                        } else {
                            _addToCartLiveData.value = eventResult.failureResponse()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        _addToCartLiveData.value = eventResult.failureResponse()

                    }
                }

                // A cancellation with the message "Canceled" sets nothing. Any other transport
                // error is reported as a failure on the add-to-cart stream.
                override fun onFailure(call: Call<AddToCartDto>, t: Throwable) {
                    if (call.isCanceled && t.message == "Canceled") {
                    } else {
                        _addToCartLiveData.value = eventResult.failureResponse()
                    }
                }
            })

    }


    /**
     * uniqueKey is nullable and is forwarded unchanged, so a null key still sends a request.
     */
    fun removeFromCart(uniqueKey: String?) {
        val eventResult = ResponseEvent<RemoveFromCartDto>()
        _removeFromCartLiveData.value = eventResult.loadingResponse()

        if (!NetworkingHelper.getNetworking().isOnline()) {
            _removeFromCartLiveData.value = eventResult.networkErrorResponse()
            return
        }
        apiService.removeFromCart(getSharedToken(), uniqueKey)
            .enqueue(object : Callback<RemoveFromCartDto> {
                override fun onResponse(
                    call: Call<RemoveFromCartDto>,
                    response: Response<RemoveFromCartDto>
                ) {
                    try {
                        // A 401 ends handling without a removal event. The removal stream stays at
                        // loading.
                        if (response?.code() == 401) {
                            unAuthenticated()
                            return
                        }
                        if (response.isSuccessful && response.body() != null) {
                            _removeFromCartLiveData.value =
                                eventResult.successResponse(response.body())
                        } else {
                            _removeFromCartLiveData.value = eventResult.failureResponse()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        _removeFromCartLiveData.value = eventResult.failureResponse()

                    }
                }

                override fun onFailure(call: Call<RemoveFromCartDto>, t: Throwable) {
                    if (call.isCanceled && t.message == "Canceled") {
                    } else {
                        _removeFromCartLiveData.value = eventResult.failureResponse()
                    }
                }
            })

    }


    /**
     * Increments one cart line: id and itemUniqueId are sent together, and the result lands only
     * on addByOneLive.
     */
    fun addByOneCart(id: Int, itemUniqueId: String) {
        val eventResult = ResponseEvent<AddToCartDto>()
        _addByOneLiveData.value = eventResult.loadingResponse()

        if (!NetworkingHelper.getNetworking().isOnline()) {
            _addByOneLiveData.value = eventResult.networkErrorResponse()
            return
        }
        apiService.addByOneCart(getSharedToken(), id, itemUniqueId)
            .enqueue(object : Callback<AddToCartDto> {
                override fun onResponse(
                    call: Call<AddToCartDto>,
                    response: Response<AddToCartDto>
                ) {
                    try {
                        if (response?.code() == 401) {
                            unAuthenticated()
                            return
                        }
                        // The success event carries the server's AddToCartDto as returned. The
                        // cart stream is not refreshed here, so an observer wanting updated totals
                        // must call getCart separately.
                        if (response.isSuccessful && response.body() != null) {
                            _addByOneLiveData.value = eventResult.successResponse(response.body())
                        } else {
                            _addByOneLiveData.value = eventResult.failureResponse()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        _addByOneLiveData.value = eventResult.failureResponse()

                    }
                }

                override fun onFailure(call: Call<AddToCartDto>, t: Throwable) {
                    if (call.isCanceled && t.message == "Canceled") {
                    } else {
                        _addByOneLiveData.value = eventResult.failureResponse()
                    }
                }
            })

    }


    /**
     * Decrements one cart line through CartApi.reduceByOne. Whether reaching zero removes the line
     * is decided by the server response, not here.
     */
    fun reduceByOneCart(id: Int, itemUniqueId: String) {
        val eventResult = ResponseEvent<AddToCartDto>()
        _reduceByOneLiveData.value = eventResult.loadingResponse()

        if (!NetworkingHelper.getNetworking().isOnline()) {
            _reduceByOneLiveData.value = eventResult.networkErrorResponse()
            return
        }
        apiService.reduceByOne(getSharedToken(), id, itemUniqueId)
            .enqueue(object : Callback<AddToCartDto> {
                override fun onResponse(
                    call: Call<AddToCartDto>,
                    response: Response<AddToCartDto>
                ) {
                    try {
                        if (response?.code() == 401) {
                            unAuthenticated()
                            return
                        }
                        // Only a successful response with a non-null body counts as a success.
                        // Everything else, apart from a 401, becomes a failure event on
                        // reduceByOneLive.
                        if (response.isSuccessful && response.body() != null) {
                            _reduceByOneLiveData.value =
                                eventResult.successResponse(response.body())
                        } else {
                            _reduceByOneLiveData.value = eventResult.failureResponse()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        _reduceByOneLiveData.value = eventResult.failureResponse()

                    }
                }

                override fun onFailure(call: Call<AddToCartDto>, t: Throwable) {
                    if (call.isCanceled && t.message == "Canceled") {
                    } else {
                        _reduceByOneLiveData.value = eventResult.failureResponse()
                    }
                }
            })

    }


    /**
     * Adds a product by its id alone, without the size, color, quantity or price fields that
     * addToCart sends. Results go to the addToCartDef stream, not to addToCartLive.
     */
    fun addToCartDef(productId: Int) {
        val eventResult = ResponseEvent<AddToCartDto>()
        _addToCartDef.value = eventResult.loadingResponse()

        if (!NetworkingHelper.getNetworking().isOnline()) {
            _addToCartDef.value = eventResult.networkErrorResponse()
            return
        }
        apiService.addToCartDef(getSharedToken(), productId)
            .enqueue(object : Callback<AddToCartDto> {
                override fun onResponse(
                    call: Call<AddToCartDto>,
                    response: Response<AddToCartDto>
                ) {
                    try {
                        if (response?.code() == 401) {
                            unAuthenticated()
                            return
                        }
                        // Same success rule as the other operations: the HTTP status must be 2xx
                        // and the body non-null.
                        if (response.isSuccessful && response.body() != null) {
                            _addToCartDef.value = eventResult.successResponse(response.body())
                        } else {
                            _addToCartDef.value = eventResult.failureResponse()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        _addToCartDef.value = eventResult.failureResponse()

                    }
                }

                // Mirrors the other onFailure handlers: a cancellation with the exact message
                // "Canceled" sets no event.
                override fun onFailure(call: Call<AddToCartDto>, t: Throwable) {
                    if (call.isCanceled && t.message == "Canceled") {
                    } else {
                        _addToCartDef.value = eventResult.failureResponse()
                    }
                }
            })

    }


    //Reorder
    val _reorderLive = MutableLiveData<ResponseEvent<ReorderDto>>()
    /**
     * The backing _reorderLive above is declared without private, so code outside the class can
     * set reorder events directly, unlike the other backing fields.
     */
    val reorderLive: LiveData<ResponseEvent<ReorderDto>>
        get() = _reorderLive

    /**
     * Sends the order number with the shared token. The response is delivered as a ReorderDto on
     * reorderLive and does not touch the cart stream.
     */
    fun reorder(orderNo: String) {
        val eventResult = ResponseEvent<ReorderDto>()
        _reorderLive.value = eventResult.loadingResponse()

        // When offline, the network-error event is the last value and no request is queued.
        if (!NetworkingHelper.getNetworking().isOnline()) {
            _reorderLive.value = eventResult.networkErrorResponse()
            return
        }
        apiService.reorder(getSharedToken(), orderNo)
            .enqueue(object : Callback<ReorderDto> {
                override fun onResponse(
                    call: Call<ReorderDto>,
                    response: Response<ReorderDto>
                ) {
                    try {
                        // A 401 triggers unAuthenticated() and leaves reorderLive at the loading
                        // event of this call.
                        if (response?.code() == 401) {
                            unAuthenticated()
                            return
                        }
                        if (response.isSuccessful && response.body() != null) {
                            _reorderLive.value = eventResult.successResponse(response.body())
                        } else {
                            _reorderLive.value = eventResult.failureResponse()
                        }
                    } catch (e: Exception) {
                        // Exceptions inside the success path are logged and reported as a failure
                        // event, so the reorder stream does not stay at loading.
                        e.printStackTrace()
                        _reorderLive.value = eventResult.failureResponse()

                    }
                }

                override fun onFailure(call: Call<ReorderDto>, t: Throwable) {
                    // A cancelled reorder whose throwable message is exactly "Canceled" sets no
                    // event. Any other failure is reported on reorderLive.
                    if (call.isCanceled && t.message == "Canceled") {
                    } else {
                        _reorderLive.value = eventResult.failureResponse()
                    }
                }
            })

    }

    //endregion
}
