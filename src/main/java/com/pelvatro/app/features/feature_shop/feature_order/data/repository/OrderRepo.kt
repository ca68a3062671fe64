/*
 * Fetches and changes shop orders through a Retrofit OrderApi and reports each request's progress
 * on its own LiveData stream of ResponseEvent values. Every request method takes the same path. It
 * posts a loading event, stops with a network-error event when offline, and otherwise enqueues the
 * call with the shared token and posts a result event from the callback. A 401 reply calls
 * unAuthenticated() and posts nothing further, which leaves that stream at loading. The methods
 * return nothing, so callers read results only by observing the streams.
 */
package com.pelvatro.app.features.feature_shop.feature_order.data.repository

import Helpers.NetworkingHelper

import Models.MetaPage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.pelvatro.app.features.feature_shop.domain.repository.BaseApiRepo
import com.pelvatro.app.features.feature_shop.feature_order.data.OrderApi
import com.pelvatro.app.features.feature_shop.feature_order.data.dto.CheckOrderDto
import com.pelvatro.app.features.feature_shop.feature_order.data.dto.OrderDetailDto
import com.pelvatro.app.features.feature_shop.feature_order.data.dto.OrderStatusesDto
import com.pelvatro.app.features.feature_shop.feature_order.data.dto.OrdersDto
import com.pelvatro.app.features.feature_shop.feature_order.data.dto.RequestReturnDto
import com.pelvatro.app.features.feature_shop.feature_order.data.dto.SubmitReturnDto

import okhttp3.MultipartBody

import repo.remote.RetrofitClient
import repo.remote.event.ResponseEvent

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Every method sets LiveData.value directly, so each must be called on the main thread; Retrofit
 * on Android also runs enqueue callbacks there, so the callback writes are valid too.
 */
class OrderRepo : BaseApiRepo() {
    /**
     * Built once per repository instance from the shared RetrofitClient; all six request methods
     * send their calls through it.
     */
    private val orderApi = RetrofitClient.get().create(OrderApi::class.java)
    /**
     * Exposed as the MutableLiveData itself, so outside code can also write to it. The other
     * streams instead expose a read-only view of a private backing field.
     */
    val checkOrderLive = MutableLiveData<ResponseEvent<CheckOrderDto>>()

    /**
     * Each private MutableLiveData below is written only by its matching request method and is
     * paired with a public LiveData view of it.
     */
    private val _orderDetailLive = MutableLiveData<ResponseEvent<OrderDetailDto>>()
    val orderDetailLive: LiveData<ResponseEvent<OrderDetailDto>> = _orderDetailLive

    private val _ordersLive = MutableLiveData<ResponseEvent<OrdersDto>>()
    val ordersLive: LiveData<ResponseEvent<OrdersDto>> = _ordersLive

    private val _orderStatusesLive = MutableLiveData<ResponseEvent<OrderStatusesDto>>()
    val orderStatusesLive: LiveData<ResponseEvent<OrderStatusesDto>> = _orderStatusesLive

    private val _requestReturnLive = MutableLiveData<ResponseEvent<RequestReturnDto>>()
    val requestReturnLive: LiveData<ResponseEvent<RequestReturnDto>> = _requestReturnLive

    private val _submitReturnLive = MutableLiveData<ResponseEvent<SubmitReturnDto>>()
    val submitReturnLive: LiveData<ResponseEvent<SubmitReturnDto>> = _submitReturnLive


    /**
     * Posts loading, then either a network error or the server's check result for the order;
     * callbackHash is passed to the API unchanged, null included.
     */
    fun checkOrder(oId: Int?, callbackHash: String? = null) {
        // A fresh ResponseEvent per call means overlapping calls share no handler state; whichever
        // of them sets the stream last decides its final value.
        val responseHandler = ResponseEvent<CheckOrderDto>()
        checkOrderLive.value = responseHandler.loadingResponse()
        // Loading is posted before the online check, so offline observers see loading followed at
        // once by the network-error event.
        if (!NetworkingHelper.getNetworking().isOnline()) {
            checkOrderLive.value = responseHandler.networkErrorResponse()
            return
        }

        // oId?.toInt() leaves a present Int unchanged, and a null oId falls back to 0; for
        // example, checkOrder(null) sends order id 0.
        val call: Call<CheckOrderDto> = orderApi.checkOrder(getSharedToken(), oId?.toInt()?:0, callbackHash)

        call.enqueue(object : Callback<CheckOrderDto> {
            override fun onResponse(
                call: Call<CheckOrderDto>,
                response: Response<CheckOrderDto>
            ) {
                try {
                    // Checked before isSuccessful because a 401 is also unsuccessful and would
                    // otherwise be posted as an ordinary failure.
                    if (response.code() == 401) {
                        unAuthenticated()
                        return
                    }
                    // A 2xx status with an empty body counts as failure, the same as a non-2xx
                    // status.
                    if (response.isSuccessful && response.body() != null) {
                        val apiResponse: CheckOrderDto? = response.body()
                        checkOrderLive.value = responseHandler.successResponse(apiResponse)
                    } else {
                        checkOrderLive.value = responseHandler.failureResponse()
                    }
                } catch (e: Exception) {
                    // Any exception thrown while handling the response becomes a failure event
                    // instead of escaping the callback.
                    e.printStackTrace()
                    checkOrderLive.value = responseHandler.failureResponse()
                }
            }

            override fun onFailure(call: Call<CheckOrderDto>, t: Throwable) {
                // Skips posting only when the call was canceled and the error message is exactly
                // "Canceled". A canceled call failing with another message still posts failure,
                // and so does any call that was not canceled.
                if (!call.isCanceled || t.message != "Canceled") {
                    checkOrderLive.value = responseHandler.failureResponse()
                }
            }
        })
    }

