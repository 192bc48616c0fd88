/*
 * Declares an empty open class with T covariant and A contravariant.
 */
package kr.co.talvorix.arklibrary.util

open class TypeArgHolder<out T, in A>
