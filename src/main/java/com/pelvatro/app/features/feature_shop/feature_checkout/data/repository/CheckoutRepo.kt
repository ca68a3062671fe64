/*
 * Runs the checkout-related network calls and publishes each outcome through LiveData streams.
 * Every request method makes a fresh ResponseEvent, posts its loading state, and stops with a
 * network-error state when offline. Otherwise it enqueues a Retrofit call carrying the token from
 * getSharedToken(), and the callback posts a success state with the body or a failure state; a 401
 * hands off to unAuthenticated() instead. checkout and checkoutInquiry write to the same checkout
 * stream, while getPlink and setCoupon each have their own. Values are set with setValue, so the
 * request methods must be called on the main thread.
 */
package com.pelvatro.app.features.feature_shop.feature_checkout.data.repository

import Helpers.NetworkingHelper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.pelvatro.app.features.feature_shop.domain.repository.BaseApiRepo
import com.pelvatro.app.features.feature_shop.feature_checkout.data.CheckoutApi
import com.pelvatro.app.features.feature_shop.feature_checkout.data.dto.CheckoutDto
import com.pelvatro.app.features.feature_shop.feature_checkout.data.dto.CouponDto
import com.pelvatro.app.features.feature_shop.feature_checkout.data.dto.PlinkDto

