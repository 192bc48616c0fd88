/*
 * Holds cart, login and my-info URLs as an ArkItem. The properties are private, so code outside
 * the class cannot read them.
 */
package kr.co.talvorix.ui.splash.data

import androidx.compose.runtime.internal.StabilityInferred
import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
@StabilityInferred(parameters = 1)
data class UrlInfoItem(
    private val cartUrl: String,
    private val loginUrl: String,
    private val myInfoUrl: String,
) : ArkItem<UrlInfoItem>
