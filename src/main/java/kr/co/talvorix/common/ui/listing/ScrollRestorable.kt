/*
 * Empty marker interface; ScrollStateRestorer implements it with no members.
 */
package kr.co.talvorix.common.ui.listing

interface ScrollRestorable
