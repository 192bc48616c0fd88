/*
 * Holds a maintenance-site flag and its landing URL as an ArkItem. The NamingStrategy annotation
 * uses lower camel case.
 */
package kr.co.talvorix.ui.splash.data

import androidx.compose.runtime.internal.StabilityInferred
import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@StabilityInferred(parameters = 1)
@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class MaintenanceSiteItem(
    val isMaintenanceSiteOn: Boolean,
    val landingUrl: String,
) : ArkItem<MaintenanceSiteItem>