    /**
     * Loads one order's detail by order number, passing the nullable status to the API. The result
     * goes to orderDetailLive with the same loading, offline, 401 and failure handling as
     * checkOrder.
     */
    fun getOrder(orderNo: String, status: String?) {
        val responseEvent = ResponseEvent<OrderDetailDto>()
        _orderDetailLive.value = responseEvent.loadingResponse()
        if (!NetworkingHelper.getNetworking().isOnline()) {
            _orderDetailLive.value = responseEvent.networkErrorResponse()
            return
        }
        val call = orderApi.getOrder(getSharedToken(), orderNo, status)
        call.enqueue(object : Callback<OrderDetailDto> {
            override fun onResponse(
                call: Call<OrderDetailDto>,
                response: Response<OrderDetailDto>
            ) {
                try {
                    if (response.code() == 401) {
                        unAuthenticated()
                        return
                    }
                    if (response.isSuccessful && response.body() != null) {
                        val apiResponse = response.body()
                        _orderDetailLive.value = responseEvent.successResponse(apiResponse)
                    } else {
                        _orderDetailLive.value = responseEvent.failureResponse()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    _orderDetailLive.value = responseEvent.failureResponse()
                }
            }

            override fun onFailure(call: Call<OrderDetailDto>, t: Throwable) {
                if (!call.isCanceled || t.message != "Canceled") {
                    _orderDetailLive.value = responseEvent.failureResponse()
                }
            }
        })
    }

    /**
     * Loads one page of orders, passing the nullable status to the API. Besides the body, it
     * records the paging numbers on the ResponseEvent so observers can tell where the page sits.
     */
    fun getAllOrders(page: Int, status: String?) {
        val responseEvent = ResponseEvent<OrdersDto>()
        _ordersLive.value = responseEvent.loadingResponse()
        if (!NetworkingHelper.getNetworking().isOnline()) {
            _ordersLive.value = responseEvent.networkErrorResponse()
            return
        }
        val call = orderApi.getAllOrders(getSharedToken(), page, status)
        call.enqueue(object : Callback<OrdersDto> {
            override fun onResponse(
                call: Call<OrdersDto>,
                response: Response<OrdersDto>
            ) {
                try {
                    if (response.code() == 401) {
                        unAuthenticated()
                        return
                    }
                    if (response.isSuccessful && response.body() != null) {
                        val apiResponse = response.body()
                        // Copies the paging fields from the body into a MetaPage, for example
                        // currentPage 2 of lastPage 5. It attaches them to this call's
                        // ResponseEvent before successResponse is called on that same handler.
                        val data = MetaPage()
                        // apiResponse is non-null here because of the body check above. If
                        // currentPage is null, the !! throws and the catch posts a failure instead
                        // of a success.
                        data.currentPage = apiResponse?.currentPage!!
                        data.perPage = apiResponse.perPage
                        data.lastPage = apiResponse.lastPage
                        data.totalItems = apiResponse.totalItems
                        responseEvent.setPageMeta(data)
                        _ordersLive.value = responseEvent.successResponse(apiResponse)
                    } else {
                        _ordersLive.value = responseEvent.failureResponse()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    _ordersLive.value = responseEvent.failureResponse()
                }
            }

            override fun onFailure(call: Call<OrdersDto>, t: Throwable) {
                if (!call.isCanceled || t.message != "Canceled") {
                    _ordersLive.value = responseEvent.failureResponse()
                }
            }
        })
    }

    /**
     * Sends only the shared token and posts the API's statuses reply on orderStatusesLive, using
     * the same loading, offline, 401 and failure handling as the other methods.
     */
    fun getOrderStatuses() {
        val responseEvent = ResponseEvent<OrderStatusesDto>()
        _orderStatusesLive.value = responseEvent.loadingResponse()
        if (!NetworkingHelper.getNetworking().isOnline()) {
            _orderStatusesLive.value = responseEvent.networkErrorResponse()
            return
        }
        val call = orderApi.getOrderStatuses(getSharedToken())
        call.enqueue(object : Callback<OrderStatusesDto> {
            override fun onResponse(
                call: Call<OrderStatusesDto>,
                response: Response<OrderStatusesDto>
            ) {
                try {
                    if (response.code() == 401) {
                        unAuthenticated()
                        return
                    }
                    if (response.isSuccessful && response.body() != null) {
                        val apiResponse = response.body()

                        _orderStatusesLive.value = responseEvent.successResponse(apiResponse)
                    } else {
                        _orderStatusesLive.value = responseEvent.failureResponse()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    _orderStatusesLive.value = responseEvent.failureResponse()
                }
            }

            override fun onFailure(call: Call<OrderStatusesDto>, t: Throwable) {
                if (!call.isCanceled || t.message != "Canceled") {
                    _orderStatusesLive.value = responseEvent.failureResponse()
                }
            }
        })
    }

    /**
     * Sends the order number and the nullable itemKey to the return endpoint and posts the reply
     * on requestReturnLive.
     */
    fun requestReturn(orderNo: String, itemKey: String?) {
        val responseEvent = ResponseEvent<RequestReturnDto>()
        _requestReturnLive.value = responseEvent.loadingResponse()
        if (!NetworkingHelper.getNetworking().isOnline()) {
            _requestReturnLive.value = responseEvent.networkErrorResponse()
            return
        }
        val call = orderApi.requestReturn(getSharedToken(), orderNo, itemKey)
        call.enqueue(object : Callback<RequestReturnDto> {
            override fun onResponse(
                call: Call<RequestReturnDto>,
                response: Response<RequestReturnDto>
            ) {
                try {
                    if (response.code() == 401) {
                        unAuthenticated()
                        return
                    }
                    if (response.isSuccessful && response.body() != null) {
                        val apiResponse = response.body()
                        _requestReturnLive.value = responseEvent.successResponse(apiResponse)
                    } else {
                        _requestReturnLive.value = responseEvent.failureResponse()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    _requestReturnLive.value = responseEvent.failureResponse()
                }
            }

            override fun onFailure(call: Call<RequestReturnDto>, t: Throwable) {
                if (!call.isCanceled || t.message != "Canceled") {
                    _requestReturnLive.value = responseEvent.failureResponse()
                }
            }
        })
    }

    /**
     * Sends a return form as multipart data: order number, item key, an optional reason, the
     * detail text and up to three optional image parts. Null image parts are passed to the API as
     * null.
     */
    fun submitReturn(
        orderNo: String,
        itemKey: String,
        reason: String?,
        detail: String,
        image1: MultipartBody.Part?,
        image2: MultipartBody.Part?,
        image3: MultipartBody.Part?,
    ) {
        val responseEvent = ResponseEvent<SubmitReturnDto>()
        _submitReturnLive.value = responseEvent.loadingResponse()
        if (!NetworkingHelper.getNetworking().isOnline()) {
            _submitReturnLive.value = responseEvent.networkErrorResponse()
            return
        }
        val call = orderApi.submitReturn(
            getSharedToken(),
            orderNo,
            itemKey,
            reason,
            detail,
            image1,
            image2,
            image3
        )
        call.enqueue(object : Callback<SubmitReturnDto> {
            override fun onResponse(
                call: Call<SubmitReturnDto>,
                response: Response<SubmitReturnDto>
            ) {
                try {
                    if (response.code() == 401) {
                        unAuthenticated()
                        return
                    }
                    if (response.isSuccessful && response.body() != null) {
                        val apiResponse = response.body()
                        // The !! cannot throw here because the body was checked non-null above; a
                        // reply with isSuccess true is posted as success straight away.
                        if (apiResponse!!.isSuccess) {
                            _submitReturnLive.value = responseEvent.successResponse(apiResponse)
                        } else {
                            // With isSuccess false, only an errors object for which
                            // anyErrorExists() is true becomes a multi-errors event. A null errors
                            // object, or one with no errors, is still posted as success with the
                            // body, so observers that need the flag must read isSuccess from it.
                            if (apiResponse.errors != null) {
                                if (apiResponse.errors!!.anyErrorExists()) {
                                    _submitReturnLive.value =
                                        responseEvent.multiErrorsResponse(apiResponse.errors)
                                } else {
                                    _submitReturnLive.value =
                                        responseEvent.successResponse(apiResponse)
                                }
                            } else {
                                _submitReturnLive.value = responseEvent.successResponse(apiResponse)
                            }
                        }
                    } else {
                        _submitReturnLive.value = responseEvent.failureResponse()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    _submitReturnLive.value = responseEvent.failureResponse()
                }
            }

            // Same cancel rule as the other methods: only a canceled call whose message is exactly
            // "Canceled" goes unreported.
            override fun onFailure(call: Call<SubmitReturnDto>, t: Throwable) {
                if (!call.isCanceled || t.message != "Canceled") {
                    _submitReturnLive.value = responseEvent.failureResponse()
                }
            }
        })
    }
}
