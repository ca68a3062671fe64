/*
 * Describes a search query, of which SearchRepo sends only term and target. compareTo only reports
 * change: it returns 0 when term, title and target all match, otherwise 1, never negative.
 */
package com.pelvatro.app.features.feature_shop.feature_product.data.model

import Models.BaseModel

data class MetaSearch (
    var term : String ? = "",
    var title : String ? = "",
    var target : String ?= null
): BaseModel(), Comparable<MetaSearch>{

    override fun compareTo(other: MetaSearch): Int {
        return if(term == other.term &&
            title == other.title &&
            target == other.target
        ) {
            0 //BOTH ARE THE SAME
        }else {
            1 //SOMETHING HAS CHANGED
        }
    }
}
