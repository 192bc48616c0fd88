/*
 * Gives the viewModelStore of the owner held in ownerLazy, which is resolved on the first access
 * to its value.
 */
package kr.co.talvorix.ui.outlet_srp.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

public class ViewModelStoreSupplier(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    public override operator fun invoke(): ViewModelStore {
        return ownerLazy.value.viewModelStore
    }
}
