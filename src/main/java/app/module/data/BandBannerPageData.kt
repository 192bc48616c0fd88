/*
 * Holds a page of banner items and a mutable selected index starting at 0. As a data class, its
 * equality also compares selectedPosition.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.ImageUrlAndLadingUrlItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class BandBannerPageData(
        val items: List<ImageUrlAndLadingUrlItem>,
        var selectedPosition: Int = 0
) : ArkItem<BandBannerPageData>
