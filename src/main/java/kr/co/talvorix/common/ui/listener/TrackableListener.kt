/*
 * Empty interface extending BaseListener, used as a type tag; DefaultUiListener implements it.
 */
package kr.co.talvorix.common.ui.listener

interface TrackableListener : BaseListener
