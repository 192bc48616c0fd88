/*
 * Takes a snapshot of the app-wide auth session's logged-in flag when the ViewModel is created.
 */
package kr.co.talvorix.ui.web_view.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kr.co.talvorix.MainApplication

/**
 * 현재 로그인 여부를 [SavedStateHandle] 에 저장하는 ViewModel
 */
@HiltViewModel
class LoggedInWebViewModel @Inject constructor (private val savedStateHandle: SavedStateHandle)
    : ViewModel() {

    companion object {
        const val IS_LOGGED_IN = "IS_LOGGED_IN"
    }

    init {
        // The value is read once here and is not updated if the login state changes later.
        savedStateHandle[IS_LOGGED_IN] = MainApplication.getInstance().authSessionHelper.isUserLoggedIn()
    }
}
