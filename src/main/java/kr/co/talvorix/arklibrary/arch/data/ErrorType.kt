/*
 * Names the error kinds; ErrorModuleData defaults its type to UNKNOWN.
 */
package kr.co.talvorix.arklibrary.arch.data

enum class ErrorType {
    NETWORK,
    TIMEOUT,
    UNKNOWN
}
