/*
 * Wraps the address endpoints of AddressApi and publishes each result as a ResponseEvent in a
 * LiveData that screens observe. Every public method follows the same path. It posts a loading
 * event, then stops with a network-error event when offline. Otherwise it enqueues a Retrofit call
 * with the shared token and posts success or failure from the callback. storeAddress and
 * updateAddress write to one shared LiveData, and store, update and delete also unpack server-side
 * field errors into a multi-error event.
 */
package com.pelvatro.app.features.feature_shop.feature_address.data.repository

import Helpers.NetworkingHelper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pelvatro.app.features.feature_shop.domain.repository.BaseApiRepo
import com.pelvatro.app.features.feature_shop.feature_address.data.AddressApi
import com.pelvatro.app.features.feature_shop.feature_address.data.dto.AddEditAddressDto
import com.pelvatro.app.features.feature_shop.feature_address.data.dto.AddressDto
import com.pelvatro.app.features.feature_shop.feature_address.data.dto.ProvinceDto
import repo.remote.RetrofitClient
import repo.remote.event.ResponseEvent
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * getSharedToken() and unAuthenticated() come from BaseApiRepo. Each request method assigns
 * LiveData.value directly, which LiveData accepts only on the main thread, so callers must invoke
 * these methods from it.
 */
class AddressRepo : BaseApiRepo() {
    /**
     * Private backing stream for province results; provincesLive exposes it read-only by upcasting
     * to LiveData.
     */
    private val _provincesLive = MutableLiveData<ResponseEvent<ProvinceDto>>()
    val provincesLive = _provincesLive as LiveData<ResponseEvent<ProvinceDto>>
    /**
     * Unlike the province, delete and make-default streams, this one and the next are public
     * MutableLiveData with no read-only view, so callers both observe and can assign them
     * directly.
     */
    val _addressLive = MutableLiveData<ResponseEvent<AddressDto>>()
    /**
     * Shared by storeAddress and updateAddress, so an observer sees whichever of the two posted
     * last.
     */
    val _addEditAddressLive = MutableLiveData<ResponseEvent<AddEditAddressDto>>()
    /**
     * Stream for deleteAddress; deleteAddressLive is its read-only view.
     */
    private val _deleteAddressLive = MutableLiveData<ResponseEvent<AddEditAddressDto>>()
    val deleteAddressLive = _deleteAddressLive as LiveData<ResponseEvent<AddEditAddressDto>>

    /**
     * Stream for makeDefaultAddress; makeDefaultLive is its read-only view.
     */
    private val _makeDefaultLive = MutableLiveData<ResponseEvent<AddEditAddressDto>>()
    val makeDefaultLive = _makeDefaultLive as LiveData<ResponseEvent<AddEditAddressDto>>


    /**
     * One Retrofit service proxy per repository instance, built from the client that
     * RetrofitClient.get() returns.
     */
    private val addressApi = RetrofitClient.get().create(AddressApi::class.java)

    /**
     * Fetches the province list and reports it through provincesLive.
     */
    fun getAllProvinces() {
        // lateinit lets the call be declared before the offline check and assigned only when a
        // request is actually made.
        lateinit var call: Call<ProvinceDto>
        // A single event object per request is reused for the loading state and the later outcome.
        val event = ResponseEvent<ProvinceDto>()
        // Loading is posted before the connectivity check, so an offline attempt emits loading and
        // then network error in sequence.
        _provincesLive.value = event.loadingResponse()
        if (!NetworkingHelper.getNetworking().isOnline) {
            _provincesLive.value = event.networkErrorResponse()
            return
        }
        // The token is fetched through getSharedToken() for each request rather than held in the
        // repository.
        call = addressApi.getAllProvinces(getSharedToken())
        // enqueue runs the request asynchronously; the method returns at once and the outcome
        // arrives in exactly one of the two callbacks.
        call.enqueue(object : Callback<ProvinceDto?> {
            override fun onResponse(call: Call<ProvinceDto?>, response: Response<ProvinceDto?>) {
                try {
                    // A 401 is handled before the success check and hands control to
                    // unAuthenticated() without posting a new value, so the stream keeps showing
                    // the loading event.
                    if (response.code() == 401) {
                        unAuthenticated()
                        return
                    }
                    // Any other non-2xx code, or a 2xx with an empty body, becomes a generic
                    // failure; for example a 500, or a 204 whose body Retrofit returns as null,
                    // both end here.
                    if (!response.isSuccessful || response.body() == null) {
                        _provincesLive.value = event.failureResponse();
                        return
                    }
                    val serverResponse: ProvinceDto? = response.body()
                    _provincesLive.value = event.successResponse(serverResponse)
                } catch (e: Exception) {
                    e.printStackTrace()
                    _provincesLive.value = event.failureResponse()
                }
            }

            override fun onFailure(call: Call<ProvinceDto?>, t: Throwable) {
                // A call cancelled through Call.cancel() posts nothing, provided the throwable's
                // message is exactly "Canceled"; any other transport error, such as a timeout,
                // becomes a failure.
                if (call.isCanceled && t.message == "Canceled") return
                _provincesLive.value = event.failureResponse();
            }
        })
    }



