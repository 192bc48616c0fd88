/*
 * Chooses a ViewModelProvider.Factory for a lazily resolved owner. If the owner implements
 * HasDefaultViewModelProviderFactory, its default factory is returned; otherwise the fragment's
 * default factory is used. Reading ownerLazy here resolves the owner when it is first needed.
 */
package kr.co.talvorix.ui.outlet_srp.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

public class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    public override operator fun invoke(): ViewModelProvider.Factory {
        val owner = ownerLazy.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            fragment.defaultViewModelProviderFactory
        }
    }
}
