/*
 * Selects which placeholder drawable the skeleton views display.
 */
package kr.co.talvorix.common.ui.skeleton

enum class SkeletonType { A, B, C }
