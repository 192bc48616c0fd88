/*
 * Declares an empty class with no members beyond its default constructor.
 */
package kr.co.talvorix.arklibrary.util

class EmptyMarker
