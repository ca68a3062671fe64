/*
 * Holds a shop address with its province and city ids, optional nested Province and City objects,
 * and a default flag. Jackson maps the JSON key postal_code to postalCode.
 */
package com.pelvatro.app.features.feature_shop.feature_address.data.model

import Models.BaseModel
import com.fasterxml.jackson.annotation.JsonProperty

data class Address(
    var id: Int = 0,
    var doctor_id: Int = 0,
    var province_id: Int = 0,
    var city_id: Int = 0,
    var address: String? = null,
    var fname: String? = null,
    var lname: String? = null,
    var name: String? = null,
    var default: Boolean = false,

    @field:JsonProperty("postal_code")
    var postalCode: String? = null,

    var phone: String? = null,
    var province: Province? = null,
    var city: City? = null
) : BaseModel(), Comparable<Address> {
    /**
     * Returns 1 at the first differing field and 0 only when all nine checked fields match, so the
     * result is never negative; fname, lname, province and city are not compared.
     */
    override fun compareTo(other: Address): Int {
        return when {
            id != other.id -> 1
            doctor_id != other.doctor_id -> 1
            province_id != other.province_id -> 1
            city_id != other.city_id -> 1
            address != other.address -> 1
            name != other.name -> 1
            postalCode != other.postalCode -> 1
            phone != other.phone -> 1
            default != other.default -> 1
            else -> 0
        }
    }
}
