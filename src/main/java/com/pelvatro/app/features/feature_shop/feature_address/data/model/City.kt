/*
 * Holds a city with its province id and name_fa; compareTo returns 0 when id and name_fa match,
 * else 1, ignoring province_id.
 */
package com.pelvatro.app.features.feature_shop.feature_address.data.model

import Models.BaseModel

data class City(
    val id: Int = 0,
    val province_id: Int = 0,
    val name_fa: String? = null
) : BaseModel(), Comparable<City> {
    override fun compareTo(other: City): Int {
        return when {
            id != other.id -> 1
            name_fa != other.name_fa -> 1
            else -> 0
        }
    }
}
