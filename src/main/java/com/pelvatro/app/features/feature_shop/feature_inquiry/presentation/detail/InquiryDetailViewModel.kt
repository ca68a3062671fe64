/*
 * Holds one inquiry's detail and its re-inquiry result, both taken from InquiryOutcomeRepo as
 * LiveData, and turns the latest detail event into plain values for the screen. fetch and
 * reinquiry only pass the id to the repository, and their results arrive later through the two
 * LiveData fields. Until such a value exists with every link of its chain non-null, each getter
 * returns a default: an empty string, 0, false or an empty list. onCleared drops the repository
 * reference, so fetch and reinquiry throw after it.
 */
package com.pelvatro.app.features.feature_shop.feature_inquiry.presentation.detail

import Helpers.TextHelper
import androidx.lifecycle.LiveData
import com.pelvatro.app.features.feature_shop.feature_inquiry.data.dto.InquiryDetailDto
import com.pelvatro.app.features.feature_shop.feature_inquiry.data.dto.ReinquiryDto
import com.pelvatro.app.features.feature_shop.feature_inquiry.data.model.InquiryItem
import com.pelvatro.app.features.feature_shop.feature_inquiry.data.repository.InquiryOutcomeRepo
import com.pelvatro.app.features.feature_shop.presentation.util.BaseViewModel
import repo.remote.event.ResponseEvent

class InquiryDetailViewModel : BaseViewModel<InquiryDetailDto>() {

    /**
     * Nullable so that onCleared can release it, and every later use asserts that it is non-null.
     */
    private var repo: InquiryOutcomeRepo? = InquiryOutcomeRepo()

    /**
     * Both streams are read once, at construction, so they keep pointing at the repository's
     * LiveData even after repo is set to null.
     */
    val inquiryDetailLive: LiveData<ResponseEvent<InquiryDetailDto>> = repo!!.inquiryDetailLive
    val reinquiryLiveData: LiveData<ResponseEvent<ReinquiryDto>> = repo!!.reinquiryInquiryLive

    init {
        // Hands the detail stream to BaseViewModel as its LiveData variable.
        setLiveDataVariable(inquiryDetailLive)
    }

    fun fetch(inquiryId: String) {
        repo!!.getInquiry(inquiryId)
    }

    fun reinquiry(inquiryId: String){
        repo!!.reinquiry(inquiryId)
    }

    fun getInquiryNumber(): String {
        // A null anywhere in the chain throws NullPointerException, which is caught here to return
        // an empty string. The other try-based getters below follow the same pattern.
        return try {
            inquiryDetailLive.value!!.result!!.data!!.inquiry!!.inquiry_number!!
        } catch (e: Exception) {
            ""
        }
    }

