/*
 * An empty Hilt view model with no dependencies or state, which the tab fragment obtains through
 * viewModels().
 */
package kr.co.talvorix.ui.home.ui.tab

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@StabilityInferred(parameters = 1)
@HiltViewModel
class HomeTabViewModel2 @Inject constructor(

): ViewModel() {

}
