/*
 * Function object that returns the fragment's ViewModelStore, read at each invoke rather than at
 * construction.
 */
package kr.co.talvorix.arklibrary.util.extentions

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class FragmentStoreLambda(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.viewModelStore
}
