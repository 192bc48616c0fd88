/*
 * Exposes the Fragment from the given provider as a ViewModelStoreOwner, calling the provider on
 * each invoke.
 */
package kr.co.talvorix.ui.srp.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(val provider: () -> Fragment) : () -> ViewModelStoreOwner {
    override operator fun invoke() = provider()
}
