/*
 * Backs the shop's personal-information and address form: it forwards fetch, save, confirm and
 * checkout requests to three repositories and re-exposes their LiveData unchanged. Getters read
 * whatever value those LiveData, or the cached `result`, hold at call time, falling back to ""
 * when data is missing. Assigning `result` caches its address, and assigning `provinces` builds
 * the ProvinceController that city lookups need. Province and city choices live in their own
 * LiveData, and picking a province always clears the city. The nested Info object handles the
 * separate fetch and save of the user's own details.
 */
package com.pelvatro.app.features.feature_shop.feature_personal_info.presentation

import Helpers.TextHelper

import Models.User

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelvatro.app.features.feature_shop.domain.util.ProvinceController
import com.pelvatro.app.features.feature_shop.feature_address.data.dto.ProvinceDto
import com.pelvatro.app.features.feature_shop.feature_address.data.model.Address
import com.pelvatro.app.features.feature_shop.feature_address.data.model.City
import com.pelvatro.app.features.feature_shop.feature_address.data.model.Province
import com.pelvatro.app.features.feature_shop.feature_address.data.repository.AddressRepo
import com.pelvatro.app.features.feature_shop.feature_checkout.data.dto.CheckoutDto
import com.pelvatro.app.features.feature_shop.feature_checkout.data.repository.CheckoutRepo
import com.pelvatro.app.features.feature_shop.feature_personal_info.data.dto.ConfirmInfoValidateErrorDto
import com.pelvatro.app.features.feature_shop.feature_personal_info.data.dto.ConfirmInformationDto
import com.pelvatro.app.features.feature_shop.feature_personal_info.data.dto.InfoDto
import com.pelvatro.app.features.feature_shop.feature_personal_info.data.dto.InfoValidateErrorDto
import com.pelvatro.app.features.feature_shop.feature_personal_info.data.repository.PersonalInfoRepo

import repo.remote.event.ResponseEvent

class PersonalInfoViewModel : ViewModel() {
    private val _provinceLive = MutableLiveData<Province?>()
    val provinceLive: LiveData<Province?> = _provinceLive
    private val _cityLive = MutableLiveData<City?>()
    val cityLive: LiveData<City?> = _cityLive

    /**
     * The repositories are nullable so onCleared can release them; every call site uses !!, so no
     * method may be called after clearing.
     */
    private var addressRepo: AddressRepo? = AddressRepo()
    private var checkoutRepo: CheckoutRepo? = CheckoutRepo()
    private var personalInfoRepo: PersonalInfoRepo? = PersonalInfoRepo()

    /**
     * Each assignment rebuilds the controller from the new list; getCitiesOfProvince fails until
     * this has been set at least once.
     */
    var provinces: List<Province>? = null
        set(value) {
            field = value
            provinceController = ProvinceController(value)
        }
    private var address: Address? = null
    /**
     * Keeps `address` in step with the checkout data; assigning null, or data without an address,
     * clears the cached address.
     */
    var result: CheckoutDto? = null
        set(value) {
            field = value
            address = value?.data?.address
        }
    private var provinceController: ProvinceController? = null

    // LiveData
    val provincesLive: LiveData<ResponseEvent<ProvinceDto>>
    val confirmInfoLive: LiveData<ResponseEvent<ConfirmInformationDto>>
    val checkoutLive: LiveData<ResponseEvent<CheckoutDto>>
    val infoLive: LiveData<ResponseEvent<InfoDto>>
    val setInfoLive: LiveData<ResponseEvent<InfoDto>>

    /**
     * Runs after the property initializers, so the repositories are still non-null here; the
     * exposed fields are the repositories' own LiveData objects, so observers see repository
     * updates directly.
     */
    init {
        provincesLive = addressRepo!!.provincesLive
        confirmInfoLive = personalInfoRepo!!.confirmInfoLive
        checkoutLive = checkoutRepo!!.checkoutLive
        infoLive = personalInfoRepo!!.infoLive
        setInfoLive = personalInfoRepo!!.setInfoLive
    }

