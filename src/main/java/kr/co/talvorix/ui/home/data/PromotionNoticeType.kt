/*
 * Separates notice items from promotion items; no other values exist.
 */
package kr.co.talvorix.ui.home.data

enum class PromotionNoticeType {
    NOTICE, PROMOTION
}
