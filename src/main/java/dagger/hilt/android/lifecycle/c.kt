/*
 * Runs lambda g on a handle and casts the result to ViewModel.
 */
package dagger.hilt.android.lifecycle

import androidx.lifecycle.ViewModel

internal class c protected constructor() : (Any?) -> ViewModel {

    lateinit var g: (Any?) -> Any

    override fun invoke(handle: Any?): ViewModel {
        return g(handle) as ViewModel
    }
}
