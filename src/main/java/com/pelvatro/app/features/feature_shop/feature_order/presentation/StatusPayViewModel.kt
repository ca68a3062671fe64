/*
 * Lets a view check an order through OrderRepo: checkOrder forwards to the repository, and the
 * result arrives on the repository's checkOrderLive, which is exposed unchanged. The getters read
 * fields of the latest posted value, so they require a response to have arrived.
 */
package com.pelvatro.app.features.feature_shop.feature_order.presentation

import androidx.lifecycle.ViewModel
import com.pelvatro.app.features.feature_shop.feature_order.data.dto.CheckOrderDto
import com.pelvatro.app.features.feature_shop.feature_order.data.repository.OrderRepo
import repo.remote.event.ResponseEvent

class StatusPayViewModel : ViewModel() {

    private var repo: OrderRepo? = OrderRepo()
    val checkOrderLive = repo!!.checkOrderLive

    fun clearCheckOrder() {
        // Overwrites the shared LiveData with a loading event, so observers stop seeing the
        // previous result before the next checkOrder.
        checkOrderLive.value = ResponseEvent<CheckOrderDto>().loadingResponse()
    }

    fun checkOrder(oId: Int?, callbackHash: String? = null) {
        repo!!.checkOrder(oId, callbackHash)
    }

    fun getError(): String? {
        // The !! on value throws if nothing has been posted yet, and hasError and the other
        // getters share that precondition.
        return checkOrderLive.value!!.result.data.error
    }

    fun hasError(): Boolean {
        return getError() != null
    }

    fun getMessageSuccess(): String? {
        return checkOrderLive.value!!.result.data.message
    }

    fun getOrderNo(): String? {
        return checkOrderLive.value!!.result.data.orderNo
    }

    fun getTrackingCode(): String? {
        return checkOrderLive.value!!.result.data.trackingCode
    }

    fun getCurrentCreditInt(): Int? {
        return checkOrderLive.value!!.result.data.user?.shop_balance
    }
    fun currentCreditIsValid():Boolean{
        return getCurrentCreditInt()!=null
    }
    fun getCurrentBalanceInt(): Int? {
        return checkOrderLive.value!!.result.data.user?.balance
    }
    fun currentBalanceIsValid():Boolean{
        return getCurrentBalanceInt()!=null
    }

    override fun onCleared() {
        super.onCleared()
        // After this, any repo!! call throws, while checkOrderLive keeps its reference to the
        // repository's stream.
        repo = null
    }

}
