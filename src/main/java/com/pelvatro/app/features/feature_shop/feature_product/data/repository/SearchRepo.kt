/*
 * Runs the shop's search-related API calls (paged product search, top searches, product requests
 * and suggestions) and publishes each result as a ResponseEvent through its own LiveData. Every
 * public method follows one pattern: post a loading event, then post a network-error event and
 * stop if offline, otherwise enqueue a Retrofit call with the shared token and post success or
 * failure from the callback. A 401 hands control to unAuthenticated() and posts nothing more, so
 * observers keep the loading state. Only search() keeps its call in a field, so a new search
 * cancels the one still in flight.
 */
package com.pelvatro.app.features.feature_shop.feature_product.data.repository

import Helpers.NetworkingHelper

import Models.MetaPage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.pelvatro.app.features.feature_shop.domain.repository.BaseApiRepo
import com.pelvatro.app.features.feature_shop.feature_product.data.SearchApi
import com.pelvatro.app.features.feature_shop.feature_product.data.dto.RequestProductDto
import com.pelvatro.app.features.feature_shop.feature_product.data.dto.SearchDto
import com.pelvatro.app.features.feature_shop.feature_product.data.dto.SuggestionProductDto
import com.pelvatro.app.features.feature_shop.feature_product.data.dto.TopSearchDto
import com.pelvatro.app.features.feature_shop.feature_product.data.model.MetaSearch

