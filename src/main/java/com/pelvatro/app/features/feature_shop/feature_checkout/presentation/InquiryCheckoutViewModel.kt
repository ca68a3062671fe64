/*
 * Backs the checkout screen for an inquiry-based order and turns server results into display
 * strings. Requests go through CheckoutRepo (checkoutInquiry, getPlink, setCoupon), and the
 * answers arrive in the repo's LiveData objects, which this class exposes and reads. Most checkout
 * and coupon getters unwrap value and result with !!, so call them only after a successful result
 * has arrived or after setCheckoutResultData has seeded one. The chosen address and the two
 * balance toggles are kept here in local LiveData, not in the repo.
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

class InquiryCheckoutViewModel : ViewModel() {
    val addressLive = MutableLiveData<Address>()
    private val useBalanceLive = MutableLiveData<String>()
    private val useShopBalanceLive = MutableLiveData<String>()
    var tempInquiryId: Int = 0
    /**
     * The setter copies the flag into openGatewayController, so the gateway it opens uses the same
     * inbound mode as this model.
     */
    var inbound: Boolean = false
        set(value) {
            field = value
            openGatewayController.isInbound = value
        }
    var callbackHash: String? = null

    private val openGatewayController: OpenGatewayController = OpenGatewayController()
    val openGatewayType: OpenType
        get() = openGatewayController.openType


    private var repo: CheckoutRepo? = null

    /**
     * Property initializers and init blocks run in declaration order, and _checkoutDtoLive,
     * plinkLive and couponLive below all read repo!!. This block must stay above them, or
     * construction throws.
     */
    init {
        repo = CheckoutRepo()
    }

    fun checkoutInquiry(inquiryId: String, selectedItems: String) {
        repo!!.checkoutInquiry(inquiryId, selectedItems)
    }

    fun checkoutInquiry(
        inquiryId: String,
        selectedItems: String,
        useBalance: String?,
        useShopBalance: String?,
        shippingId: Int
    ) {
        repo!!.checkoutInquiry(inquiryId, selectedItems, useBalance, useShopBalance, shippingId, 0)
    }

    fun getPlink(
        cartId: Int,
        addressId: Int,
        shippingId: Int,
        gatewayId: Int,
        useBalance: String?,
        useShopBalance: String?,
        selectedItems: String?
    ) {
        repo!!.getPlink(cartId, addressId, shippingId, gatewayId, useBalance, useShopBalance, selectedItems)
    }

    fun setCoupon(couponCode: String) {
        repo!!.setCoupon(couponCode)
    }

    /**
     * This is the repo's own LiveData object, so network results and values set by
     * setCheckoutResultData reach the same observers.
     */
    private var _checkoutDtoLive =  repo!!.checkoutMutableLive
    /**
     * Wraps an existing CheckoutDto in a success event so the screen can render without a new
     * request. It also syncs addressLive with the address in that result. Assigning value needs
     * the main thread.
     */
    fun setCheckoutResultData(checkoutDto: CheckoutDto) {
        val responseEvent = ResponseEvent<CheckoutDto>()
        responseEvent.successResponse(checkoutDto)
        _checkoutDtoLive.value = responseEvent
        setAddress(checkoutDto.data.address)
    }
    /**
     * True when the current checkout result carries no address.
     */
    fun mustBeShowPersonalInfo(): Boolean {
        return _checkoutDtoLive.value!!.result!!.data.address == null
    }

    private val defaultAddress: Address?
        get() {
            val defaultAddress = addressLive.value
            if (defaultAddress != null) {
                return defaultAddress
            }
            return null
        }

    /**
     * Falls back to 0 when no address is selected or the selected address has no id.
     */
    val addressId: Int
        get() {
            if (defaultAddress != null) {
                defaultAddress!!.id?.let {
                    return it
                }
            }
            return 0
        }

    /**
     * Kotlin string templates print a null part as the text null, so an address missing a province
     * or postal code shows that word in its place.
     */
    val completeAddress: String
        get() {
            return "${defaultAddress?.province?.name}، " +
                    "${defaultAddress?.city?.name_fa}، " +
                    "${defaultAddress?.address}\n" +
                    "کد پستی: ${defaultAddress?.postalCode}\n" +
                    "${defaultAddress?.name}"
        }



    val checkoutResultLive: LiveData<ResponseEvent<CheckoutDto>>
        get() {
           return _checkoutDtoLive
        }


    val subtotalAmount: String
        get() {
            return TextHelper.toPersianPriceWithUnit(_checkoutDtoLive.value!!.result!!.data.subTotal)
        }

    val discountAmount: String
        get() {
            return TextHelper.toPersianPriceWithUnit(_checkoutDtoLive.value!!.result!!.data.discount)
        }
    /**
     * Builds the discount label, adding the coupon code in parentheses only when the result has
     * one.
     */
    val couponCode: String
        get() {
            val couponCode: String? = _checkoutDtoLive.value!!.result!!.data.couponCode
            if (couponCode != null) {
                return "تخفیف (${couponCode})"
            }
            return "تخفیف"
        }

    fun mustBeShowDiscount(): Boolean {
        return _checkoutDtoLive.value!!.result!!.data.showDiscount
    }

    fun vatIsNull(): Boolean {
        return _checkoutDtoLive.value!!.result!!.data.vat == null
    }
    /**
     * Returns an empty string when vat is null; use vatIsNull to decide whether to show the row at
     * all.
     */
    val vatAmount: String
        get() {
            return _checkoutDtoLive.value!!.result!!.data.vat?.let {
                TextHelper.toPersianPriceWithUnit(
                    it
                )
            }
                ?: ""
        }
    val shippingCost: String
        get() {
            return _checkoutDtoLive.value!!.result!!.data.shippingCost
        }


    fun mustBeShowEditCart(): Boolean {
        return _checkoutDtoLive.value!!.result!!.data.editableCart
    }

    /**
     * The current* values come from the user object in the result, while the amount* values come
     * from the top-level data fields.
     */
    val currentCreditInt: Int
        get() {
            return _checkoutDtoLive.value!!.result!!.data.user.shop_balance
        }
    val amountCreditInt: Int
        get() {
            return _checkoutDtoLive.value!!.result!!.data.shopBalance
        }
    val currentBalanceInt: Int
        get() {
            return _checkoutDtoLive.value!!.result!!.data.user.balance
        }

    val amountBalanceInt: Int
        get() {
            return _checkoutDtoLive.value!!.result!!.data.balance
        }

    val currentCredit: String
        get() {
            return currentCreditInt.toPersianWithoutUnit()
        }

    val currentBalance: String
        get() {
            return currentBalanceInt.toPersianWithoutUnit()
        }

    /**
     * A zero amount is formatted with the unit. Any other amount is formatted without it, then "-"
     * and the unit are appended. For 5000, this gives TextHelper.toPersianPrice(5000) followed by
     * "- تومان".
     */
    val amountCredit: String
        get() {

            if (amountCreditInt == 0) {
                return amountCreditInt.toPersian()
            }

            return TextHelper.toPersianPrice(amountCreditInt) + "-" + " تومان"
        }
    val amountBalance: String
        get() {
            if (amountBalanceInt == 0) {
                return amountBalanceInt.toPersian()
            }

            return TextHelper.toPersianPrice(amountBalanceInt) + "-" + " تومان"
        }

    val totalPrice: String
        get() {
            return TextHelper.toPersianPriceWithUnit(_checkoutDtoLive.value!!.result!!.data.totalPrice)
        }

    val cartQty: String
        get() {
            return TextHelper.toPersianNumber(_checkoutDtoLive.value!!.result!!.data.totalQty.toString())
        }
    /**
     * Null until a plink response with a hash has arrived.
     */
    val currentCallbackHash: String?
        get() {
            return plinkLive.value?.result?.data?.callbackHash
        }
    /**
     * Defaults to true when there is no plink response or it has no inbound value.
     */
    val currentInbound: Boolean
        get() {
            return plinkLive.value?.result?.data?.inbound ?: true
        }
    var plinkLive: LiveData<ResponseEvent<PlinkDto>> = repo!!.plinkLive

    /**
     * Falls back to 0 only when oid is null. It still throws if no plink response has arrived.
     */
    val oId: Int
        get() {
            return plinkLive.value!!.result!!.data.oid ?: 0
        }

    val couponLive: LiveData<ResponseEvent<CouponDto>> = repo!!.couponLive
    fun couponHasError(): Boolean {
        return couponLive.value!!.result!!.data.error != null
    }

    val errorCoupon: String?
        get() {
            return couponLive.value!!.result!!.data.error
        }

    val successCoupon: String?
        get() {
            return couponLive.value!!.result!!.data.message
        }


    /**
     * toPersian formats with the unit and toPersianWithoutUnit without it. Both delegate to
     * TextHelper.
     */
    private fun Int.toPersian(): String {
        return TextHelper.toPersianPriceWithUnit(this)
    }

    private fun Int.toPersianWithoutUnit(): String {
        return TextHelper.toPersianPrice(this)
    }

    fun setAddress(address: Address?) {
        addressLive.value = address
    }

    /**
     * The marker "use" means the balance is applied and null means it is not. getBalanceValue
     * returns it as the nullable string that checkoutInquiry and getPlink take.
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

    /**
     * Unlike the getters above, this uses safe calls, so it returns false before any checkout
     * result exists.
     */
    fun hasError(): Boolean {
        return _checkoutDtoLive.value?.result?.data?.error != null
    }

    fun getError() : String? {
        return _checkoutDtoLive.value?.result?.data?.error
    }
    // A "reload" error is not shown to the user; it is handled by mustBeReloadCheckout()
    fun hasErrorPlink(): Boolean {
        return plinkLive?.value?.result?.data?.error != null && plinkLive!!.value!!.result!!.data.error != "reload"
    }
    /**
     * Returns an empty string when there is no plink response or no error.
     */
    fun getErrorPlink() : String {
        return plinkLive?.value?.result?.data?.error ?: ""
    }

    /**
     * Only the exact error text "reload" counts.
     */
    fun mustBeReloadCheckout(): Boolean {
        return plinkLive?.value?.result?.data?.error == "reload"
    }

    fun checkoutHasNote(): Boolean {
        return _checkoutDtoLive.value?.result?.data?.note != null
    }

    /**
     * Returns an empty string when there is no result or no note.
     */
    fun getCheckoutNote(): String {
        return _checkoutDtoLive.value?.result?.data?.note ?: ""
    }

    /**
     * After this, every request method throws on repo!!. The LiveData fields still point to the
     * objects taken from the repo at construction.
     */
    override fun onCleared() {
        super.onCleared()
        repo = null
    }

}
