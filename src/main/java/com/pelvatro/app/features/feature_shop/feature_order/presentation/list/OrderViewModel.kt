/*
 * Gives the order list screen the repository's orders LiveData and registers that same LiveData
 * with BaseViewModel through setLiveDataVariable. fetchAllOrders only starts a repository request,
 * and its results arrive through ordersLive.
 */
package com.pelvatro.app.features.feature_shop.feature_order.presentation.list

import androidx.lifecycle.LiveData
import com.pelvatro.app.features.feature_shop.feature_order.data.dto.OrdersDto
import com.pelvatro.app.features.feature_shop.feature_order.data.repository.OrderRepo
import com.pelvatro.app.features.feature_shop.presentation.util.BaseViewModel
import repo.remote.event.ResponseEvent

class OrderViewModel : BaseViewModel<OrdersDto>() {

    private var repo: OrderRepo? = null

    private val _ordersLive: LiveData<ResponseEvent<OrdersDto>>

    init {
        repo = OrderRepo()
        // The LiveData is captured once here, so ordersLive still works after onCleared drops the
        // repository.
        _ordersLive = repo!!.ordersLive

        setLiveDataVariable(_ordersLive)
    }

    val ordersLive get() = _ordersLive

    /**
     * page defaults to 1, and status is passed on unchanged, including null.
     */
    fun fetchAllOrders(page: Int = 1, status: String?) {
        repo!!.getAllOrders(page, status)
    }

    override fun onCleared() {
        super.onCleared()

        // fetchAllOrders must not be called after this point, because its !! throws on the null
        // repository.
        repo = null
    }

}
