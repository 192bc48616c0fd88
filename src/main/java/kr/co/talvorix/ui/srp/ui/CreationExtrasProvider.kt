/*
 * Resolves CreationExtras for a ViewModel lookup. A non-null result from extrasProvider wins.
 * Otherwise the lazily resolved owner supplies its default extras if it implements
 * HasDefaultViewModelProviderFactory, and CreationExtras.Empty is used if it does not.
 */
package kr.co.talvorix.ui.srp.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class CreationExtrasProvider(val extrasProvider: (() -> CreationExtras?)?, val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override operator fun invoke(): CreationExtras {
        return extrasProvider?.invoke() ?: run {
            val owner = ownerLazy.value
            return if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
        }
    }
}
