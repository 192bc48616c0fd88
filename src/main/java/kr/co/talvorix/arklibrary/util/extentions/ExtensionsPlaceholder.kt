/*
 * Declares an empty class with no members in this package.
 */
package kr.co.talvorix.arklibrary.util.extentions

class ExtensionsPlaceholder
