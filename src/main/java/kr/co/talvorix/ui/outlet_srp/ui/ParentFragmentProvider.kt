/*
 * Returns the fragment it was built with each time it is invoked.
 */
package kr.co.talvorix.ui.outlet_srp.ui

import androidx.fragment.app.Fragment

class ParentFragmentProvider(
    private val fragment: Fragment
) : Function0<Fragment> {


    override fun invoke(): Fragment {
        return fragment
    }
}
