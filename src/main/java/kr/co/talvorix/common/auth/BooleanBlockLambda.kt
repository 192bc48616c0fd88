/*
 * Adapts refreshCredential's two-argument callback to a three-argument block, passing force and
 * options unchanged and always a null error.
 */
package kr.co.talvorix.common.auth

import kr.co.talvorix.arklibrary.api.AuthCredential
import kr.co.talvorix.arklibrary.api.AuthRepository

suspend fun AuthManager.runRefreshCredential(
    force: Boolean,
    options: AuthRepository.HandlerPolicy,
    block: (result: Boolean, data: AuthCredential?, error: Throwable?) -> Unit
) {
    refreshCredential(force, options) { result, data -> block(result, data, null) }
}
