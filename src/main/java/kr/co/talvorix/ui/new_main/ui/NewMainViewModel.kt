/*
 * Holds the main screen's state. startInitialization prepares the auth session, signs in again
 * when saved login info exists, and then reports signed-in or signed-out status to tracking.
 * loadMainData fetches from the repository in viewModelScope and publishes a MainData, or null
 * when nothing comes back, to the observable mainData, which clearMainData resets. postLoginState
 * sets the login state, and the getters expose both values read-only.
 */
package kr.co.talvorix.ui.new_main.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import event.Resource
import javax.inject.Inject
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kr.co.talvorix.arklibrary.util.extentions.setLiveDataValue
import kr.co.talvorix.common.auth.AuthSessionHelper
import kr.co.talvorix.common.auth.AuthSessionHelper.AuthResult
import kr.co.talvorix.common.tracking.TrackingHelper
import kr.co.talvorix.ui.new_main.data.MainData
import kr.co.talvorix.ui.new_main.data.MainRepository
import logging.Logger
import user.UserInfo

@HiltViewModel
class NewMainViewModel @Inject constructor(
    private val repository: MainRepository,
    private val authSessionHelper: AuthSessionHelper
) : ViewModel() {
    private val mainData = MutableLiveData<MainData?>()

    /**
     * Only loadMainData sets this, and it does so before the fetch starts, so it reads true even
     * while that fetch is still pending.
     */
    private var initialized = false

    private val loginState = MutableLiveData<Resource<Boolean>>()

    fun startInitialization() {
        viewModelScope.launch {
            authSessionHelper.initialize()
            // Re-sign-in starts only after initialize() returns, and tracking runs only after
            // re-sign-in completes, so it reads the updated auth result.
            joinAll(
                // 로그인 정보가 있을 경우 재로그인
                launch { signInIfLoggedIn() },
            )
            // 트래킹 유저 설정
            trackSignInStatus()
        }
    }

    private suspend fun signInIfLoggedIn() {
        if (authSessionHelper.hasLoginInfo()) {
            authSessionHelper.signIn(SignInLogger)
        }
    }

    private suspend fun trackSignInStatus() {
        // Any result other than AuthSuccess or AuthFailure makes no tracking call.
        when (val authResult = authSessionHelper.getAuthResult()) {
            is AuthResult.AuthSuccess -> TrackingHelper.trackSignedIn(authResult.user())
            is AuthResult.AuthFailure -> TrackingHelper.trackSignedOut(authResult.user())
            else -> {
                /* Nothing */
            }
        }
    }

    fun loadMainData() {
        initialized = true
        viewModelScope.launch {
            val mainData = repository.fetchMainData()
            if (mainData != null) {
                // A new MainData is built from the fetched value's first and second components.
                setLiveDataValue(this@NewMainViewModel.mainData, MainData(mainData.first, mainData.second))
            } else {
                setLiveDataValue(this@NewMainViewModel.mainData, null)
            }
        }
    }

    fun clearMainData() {
        // LiveData.setValue must run on the main thread, so callers must call this from the main
        // thread.
        mainData.value = null
    }

    fun getLoginState(): LiveData<Resource<Boolean>> {
        return loginState
    }

    fun getMainData(): LiveData<MainData?> {
        return mainData
    }

    fun isInitialized(): Boolean {
        return initialized
    }

    fun postLoginState(isLoaded: Boolean) {
        // The flag is wrapped in a Resource and set synchronously, so this must also run on the
        // main thread.
        loginState.value = Resource(isLoaded)
    }

    /**
     * Passed to signIn as a callback that logs the signed-in user's id and name, and logs nothing
     * when given null.
     */
    private object SignInLogger : Function1<UserInfo?, Unit> {
        override operator fun invoke(arg: UserInfo?) {
            if (arg == null) return
            Logger.d("SignIn-User: ${arg.userId()}, SignIn-UserName: ${arg.userName()}")
        }
    }
}
