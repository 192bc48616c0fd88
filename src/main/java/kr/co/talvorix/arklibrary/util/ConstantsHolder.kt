/*
 * Declares an empty singleton object, with the SdCardPath lint check suppressed.
 */
package kr.co.talvorix.arklibrary.util

import android.annotation.SuppressLint

@SuppressLint("SdCardPath")
object ConstantsHolder
