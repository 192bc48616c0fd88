/*
 * Stages of a single load: in progress, succeeded or failed.
 */
package kr.co.talvorix.arklibrary.arch.event

enum class LoadStatus {
    LOADING, SUCCESS, FAILED
}
