/*
 * Declares an empty class with no members or constructor parameters.
 */
package kr.co.talvorix.arklibrary.arch.list

class ListDefaults
