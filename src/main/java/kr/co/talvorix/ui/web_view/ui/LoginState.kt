/*
 * Pairs a LoginFlowType with a nullable redirectUrl as one value object.
 */
package kr.co.talvorix.ui.web_view.ui

import android.annotation.SuppressLint
import login.LoginFlowType

@SuppressLint("DataClassNotArksonized")
data class LoginState(val loginCode: LoginFlowType, val redirectUrl: String?)
