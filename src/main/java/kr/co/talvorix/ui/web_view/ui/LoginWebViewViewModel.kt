/*
 * An empty Hilt-injected view model with no state or behavior of its own.
 */
package kr.co.talvorix.ui.web_view.ui

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LoginWebViewViewModel @Inject constructor() : ViewModel() {

}
