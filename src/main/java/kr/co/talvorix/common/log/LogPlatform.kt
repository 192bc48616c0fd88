/*
 * Enumerates the two client platforms, each paired with its uppercase string value.
 */
package kr.co.talvorix.common.log

enum class LogPlatform(val string: String) {
    Android("ANDROID"),
    iOS("IOS")
}
