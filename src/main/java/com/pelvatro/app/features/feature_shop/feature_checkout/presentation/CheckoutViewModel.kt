/*
 * Holds the checkout screen's state and turns the repository's checkout, payment-link and coupon
 * responses into display values. The network calls (checkout, getPlink, setCoupon) go through
 * CheckoutRepo. Their results come back through the LiveData objects taken from the repo in init,
 * and most getters read the latest value from those. Getters on the checkout result assume a
 * checkout response is already loaded, and the plink and coupon getters that use !! make the same
 * assumption about their own response. The chosen address and the two balance choices are kept in
 * this class's own LiveData.
 */
package com.pelvatro.app.features.feature_shop.feature_checkout.presentation

import Helpers.TextHelper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelvatro.app.features.feature_shop.feature_address.data.model.Address
import com.pelvatro.app.features.feature_shop.feature_checkout.data.dto.CheckoutDto
import com.pelvatro.app.features.feature_shop.feature_checkout.data.dto.CouponDto
import com.pelvatro.app.features.feature_shop.feature_checkout.data.dto.PlinkDto
import com.pelvatro.app.features.feature_shop.feature_checkout.data.repository.CheckoutRepo

import controllers.nonUiController.OpenGatewayController
import controllers.nonUiController.OpenType

import repo.remote.event.ResponseEvent

class CheckoutViewModel : ViewModel() {
    /**
     * Set in init and cleared in onCleared, so every call that forwards to the repo with !! must
     * happen between those two points.
     */
    private var repo: CheckoutRepo? = null
    private var plinkLive : LiveData<ResponseEvent<PlinkDto>>
    private val couponLive: LiveData<ResponseEvent<CouponDto>>
    private val _checkoutDtoLive: MutableLiveData<ResponseEvent<CheckoutDto>>
    private val addressLive = MutableLiveData<Address?>()
    private val useBalanceLive = MutableLiveData<String?>()
    private val useShopBalanceLive = MutableLiveData<String?>()
    /**
     * Held only for callers through getTempCartId and setTempCartId; nothing in this class reads
     * it.
     */
    private var tempCartId: Int = 0

    var callbackHash: String? = null
    /**
     * Mirrors the value into the gateway controller so the two never differ. A Kotlin property
     * initializer writes the backing field without calling the setter, so openGatewayController
     * being declared later is not touched during construction.
     */
    var inbound: Boolean = false
        set(value) {
            field = value
            openGatewayController.isInbound = value
        }


    private val openGatewayController = OpenGatewayController()


    /**
     * Takes the repo's LiveData objects once, so values the repo posts later reach the same
     * instances the screen observes.
     */
    init {
        repo = CheckoutRepo()
        _checkoutDtoLive = repo!!.checkoutMutableLive
        plinkLive = repo!!.plinkLive
        couponLive = repo!!.couponLive
    }

    fun getPlinkLive(): LiveData<ResponseEvent<PlinkDto>> {
        return plinkLive
    }

    /**
     * Replaces the reference that getPlinkLive and the plink getters below read from; observers
     * already attached to the old instance stay on it.
     */
    fun setPlinkLive(plinkLive : LiveData<ResponseEvent<PlinkDto>>){
        this.plinkLive = plinkLive
    }

    fun getCouponLive(): LiveData<ResponseEvent<CouponDto>> {
        return couponLive
    }

    fun getAddressLive(): MutableLiveData<Address?> {
        return addressLive
    }


    fun getTempCartId(): Int {
        return tempCartId
    }

    fun setTempCartId(tempCartId: Int) {
        this.tempCartId = tempCartId
    }

    fun getOpenGatewayType(): OpenType {
        return openGatewayController.openType
    }

    fun checkout(cartId: Int, shippingId: Int) {
        repo!!.checkout(cartId, shippingId)
    }

    fun checkout(cartId: Int, useBalance: String?, useShopBalance: String?, shippingId: Int) {
        repo!!.checkout(cartId, useBalance, useShopBalance, shippingId, 0)
    }

