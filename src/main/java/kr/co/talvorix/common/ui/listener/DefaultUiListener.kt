/*
 * Open class with no members, typed as TrackableListener, which already extends BaseListener.
 */
package kr.co.talvorix.common.ui.listener

open class DefaultUiListener : TrackableListener, BaseListener
