/*
 * Sits between an address screen and AddressRepo: the action methods forward straight to the
 * repository, and their results come back through LiveData objects taken from that repository in
 * init. It also holds the state of the add/edit form. A non-null selectedAddress switches the form
 * to edit mode and supplies prefilled values, while the chosen province and city live in their own
 * LiveData. The province list must be assigned before cities can be looked up, and
 * getDefaultAddress reads the list returned by the last make-default call.
 */
package com.pelvatro.app.features.feature_shop.feature_address.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.pelvatro.app.features.feature_shop.domain.util.ProvinceController
import com.pelvatro.app.features.feature_shop.feature_address.data.dto.AddEditAddressDto
import com.pelvatro.app.features.feature_shop.feature_address.data.dto.AddressDto
import com.pelvatro.app.features.feature_shop.feature_address.data.dto.AddressValidateErrorDto
import com.pelvatro.app.features.feature_shop.feature_address.data.dto.ProvinceDto
import com.pelvatro.app.features.feature_shop.feature_address.data.model.Address
import com.pelvatro.app.features.feature_shop.feature_address.data.model.City
import com.pelvatro.app.features.feature_shop.feature_address.data.model.Province
import com.pelvatro.app.features.feature_shop.feature_address.data.repository.AddressRepo
import com.pelvatro.app.features.feature_shop.presentation.util.BaseViewModel

import repo.remote.event.ResponseEvent

class AddressViewModel : BaseViewModel<AddressDto>() {

    private var errors: AddressValidateErrorDto? = null

    private var repo: AddressRepo? = null

    val addressLive: MutableLiveData<ResponseEvent<AddressDto>>
    private val _addEditAddressLive: MutableLiveData<ResponseEvent<AddEditAddressDto>>
    val addEditAddressLive: LiveData<ResponseEvent<AddEditAddressDto>>
    val provincesLive: LiveData<ResponseEvent<ProvinceDto>>
    val deleteAddressLive: LiveData<ResponseEvent<AddEditAddressDto>>
    val makeDefaultLive: LiveData<ResponseEvent<AddEditAddressDto>>

    /**
     * Each exposed LiveData is the repository's own object, so values the repository posts reach
     * observers directly; repo is created first because every later assignment reads from it.
     */
    init {
        repo = AddressRepo()
        addressLive = repo!!._addressLive
        setLiveDataVariable(addressLive)
        _addEditAddressLive = repo!!._addEditAddressLive
        addEditAddressLive = _addEditAddressLive
        provincesLive = repo!!.provincesLive
        deleteAddressLive = repo!!.deleteAddressLive
        makeDefaultLive = repo!!.makeDefaultLive
    }


    fun fetchAllAddress() {
        repo!!.getAllAddress()
    }

    fun fetchProvinces() {
        repo!!.getAllProvinces()
    }

    fun saveAddress(proovinceId: Int, cityId: Int, name: String, phone: String, address: String, postalCode: String) {
        repo!!.storeAddress(proovinceId, cityId, name, phone, address, postalCode)
    }

    fun editAddress(addressId: Int, proovinceId: Int, cityId: Int, name: String, phone: String, address: String, postalCode: String) {
        repo!!.updateAddress(addressId, proovinceId, cityId, name, phone, address, postalCode)
    }

    fun removeAddress(addressId: Int) {
        repo!!.deleteAddress(addressId)
    }

    fun makeDefaultAddress(addressId: Int) {
        repo!!.makeDefaultAddress(addressId)
    }


    private var provinceController: ProvinceController? = null

    /**
     * Assigning a list rebuilds provinceController around it, so getCitiesOfProvince works only
     * after provinces has been set at least once.
     */
    var provinces: List<Province>? = null
        set(value) {
            field = value
            provinceController = ProvinceController(value)
        }

    var selectedAddress: Address? = null

    /**
     * In edit mode the getters below return the selected address's fields, which must be non-null
     * because of the !! calls; otherwise they return empty strings for a blank form.
     */
    fun isEditMode() = selectedAddress != null

    fun getStrAddress() = if (isEditMode()) selectedAddress!!.address!! else ""

    fun getPostalCode() = if (isEditMode()) selectedAddress!!.postalCode!! else ""

    fun getPhone() = if (isEditMode()) selectedAddress!!.phone!! else ""

    fun getRecipientName() = if (isEditMode()) selectedAddress!!.name!! else ""

    private val _provinceLive = MutableLiveData<Province>()
    val provinceLive: LiveData<Province> = _provinceLive

    private val _cityLive = MutableLiveData<City>()
    val cityLive: LiveData<City> = _cityLive

    fun selectCity(selectedCity: City?) {
        _cityLive.value = selectedCity
    }

    /**
     * The city is cleared whenever the province changes, so a city from the previously chosen
     * province is not left selected.
     */
    fun selectProvince(selectedProvince: Province?) {
        _provinceLive.value = selectedProvince
        _cityLive.value = null
    }

    /**
     * Returns errors only when the latest add/edit response carries an AddressValidateErrorDto; a
     * missing response, a null error model or any other type yields null.
     */
    fun getErrors(): AddressValidateErrorDto? {
        var errors: AddressValidateErrorDto? = null

        if (_addEditAddressLive.value?.errorsModel is AddressValidateErrorDto) {
            errors = (_addEditAddressLive.value?.errorsModel as AddressValidateErrorDto)
        }

        return errors
    }

    fun getSelectedProvince() = _provinceLive.value

    fun getSelectedCity() = _cityLive.value

    fun provinceIsNull() = getSelectedProvince() == null

    fun getCitiesOfProvince(province: Province?): List<City> {
        return provinceController!!.getCitiesOfProvince(province)
    }

    /**
     * Clears the last add/edit response together with the province and city choices, so a reopened
     * form starts empty and getErrors returns null.
     */
    fun resetAddEditValue() {
        _addEditAddressLive.value = null
        _provinceLive.value = null
        _cityLive.value = null
    }


    var result: AddEditAddressDto? = null

    fun getDefaultProvinceInEditMode() = selectedAddress?.province

    fun getDefaultCityInEditMode() = selectedAddress?.city

    fun hasDefaultProvinceInEditMode() = getDefaultProvinceInEditMode() != null
    fun hasDefaultCityInEditMode() = getDefaultCityInEditMode() != null


    /**
     * Scans only the address list from the last make-default response and returns the first entry
     * flagged default; before any such response, or if no entry is flagged, the result is null.
     */
    fun getDefaultAddress(): Address? {
        var defaultAddress: Address? = null
        var addresses: List<Address>? = makeDefaultLive.value?.result?.allAddress

        addresses?.let {
            try {
                for (item in it) {
                    if (item.default) {
                        defaultAddress = item
                        break
                    }
                }
            } catch (e: Exception) {

            }
        }

        return defaultAddress
    }

    /**
     * After this the repository reference is gone, so any repo call through the !! uses would
     * throw.
     */
    override fun onCleared() {
        super.onCleared()
        repo = null
    }
}
