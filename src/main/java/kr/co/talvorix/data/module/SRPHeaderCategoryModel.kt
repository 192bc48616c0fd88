/*
 * Pairs a category name with its landing URL; SRPHeaderModel holds a nullable list of these.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class SRPHeaderCategoryModel(
    val categoryName: String,
    val landingUrl: String,
): ArkItem<SRPHeaderCategoryModel>
