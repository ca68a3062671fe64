package com.pelvatro.app.features.feature_shop.feature_product.data.model

import Models.BaseModel

/**
 * A shop home category. Opening it searches with its id as the term and target as the target.
 */
class ShopCategory(
    val id: Int = 0,
    val name: String? = null,
    val photo: String? = null,
    val target: String? = null
) : BaseModel(), Comparable<ShopCategory> {

    /**
     * Returns 0 only when id, name, photo and target all match, otherwise 1, never a negative
     * value.
     */
    override fun compareTo(other: ShopCategory): Int {
        return if (id == other.id &&
            name == other.name &&
            photo == other.photo &&
            target == other.target
        ) 0 else 1
    }
}