    fun getPlink(cartId: Int, addressId: Int, shippingId: Int, gatewayId: Int , useBalance: String?, useShopBalance: String?) {
        repo!!.getPlink(cartId, addressId, shippingId, gatewayId, useBalance, useShopBalance)
    }

    fun setCoupon(couponCode: String) {
        repo!!.setCoupon(couponCode)
    }

    /**
     * Wraps a checkout result obtained elsewhere as a successful event and posts it to the repo's
     * own checkout LiveData, so observers react as if the repo had loaded it. It then copies its
     * address into addressLive, which may be null.
     */
    fun setCheckoutResultData(checkoutDto: CheckoutDto) {
        val res = ResponseEvent<CheckoutDto>()
        res.successResponse(checkoutDto)
        _checkoutDtoLive.value = res
        setAddress(checkoutDto.data.address)
    }

    /**
     * True when the loaded checkout carries no address; it throws if no checkout result has been
     * posted yet.
     */
    fun mustBeShowPersonalInfo(): Boolean {
        return _checkoutDtoLive.value!!.result?.data!!.address == null
    }

    private fun getDefaultAddress(): Address? {
        return addressLive.value
    }

    /**
     * Returns 0 when no address is selected.
     */
    fun getAddressId(): Int {
        return if (getDefaultAddress() != null) getDefaultAddress()!!.id else 0
    }

    /**
     * Builds three lines from the address in addressLive: province, city and street; then the
     * postal code after a label; then the name.
     */
    fun getCompleteAddress(): String {
        return "${getDefaultAddress()?.province?.name}، ${getDefaultAddress()?.city?.name_fa}، " +
                "${getDefaultAddress()?.address}\n" +
                "کد پستی: ${getDefaultAddress()?.postalCode}\n${getDefaultAddress()?.name}"
    }


    fun getCheckoutResultLive(): LiveData<ResponseEvent<CheckoutDto>> {
        return _checkoutDtoLive
    }

    fun getSubtotalAmount(): String {
        return TextHelper.toPersianPriceWithUnit(_checkoutDtoLive.value!!.result?.data!!.subTotal)
    }

    fun getDiscountAmount(): String {
        return TextHelper.toPersianPriceWithUnit(_checkoutDtoLive.value!!.result?.data!!.discount)
    }

    fun getCouponCode(): String {
        // Appends the coupon code in parentheses to the discount label when one is present,
        // otherwise returns the bare label.
        return _checkoutDtoLive.value!!.result!!.data.couponCode?.let { "تخفیف ($it)" } ?: run { "تخفیف" }
    }

    fun mustBeShowDiscount(): Boolean {
        return _checkoutDtoLive.value!!.result!!.data.showDiscount
    }

    fun vatIsNull(): Boolean {
        return _checkoutDtoLive.value!!.result!!.data.vat == null
    }

    fun getVatAmount(): String {
        // Returns an empty string rather than a formatted zero when vat is null; vatIsNull lets
        // the screen hide the row instead.
        return _checkoutDtoLive.value!!.result?.data!!.vat?.let { TextHelper.toPersianPriceWithUnit(it) } ?: ""
    }

    fun getShippingCost(): String {
        return _checkoutDtoLive.value!!.result?.data!!.shippingCost
    }

    fun mustBeShowEditCart(): Boolean {
        return _checkoutDtoLive.value!!.result?.data!!.editableCart
    }

    /**
     * The pair "Current" and "Amount" reads two different values: the user's stored balance and
     * the amount this checkout takes from it.
     */
    fun getCurrentCreditInt() : Int{
        return _checkoutDtoLive.value!!.result?.data!!.user.shop_balance
    }

    fun getAmountCreditInt() : Int{
        return _checkoutDtoLive.value!!.result?.data!!.shopBalance
    }

    fun getCurrentBalanceInt() : Int{
        return _checkoutDtoLive.value!!.result?.data!!.user.balance
    }

    fun getAmountBalanceInt() : Int{
        return _checkoutDtoLive.value!!.result?.data!!.balance
    }

    fun getCurrentCredit(): String {
        return toPersianWithoutUnit(getCurrentCreditInt())
    }

    fun getCurrentBalance(): String {
        return toPersianWithoutUnit(getCurrentBalanceInt())
    }

