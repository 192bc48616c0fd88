/*
 * Crops portrait bitmaps to a square taken from the top and returns other bitmaps as they are,
 * ignoring the requested size.
 */
package image

import android.graphics.Bitmap

import kr.co.talvorix.arklibrary.util.compose.ImageTransformation

class SquareCropTransformation : ImageTransformation {
    private val className = SquareCropTransformation::class.java.name

    override suspend fun transform(input: Bitmap, width: Int, height: Int): Bitmap =
        when (input.height > input.width) {
            // A 300x500 input becomes 300x300, starting at row 0.
            true -> Bitmap.createBitmap(input, 0, 0, input.width, input.width)
            false -> input
        }

    override val cacheKey: String
        get() = className
}
