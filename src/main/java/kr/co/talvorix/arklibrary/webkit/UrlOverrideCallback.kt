/*
 * Declares an empty interface that UrlOverrideHandler implements.
 */
package kr.co.talvorix.arklibrary.webkit

interface UrlOverrideCallback
