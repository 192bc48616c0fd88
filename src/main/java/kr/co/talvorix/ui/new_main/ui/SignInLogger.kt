package kr.co.talvorix.ui.new_main.ui

import app.logging.AppLogger
import app.ui.model.LoginUserInfo

/**
 * Logs the current sign-in user information to AppLogger.
 *
 * Used as a function object:
 * ```kotlin
 * authSessionHelper.loadUserInfo(SignInLogger)
 * ```
 */
object SignInLogger : (LoginUserInfo?) -> Unit {

    override fun invoke(user: LoginUserInfo?) {
        logUserInfo(user)
    }

    private fun logUserInfo(user: LoginUserInfo?) {
        val userName = user?.name
        val userId = user?.userId
        // A null user, or null fields, are logged as the text "null", e.g. "SignIn-User: null,
        // SignIn-UserName: null".
        AppLogger.debug("SignIn-User: $userId, SignIn-UserName: $userName")
    }
}
