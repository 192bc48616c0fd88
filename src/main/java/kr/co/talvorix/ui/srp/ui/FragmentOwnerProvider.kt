/*
 * Function object that returns the Fragment it was constructed with.
 */
package kr.co.talvorix.ui.srp.ui

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(val fragment: Fragment) : () -> Fragment {
    override operator fun invoke() = fragment
}
