/*
 * Returns the resolver's Fragment as a ViewModelStoreOwner, calling the resolver on every invoke.
 */
package kr.co.talvorix.ui.srp.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerResolver(val resolver: () -> Fragment) : () -> ViewModelStoreOwner {
    override operator fun invoke() = resolver()
}
