/*
 * Callback receiving a changed progress value as a Float.
 */
package kr.co.talvorix.etc.listener

interface ProgressChangeListener {
    fun onProgressChanged(progress: Float)
}
