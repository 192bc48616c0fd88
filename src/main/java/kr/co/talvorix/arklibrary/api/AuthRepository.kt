/*
 * Declares the token store: it reads the current tokens and credential, builds a refresh request
 * from a credential, clears it, and stores a new one through a suspend call whose HandlerPolicy
 * chooses which handlers run.
 */
package kr.co.talvorix.arklibrary.api

interface AuthRepository {
    fun getAccessToken(): String
    fun buildRefreshRequest(credential: AuthCredential): AuthRequestModel
    fun getRefreshToken(): String
    fun getCredential(): AuthCredential
    fun clearCredential(isIntended: Boolean = false)
    suspend fun setCredential(credential: AuthCredential, options: HandlerPolicy = HandlerPolicy.EXEC_ALL_HANDLER)

    /**
     * Each policy's rawValue is numbered 0 to 5 in the order declared.
     */
    enum class HandlerPolicy(val rawValue: Int) {
        EXEC_ALL_HANDLER(0),
        EXEC_SIGN_OUT_HANDLER(1),
        EXEC_EXPIRED_HANDLER(2),
        IGNORE_ALL_HANDLER(3),
        IGNORE_SIGN_OUT_HANDLER(4),
        IGNORE_EXPIRED_HANDLER(5)
    }
}