    /**
     * Fetches the address list into _addressLive with the same loading, offline, 401 and failure
     * rules as getAllProvinces.
     */
    fun getAllAddress() {
        lateinit var call: Call<AddressDto>
        val event = ResponseEvent<AddressDto>()
        _addressLive.value = event.loadingResponse()
        if (!NetworkingHelper.getNetworking().isOnline) {
            _addressLive.value = event.networkErrorResponse()
            return
        }
        call = addressApi.getAllAddress(getSharedToken())
        call.enqueue(object : Callback<AddressDto?> {
            override fun onResponse(call: Call<AddressDto?>, response: Response<AddressDto?>) {
                try {
                    if (response.code() == 401) {
                        unAuthenticated()
                        return
                    }
                    if (!response.isSuccessful || response.body() == null) {
                        _addressLive.value = event.failureResponse();
                        return
                    }
                    val serverResponse: AddressDto? = response.body()
                    _addressLive.value = event.successResponse(serverResponse)
                } catch (e: Exception) {
                    e.printStackTrace()
                    _addressLive.value = event.failureResponse()
                }
            }

            override fun onFailure(call: Call<AddressDto?>, t: Throwable) {
                if (call.isCanceled && t.message == "Canceled") return
                _addressLive.value = event.failureResponse();
            }
        })
    }

    /**
     * Creates an address from the form fields and posts the outcome to _addEditAddressLive;
     * proovinceId is passed through unchanged.
     */
    fun storeAddress(
        proovinceId: Int,
        cityId: Int,
        name: String,
        phone: String,
        address: String,
        postalCode: String
    ) {
        lateinit var call: Call<AddEditAddressDto>
        val event = ResponseEvent<AddEditAddressDto>()
        _addEditAddressLive.value = event.loadingResponse()
        if (!NetworkingHelper.getNetworking().isOnline) {
            _addEditAddressLive.value = event.networkErrorResponse()
            return
        }
        // Arguments go to AddressApi.storeAddress positionally after the token, so their order
        // must match that method's parameter list.
        call = addressApi.storeAddress(
            getSharedToken(),
            proovinceId,
            cityId,
            name,
            phone,
            address,
            postalCode
        )
        call.enqueue(object : Callback<AddEditAddressDto?> {
            override fun onResponse(
                call: Call<AddEditAddressDto?>,
                response: Response<AddEditAddressDto?>
            ) {
                try {
                    if (response.code() == 401) {
                        unAuthenticated()
                        return
                    }
                    if (!response.isSuccessful || response.body() == null) {
                        _addEditAddressLive.value = event.failureResponse();
                        return
                    }
                    val serverResponse: AddEditAddressDto? = response.body()
                    // The earlier null check returned on an empty body, which is what makes this
                    // !! hold; a body whose isSuccess is false is then examined for field errors.
                    if (!serverResponse!!.isSuccess) {
                        // Three outcomes follow when isSuccess is false. If errors is present and
                        // anyErrorExists() is true, a multi-error event carries them. If errors is
                        // present but anyErrorExists() is false, the body is posted as success. If
                        // errors is null, execution falls through to the success below.
                        if (serverResponse.errors != null) {
                            if (serverResponse.errors!!.anyErrorExists())
                                _addEditAddressLive.value =
                                    event.multiErrorsResponse(serverResponse.errors)
                            else _addEditAddressLive.value = event.successResponse(serverResponse)
                            // Returning here keeps the success line below from overwriting the
                            // event just posted.
                            return
                        }
                    }
                    // Reached when isSuccess is true, or when it is false with errors null; both
                    // cases post the body as a success, so observers read isSuccess from the body
                    // itself.
                    _addEditAddressLive.value = event.successResponse(serverResponse)
                } catch (e: Exception) {
                    e.printStackTrace()
                    _addEditAddressLive.value = event.failureResponse()
                }
            }

            override fun onFailure(call: Call<AddEditAddressDto?>, t: Throwable) {
                if (call.isCanceled && t.message == "Canceled") return
                _addEditAddressLive.value = event.failureResponse();
            }
        })
    }

