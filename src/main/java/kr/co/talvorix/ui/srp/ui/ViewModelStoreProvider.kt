/*
 * Returns the ViewModelStore of the lazily resolved owner. The first call runs ownerLazy's
 * initializer, and later calls reuse that owner.
 */
package kr.co.talvorix.ui.srp.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelStoreProvider(val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore {
        return ownerLazy.value.viewModelStore
    }
}
