/*
 * Returns the assigned fragment when invoked; assign it before calling.
 */
package kr.co.talvorix.arklibrary.util.extentions

import androidx.fragment.app.Fragment

class FragmentProvider : () -> Fragment {

    lateinit var fragment: Fragment

    override fun invoke() = fragment
}
