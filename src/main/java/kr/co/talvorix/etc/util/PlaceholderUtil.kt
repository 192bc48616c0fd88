/*
 * Declares an empty class that holds no state and no behaviour.
 */
package kr.co.talvorix.etc.util

class PlaceholderUtil
