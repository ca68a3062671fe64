/*
 * Runs three remote personal-info operations (confirming personal and address details, fetching
 * stored info, and updating info), and publishes each one's progress through its own LiveData.
 * Every method follows the same order. It posts a loading event, stops with a network error when
 * offline, and otherwise enqueues a Retrofit call carrying the shared token. The callbacks map
 * HTTP 401 to unAuthenticated(), a non-2xx status or empty body to failure, and a body with
 * reported server errors to a multi-error event. Observers only read the public getters, and the
 * mutable holders are written solely by this class.
 */
package com.pelvatro.app.features.feature_shop.feature_personal_info.data.repository

import Helpers.NetworkingHelper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.pelvatro.app.features.feature_shop.domain.repository.BaseApiRepo
import com.pelvatro.app.features.feature_shop.feature_personal_info.data.PersonalInfoApi
import com.pelvatro.app.features.feature_shop.feature_personal_info.data.dto.ConfirmInformationDto
import com.pelvatro.app.features.feature_shop.feature_personal_info.data.dto.InfoDto

import javax.net.ssl.HttpsURLConnection

import repo.remote.RetrofitClient
import repo.remote.event.ResponseEvent

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PersonalInfoRepo : BaseApiRepo() {
    ////// CONFIRM INFORMATION
    private val _confirmInfoLive = MutableLiveData<ResponseEvent<ConfirmInformationDto>>()
    /**
     * Exposes the mutable holder as read-only, so observers cannot post events themselves.
     */
    val confirmInfoLive: LiveData<ResponseEvent<ConfirmInformationDto>> get() = _confirmInfoLive
    ////// INFO
    private val _infoLive = MutableLiveData<ResponseEvent<InfoDto>>()
    val infoLive: LiveData<ResponseEvent<InfoDto>> get() = _infoLive
    ////// SET INFO
    private val _setInfoLive = MutableLiveData<ResponseEvent<InfoDto>>()
    val setInfoLive: LiveData<ResponseEvent<InfoDto>> get() = _setInfoLive

    /**
     * Built once per repository instance and shared by all three operations.
     */
    private val apiService: PersonalInfoApi =
        RetrofitClient.get().create(PersonalInfoApi::class.java)

    /**
     * Every argument is nullable and is passed unchanged, after the shared token, to the API call.
     */
    fun confirmInformation(
        firstName: String?,
        lastName: String?,
        idCard: String?,
        email: String?,
        mobile: String?,
        provinceId: Int?,
        cityId: Int?,
        address: String?,
        postalCode: String?
    ) {
        // One event object per request; loading, error and result states are all produced from it.
        val event = ResponseEvent<ConfirmInformationDto>()
        // Assigning value directly uses LiveData.setValue, which must run on the main thread, so
        // callers must invoke this method from it.
        _confirmInfoLive.value = event.loadingResponse()
        // When offline, observers see loading followed by networkError and no request is sent.
        if (!NetworkingHelper.getNetworking().isOnline) {
            _confirmInfoLive.value = event.networkErrorResponse()
            return
        }
        val call = apiService.confirmInforamtion(
            getSharedToken(),
            firstName,
            lastName,
            idCard,
            email,
            mobile,
            provinceId,
            cityId,
            address,
            postalCode
        )

        call.enqueue(object : Callback<ConfirmInformationDto> {
            override fun onResponse(
                call: Call<ConfirmInformationDto>,
                response: Response<ConfirmInformationDto>
            ) {
                try {
                    // Checked before isSuccessful because 401 is also a non-2xx status; nothing
                    // further is posted here, so confirmInfoLive keeps its loading event.
                    if (response.code() == HttpsURLConnection.HTTP_UNAUTHORIZED) {
                        unAuthenticated()
                        return
                    }
                    if (!response.isSuccessful || response.body() == null) {
                        /// handle error
                        _confirmInfoLive.value = event.failureResponse()
                        return
                    }
                    //// handle error response
                    val responseDto = response.body()!!
                    // True only when all three hold. For example, isSuccess false with errors null
                    // is still posted as success, and so is isSuccess true with non-empty errors.
                    val serverErrorExists =
                        (!responseDto.isSuccess && responseDto.errors != null && responseDto.errors!!.anyErrorExists())
                    //// handle success response
                    if (!serverErrorExists) {
                        _confirmInfoLive.value = event.successResponse(responseDto)
                    } else {
                        _confirmInfoLive.value = event.multiErrorsResponse(responseDto.errors)
                    }
                } catch (ex: Exception) {
                    // Also catches exceptions thrown by observers, because assigning value
                    // notifies them synchronously before returning.
                    ex.printStackTrace()
                    _confirmInfoLive.value = event.failureResponse()
                }
            }

            override fun onFailure(call: Call<ConfirmInformationDto>, t: Throwable) {
                // Failure is suppressed only when the call was cancelled and the message is
                // exactly "Canceled". A cancelled call whose throwable says "Socket closed" still
                // posts failure.
                if (!call.isCanceled || t.message != "Canceled") {
                    _confirmInfoLive.value = event.failureResponse()
                }
            }
        })

    }

    /**
     * Unlike the other two methods, this one does not inspect isSuccess or errors, so any
     * non-empty 2xx body is posted as success.
     */
    fun getInfo() {
        val event = ResponseEvent<InfoDto>()
        _infoLive.value = event.loadingResponse()
        if (!NetworkingHelper.getNetworking().isOnline) {
            _infoLive.value = event.networkErrorResponse()
            return
        }
        val call = apiService.getInfo(getSharedToken())
        call.enqueue(object : Callback<InfoDto> {
            override fun onResponse(
                call: Call<InfoDto>,
                response: Response<InfoDto>
            ) {
                try {
                    if (response.code() == HttpsURLConnection.HTTP_UNAUTHORIZED) {
                        unAuthenticated()
                        return
                    }
                    if (!response.isSuccessful || response.body() == null) {
                        /// handle error
                        _infoLive.value = event.failureResponse()
                        return
                    }
                    val responseDto = response.body()!!
                    //// handle success response
                    _infoLive.value = event.successResponse(responseDto)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    _infoLive.value = event.failureResponse()
                }
            }

            override fun onFailure(call: Call<InfoDto>, t: Throwable) {
                if (!call.isCanceled || t.message != "Canceled") {
                    _infoLive.value = event.failureResponse()
                }
            }
        })

    }

    /**
     * Sends identity fields plus iban. The result goes to setInfoLive rather than infoLive, so an
     * update never replaces the last fetched info event.
     */
    fun setInfo(
        firstName: String?,
        lastName: String?,
        idCard: String?,
        email: String?,
        iban: String?
    ) {
        val event = ResponseEvent<InfoDto>()
        _setInfoLive.value = event.loadingResponse()
        if (!NetworkingHelper.getNetworking().isOnline) {
            _setInfoLive.value = event.networkErrorResponse()
            return
        }
        val call = apiService.updateInfo(
            getSharedToken(),
            firstName,
            lastName,
            idCard,
            email,
            iban
        )

        call.enqueue(object : Callback<InfoDto> {
            override fun onResponse(
                call: Call<InfoDto>,
                response: Response<InfoDto>
            ) {
                try {
                    if (response.code() == HttpsURLConnection.HTTP_UNAUTHORIZED) {
                        unAuthenticated()
                        return
                    }
                    if (!response.isSuccessful || response.body() == null) {
                        /// handle error
                        _setInfoLive.value = event.failureResponse()
                        return
                    }
                    //// handle error response
                    val responseDto = response.body()!!
                    // Same rule as in confirmInformation; the safe call with == true gives the
                    // same result, because errors has already been checked for null.
                    val serverErrorExists =
                        (!responseDto.isSuccess && responseDto.errors != null && responseDto.errors?.anyErrorExists() == true)
                    //// handle success response
                    if (!serverErrorExists) {
                        _setInfoLive.value = event.successResponse(responseDto)
                    } else {
                        _setInfoLive.value = event.multiErrorsResponse(responseDto.errors)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    _setInfoLive.value = event.failureResponse()
                }
            }

            // Same cancellation rule as the other callbacks: only a cancelled call with the exact
            // "Canceled" message stays silent.
            override fun onFailure(call: Call<InfoDto>, t: Throwable) {
                if (!call.isCanceled || t.message != "Canceled") {
                    _setInfoLive.value = event.failureResponse()
                }
            }
        })

    }


}
