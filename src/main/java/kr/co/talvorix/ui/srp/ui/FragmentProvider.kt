/*
 * Returns the Fragment passed at construction on every call.
 */
package kr.co.talvorix.ui.srp.ui

import androidx.fragment.app.Fragment

class FragmentProvider(val fragment: Fragment) : () -> Fragment {
    override operator fun invoke() = fragment
}
