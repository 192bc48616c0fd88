/*
 * Declares an empty interface with no members.
 */
package kr.co.talvorix.arklibrary.webkit

interface WebViewListener