import repo.remote.RetrofitClient
import repo.remote.event.ResponseEvent

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CheckoutRepo: BaseApiRepo() {
    /**
     * Retrofit service built once per repository from the shared RetrofitClient; every request
     * method goes through it.
     */
    private val checkoutApi: CheckoutApi = RetrofitClient.get().create(CheckoutApi::class.java)

    /**
     * Backing stream for checkout results; outside code reads it through checkoutLive as read-only
     * LiveData.
     */
    private val _checkoutLive = MutableLiveData<ResponseEvent<CheckoutDto>>()
    val checkoutLive: LiveData<ResponseEvent<CheckoutDto>>
        get() = _checkoutLive
    /**
     * Points at the same MutableLiveData as _checkoutLive, so callers can post or reset checkout
     * events directly; assigning a new object here does not change what checkoutLive returns.
     */
    var checkoutMutableLive: MutableLiveData<ResponseEvent<CheckoutDto>> = _checkoutLive

    private val _plinkLive = MutableLiveData<ResponseEvent<PlinkDto>>()
    val plinkLive: LiveData<ResponseEvent<PlinkDto>>
        get() = _plinkLive

    private val _couponLive = MutableLiveData<ResponseEvent<CouponDto>>()
    val couponLive: LiveData<ResponseEvent<CouponDto>>
        get() = _couponLive

    /**
     * Sends the cart, balance flags, shipping choice and fisrt to the checkout endpoint. One
     * ResponseEvent instance supplies every state posted for this request.
     */
    fun checkout(cartId: Int, useBalance: String?, useShopBalance: String?, shippingId: Int?, fisrt: Int) {
        val event = ResponseEvent<CheckoutDto>()
        // setValue dispatches synchronously and needs the main thread, so observers see loading
        // before the online check runs.
        _checkoutLive.value = event.loadingResponse()
        if (!NetworkingHelper.getNetworking().isOnline) {
            _checkoutLive.value = event.networkErrorResponse()
            return
        }
        val checkoutCallback: Call<CheckoutDto> =
            checkoutApi.checkout(getSharedToken(), cartId, useBalance, useShopBalance, shippingId, fisrt)
        // enqueue runs the request off the main thread, and on Android Retrofit delivers these
        // callbacks on the main thread, which setValue requires.
        checkoutCallback.enqueue(object : Callback<CheckoutDto?> {
            override fun onResponse(call: Call<CheckoutDto?>, response: Response<CheckoutDto?>) {
                try {
                    // On 401 only unAuthenticated() runs; no further value is posted, so the
                    // stream keeps the loading state from this call.
                    if (response.code() == 401) {
                        unAuthenticated()
                        return
                    }
                    // A non-2xx code or an empty body both count as failure; for example a 500, or
                    // a 200 with no body, posts failureResponse().
                    if (!response.isSuccessful || response.body() == null) {
                        _checkoutLive.value = event.failureResponse()
                        return
                    }
                    val checkout = response.body()
                    _checkoutLive.value = event.successResponse(checkout)
                } catch (e: Exception) {
                    // Any exception while handling the response is logged and turned into a
                    // failure state. This includes exceptions from unAuthenticated() and from
                    // observers that setValue runs.
                    e.printStackTrace()
                    _checkoutLive.value = event.failureResponse()
                }
            }

            override fun onFailure(call: Call<CheckoutDto?>, t: Throwable) {
                // A cancelled call whose message is "Canceled" posts nothing and leaves the
                // loading state. Every other failure, such as a timeout, posts failureResponse().
                if (call.isCanceled && t.message == "Canceled") {
                } else {
                    _checkoutLive.value = event.failureResponse()
                }
            }

        })
    }

    /**
     * Short form for a first checkout. It sends no balance flags, passes 1 as fisrt, and forwards
     * cartId and shippingId, which may be null.
     */
    fun checkout(cartId: Int, shippingId: Int?) = checkout(
        cartId = cartId,
        useBalance = null,
        useShopBalance = null,
        shippingId = shippingId,
        fisrt = 1
    )

    /**
     * Same flow as checkout but on plinkLive. It sends the cart, address, shipping and gateway
     * ids, the balance flags, the optional items and the fixed value "direct".
     */
    fun getPlink(
        cartId: Int,
        addressId: Int,
        shippingId: Int,
        gatewayId: Int,
        useBalance: String?,
        useShopBalance: String?,
        items: String? = null
    ) {
        val event = ResponseEvent<PlinkDto>()
        _plinkLive.value = event.loadingResponse()
        if (!NetworkingHelper.getNetworking().isOnline) {
            _plinkLive.value = event.networkErrorResponse()
            return
        }
        val plinkCallback: Call<PlinkDto> =
            checkoutApi.getPlink(getSharedToken(), cartId, addressId, shippingId, gatewayId, useBalance, useShopBalance,items, "direct")
        plinkCallback.enqueue(object : Callback<PlinkDto?> {
            override fun onResponse(call: Call<PlinkDto?>, response: Response<PlinkDto?>) {
                try {
                    if (response.code() == 401) {
                        unAuthenticated()
                        return
                    }
                    if (!response.isSuccessful || response.body() == null) {
                        _plinkLive.value = event.failureResponse()
                        return
                    }
                    val plink = response.body()
                    _plinkLive.value = event.successResponse(plink)
                } catch (e: Exception) {
                    e.printStackTrace()
                    _plinkLive.value = event.failureResponse()
                }
            }

            override fun onFailure(call: Call<PlinkDto?>, t: Throwable) {
                // Same cancellation rule as in checkout: only a cancelled call with the message
                // "Canceled" is ignored.
                if (call.isCanceled && t.message == "Canceled") {
                } else {
                    _plinkLive.value = event.failureResponse()
                }
            }

        })
    }

    /**
     * Sends the coupon code with the token and posts the outcome on couponLive, with the same
     * loading, offline, 401 and failure rules as checkout.
     */
    fun setCoupon(couponCode: String) {
        val event = ResponseEvent<CouponDto>()
        _couponLive.value = event.loadingResponse()
        if (!NetworkingHelper.getNetworking().isOnline) {
            _couponLive.value = event.networkErrorResponse()
            return
        }
        val couponCallback: Call<CouponDto> =
            checkoutApi.setCoupon(getSharedToken(), couponCode)
        couponCallback.enqueue(object : Callback<CouponDto?> {
            override fun onResponse(call: Call<CouponDto?>, response: Response<CouponDto?>) {
                try {
                    if (response.code() == 401) {
                        unAuthenticated()
                        return
                    }
                    if (!response.isSuccessful || response.body() == null) {
                        _couponLive.value = event.failureResponse()
                        return
                    }
                    val coupon = response.body()
                    _couponLive.value = event.successResponse(coupon)
                } catch (e: Exception) {
                    e.printStackTrace()
                    _couponLive.value = event.failureResponse()
                }
            }

            override fun onFailure(call: Call<CouponDto?>, t: Throwable) {
                if (call.isCanceled && t.message == "Canceled") {
                } else {
                    _couponLive.value = event.failureResponse()
                }
            }

        })
    }

    // INQUIRY CHECKOUT -----------------------------------------------------------------------------

    fun checkoutInquiry(inquiryId: String, selectedItems: String, useBalance: String?, useShopBalance: String?, shippingId: Int?, first: Int) {
        // Inquiry variant of checkout that sends the inquiry id and selected items instead of a
        // cart id. It posts on the same _checkoutLive, so checkoutLive observers get results from
        // both calls with nothing marking which one produced them.
        val event = ResponseEvent<CheckoutDto>()
        _checkoutLive.value = event.loadingResponse()
        if (!NetworkingHelper.getNetworking().isOnline) {
            _checkoutLive.value = event.networkErrorResponse()
            return
        }
        val checkoutCallback: Call<CheckoutDto> =
            checkoutApi.checkoutInquiry(getSharedToken(), inquiryId,selectedItems, useBalance, useShopBalance, shippingId, first)
        checkoutCallback.enqueue(object : Callback<CheckoutDto?> {
            override fun onResponse(call: Call<CheckoutDto?>, response: Response<CheckoutDto?>) {
                try {
                    if (response.code() == 401) {
                        unAuthenticated()
                        return
                    }
                    if (!response.isSuccessful || response.body() == null) {
                        _checkoutLive.value = event.failureResponse()
                        return
                    }
                    val checkout = response.body()
                    _checkoutLive.value = event.successResponse(checkout)
                } catch (e: Exception) {
                    e.printStackTrace()
                    _checkoutLive.value = event.failureResponse()
                }
            }

            override fun onFailure(call: Call<CheckoutDto?>, t: Throwable) {
                if (call.isCanceled && t.message == "Canceled") {
                } else {
                    _checkoutLive.value = event.failureResponse()
                }
            }

        })
    }

    /**
     * Short form with no balance flags and no shipping id, passing 1 as first.
     */
    fun checkoutInquiry(inquiryId: String, selectedItems: String) = checkoutInquiry(
        inquiryId = inquiryId,
        selectedItems = selectedItems,
        useBalance = null,
        useShopBalance = null,
        shippingId = null,
        first = 1
    )

}
