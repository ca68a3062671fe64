/*
 * Wraps the shop inquiry endpoints of a Retrofit API and reports each request's progress through
 * LiveData streams that the UI observes. Every public method follows the same path: it posts a
 * loading state, stops with a network-error state when offline, and otherwise enqueues a call that
 * carries the shared token. The callback then posts either success with the response body or
 * failure. Each operation owns its own private MutableLiveData and exposes it read-only, so the
 * methods share no state except the API service. The loading value is set synchronously through
 * LiveData.value, so callers must invoke these methods on the main thread.
 */
package com.pelvatro.app.features.feature_shop.feature_inquiry.data.repository

import Helpers.NetworkingHelper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pelvatro.app.features.feature_shop.domain.repository.BaseApiRepo
import com.pelvatro.app.features.feature_shop.feature_inquiry.data.InquiryApi
import com.pelvatro.app.features.feature_shop.feature_inquiry.data.dto.AddToInquiryDto
import com.pelvatro.app.features.feature_shop.feature_inquiry.data.dto.InquiryDto
import com.pelvatro.app.features.feature_shop.feature_inquiry.data.dto.RemoveFromInquiryDto
import com.pelvatro.app.features.feature_shop.feature_inquiry.data.dto.SubmitInquiryDto
import repo.remote.RetrofitClient
import repo.remote.event.ResponseEvent
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

public class InquiryRepo: BaseApiRepo() {

    /**
     * Built once when the repository is constructed and reused by every request method below.
     */
    private val apiService = RetrofitClient.get().create(InquiryApi::class.java)

    /**
     * One stream per operation. Four of them carry AddToInquiryDto, yet each stays separate so an
     * observer can tell which action produced a result. A new call on the same operation
     * overwrites the stream's previous value, so observers only see the latest request's state.
     */
    private val _inquiryLiveData = MutableLiveData<ResponseEvent<InquiryDto>>()
    private val _addToInquiryLiveData = MutableLiveData<ResponseEvent<AddToInquiryDto>>()
    private val _removeFromInquiryLiveData = MutableLiveData<ResponseEvent<RemoveFromInquiryDto>>()
    private val _addByOneLiveData = MutableLiveData<ResponseEvent<AddToInquiryDto>>()
    private val _reduceByOneLiveData = MutableLiveData<ResponseEvent<AddToInquiryDto>>()
    private val _addToInquiryDef = MutableLiveData<ResponseEvent<AddToInquiryDto>>()
    /**
     * Unlike the other public streams, this one is typed as MutableLiveData, so code outside the
     * class can also assign its value.
     */
    val inquiryLive: MutableLiveData<ResponseEvent<InquiryDto>> = _inquiryLiveData
    val addToInquiryLive: LiveData<ResponseEvent<AddToInquiryDto>> = _addToInquiryLiveData
    val removeFromInquiryLive: LiveData<ResponseEvent<RemoveFromInquiryDto>> = _removeFromInquiryLiveData
    val addByOneLive: LiveData<ResponseEvent<AddToInquiryDto>> = _addByOneLiveData
    val reduceByOneLive: LiveData<ResponseEvent<AddToInquiryDto>> = _reduceByOneLiveData
    val addToinquiryDef: LiveData<ResponseEvent<AddToInquiryDto>> = _addToInquiryDef


    /**
     * Holds the result of submitInquiry() and follows the same private-writer, public-reader
     * pairing as the streams above.
     */
    private val _submitInquiryLive = MutableLiveData<ResponseEvent<SubmitInquiryDto>>()
    val submitInquiryLive: LiveData<ResponseEvent<SubmitInquiryDto>> = _submitInquiryLive

    /**
     * Fetches the current inquiry. The outcome arrives only through inquiryLive; nothing is
     * returned.
     */
    fun getInquiry() {
        val event = ResponseEvent<InquiryDto>()
        // The same event instance produces the loading, network-error, success and failure values,
        // so all states for one request come from one ResponseEvent.
        _inquiryLiveData.value = event.loadingResponse()
        // Offline is checked before any request is built, so no call is enqueued and observers get
        // the network-error state right after loading.
        if (!NetworkingHelper.getNetworking().isOnline()) {
            _inquiryLiveData.value = event.networkErrorResponse()
            return
        }
        // enqueue runs the request off the main thread. On Android, Retrofit delivers the
        // callbacks on the main thread, which is why they can assign LiveData.value directly.
        apiService.getInquiry(getSharedToken())
            .enqueue(object : Callback<InquiryDto> {
                override fun onResponse(call: Call<InquiryDto>, response: Response<InquiryDto>) {
                    try {
                        // A 401 is handed to unAuthenticated() and nothing further is posted, so
                        // this stream keeps showing the loading state it was given above.
                        if (response.code() == 401) {
                            unAuthenticated()
                            return
                        } else if (!response.isSuccessful || response.body() == null) {
                            _inquiryLiveData.value = event.failureResponse()
                            return
                        }
                        val dto = response.body()
                        _inquiryLiveData.value = event.successResponse(dto)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        _inquiryLiveData.value = event.failureResponse()
                    }
                }
                override fun onFailure(call: Call<InquiryDto>, t: Throwable) {
                    // A failure is posted unless the call was cancelled and the throwable's
                    // message is exactly "Canceled". For example, a timeout on a live call posts
                    // failure, and so does a cancelled call whose message differs. A cancelled
                    // call with that message posts nothing.
                    if (!call.isCanceled || t.message != "Canceled") {
                        _inquiryLiveData.value = event.failureResponse()
                    }
                }
            })
    }