    fun getPendAt(): String {
        return try {
            inquiryDetailLive.value!!.result!!.data!!.inquiry!!.pendAt!!
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Only null counts as absent, so an empty string still counts as present.
     */
    fun hasExpireAt(): Boolean {
        return inquiryDetailLive.value?.result?.data?.inquiry?.expireAt != null
    }

    fun getExpireAt(): String {
        return try {
            inquiryDetailLive.value!!.result!!.data!!.inquiry!!.expireAt!!
        } catch (e: Exception) {
            ""
        }
    }

    fun hasNote(): Boolean {
        return inquiryDetailLive.value?.result?.data?.inquiry?.note != null
    }

    fun getNote(): String {
        return try {
            inquiryDetailLive.value!!.result!!.data!!.inquiry!!.note!!
        } catch (e: Exception) {
            ""
        }
    }

    fun getStatus(): String {
        return try {
            inquiryDetailLive.value!!.result!!.data!!.inquiry!!.status!!
        } catch (e: Exception) {
            ""
        }
    }

    fun getStatusFa(): String {
        return try {
            inquiryDetailLive.value!!.result!!.data!!.inquiry!!.status_fa!!
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * A missing price returns false, and so does a zero or negative price.
     */
    fun hasPrice(): Boolean {
        val price =
            inquiryDetailLive.value?.result?.data?.inquiry?.totalPrice ?: return false
        return price > 0
    }

    /**
     * When no price is loaded, this returns a fixed literal instead of formatting zero through
     * TextHelper.
     */
    fun getTotalPriceStr(): String {
        val price = inquiryDetailLive.value?.result?.data?.inquiry?.totalPrice

        return (price?.let { TextHelper.toPersianPriceWithUnit(it) }
            ?: "\u06f0 \u062a\u0648\u0645\u0627\u0646")
    }

    /**
     * Only an explicit true counts, so a null payable gives false.
     */
    fun payable(): Boolean {
        return inquiryDetailLive.value?.result?.data?.payable == true
    }

    fun hasReInquiry(): Boolean {
        val data = inquiryDetailLive.value?.result?.data
        return data?.reinquiry != null
    }

    /**
     * A missing quantity shows as 0. The unit suffix is appended before the conversion, so the
     * whole string passes through toPersianNumber.
     */
    fun getCountStr(): String {
        val count = inquiryDetailLive.value?.result?.data?.inquiry?.totalQty ?: 0
        return TextHelper.toPersianNumber(count.toString() + " \u0639\u062f\u062f")
    }

    fun getReInquiryTitle(): String {
        return try {
            inquiryDetailLive.value!!.result!!.data!!.reinquiry!!
        } catch (e: Exception) {
            ""
        }
    }

    fun getReInquiryBody(): String {
        return try {
            inquiryDetailLive.value!!.result!!.data!!.reinquiryBody!!
        } catch (e: Exception) {
            ""
        }
    }

    fun getReInquiryDialogBtnTitle(): String {
        return try {
            inquiryDetailLive.value!!.result!!.data!!.reinquiryDialogBtn!!
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 0 is returned when no inquiry is loaded.
     */
    fun getInquiryId(): Int {
        return inquiryDetailLive.value?.result?.data?.inquiry?.id ?: 0
    }

    fun getInquiryItems(): List<InquiryItem> {
        return inquiryDetailLive.value?.result?.data?.inquiry?.items
            ?: emptyList()
    }

    fun hasError(): Boolean {
        val data = inquiryDetailLive.value?.result?.data
        return data?.error != null
    }

    fun getError(): String {
        return inquiryDetailLive.value?.result?.data?.error ?: ""
    }

    /**
     * Ids are collected in the order of selectedItems, and duplicates are kept.
     */
    fun provideSelectedProducts(selectedItems: ArrayList<InquiryItem>): String {

        val selectedIds = ArrayList<Int>()
        for (item in selectedItems)
            selectedIds.add(item.id)

        //do normalize selected list for api
        return normalizeListForApi(selectedIds)
    }

    /**
     * Example: ids [3, 7, 12] print as "[3, 7, 12]". Removing the brackets and the space after
     * each comma gives "3,7,12", and an empty list gives "".
     */
    private fun normalizeListForApi(ids: ArrayList<Int>): String {
        var ans = ""
        try {
            ans =
                ids.toString().replace("[", "").replace(", ", ",").replace("]", "")
                    .trim()
        } catch (e: Exception) {
        }
        return ans
    }

    /**
     * This reads the re-inquiry stream, which is separate from the detail stream that the getters
     * above use.
     */
    fun hasErrorReinquiry(): Boolean {
        val data = reinquiryLiveData.value?.result?.data
        return data?.error != null
    }

    fun getErrorReinquiry(): String {
        var data = ""
        try {
            data = reinquiryLiveData.value!!.result!!.data!!.error!!
        } catch (e: Exception) {
        }
        return data
    }

    fun getReinquiryMessage(): String {
        var data = ""
        try {
            data = reinquiryLiveData.value!!.result!!.data!!.message!!
        } catch (e: Exception) {
        }
        return data
    }

    override fun onCleared() {
        super.onCleared()
        // After this line, fetch and reinquiry throw on the non-null assertion.
        repo = null
    }

}
