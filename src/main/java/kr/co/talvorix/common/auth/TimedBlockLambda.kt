package kr.co.talvorix.common.auth

import kr.co.talvorix.arklibrary.api.AuthCredential
import kr.co.talvorix.arklibrary.api.AuthRepository

suspend fun AuthManager.runRefreshIfExpired(
    limit: Long,
    options: AuthRepository.HandlerPolicy,
    block: (result: Boolean, data: AuthCredential?, error: Throwable?) -> Unit,
){
    // Passes limit and options unchanged to refreshIfExpired; block gets the result and credential, with a null error.
    refreshIfExpired(limit, options) { result, data -> block(result, data, null) }
}
