/*
 * Stores the user's login status in saved state when this web view screen's view model is created.
 */
package kr.co.talvorix.ui.web_view.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kr.co.talvorix.MainApplication

@HiltViewModel
class CommonWebViewViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    init {
        // This is read only once, at construction, so a later login or logout is not reflected in
        // the stored value.
        savedStateHandle["IS_LOGGED_IN"] = MainApplication.getInstance().authSessionHelper.isUserLoggedIn()
    }

}
