package kr.co.talvorix.ui.srp.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class CreationExtrasProvider(val slotId: (() -> CreationExtras?)?, val lazyViewModel: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override operator fun invoke(): CreationExtras {
        // Explicit extras win; if absent or null, the owner's defaults are used, else empty
        // extras.
        return slotId?.invoke() ?: run {
            val owner = lazyViewModel.value
            return if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
        }
    }
}
