/*
 * Marker interface with no members; WebViewOverlay implements it.
 */
package kr.co.talvorix.common.ui

interface WebOverlayMarker
