/*
 * Loads one order through OrderRepo and turns three repository LiveData streams into values a view
 * can bind. orderDetailLive holds the order itself, requestReturnLive the result of starting a
 * return, and submitReturnLive the result of sending one. fetch, requestReturn and submitReturn
 * only forward to the repository, and their results come back through those streams. Most getters
 * read the latest value of one stream and fall back to null, false, an empty string or a
 * zero-toman label when a level is missing. getParcelPack and getCart instead require the data to
 * be present.
 */
package com.pelvatro.app.features.feature_shop.feature_order.presentation.detail

import Helpers.TextHelper
import android.view.View
import com.pelvatro.app.features.feature_shop.feature_cart.data.model.Cart
import com.pelvatro.app.features.feature_shop.feature_cart.data.model.CartItem
import com.pelvatro.app.features.feature_shop.feature_order.data.dto.OrderDetailDto
import com.pelvatro.app.features.feature_shop.feature_order.data.dto.SubmitReturnValidateErrorDto
import com.pelvatro.app.features.feature_shop.feature_order.data.model.ParcelPack
import com.pelvatro.app.features.feature_shop.feature_order.data.model.Reason
import com.pelvatro.app.features.feature_shop.feature_order.data.repository.OrderRepo
import com.pelvatro.app.features.feature_shop.presentation.util.BaseViewModel
import okhttp3.MultipartBody

class OrderDetailViewModel : BaseViewModel<OrderDetailDto>() {

    private var errors: SubmitReturnValidateErrorDto? = null
    private var repo: OrderRepo? = OrderRepo()
    val orderDetailLive = repo!!.orderDetailLive

    init {
        // This init block sits after orderDetailLive because property initialisers and init blocks
        // run in declaration order; placed above it, the call would receive a value not yet set.
        setLiveDataVariable(orderDetailLive)
    }

    val requestReturnLive = repo!!.requestReturnLive
    val submitReturnLive = repo!!.submitReturnLive

    fun getErrors(): SubmitReturnValidateErrorDto? {
        // errorsModel is returned only when it is a SubmitReturnValidateErrorDto; any other type,
        // or no value, yields null.
        val hasErrors = submitReturnLive.value?.errorsModel is SubmitReturnValidateErrorDto
        if (hasErrors)
            return submitReturnLive.value?.errorsModel as SubmitReturnValidateErrorDto
        return null
    }

    fun fetch(orderNo: String, status: String?) {
        repo!!.getOrder(orderNo, status)
    }

    fun requestReturn(orderNo: String, itemKey: String?) {
        repo!!.requestReturn(orderNo, itemKey)
    }

    fun submitReturn(orderNo: String, itemKey: String, reason: String?, detail: String, image1: MultipartBody.Part?, image2: MultipartBody.Part?, image3: MultipartBody.Part?) {
        repo!!.submitReturn(orderNo, itemKey, reason, detail, image1, image2, image3)
    }

    fun getOrderNumber(): String? {
        return orderDetailLive.value?.result?.data?.order?.order_number
    }

    fun getDateAt(): String? {
        return orderDetailLive.value?.result?.data?.order?.paid_at
    }

    fun getOrderPrice(): String {
        // pay_amount is formatted only when an order exists; otherwise the result is an empty
        // string, unlike the zero-toman fallback of the shipping and total getters.
        return orderDetailLive.value?.result?.data?.order?.let { TextHelper.toPersianPriceWithUnit(it.pay_amount) } ?: ""
    }

    fun getPayMethod(): String? {
        return orderDetailLive.value?.result?.data?.order?.method
    }

    fun getShippingCost(): String {
        return orderDetailLive.value?.result?.data?.order?.shipping_cost?.let { TextHelper.toPersianPriceWithUnit(it) }?: "۰ تومان"
    }

    fun getTotalPrice(): String {
        return orderDetailLive.value?.result?.data?.order?.cartt?.totalPrice?.let { TextHelper.toPersianPriceWithUnit(it) }?: "۰ تومان"
    }

    fun addressIsNull(): Boolean {
        return orderDetailLive.value?.result?.data?.order?.shipping_address == null
    }

