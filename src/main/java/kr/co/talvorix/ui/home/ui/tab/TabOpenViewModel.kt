/*
 * Empty Hilt view model with no dependencies, state or methods.
 */
package kr.co.talvorix.ui.home.ui.tab

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TabOpenViewModel @Inject constructor(
) : ViewModel() {

}
