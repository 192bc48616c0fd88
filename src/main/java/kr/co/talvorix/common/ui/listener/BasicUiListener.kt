/*
 * Declares an open class with no members whose only listed supertype is BaseListener.
 */
package kr.co.talvorix.common.ui.listener

open class BasicUiListener : BaseListener
