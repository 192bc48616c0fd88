/*
 * Names a push provider: Firebase, Braze, or UNKNOWN as a third value.
 */
package kr.co.talvorix.ui.home.data

enum class PushProvider {
    FIREBASE,
    BRAZE,
    UNKNOWN
}
