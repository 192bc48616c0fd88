/*
 * Suspendable action that sets the stored bitmap on the stored image view and ignores the scope it
 * receives.
 */
package app

import android.graphics.Bitmap
import android.widget.ImageView
import kotlinx.coroutines.CoroutineScope

class ImageBitmapSetter(private val imageView: ImageView, private val bitmap: Bitmap) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        imageView.setImageBitmap(bitmap)
    }
}
