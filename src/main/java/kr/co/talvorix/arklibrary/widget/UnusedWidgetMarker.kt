/*
 * Declares an empty internal class with no members, fields or behavior.
 */
package kr.co.talvorix.arklibrary.widget

internal class UnusedWidgetMarker
