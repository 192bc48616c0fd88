/*
 * Chooses which location providers to use: the configured custom names when any are set, otherwise
 * PASSIVE and NETWORK. The default set is built fresh on each call.
 */
package app

import com.braze.configuration.BrazeConfigurationProvider
import com.braze.enums.LocationProviderName
import com.braze.support.BrazeLogger
import com.braze.support.BrazeLogger.brazelog
import java.util.EnumSet

class LocationProviderResolver {

    fun resolveLocationProviders(brazeConfigurationProvider: BrazeConfigurationProvider): EnumSet<LocationProviderName> {
        var providers = EnumSet.of(
            LocationProviderName.PASSIVE,
            LocationProviderName.NETWORK
        )
        val customLocationProviderNames = brazeConfigurationProvider.customLocationProviderNames
        // An empty custom set counts as unset, so the defaults apply; a non-empty one is returned
        // as given and logged.
        if (customLocationProviderNames.isNotEmpty()) {
            providers = customLocationProviderNames
            brazelog(BrazeLogger.Priority.V) { "Using custom location providers: $providers" }
        }
        return providers
    }
}
