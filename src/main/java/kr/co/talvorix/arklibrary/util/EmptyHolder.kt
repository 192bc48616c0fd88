/*
 * Declares an empty class with no state or behavior.
 */
package kr.co.talvorix.arklibrary.util

class EmptyHolder {}
