/*
 * Bitmap transform that ArkImage wraps for Coil, with cacheKey keying cached output.
 */
package kr.co.talvorix.arklibrary.util.compose

import android.graphics.Bitmap

interface ImageTransformation {
    val cacheKey: String

    suspend fun transform(input: Bitmap, width: Int, height: Int): Bitmap
}
