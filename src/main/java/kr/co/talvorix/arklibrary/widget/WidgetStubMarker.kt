/*
 * Declares an empty public class with no members, fields or behavior.
 */
package kr.co.talvorix.arklibrary.widget

class WidgetStubMarker
