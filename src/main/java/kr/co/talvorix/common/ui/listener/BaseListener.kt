/*
 * Declares an empty interface used as the common supertype of the listener types here.
 */
package kr.co.talvorix.common.ui.listener

interface BaseListener
