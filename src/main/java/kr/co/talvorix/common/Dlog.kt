/*
 * Logging helpers under the GlobalApplication tag that print only while
 * GlobalApplication.instance.DEBUG is true, prefixing each message with a file and method name
 * taken from the call stack.
 */
package kr.co.talvorix.common

import android.util.Log

import kr.co.talvorix.GlobalApplication

object Dlog {
    private val TAG = GlobalApplication::class.java.simpleName

    private fun buildLogMsg(message: String): String {
        // Frame 4 supplies the names; for MainActivity.java in onCreate with message hi, the
        // result is [MainActivity::onCreate]hi, while a .kt file name keeps its extension.
        val stackTraceElement = Thread.currentThread().stackTrace[4]

        val fileName = stackTraceElement.fileName.replace(".java", "")

        return "[" + fileName + "::" + stackTraceElement.methodName + "]" + message
    }

    fun e(message: String) {
        if (GlobalApplication.instance.DEBUG) {
            Log.e(TAG, buildLogMsg(message))
        }
    }

    fun w(message: String) {
        if (GlobalApplication.instance.DEBUG) {
            Log.w(TAG, buildLogMsg(message))
        }
    }

    fun i(message: String) {
        if (GlobalApplication.instance.DEBUG) {
            Log.i(TAG, buildLogMsg(message))
        }
    }

    fun d(message: String) {
        if (GlobalApplication.instance.DEBUG) {
            Log.d(TAG, buildLogMsg(message))
        }
    }

    fun v(message: String) {
        if (GlobalApplication.instance.DEBUG) {
            Log.v(TAG, buildLogMsg(message))
        }
    }

}
