/*
 * Delegates to another owner-producing function on every call with no caching, so each invoke runs
 * that function again.
 */
package kr.co.talvorix.ui.outlet_srp.ui

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val provider: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
    public override operator fun invoke(): ViewModelStoreOwner {
        return provider.invoke()
    }
}
