package kr.co.talvorix.common.auth

import kr.co.talvorix.arklibrary.api.AuthCredential
import kr.co.talvorix.arklibrary.api.AuthRepository

suspend fun AuthManager.runRefreshIfExpired(
    limit: Long,
    options: AuthRepository.HandlerPolicy,
    block: (result: Boolean, data: AuthCredential?, error: Throwable?) -> Unit,
){
    // Passes limit, options and block unchanged to refreshIfExpired.
    refreshIfExpired(limit, options, block)
}
