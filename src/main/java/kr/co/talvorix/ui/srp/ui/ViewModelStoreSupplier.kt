/*
 * Returns the owner's ViewModelStore; the lazy owner is resolved on first invocation, not at
 * construction.
 */
package kr.co.talvorix.ui.srp.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreSupplier<Owner : ViewModelStoreOwner>(
    private val owner: Lazy<Owner>,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
