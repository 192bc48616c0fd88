/*
 * Sets a LiveData value directly on the main thread, and otherwise posts it for later delivery.
 */
package kr.co.talvorix.arklibrary.util.extentions

import android.os.Looper
import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.postOrSetValue(newValue: T) {
    // If getMainLooper() returns null, the comparison is false, so the value is posted.
    if (Thread.currentThread() == Looper.getMainLooper()?.thread) {
        value = newValue
    } else {
        postValue(newValue)
    }
}
