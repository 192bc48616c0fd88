/*
 * States that list status events can carry.
 */
package kr.co.talvorix.arklibrary.arch.event

/**
 * 리스트 상태
 */
enum class ListStatus {
    LOADING, SUCCESS, FAILED, ALL_LOADED, RESET
}
