/*
 * Holds one brand's name, photo and link. compareTo works as a change check: it returns 0 when all
 * three fields are equal and 1 otherwise, never a negative value.
 */
package com.pelvatro.app.features.feature_shop.feature_product.data.model

import Models.BaseModel

class Brand (
    val name : String? = null,
    val photo : String? = null,
    val link : String? = null,
): BaseModel(), Comparable<Brand> {

    override fun compareTo(other: Brand): Int {
        return if(name == other.name &&
            photo == other.photo &&
            link == other.link
        ) {
            0 //BOTH ARE THE SAME
        }else {
            1 //SOMETHING HAS CHANGED
        }
    }
}
