package route

import androidx.fragment.app.Fragment
import kr.co.talvorix.arklibrary.arch.ArkWebFragment
import kr.co.talvorix.etc.extension.findTalvoRixNavigator
import login.LoginFlowType

/**
 * Opens the page a login was asked for, once the login succeeded. Web screens load that page in
 * their own web view from the LOGIN_RESULT callback, so only the other screens are routed here.
 */
fun navigateAfterLogin(fragment: Fragment, result: LoginFlowType, url: String?) {
    if (result != LoginFlowType.LOGIN_SUCCESS || url.isNullOrBlank() || fragment is ArkWebFragment<*>) return

    fragment.findTalvoRixNavigator()?.goWeb(url)
}