    fun payableOrder(): Boolean {
        return orderDetailLive.value?.result?.data?.payable == true
    }
    fun hasReorder(): Boolean {
        return orderDetailLive.value?.result?.data?.reorder!=null
    }
    fun getReorderTitle(): String {
        return orderDetailLive.value?.result?.data?.reorder ?: ""
    }
    fun getReorderBody(): String {
        return orderDetailLive.value?.result?.data?.reorderBody ?: ""
    }

    fun getReorderDialogBtnTitle(): String {
        return orderDetailLive.value?.result?.data?.reorderDialogBtn ?: ""
    }

    fun getCompleteAddress(): String {
        val order = orderDetailLive.value?.result?.data?.order
        // Builds three lines: province، city، address, then the postal-code label, then the
        // recipient name.
        return "${order?.shipping_province}، ${order?.shipping_city}، ${order?.shipping_address}" +
                "\n" +
                "کد پستی: ${order?.postalCode}" + "\n" +
                "${order?.shipping_name}"
    }

    fun getCartItems(): List<CartItem> {
        // Tag each item with its map key and attach the matching vendor order's button
        return orderDetailLive.value?.result?.data?.order?.cartt?.items?.apply {
            // apply changes the order's item map in place, so the keys and buttons stay on the
            // stored CartItem objects. With items {"a": x} and a vendor order whose itemKey is
            // "a", x gets uniqueKey "a" and that vendor order's button. Vendor orders whose
            // itemKey is not in the map are skipped.
            forEach { it.value.uniqueKey = it.key }
            orderDetailLive.value?.result?.data?.order?.vendororders?.forEach {
                get(it.itemKey)?.button = it.button
            }
        }?.values?.toMutableList() ?: listOf()
    }

    fun getCartId(): Int {
        val order = orderDetailLive.value?.result?.data?.order
        return order?.cart_id ?: 0
    }

    fun getParcelsSectionVisibility(): Int {
        return if (hasParcel()) View.VISIBLE else View.GONE
    }

    fun hasParcel(): Boolean {
        val parcels = orderDetailLive.value?.result?.data?.parcels
        // True only for a non-empty parcel list; a null list and an empty one both give false,
        // which hides the section.
        return !(parcels == null || parcels.isEmpty())
    }

    fun getParcelPack(): List<ParcelPack> {
        // The !! throws when parcels is null, so callers should check hasParcel first.
        return orderDetailLive.value?.result?.data?.parcels!!
    }

    fun getCart(): Cart {
        // Throws when the order or its cart is missing; unlike getTotalPrice, this getter has no
        // fallback.
        return orderDetailLive.value?.result?.data?.order?.cartt!!
    }

    fun getReasonsForReturn(): ArrayList<Reason> {
        val list = arrayListOf<Reason>()
        // The reasons are cast to a map of id to text, and each entry becomes a Reason in the
        // map's iteration order. A missing map gives an empty list.
        val reasonsMap = requestReturnLive.value?.result?.data?.reasons as HashMap<Int, String>?
        reasonsMap?.let { mapy ->
            mapy.forEach {
                val reason = Reason(it.key, it.value)
                list.add(reason)
            }
        }
        return list
    }

    fun hasReturnRequestError(): Boolean {
        return requestReturnLive.value?.result?.data?.error != null
    }

    fun getReturnRequestError(): String? {
        return requestReturnLive.value?.result?.data?.error
    }

    fun hasReturnSubmitError(): Boolean {
        return submitReturnLive.value?.result?.data?.error != null
    }

    fun getReturnSubmitError(): String? {
        return submitReturnLive.value?.result?.data?.error
    }

    fun hasError(): Boolean {
        return orderDetailLive.value?.result?.data?.error != null
    }

    fun getError(): String {
        return orderDetailLive.value?.result?.data?.error ?: ""
    }

    fun getMessageSubmitReturn(): String {
        return submitReturnLive.value?.result?.data?.message ?: ""
    }

    override fun onCleared() {
        super.onCleared()
        // After this, any repo!! call throws, while the three LiveData fields keep their
        // references to the repository's streams.
        repo = null
    }

}
