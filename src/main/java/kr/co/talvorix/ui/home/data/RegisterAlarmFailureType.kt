/*
 * Reasons an alarm registration can fail: already registered, or push agreement still needed.
 */
package kr.co.talvorix.ui.home.data

enum class RegisterAlarmFailureType {
    ALREADY_REGISTERED,
    NEED_TO_PUSH_AGREEMENT
}