    /**
     * Adds a product to the inquiry with a quantity, an optional size and colour, and key and
     * value strings. All of these are passed to the API unchanged.
     */
    fun addToInquiry(
        id: Int,
        qty: Int,
        size: String?,
        color: String?,
        keys: String,
        values: String
    ) {
        val event = ResponseEvent<AddToInquiryDto>()
        _addToInquiryLiveData.value = event.loadingResponse()

        if (!NetworkingHelper.getNetworking().isOnline()) {
            _addToInquiryLiveData.value = event.networkErrorResponse()
            return
        }

        val list = mutableListOf<Int>()
        list.add(0)

        // The nullable size and colour go through as-is, so how a null is sent depends on the
        // InquiryApi declaration.
        apiService.addToInquiry(getSharedToken(), id, qty, size, color, keys, values)
            .enqueue(object : Callback<AddToInquiryDto> {
                override fun onResponse(
                    call: Call<AddToInquiryDto>,
                    response: Response<AddToInquiryDto>
                ) {
                    try {
                        if (response.code() == 401) {
                            unAuthenticated()
                            return
                        } else if (!response.isSuccessful || response.body() == null) {
                            _addToInquiryLiveData.value = event.failureResponse()
                            return
                        }
                        val dto = response.body()
                        // The body is posted as the add result. Observers of addToInquiryLive read
                        // any updated inquiry data from this DTO, because inquiryLive is not
                        // refreshed here.
                        _addToInquiryLiveData.value = event.successResponse(dto)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        _addToInquiryLiveData.value = event.failureResponse()
                    }
                }

                override fun onFailure(call: Call<AddToInquiryDto>, t: Throwable) {
                    if (!call.isCanceled || t.message != "Canceled") {
                        _addToInquiryLiveData.value = event.failureResponse()
                    }
                }
            })
    }

    /**
     * Removes one inquiry entry, identified by its unique key. The key may be null and is
     * forwarded without checking.
     */
    fun removeFromInquiry(
        uniqueKey:String?
    ) {
        val event = ResponseEvent<RemoveFromInquiryDto>()
        _removeFromInquiryLiveData.value = event.loadingResponse()

        if (!NetworkingHelper.getNetworking().isOnline()) {
            _removeFromInquiryLiveData.value = event.networkErrorResponse()
            return
        }
        // As with the other calls, the result lands only on its own stream; the inquiry stream is
        // not reloaded after a removal.
        apiService.removeFromInquiry(getSharedToken(), uniqueKey)
            .enqueue(object : Callback<RemoveFromInquiryDto> {
                override fun onResponse(
                    call: Call<RemoveFromInquiryDto>,
                    response: Response<RemoveFromInquiryDto>
                ) {
                    try {
                        if (response.code() == 401) {
                            unAuthenticated()
                            return
                        } else if (!response.isSuccessful || response.body() == null) {
                            _removeFromInquiryLiveData.value = event.failureResponse()
                            return
                        }
                        val dto = response.body()
                        _removeFromInquiryLiveData.value = event.successResponse(dto)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        _removeFromInquiryLiveData.value = event.failureResponse()
                    }
                }

                override fun onFailure(call: Call<RemoveFromInquiryDto>, t: Throwable) {
                    if (!call.isCanceled || t.message != "Canceled") {
                        _removeFromInquiryLiveData.value = event.failureResponse()
                    }
                }
            })
    }

    /**
     * Increments an item's quantity by one. Both the numeric id and the item's unique id are sent,
     * and the result is reported on addByOneLive.
     */
    fun addByOneInquiry(
        id:Int,
        itemUniqueId:String
    ) {
        val event = ResponseEvent<AddToInquiryDto>()
        _addByOneLiveData.value = event.loadingResponse()

        if (!NetworkingHelper.getNetworking().isOnline()) {
            _addByOneLiveData.value = event.networkErrorResponse()
            return
        }
        // Uses the same response handling as every other method: a 401 goes to unAuthenticated(),
        // a non-2xx status or empty body posts failure, and anything else posts success.
        apiService.addByOneInquiry(getSharedToken(), id, itemUniqueId)
            .enqueue(object : Callback<AddToInquiryDto> {
                override fun onResponse(
                    call: Call<AddToInquiryDto>,
                    response: Response<AddToInquiryDto>
                ) {
                    try {
                        if (response.code() == 401) {
                            unAuthenticated()
                            return
                        } else if (!response.isSuccessful || response.body() == null) {
                            _addByOneLiveData.value = event.failureResponse()
                            return
                        }
                        val dto = response.body()
                        _addByOneLiveData.value = event.successResponse(dto)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        _addByOneLiveData.value = event.failureResponse()
                    }
                }

                override fun onFailure(call: Call<AddToInquiryDto>, t: Throwable) {
                    if (!call.isCanceled || t.message != "Canceled") {
                        _addByOneLiveData.value = event.failureResponse()
                    }
                }
            })
    }

