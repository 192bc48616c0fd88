/*
 * Wraps a list of image-and-landing-URL items; ModuleType maps the "DivisionBanner" type string to
 * this class.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class DivisionBannerData(
    val items: List<ImageUrlAndLadingUrlItem>
) : ArkItem<DivisionBannerData>
