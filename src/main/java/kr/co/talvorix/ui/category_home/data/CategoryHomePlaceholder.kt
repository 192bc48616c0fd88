/*
 * Declares an empty internal class with no members or behavior.
 */
package kr.co.talvorix.ui.category_home.data

internal class CategoryHomePlaceholder
