/*
 * Wraps a fragment as a no-argument function that returns that same instance.
 */
package kr.co.talvorix.ui.outlet_srp.ui

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment
) : Function0<Fragment> {


    override fun invoke(): Fragment {
        return fragment
    }
}
