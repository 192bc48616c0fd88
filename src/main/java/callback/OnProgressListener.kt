/*
 * Single-method callback reporting progress as a Float; callable as a lambda.
 */
package callback

fun interface OnProgressListener {
    fun onProgress(progress: Float)
}
