/*
 * Holds an error payload of status, name, reason, action, message and stack, with field names in
 * lower underscore case. Only status, action and message can be read from outside, and none can be
 * set from outside. Equality, hashing and toString all cover all six fields, including the private
 * ones.
 */
package kr.co.talvorix.arklibrary.api

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy

@NamingStrategy(strategy = NameCase.LOWER_UNDERSCORE)
class ErrorModel {
    var status = 0
        private set
    private var name: String? = null
    private var reason: String? = null
    var action: String? = null
        private set
    var message: String? = null
        private set
    private var stack: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorModel) return false

        // Two instances are equal only when every one of the six fields matches, including the
        // hidden ones.
        if (status != other.status) return false
        if (name != other.name) return false
        if (reason != other.reason) return false
        if (action != other.action) return false
        if (message != other.message) return false
        if (stack != other.stack) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same six fields as equals, so equal objects hash alike. A null field adds
        // 0. With status 404 and all other fields null, the result is 404 multiplied by 31 five
        // times, which wraps on Int overflow.
        var result = status.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (reason?.hashCode() ?: 0)
        result = 31 * result + (action?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (stack?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ErrorModel(status=$status, name=$name, reason=$reason, action=$action, message=$message, stack=$stack)"
    }
}
