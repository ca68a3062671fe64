/*
 * Backs the profile screen with order-status data. It creates an OrderRepo, exposes the repo's
 * orderStatusesLive as statusLive, and registers it with the base class in init. fetch asks the
 * repo to load the statuses. getWalletAmount and getFullName read the user from the latest result
 * and fall back to 0 and "" until one arrives.
 */
package com.pelvatro.app.features.feature_shop.feature_profile.presentation

import androidx.lifecycle.LiveData
import com.pelvatro.app.features.feature_shop.feature_order.data.dto.OrderStatusesDto
import com.pelvatro.app.features.feature_shop.feature_order.data.repository.OrderRepo
import com.pelvatro.app.features.feature_shop.presentation.util.BaseViewModel
import repo.remote.event.ResponseEvent

class ProfileViewModel : BaseViewModel<OrderStatusesDto>() {
    var repo : OrderRepo? = OrderRepo()

    /**
     * Property initializers and init run in declaration order, so repo already exists here and
     * statusLive is set before init uses it.
     */
    val statusLive : LiveData<ResponseEvent<OrderStatusesDto>> = repo!!.orderStatusesLive

    init {
        setLiveDataVariable(statusLive)
    }

    fun fetch(){
        repo!!.getOrderStatuses()
    }

    fun getWalletAmount() : Int{

        val user = statusLive.value?.result?.data?.user

        user?.let {
            // The wallet is the sum of both balances, e.g. balance 120 and shop_balance 30 give
            // 150.
            return user.balance + user.shop_balance
        }

        return 0
    }

    fun getFullName() : String{

        val user = statusLive.value?.result?.data?.user

        user?.let {
            // The format is chosen only by whether fname_fa is non-null.
            return if (user.fname_fa != null){
                "دکتر ${user.fname_fa!!} ${user.lname_fa!!}"
            } else{
                "Dr. ${user.fname!!} ${user.lname!!}"
            }
        }

        return ""
    }

    override fun onCleared() {
        super.onCleared()
        repo = null
    }
}
