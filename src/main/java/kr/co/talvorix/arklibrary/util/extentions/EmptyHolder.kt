/*
 * Declares EmptyHolder, a class with no members or behavior.
 */
package kr.co.talvorix.arklibrary.util.extentions

class EmptyHolder {
}
