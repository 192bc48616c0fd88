/*
 * Declares an empty marker interface that DeviceInfoStore implements.
 */
package kr.co.talvorix.arklibrary.core

interface DeviceStore