    /**
     * Edits the address identified by addressId, sharing _addEditAddressLive and the error
     * unpacking of storeAddress, so the stream alone does not reveal which call produced an event.
     */
    fun updateAddress(
        addressId: Int,
        proovinceId: Int,
        cityId: Int,
        name: String,
        phone: String,
        address: String,
        postalCode: String
    ) {
        lateinit var call: Call<AddEditAddressDto>
        val event = ResponseEvent<AddEditAddressDto>()
        _addEditAddressLive.value = event.loadingResponse()
        if (!NetworkingHelper.getNetworking().isOnline) {
            _addEditAddressLive.value = event.networkErrorResponse()
            return
        }
        // Same positional rule as storeAddress, with addressId placed directly after the token.
        call = addressApi.updateAddress(
            getSharedToken(),
            addressId,
            proovinceId,
            cityId,
            name,
            phone,
            address,
            postalCode
        )
            call.enqueue(object : Callback<AddEditAddressDto?> {
            override fun onResponse(
                call: Call<AddEditAddressDto?>,
                response: Response<AddEditAddressDto?>
            ) {
                try {
                    if (response.code() == 401) {
                        unAuthenticated()
                        return
                    }
                    if (!response.isSuccessful || response.body() == null) {
                        _addEditAddressLive.value = event.failureResponse();
                        return
                    }
                    val serverResponse: AddEditAddressDto? = response.body()
                    if (!serverResponse!!.isSuccess) {
                        if (serverResponse.errors != null) {
                            if (serverResponse.errors!!.anyErrorExists())
                                _addEditAddressLive.value =
                                    event.multiErrorsResponse(serverResponse.errors)
                            else _addEditAddressLive.value = event.successResponse(serverResponse)
                            return
                        }
                    }
                    _addEditAddressLive.value = event.successResponse(serverResponse)
                } catch (e: Exception) {
                    e.printStackTrace()
                    _addEditAddressLive.value = event.failureResponse()
                }
            }

            override fun onFailure(call: Call<AddEditAddressDto?>, t: Throwable) {
                if (call.isCanceled && t.message == "Canceled") return
                _addEditAddressLive.value = event.failureResponse();
            }
        })
    }


    /**
     * Deletes by id and posts to deleteAddressLive; a refusal with listed field errors arrives as
     * a multi-error event, exactly as in storeAddress.
     */
    fun deleteAddress(addressId: Int) {
        lateinit var call: Call<AddEditAddressDto>
        val event = ResponseEvent<AddEditAddressDto>()
        _deleteAddressLive.value = event.loadingResponse()
        if (!NetworkingHelper.getNetworking().isOnline) {
            _deleteAddressLive.value = event.networkErrorResponse()
            return
        }
        call = addressApi.deleteAddress(
            getSharedToken(),
            addressId
        )
        call.enqueue(object : Callback<AddEditAddressDto?> {
            override fun onResponse(call: Call<AddEditAddressDto?>, response: Response<AddEditAddressDto?>) {
                try {
                    if (response.code() == 401) {
                        unAuthenticated()
                        return
                    }
                    if (!response.isSuccessful || response.body() == null) {
                        _deleteAddressLive.value = event.failureResponse();
                        return
                    }
                    val serverResponse: AddEditAddressDto? = response.body()
                    if (!serverResponse!!.isSuccess) {
                        if (serverResponse.errors != null) {
                            if (serverResponse.errors!!.anyErrorExists())
                                _deleteAddressLive.value =
                                    event.multiErrorsResponse(serverResponse.errors)
                            else _deleteAddressLive.value = event.successResponse(serverResponse)
                            return
                        }
                    }
                    _deleteAddressLive.value = event.successResponse(serverResponse)
                } catch (e: Exception) {
                    e.printStackTrace()
                    _deleteAddressLive.value = event.failureResponse()
                }
            }

            override fun onFailure(call: Call<AddEditAddressDto?>, t: Throwable) {
                if (call.isCanceled && t.message == "Canceled") return
                _deleteAddressLive.value = event.failureResponse();
            }
        })
    }




    /**
     * Marks an address as default; unlike the other write calls, its callback does not look at
     * isSuccess or errors.
     */
    fun makeDefaultAddress(addressId: Int) {
        lateinit var call: Call<AddEditAddressDto>
        val event = ResponseEvent<AddEditAddressDto>()
        _makeDefaultLive.value = event.loadingResponse()
        if (!NetworkingHelper.getNetworking().isOnline) {
            _makeDefaultLive.value = event.networkErrorResponse()
            return
        }
        call = addressApi.makeDefault(
            getSharedToken(),
            addressId
        )
        call.enqueue(object : Callback<AddEditAddressDto?> {
            override fun onResponse(call: Call<AddEditAddressDto?>, response: Response<AddEditAddressDto?>) {
                try {
                    if (response.code() == 401) {
                        unAuthenticated()
                        return
                    }
                    if (!response.isSuccessful || response.body() == null) {
                        _makeDefaultLive.value = event.failureResponse()
                        return
                    }
                    val serverResponse: AddEditAddressDto? = response.body()
                    // Any 2xx with a body counts as success, even one whose isSuccess is false, so
                    // observers of makeDefaultLive must check that flag themselves.
                    _makeDefaultLive.value = event.successResponse(serverResponse)
                } catch (e: Exception) {
                    e.printStackTrace()
                    _makeDefaultLive.value = event.failureResponse()
                }
            }

            override fun onFailure(call: Call<AddEditAddressDto?>, t: Throwable) {
                if (call.isCanceled && t.message == "Canceled") return
                _makeDefaultLive.value = event.failureResponse();
            }
        })
    }

}