    /**
     * A zero amount is formatted with its unit and no sign. Any other amount gets a hyphen and the
     * currency suffix; for example, 5000 becomes toPersianPrice(5000) followed by "-" and "
     * تومان".
     */
    fun getAmountCredit(): String {
        return if (getAmountCreditInt() == 0) toPersian(getAmountCreditInt()) else TextHelper.toPersianPrice(getAmountCreditInt()) + "-" + " تومان"
    }

    fun getAmountBalance(): String {
        return if (getAmountBalanceInt() == 0) toPersian(getAmountBalanceInt()) else TextHelper.toPersianPrice(getAmountBalanceInt()) + "-" + " تومان"
    }

    fun getTotalPrice(): String {
        return TextHelper.toPersianPriceWithUnit(_checkoutDtoLive.value!!.result?.data!!.totalPrice)
    }

    fun getCartQty(): String {
        return TextHelper.toPersianNumber(_checkoutDtoLive.value!!.result?.data!!.totalQty.toString())
    }

    fun getCurrentCallbackHash(): String? {
        return plinkLive.value?.result?.data?.callbackHash
    }

    fun getCurrentInbound(): Boolean {
        // Defaults to true when no payment-link data has arrived yet.
        return plinkLive.value?.result?.data?.inbound ?: true
    }

    fun getOId(): Int {
        // Returns 0 when the payment-link response has no oid, but throws if plinkLive holds no
        // value at all.
        return plinkLive.value!!.result?.data!!.oid ?: 0
    }

    fun couponHasError(): Boolean {
        // Requires a coupon response to be posted already; the error text being present is what
        // marks the coupon as rejected.
        return couponLive.value!!.result!!.data.error != null
    }

    fun getErrorCoupon(): String? {
        return couponLive.value!!.result!!.data.error
    }

    fun getSuccessCoupon(): String? {
        return couponLive.value!!.result!!.data.message
    }

    fun setAddress(address: Address?) {
        addressLive.value = address
    }

    private fun toPersian(amount: Int): String {
        return TextHelper.toPersianPriceWithUnit(amount)
    }

    private fun toPersianWithoutUnit(amount: Int): String {
        return TextHelper.toPersianPrice(amount)
    }

    /**
     * The marker is "use" when the balance is applied and null when it is not. Because the type is
     * String?, getBalanceValue and getShopBalanceValue can be passed straight to the matching
     * parameters of checkout and getPlink.
     */
    fun useBalance() {
        useBalanceLive.value = "use"
    }

    fun useShopBalance() {
        useShopBalanceLive.value = "use"
    }

    fun unuseBalance() {
        useBalanceLive.value = null
    }

    fun unuseShopBalance() {
        useShopBalanceLive.value = null
    }

    fun getShopBalanceValue(): String? {
        return useShopBalanceLive.value
    }

    fun getBalanceValue(): String? {
        return useBalanceLive.value
    }


    fun hasError(): Boolean {
        return _checkoutDtoLive.value?.result?.data?.error != null
    }

    fun getError(): String? {
        return _checkoutDtoLive.value?.result?.data?.error
    }

    // A "reload" error is not shown; it is handled by mustBeReloadCheckout()
    fun hasErrorPlink(): Boolean {
        return plinkLive.value?.result?.data?.error != null &&
                plinkLive.value?.result?.data?.error != "reload"
    }

    fun getErrorPlink(): String {
        return plinkLive.value?.result?.data?.error ?: ""
    }

    /**
     * Pairs with hasErrorPlink: the "reload" error value triggers a new checkout load instead of
     * an error message.
     */
    fun mustBeReloadCheckout(): Boolean {
        return plinkLive.value?.result?.data?.error == "reload"
    }

    fun checkoutHasNote() : Boolean{
        return  _checkoutDtoLive.value?.result?.data?.note != null
    }

    fun getCheckoutNote(): String{
        return  _checkoutDtoLive.value?.result?.data?.note ?: ""
    }

    /**
     * Drops the repo reference when the ViewModel is cleared; calls that reach repo!! after this
     * throw.
     */
    override fun onCleared() {
        super.onCleared()
        repo = null
    }
}
