/*
 * Declares an empty open class with A contravariant, T covariant, parameters swapped.
 */
package kr.co.talvorix.arklibrary.util

open class TypeArgSwapHolder<in A, out T>
