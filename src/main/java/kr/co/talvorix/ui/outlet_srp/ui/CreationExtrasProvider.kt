/*
 * Resolves CreationExtras in this order: the explicit extrasProvider, if present and returning
 * non-null; else the lazily resolved owner's default extras, if it has a default factory; else
 * CreationExtras.Empty. The owner Lazy is read only when the first step yields nothing.
 */
package kr.co.talvorix.ui.outlet_srp.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

public class CreationExtrasProvider(
    private val extrasProvider: Function0<CreationExtras>?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    public override operator fun invoke(): CreationExtras {
        extrasProvider?.invoke()?.let { return it }
        val owner: ViewModelStoreOwner = ownerLazy.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