    /**
     * Declared inner so it can reach the outer personalInfoRepo and the infoLive and setInfoLive
     * streams.
     */
    inner class Info {
        private var setInfoErrors: InfoValidateErrorDto? = null

        fun setInfo(firstName: String, lastName: String, idCard: String, email: String?, iban: String) {
            personalInfoRepo!!.setInfo(firstName, lastName, idCard, email, iban)
        }

        fun fetchInfo() {
            personalInfoRepo!!.getInfo()
        }

        /**
         * Yields the validation model only when the stored errorsModel is an InfoValidateErrorDto;
         * any other type, or no value yet, gives null.
         */
        fun getSetInfoErrors(): InfoValidateErrorDto? {
            return if (setInfoLive.value?.errorsModel is InfoValidateErrorDto) {
                setInfoLive.value?.errorsModel as InfoValidateErrorDto
            } else null
        }

        fun hasSetInfoError(): Boolean {
            return if (setInfoLive.value?.result?.error != null) true
            else false
        }

        /**
         * Returns "" when there is no error, so an empty string cannot be told apart from a blank
         * message; hasSetInfoError is the reliable check.
         */
        fun getSetInfoError(): String {
            return if (setInfoLive.value?.result?.error != null)
                setInfoLive.value?.result?.error!!
            else ""
        }

        fun hasInfoError(): Boolean {
            return if (infoLive.value?.result?.error != null) true
            else false
        }

        fun getInfoError(): String {
            return if (infoLive.value?.result?.error != null)
                infoLive.value?.result?.error!!
            else ""
        }

        /**
         * The Persian name set is chosen whenever fname_fa is present; if fname_fa is set but
         * lname_fa is null, getInfoLName returns "" rather than the Latin lname.
         */
        fun getInfoFName(): String {
            return if (isPersianUsername()) {
                infoLive.value?.result?.data?.user?.fname_fa ?: ""
            } else {
                infoLive.value?.result?.data?.user?.fname ?: ""
            }
        }

        fun getInfoLName(): String {
            return if (isPersianUsername()) {
                infoLive.value?.result?.data?.user?.lname_fa ?: ""
            } else {
                infoLive.value?.result?.data?.user?.lname ?: ""
            }
        }

        fun getInfoIdCard(): String {
            return infoLive.value?.result?.data?.user?.id_card ?: ""
        }

        fun getInfoEmail(): String {
            return infoLive.value?.result?.data?.user?.email ?: ""
        }

        fun getInfoIban(): String {
            return infoLive.value?.result?.data?.user?.iban ?: ""
        }

        private fun isPersianUsername(): Boolean {
            return infoLive.value?.result?.data?.user?.fname_fa != null
        }

        fun getSuccessMessage(): String {
            return setInfoLive.value?.result?.data?.message ?: ""
        }

        /**
         * fname_fa alone selects the Persian form, which then needs lname_fa non-null; the Latin
         * form needs fname and lname non-null, because each is read with !!.
         */
        fun getFullName(user: User?): String {
            if (user != null) {
                if (user.fname_fa != null)
                    return "دکتر ${user.fname_fa!!} ${user.lname_fa!!}"

                else return "Dr. ${user.fname!!} ${user.lname!!}"
            } else return ""
        }
    }

    /**
     * A single Info instance serves the whole ViewModel, so it shares the repositories and
     * LiveData above.
     */
    var info: Info = Info()

    fun confirmInfo(
        firstName: String,
        lastName: String,
        idCard: String,
        email: String?,
        mobile: String,
        provinceId: Int?,
        cityId: Int?,
        address: String,
        postalCode: String
    ) {
        // Province and city ids may be null when nothing is selected, and they are forwarded
        // unchanged; validation failures come back through getErrors.
        personalInfoRepo!!.confirmInformation(
            firstName, lastName, idCard, email, mobile,
            provinceId, cityId, address, postalCode
        )
    }