    /**
     * Decrements an item's quantity by one, using the same two identifiers as addByOneInquiry. Its
     * result goes to reduceByOneLive, so increment and decrement outcomes never overwrite each
     * other.
     */
    fun reduceByOneInquiry(
        id:Int,
        itemUniqueId:String
    ) {
        var event = ResponseEvent<AddToInquiryDto>()
        _reduceByOneLiveData.value = event.loadingResponse()

        if (!NetworkingHelper.getNetworking().isOnline()) {
            _reduceByOneLiveData.value = event.networkErrorResponse()
            return
        }
        // The API method here is reduceByOne, not a name that mirrors this method. Keep that in
        // mind when tracing this call into InquiryApi.
        apiService.reduceByOne(getSharedToken(), id, itemUniqueId)
            .enqueue(object : Callback<AddToInquiryDto> {
                override fun onResponse(
                    call: Call<AddToInquiryDto>,
                    response: Response<AddToInquiryDto>
                ) {
                    try {
                        if (response.code() == 401) {
                            unAuthenticated()
                            return
                        } else if (!response.isSuccessful || response.body() == null) {
                            _reduceByOneLiveData.value = event.failureResponse()
                            return
                        }
                        val dto = response.body()
                        _reduceByOneLiveData.value = event.successResponse(dto)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        _reduceByOneLiveData.value = event.failureResponse()
                    }
                }

                override fun onFailure(call: Call<AddToInquiryDto>, t: Throwable) {
                    if (!call.isCanceled || t.message != "Canceled") {
                        _reduceByOneLiveData.value = event.failureResponse()
                    }
                }
            })
    }

    /**
     * Adds a product identified only by its product id, with no quantity, size, colour or
     * key/value arguments, and reports the result on addToinquiryDef.
     */
    fun addToInquiryDef(productId: Int) {
        var event = ResponseEvent<AddToInquiryDto>()
        _addToInquiryDef.value = event.loadingResponse()

        if (!NetworkingHelper.getNetworking().isOnline()) {
            _addToInquiryDef.value = event.networkErrorResponse()
            return
        }
        // This request has the same offline, 401, empty-body and cancellation rules as
        // addToInquiry, but writes to a different stream.
        apiService.addToInquiryDef(getSharedToken(), productId)
            .enqueue(object : Callback<AddToInquiryDto> {
                override fun onResponse(
                    call: Call<AddToInquiryDto>,
                    response: Response<AddToInquiryDto>
                ) {
                    try {
                        if (response.code() == 401) {
                            unAuthenticated()
                            return
                        } else if (!response.isSuccessful || response.body() == null) {
                            _addToInquiryDef.value = event.failureResponse()
                            return
                        }
                        val dto = response.body()
                        _addToInquiryDef.value = event.successResponse(dto)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        _addToInquiryDef.value = event.failureResponse()
                    }
                }

                override fun onFailure(call: Call<AddToInquiryDto>, t: Throwable) {
                    if (!call.isCanceled || t.message != "Canceled") {
                        _addToInquiryDef.value = event.failureResponse()
                    }
                }
            })
    }

    /**
     * Submits the current inquiry using only the shared token. The server decides what is
     * submitted, and the outcome goes to submitInquiryLive.
     */
    fun submitInquiry() {
        val event = ResponseEvent<SubmitInquiryDto>()
        _submitInquiryLive.value = event.loadingResponse()
        if (!NetworkingHelper.getNetworking().isOnline()) {
            _submitInquiryLive.value = event.networkErrorResponse()
            return
        }
        // Nothing stops a second submission while one is still loading. Each call posts its own
        // loading state, and whichever response arrives last leaves its value on the stream.
        apiService.submitInquiry(getSharedToken())
            .enqueue(object : Callback<SubmitInquiryDto> {
                override fun onResponse(
                    call: Call<SubmitInquiryDto>,
                    response: Response<SubmitInquiryDto>
                ) {
                    try {
                        if (response.code() == 401) {
                            unAuthenticated()
                            return
                        } else if (!response.isSuccessful || response.body() == null) {
                            _submitInquiryLive.value = event.failureResponse()
                            return
                        }
                        val dto = response.body()
                        _submitInquiryLive.value = event.successResponse(dto)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        _submitInquiryLive.value = event.failureResponse()
                    }
                }

                // Same cancellation rule as the other callbacks: only a cancelled call whose
                // message is "Canceled" leaves the stream untouched.
                override fun onFailure(call: Call<SubmitInquiryDto>, t: Throwable) {
                    if (!call.isCanceled || t.message != "Canceled") {
                        _submitInquiryLive.value = event.failureResponse()
                    }
                }
            })
    }
}
