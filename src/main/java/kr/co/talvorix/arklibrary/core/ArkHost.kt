/*
 * Declares an empty marker interface that ArkApplication implements.
 */
package kr.co.talvorix.arklibrary.core

interface ArkHost