    fun checkout(cartId: Int) {
        checkoutRepo!!.checkout(cartId, null)
    }

    fun checkoutInquiry(inqId: String, items: String) {
        checkoutRepo!!.checkoutInquiry(inqId, items)
    }

    fun fetchProvinces() {
        addressRepo!!.getAllProvinces()
    }

    fun selectCity(selectedCity: City?) {
        _cityLive.value = selectedCity
    }

    /**
     * Clears the city because a city picked under the previous province would no longer belong to
     * the new one.
     */
    fun selectProvince(selectedProvince: Province?) {
        _provinceLive.value = selectedProvince

        _cityLive.value = null
    }

    /**
     * Requires `result` to be set; callers below guard with result?.let before calling.
     */
    private fun getUser(): User {
        return result!!.data.user
    }

    fun getErrors(): ConfirmInfoValidateErrorDto? {
        return if (confirmInfoLive.value?.errorsModel is ConfirmInfoValidateErrorDto) {
            confirmInfoLive.value?.errorsModel as ConfirmInfoValidateErrorDto
        } else null
    }

    fun getSelectedProvince(): Province? {
        return _provinceLive.value
    }

    fun getSelectedCity(): City? {
        return _cityLive.value
    }

    /**
     * Every call overwrites the user's current province and city with the cached address, or
     * clears both when there is none, because selectProvince(null) also clears the city. The
     * returned value comes from result, so `result` must be non-null.
     */
    fun getAddress(): Address? {
        if (address == null) selectProvince(null)
        else {
            selectProvince(address!!.province)
            selectCity(address!!.city)
        }

        return result!!.data.address
    }

    fun getName(): String {
        return if (isPersianUsername())
            result?.data?.user?.fname_fa ?: ""
        else result?.data?.user?.fname ?: ""
    }

    fun getLastName(): String {
        return if (isPersianUsername())
            result?.data?.user?.lname_fa ?: ""
        else result?.data?.user?.lname ?: ""
    }

    private fun isPersianUsername(): Boolean {
        return result?.data?.user?.fname_fa != null
    }

    /**
     * For example, a stored id_card "123" with persianFormat true is passed through
     * TextHelper.toPersianNumber; with no `result` the empty string is converted instead.
     */
    fun getNationalCode(persianFormat: Boolean): String {
        val code = result?.let { getUser().id_card } ?: ""
        return if (persianFormat) toPersianNum(code) else code
    }

    fun getEmail(): String {
        return result?.let { getUser().email } ?: ""
    }

    /**
     * With persianFormat false the mobile number must be non-null; with true a null value is
     * passed on to TextHelper as is.
     */
    fun getMobile(persianFormat: Boolean): String {
        val mobile = result?.let { getUser().mobile }

        return if (persianFormat) toPersianNum(mobile) else mobile!!
    }

    fun getPostalAddress(): String {
        // getAddress runs twice here, so the province and city selection is reset twice per call.
        return getAddress()?.let { getAddress()!!.address } ?: ""
    }

    fun getPostalCode(persianFormat: Boolean): String {
        val code = getAddress()?.let { getAddress()!!.postalCode } ?: ""
        return if (persianFormat) toPersianNum(code) else code
    }

    fun provinceIsNull(): Boolean {
        return (getSelectedProvince() == null)
    }

    /**
     * Requires `provinces` to have been assigned, since the controller is created only in its
     * setter.
     */
    fun getCitiesOfProvince(province: Province?): List<City> {
        return provinceController!!.getCitiesOfProvince(province)
    }

    private fun toPersianNum(number: String?): String {
        return TextHelper.toPersianNumber(number)
    }

    /**
     * Drops the repositories at the end of the ViewModel's life; any later method call fails on
     * the !! access.
     */
    override fun onCleared() {
        super.onCleared()
        addressRepo = null
        personalInfoRepo = null
        checkoutRepo = null
    }
}
