/*
 * Holds a province and its cities, which Jackson reads from the JSON key city.
 */
package com.pelvatro.app.features.feature_shop.feature_address.data.model

import Models.BaseModel
import com.fasterxml.jackson.annotation.JsonProperty

data class Province(
    val id: Int = 0,
    val name: String? = null,

    @field:JsonProperty("city")
    val cities: List<City>? = null
) : BaseModel(), Comparable<Province> {
    /**
     * Returns 1 if id or name differs and 0 otherwise; cities is not compared.
     */
    override fun compareTo(other: Province): Int {
        return when {
            id != other.id -> 1
            name != other.name -> 1
            else -> 0
        }
    }
}
