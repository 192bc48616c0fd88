/*
 * Holds a set of auth tokens and tracks when it expires. The expiration is stamped as a formatted
 * string at construction from expiresIn, and the check methods parse it back to compare with the
 * current time.
 */
package kr.co.talvorix.arklibrary.api

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import java.time.LocalDateTime
import kr.co.talvorix.arklibrary.util.extentions.formatDateTime
import kr.co.talvorix.arklibrary.util.extentions.parseDateTime

@NamingStrategy(strategy = NameCase.LOWER_UNDERSCORE)
data class AuthCredential(
    val accessToken: String?,
    val refreshToken: String?,
    val tokenType: String?,
    val accessType: String?,
    val expiresIn: Int,
    val isLoggedIn: Boolean
){
    var expiration: String? = null
        private set

    init {
        // The expiration is taken at the moment of construction, so it measures time from when
        // this object was created.
        this.expiration = LocalDateTime.now().plusSeconds(this.expiresIn.toLong()).formatDateTime()
    }

    /**
     * Expiration minus expiresIn plus seconds equals the creation time plus seconds. For example,
     * with expiresIn 3600 and seconds 600, this is true only during the first 600 seconds after
     * construction. It is always false when expiresIn is zero or negative.
     */
    fun isValidFor(seconds: Long): Boolean {
        val ref = this.expiration
        return !ref.isNullOrBlank() &&
                this.expiresIn > 0 &&
                ref.parseDateTime().plusSeconds(seconds - this.expiresIn) > LocalDateTime.now()
    }

    fun isExpired(): Boolean {
        // A null or blank expiration is stamped as now, so it counts as expired whenever expiresIn
        // is positive.
        if (this.expiration.isNullOrBlank()) {
            this.expiration = LocalDateTime.now().formatDateTime()
        }
        val expiredAt = this.expiration!!.parseDateTime()

        // An expiresIn of zero or less never expires by time, but a null or blank accessToken
        // always counts as expired.
        return ((expiredAt.isBefore(LocalDateTime.now()) || expiredAt.isEqual(LocalDateTime.now())) && this.expiresIn > 0) || this.accessToken.isNullOrBlank()
    }

    fun initExpiration() {
        // Fills in the expiration only when it is null. A blank value is left unchanged.
        if (this.expiration == null) {
            this.expiration = LocalDateTime.now().plusSeconds(this.expiresIn.toLong()).formatDateTime()
        }
    }
}
