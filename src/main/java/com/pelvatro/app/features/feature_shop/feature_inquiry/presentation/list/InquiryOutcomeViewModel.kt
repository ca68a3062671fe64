/*
 * Wires a view model to a single inquiry repository. The repository is built at init, and its
 * LiveData is exposed as inquiryLive and registered with the base class. Fetch requests are passed
 * straight through, so their results come back on that stream.
 */
package com.pelvatro.app.features.feature_shop.feature_inquiry.presentation.list

import androidx.lifecycle.LiveData
import com.pelvatro.app.features.feature_shop.feature_inquiry.data.dto.InquiryOutcomeDto
import com.pelvatro.app.features.feature_shop.feature_inquiry.data.repository.InquiryOutcomeRepo
import com.pelvatro.app.features.feature_shop.presentation.util.BaseViewModel
import repo.remote.event.ResponseEvent

class InquiryOutcomeViewModel : BaseViewModel<InquiryOutcomeDto>() {

    private var repo: InquiryOutcomeRepo?
    val inquiryLive: LiveData<ResponseEvent<InquiryOutcomeDto>>


    init {
        repo = InquiryOutcomeRepo()
        inquiryLive = repo!!.inquiryLive
        setLiveDataVariable(inquiryLive)
    }

    fun fetchAllInquiries(page: Int = 1) {
        repo!!.getAllInquiries(page)
    }

    override fun onCleared() {
        super.onCleared()
        repo = null
    }

}
