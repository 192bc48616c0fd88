/*
 * Brand-wish total held as a mutable count in an ArkItem, named with lower-underscore case unlike
 * its sibling models.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(NameCase.LOWER_UNDERSCORE)
data class BrandWishModel(
    var totalBrandWishCount : Int
) : ArkItem<BrandWishModel>
