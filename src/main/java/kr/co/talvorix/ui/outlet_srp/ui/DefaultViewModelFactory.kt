/*
 * Returns the ViewModelProvider.Factory for a lazily resolved owner. If the owner implements
 * HasDefaultViewModelProviderFactory, its own default factory is used; otherwise the fragment's
 * default factory is used. The Lazy is read on each call.
 */
package kr.co.talvorix.ui.outlet_srp.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

public class DefaultViewModelFactory(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {

    public override fun invoke(): ViewModelProvider.Factory {
        val owner: ViewModelStoreOwner = ownerLazy.value
        val factory = owner as? HasDefaultViewModelProviderFactory
        return (factory?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory)
    }
}
