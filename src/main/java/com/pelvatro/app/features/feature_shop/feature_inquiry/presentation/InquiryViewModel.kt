/*
 * Wraps an inquiry repository so a screen can fetch the inquiry list, change item quantities,
 * remove items and submit the inquiry. Each action method forwards to the repository, which
 * reports back through LiveData streams that this ViewModel re-exposes as fields. Callers observe
 * those streams and then read the error and message helpers below. The main inquiry stream is
 * handed to the base class at construction, and a separate Boolean stream signals a request to
 * open the inquiry.
 */
package com.pelvatro.app.features.feature_shop.feature_inquiry.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pelvatro.app.features.feature_shop.feature_inquiry.data.dto.InquiryDto
import com.pelvatro.app.features.feature_shop.feature_inquiry.data.model.InquiryItem
import com.pelvatro.app.features.feature_shop.feature_inquiry.data.repository.InquiryRepo
import com.pelvatro.app.features.feature_shop.presentation.util.BaseViewModel
import repo.remote.event.ResponseEvent

class InquiryViewModel : BaseViewModel<InquiryDto>() {

    private var repo: InquiryRepo? = InquiryRepo()

    /**
     * The cast narrows the repository stream to the read-only event type that init passes to the
     * base class.
     */
    val inquiryLiveDate =
        (repo!!.inquiryLive as LiveData<ResponseEvent<InquiryDto>>)

    val removeFromInquiryLiveData = repo!!.removeFromInquiryLive

    val addToInquiryLiveData = repo!!.addToInquiryLive
    val addByOneLiveData = repo!!.addByOneLive
    val reduceByOneLiveData = repo!!.reduceByOneLive
    val addToInquiryDefLiveData = repo!!.addToinquiryDef
    val submitInquiryLiveData = repo!!.submitInquiryLive

    /**
     * Kept private and mutable so only openInquiry can set it, while observers get the read-only
     * view below.
     */
    private val openInquiryLiveData = MutableLiveData<Boolean>()
    val openInquiryLive: LiveData<Boolean>
        get() = openInquiryLiveData

    init {
        setLiveDataVariable(inquiryLiveDate)
    }

    fun fetchData() {
        repo!!.getInquiry()
    }


    /**
     * A null item is ignored; otherwise the item is removed by its item_key.
     */
    fun removeFromInquiry(item: InquiryItem?) {
        item?.let {
            repo!!.removeFromInquiry(it.item_key)
        }
    }

    fun submitInquiry() {
        repo!!.submitInquiry()
    }


    fun addToInquiry(
        id: Int,
        qty: Int,
        size: String?,
        color: String?,
        keys: String,
        values: String
    ) {
        repo!!.addToInquiry(id, qty, size, color, keys, values)
    }


    fun addByOneInquiry(productId: Int, uniqueKey: String) {
        repo!!.addByOneInquiry(productId, uniqueKey)
    }

    fun reduceByOneInquiry(productId: Int, uniqueKey: String) {
        repo!!.reduceByOneInquiry(productId, uniqueKey)
    }

    fun addToInquiryWithDefault(productId: Int) {
        repo!!.addToInquiryDef(productId)
    }


    /**
     * Counts the products in the latest inquiry response, so three products give 3; no response
     * yet, or a null product list, gives 0.
     */
    fun getInquiryBadge(): Int {
        val value = inquiryLiveDate.value
        var count = 0
        if (value != null && value.result.datas.products != null) {
            count = value.result.datas.products!!.size
        }
        return count
    }

    fun openInquiry() {
        // Uses setValue, so it must be called on the main thread.
        openInquiryLiveData.value = true
    }


    /**
     * Each error pair reads the latest response of one stream. The has-check is true only when an
     * error is present. The getter's !! throws when the error is missing, and the catch turns that
     * into an empty string.
     */
    fun hasErrorAddNumInquiry() = try {
        addToInquiryLiveData.value?.result?.datas?.error != null
    } catch (e: Exception) {
        false
    }

    val errorAddNumInquiry: String
        get() = try {
            addToInquiryLiveData.value?.result?.datas?.error!!
        } catch (e: Exception) {
            ""
        }


    fun hasErrorAddByOne() = try {
        addByOneLiveData.value?.result?.datas?.error != null
    } catch (e: Exception) {
        false
    }

    fun getErrorAddByOne() = try {
        addByOneLiveData.value?.result?.datas?.error!!
    } catch (e: Exception) {
        ""
    }

    fun hasErrorReduceByOne() = try {
        reduceByOneLiveData.value?.result?.datas?.error != null
    } catch (e: Exception) {
        false
    }

    fun getErrorReduceByOne() = try {
        reduceByOneLiveData.value?.result?.datas?.error!!
    } catch (e: Exception) {
        ""
    }

    fun hasErrorAddInquiryDef() = try {
        addToInquiryDefLiveData.value?.result?.datas?.error != null
    } catch (e: Exception) {
        false
    }

    fun getErrorAddInquiryDef() = try {
        addToInquiryDefLiveData.value?.result?.datas?.error!!
    } catch (e: Exception) {
        ""
    }

    /**
     * Submit results are read from data rather than datas, unlike the quantity streams above.
     */
    fun getSubmitInquiryMessage() = try {
        submitInquiryLiveData.value?.result?.data?.message!!
    } catch (e: Exception) {
        ""
    }

    fun hasError() =
        submitInquiryLiveData.value?.result?.data?.error != null

    fun getError() = try {
        submitInquiryLiveData.value?.result?.data?.error!!
    } catch (e: Exception) {
        ""
    }

    /**
     * Drops the repository reference once the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        this.repo = null
    }


}
