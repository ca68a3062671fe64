/*
 * Turns a banner link string into a BannerLinkPack saying whether the banner opens a product by id
 * or a search described by a MetaSearch. getPack splits the link on '#' and picks the case from
 * the first field. It returns null for a null or empty link, for an unknown type, or when parsing
 * fails, because every exception is swallowed.
 */
package com.pelvatro.app.features.feature_shop.feature_product.presentation.util

import com.pelvatro.app.features.feature_shop.feature_product.data.model.MetaSearch

class BannerLinkController(private val link : String?)
{
    // Link format: "product#<id>" or "search#<term>#<title>#<target>"
    fun getPack() : BannerLinkPack? {
        try {
            var pack : BannerLinkPack? = null

            if (link != null && link.isNotEmpty()) {

                val split = link.split("#").toTypedArray()
                val type = split[0]

                if (type == "product") {
                    // A non-numeric id such as "product#abc" throws here, and a bare "product" has
                    // no second field; both are caught and give null.
                    val id = split[1].toInt()

                    pack = BannerLinkPack()
                    pack.type = LinkType.PRODUCT
                    pack.productId = id
                    pack.metaSearch = null

                    return pack
                }
                else if (type == "search") {
                    // Four fields are needed: "search#shoes#Shoes" has only three, so split[3]
                    // throws and the result is null. Fields after the fourth are ignored.
                    val search = split[1]
                    val title = split[2]
                    val target = split[3]

                    val metaSearch = MetaSearch()
                    metaSearch.term = search
                    metaSearch.title = title
                    metaSearch.target = target

                    pack = BannerLinkPack()
                    pack.type = LinkType.SEARCH
                    pack.metaSearch = metaSearch
                    pack.productId = null

                    return pack
                }
            }
        }
        catch (ignored: Exception){}

        // Reached for a null or empty link, an unknown type such as "category#5", or a caught
        // exception.
        return null
    }

    class BannerLinkPack(var type : LinkType? = null, var productId : Int ? = null, var metaSearch : MetaSearch? = null)

    enum class LinkType
    {
        PRODUCT, SEARCH
    }
}
