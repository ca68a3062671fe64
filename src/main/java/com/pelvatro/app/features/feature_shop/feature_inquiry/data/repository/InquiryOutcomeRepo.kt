/*
 * Loads one inquiry, loads a page of inquiries and re-sends an inquiry through a Retrofit service,
 * giving each of the three requests its own LiveData of ResponseEvent. Each request first posts a
 * loading event and, when offline, a network-error event before returning. Otherwise it enqueues
 * an asynchronous call whose callback posts success or failure built from the same ResponseEvent
 * instance. A 401 reply calls unAuthenticated from BaseApiRepo and posts nothing more, so
 * observers are left on the loading event. The flows share only apiService and sharedToken.
 * Because LiveData.value is set directly, the public methods must be called on the main thread.
 */
package com.pelvatro.app.features.feature_shop.feature_inquiry.data.repository

import Helpers.NetworkingHelper
import Models.MetaPage
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pelvatro.app.features.feature_shop.domain.repository.BaseApiRepo
import com.pelvatro.app.features.feature_shop.feature_inquiry.data.InquiryOutcomeApi
import com.pelvatro.app.features.feature_shop.feature_inquiry.data.dto.InquiryDetailDto
import com.pelvatro.app.features.feature_shop.feature_inquiry.data.dto.InquiryOutcomeDto
import com.pelvatro.app.features.feature_shop.feature_inquiry.data.dto.ReinquiryDto
import repo.remote.RetrofitClient
import repo.remote.event.ResponseEvent
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InquiryOutcomeRepo: BaseApiRepo() {

    /**
     * Built once for each repo instance from the shared RetrofitClient, and reused by all three
     * requests.
     */
    private val apiService: InquiryOutcomeApi = RetrofitClient.get().create(InquiryOutcomeApi::class.java)
    /**
     * Only this class writes to it; observers read the read-only view on the next line.
     */
    private val _inquiryDetailLive = MutableLiveData<ResponseEvent<InquiryDetailDto>>()
    val inquiryDetailLive: LiveData<ResponseEvent<InquiryDetailDto>> = _inquiryDetailLive


    fun getInquiry(
        inquiryId: String
    ) {
        val response = ResponseEvent<InquiryDetailDto>()

        // Loading is posted before the connectivity check, so observers see loading followed at
        // once by the network error when offline.
        _inquiryDetailLive.value = response.loadingResponse()

        if (!NetworkingHelper.getNetworking().isOnline) {
            _inquiryDetailLive.value = response.networkErrorResponse()
            return
        }

        // The token held by BaseApiRepo goes with every request as its first argument.
        val inquiry: Call<InquiryDetailDto> = apiService.getInquiry(sharedToken, inquiryId)
        inquiry.enqueue(object : Callback<InquiryDetailDto> {
            override fun onResponse(
                call: Call<InquiryDetailDto>,
                httpResponse: Response<InquiryDetailDto>
            ) {
                try {
                    // The 401 check comes before the isSuccessful check, so an unauthorized reply
                    // never reaches the failure branch and posts no further event.
                    if (httpResponse.code() == 401) {
                        unAuthenticated()
                        return
                    }
                    // A non-2xx code, or a 2xx reply with an empty body, both become a plain
                    // failure event.
                    if (!httpResponse.isSuccessful || httpResponse.body() == null) {
                        //send response to view model
                        _inquiryDetailLive.value = response.failureResponse()
                        return
                    }

                    val dto = httpResponse.body()

                    //send response to view model
                    _inquiryDetailLive.value = response.successResponse(dto)

                } catch (e: java.lang.Exception) {
                    // Exceptions thrown while handling the reply are turned into a failure event,
                    // so observers do not stay on loading.
                    e.printStackTrace()
                    //send response to view model
                    _inquiryDetailLive.value = response.failureResponse()
                }
            }

            override fun onFailure(
                call: Call<InquiryDetailDto>,
                t: Throwable
            ) {
                // Failure is skipped only when the call was canceled and the message is exactly
                // "Canceled". A canceled call with another message, or a network error on a live
                // call, still posts failure.
                if (!call.isCanceled || t.message != "Canceled") {
                    //send response to view model
                    _inquiryDetailLive.value = response.failureResponse()
                }
            }
        })
    }


    /***
     *  getAllInquiries: api
     *
     *  @param [page] page of the inquiry list to load
     *
     *  @return live data
     */
    private val _inquiryLive = MutableLiveData<ResponseEvent<InquiryOutcomeDto>>()
    val inquiryLive: LiveData<ResponseEvent<InquiryOutcomeDto>> = _inquiryLive

    /**
     * Same flow as getInquiry, but the success event is preceded by page metadata taken from the
     * reply.
     */
    fun getAllInquiries(
        page: Int
    ) {
        val response = ResponseEvent<InquiryOutcomeDto>()
        //send response to view model
        _inquiryLive.value = response.loadingResponse()

        if (!NetworkingHelper.getNetworking().isOnline) {
            //send response to view model
            _inquiryLive.value = response.networkErrorResponse()
            return
        }
        val allInquiries: Call<InquiryOutcomeDto> = apiService.getAllInquiries(sharedToken, page)
        allInquiries.enqueue(object: Callback<InquiryOutcomeDto> {
            override fun onResponse(call: Call<InquiryOutcomeDto>, httpResponse: Response<InquiryOutcomeDto>) {
                try {
                    if (httpResponse.code() == 401) {
                        unAuthenticated()
                        return
                    }
                    if (!httpResponse.isSuccessful || httpResponse.body() == null) {
                        //send response to view model
                        _inquiryLive.value = response.failureResponse()
                        return
                    }

                    // The body cannot be null here, because the check above returned in that case.
                    val dto: InquiryOutcomeDto? = httpResponse.body()
                    //set page meta
                    val page = MetaPage()
                    // If currentPage is null, the !! throws a NullPointerException, which the
                    // catch below turns into a failure event. For example, a reply with a null
                    // currentPage posts failure, not success.
                    page.currentPage = dto?.currentPage!!
                    page.perPage = dto.perPage
                    page.lastPage = dto.lastPage
                    page.totalItems = dto.totalItems

                    // The page metadata is attached to the same ResponseEvent before
                    // successResponse is called on it.
                    response.setPageMeta(page)
                    //send response to view model
                    _inquiryLive.value = response.successResponse(dto)

                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    //send response to view model
                    _inquiryLive.value = response.failureResponse()
                }
            }
            override fun onFailure(call: Call<InquiryOutcomeDto>, t: Throwable) {

                // The same cancel rule as in getInquiry applies here.
                if (!call.isCanceled || t.message != "Canceled") {
                    //send response to view model
                    _inquiryLive.value = response.failureResponse()
                }
            }
        })
    }



    /***
     *  reinquiry: api
     *
     *  @param [inquiryId] id of the inquiry to send again
     *
     *  @return live data
     */
    private val _reinquiryInquiryLive= MutableLiveData<ResponseEvent<ReinquiryDto>>()
    val reinquiryInquiryLive: LiveData<ResponseEvent<ReinquiryDto>> = _reinquiryInquiryLive

    /**
     * Same loading, offline, 401, failure and success order as getInquiry, but it calls the
     * reinquiry endpoint with the inquiry id.
     */
    fun  reinquiry(inquiryId: String) {
        val response = ResponseEvent<ReinquiryDto>()

        _reinquiryInquiryLive.value = response.loadingResponse()

        if (!NetworkingHelper.getNetworking().isOnline) {
            _reinquiryInquiryLive.value = response.networkErrorResponse()
            return
        }
        // The call is enqueued directly, with no local variable, since nothing else refers to it.
        apiService.reinquiry(sharedToken,inquiryId).enqueue(object: Callback<ReinquiryDto> {
            override fun onResponse(
                call: Call<ReinquiryDto>,
                httpResponse: Response<ReinquiryDto>
            ){
                try {
                    if (httpResponse.code() == 401) {
                        unAuthenticated()
                        return
                    }
                    if (!httpResponse.isSuccessful || httpResponse.body() == null) {
                        _reinquiryInquiryLive.value = response.failureResponse()
                        return
                    }

                    val dto = httpResponse.body()

                    _reinquiryInquiryLive.value = response.successResponse(dto)

                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    _reinquiryInquiryLive.value = response.failureResponse()
                }
            }
            override fun onFailure(call: Call<ReinquiryDto>, t: Throwable) {
                // Both conditions must hold to suppress the event, so a user-canceled request
                // posts nothing.
                if (!call.isCanceled || t.message != "Canceled") {
                    //send response to view model
                    _reinquiryInquiryLive.value = response.failureResponse()
                }
            }
        })
    }
}
