/*
 * Declares an empty class with no members or behavior of its own.
 */
package kr.co.talvorix.common.ui.listing

class ListingPlaceholder