import repo.remote.RetrofitClient
import repo.remote.event.ResponseEvent

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchRepo : BaseApiRepo() {

    /**
     * One service instance is built from the shared Retrofit client when the repo is created, and
     * every method reuses it.
     */
    private val apiService = RetrofitClient.get().create(SearchApi::class.java)

    /**
     * Holds the most recent search call so the next search() can cancel it; it stays null until a
     * search passes the online check.
     */
    private var searchCall: Call<SearchDto>? = null

    /**
     * Private mutable holders back read-only getters, so only this repo posts to them;
     * requestProductLive is exposed as mutable instead.
     */
    private val _searchLive: MutableLiveData<ResponseEvent<SearchDto>> = MutableLiveData()
    val searchLive: LiveData<ResponseEvent<SearchDto>>
        get() = _searchLive

    private val _topSearchLive: MutableLiveData<ResponseEvent<TopSearchDto>> = MutableLiveData()
    val topSearchLive: LiveData<ResponseEvent<TopSearchDto>>
        get() = _topSearchLive

    private val _suggestionLive: MutableLiveData<ResponseEvent<SuggestionProductDto>> =
        MutableLiveData()
    val suggestionLive: LiveData<ResponseEvent<SuggestionProductDto>>
        get() = _suggestionLive

    val requestProductLive: MutableLiveData<ResponseEvent<RequestProductDto>> = MutableLiveData()


    /**
     * Fetches one page of results for metaSearch.term and metaSearch.target; title is not sent. It
     * sets LiveData.value synchronously, so it must be called on the main thread.
     */
    fun search(
        page: Int,
        metaSearch: MetaSearch
    ) {
        // Cancelling first keeps a slow earlier search from overwriting the latest one's results;
        // the cancelled callback then stays silent.
        searchCall?.cancel()
        // A fresh ResponseEvent per call carries this request's loading, error and success states
        // and its page metadata.
        val responseEvent = ResponseEvent<SearchDto>()
        _searchLive.value = responseEvent.loadingResponse()
        if (!NetworkingHelper.getNetworking().isOnline()) {
            _searchLive.value = responseEvent.networkErrorResponse()
            return
        }
        //call
        searchCall = apiService.search(
            getSharedToken(),
            page,
            metaSearch.term,
            metaSearch.target
        )
        // The !! holds because searchCall was assigned just above and only this method writes it.
        searchCall!!.enqueue(object : Callback<SearchDto> {
            override fun onResponse(call: Call<SearchDto>, response: Response<SearchDto>) {
                try {
                    // On 401 the session handler runs and no event is posted, so searchLive stays
                    // at loading.
                    if(response.code() == 401){
                        unAuthenticated()
                        return
                    }else if (!response.isSuccessful || response.body() == null) {
                        _searchLive.value = responseEvent.failureResponse()
                        return
                    }
                    val res = response.body()
                    // Pagination is copied field by field from data.products. For example, a reply
                    // with currentPage 2, perPage 20, lastPage 5 and totalItems 93 yields a
                    // MetaPage with those four values; if products is missing, the MetaPage keeps
                    // its constructed defaults.
                    val metaPage = MetaPage()
                    val searchDataDito = res?.data?.products
                    if (searchDataDito != null) {
                        metaPage.currentPage = searchDataDito.currentPage
                        metaPage.perPage = searchDataDito.perPage
                        metaPage.lastPage = searchDataDito.lastPage
                        metaPage.totalItems = searchDataDito.totalItems
                    }
                    // Page metadata is attached before successResponse so the posted event already
                    // carries it.
                    responseEvent.setPageMeta(metaPage)
                    _searchLive.value = responseEvent.successResponse(res)

                } catch (e: Exception) {
                    e.printStackTrace()
                    // An exception on a cancelled call whose response message is "Canceled" is
                    // swallowed; any other exception becomes a failure event.
                    if (call.isCanceled && response.message() == "Canceled") {
                        //do nothing
                    } else {
                        _searchLive.value = responseEvent.failureResponse()
                    }
                }
            }

            override fun onFailure(call: Call<SearchDto>, t: Throwable) {
                // A cancelled call reporting "Canceled" posts nothing, which keeps the cancel in
                // search() quiet; any other error posts a failure.
                if(call.isCanceled && t.message == "Canceled"){
                    //do nothing
                }else{
                    _searchLive.value = responseEvent.failureResponse()
                }
            }

        })
    }

    /**
     * Loads the top-search list. The call is kept locally and never cancelled, so each reply posts
     * in the order replies arrive.
     */
    fun topSearches() {
        val responseEvent = ResponseEvent<TopSearchDto>()
        _topSearchLive.value = responseEvent.loadingResponse()
        if (!NetworkingHelper.getNetworking().isOnline()) {
            _topSearchLive.value = responseEvent.networkErrorResponse()
            return
        }
        //call
        val call = apiService.topSearches(getSharedToken())
        call.enqueue(object : Callback<TopSearchDto> {
            override fun onResponse(call: Call<TopSearchDto>, response: Response<TopSearchDto>) {
                try {
                    // 401 goes to unAuthenticated() with no event; a non-2xx status or an empty
                    // body posts failure.
                    if(response.code() == 401){
                        unAuthenticated()
                        return
                    }else if (!response.isSuccessful || response.body() == null) {
                        _topSearchLive.value = responseEvent.failureResponse()
                        return
                    }
                    val res = response.body()
                    _topSearchLive.value = responseEvent.successResponse(res)

                } catch (e: Exception) {
                    e.printStackTrace()
                    _topSearchLive.value = responseEvent.failureResponse()
                }
            }

            // The failure is ignored only when the call was cancelled with the "Canceled" message;
            // otherwise a failure event is posted.
            override fun onFailure(call: Call<TopSearchDto>, t: Throwable) {
                if(call.isCanceled && t.message == "Canceled"){
                    //do nothing
                }else{
                    _topSearchLive.value = responseEvent.failureResponse()
                }
            }

        })
    }

    /**
     * Sends productName as a product request and reports the outcome on requestProductLive; the
     * third API argument is always null here.
     */
    fun requestProduct(productName : String) {

        val responseEvent = ResponseEvent<RequestProductDto>()
        requestProductLive.value = responseEvent.loadingResponse()
        if (!NetworkingHelper.getNetworking().isOnline()) {
            requestProductLive.value = responseEvent.networkErrorResponse()
            return
        }
        //call
        val call = apiService.requestProduct(getSharedToken(), productName, null)
        call.enqueue(object : Callback<RequestProductDto> {
            override fun onResponse(
                call: Call<RequestProductDto>,
                response: Response<RequestProductDto>
            ) {
                try {
                    // 401 ends in unAuthenticated() with requestProductLive left at loading, and a
                    // missing body counts as failure even with a 2xx code.
                    if(response.code() == 401){
                        unAuthenticated()
                        return
                    }else if (!response.isSuccessful || response.body() == null) {
                        requestProductLive.value = responseEvent.failureResponse()
                        return
                    }
                    val res = response.body()
                    requestProductLive.value = responseEvent.successResponse(res)
                } catch (e: Exception) {
                    e.printStackTrace()
                    requestProductLive.value = responseEvent.failureResponse()
                }
            }

            override fun onFailure(call: Call<RequestProductDto>, t: Throwable) {
                if(call.isCanceled && t.message == "Canceled"){
                    //do nothing
                }else{
                    requestProductLive.value = responseEvent.failureResponse()
                }
            }

        })
    }




    /**
     * Fetches suggestions for term. Calls are not cancelled, so with several calls in flight each
     * reply posts to suggestionLive as it arrives.
     */
    fun getSuggestions(term: String) {
        val responseEvent = ResponseEvent<SuggestionProductDto>()
        _suggestionLive.value = responseEvent.loadingResponse()
        if (!NetworkingHelper.getNetworking().isOnline()) {
            _suggestionLive.value = responseEvent.networkErrorResponse()
            return
        }
        //call
        val call = apiService.getSuggestion(getSharedToken(), term)
        call.enqueue(object : Callback<SuggestionProductDto> {
            override fun onResponse(
                call: Call<SuggestionProductDto>,
                response: Response<SuggestionProductDto>
            ) {
                try {
                    // Same outcome rules as the other methods: 401 posts nothing, a failed status
                    // or empty body posts failure, and otherwise the body is posted as success.
                    if(response.code() == 401){
                        unAuthenticated()
                        return
                    }else if (!response.isSuccessful || response.body() == null) {
                        _suggestionLive.value = responseEvent.failureResponse()
                        return
                    }
                    val res = response.body()
                    _suggestionLive.value = responseEvent.successResponse(res)

                } catch (e: Exception) {
                    e.printStackTrace()
                    _suggestionLive.value = responseEvent.failureResponse()
                }
            }

            // Cancellation with the "Canceled" message is silent; any other transport error posts
            // failure.
            override fun onFailure(call: Call<SuggestionProductDto>, t: Throwable) {
                if(call.isCanceled && t.message == "Canceled"){
                    //do nothing
                }else{
                    _suggestionLive.value = responseEvent.failureResponse()
                }
            }

        })
    }
}
