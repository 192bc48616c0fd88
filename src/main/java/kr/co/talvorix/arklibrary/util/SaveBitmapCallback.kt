/*
 * Glide listener that writes a loaded bitmap to filePath as a JPEG at quality 90 and reports it
 * under cacheKey. All three lateinit fields must be set before Glide delivers a result, or reading
 * them throws UninitializedPropertyAccessException. Returning false from both callbacks lets Glide
 * update its target as usual.
 */
package kr.co.talvorix.arklibrary.util

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kr.co.talvorix.arklibrary.util.glide.GlideLoadListener
import app.logging.AppLogger
import java.io.FileOutputStream
import java.io.IOException

class SaveBitmapCallback : RequestListener<Drawable>{

    lateinit var callback : GlideLoadListener
    lateinit var filePath: String
    lateinit var cacheKey: String

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        callback.onLoadFailed()
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Only BitmapDrawable results are saved. Any other Drawable, a GIF for instance, writes no
        // file and calls neither listener method.
        if (resource is BitmapDrawable) {
            val bitmap = resource.bitmap
            var out: FileOutputStream? = null
            try {
                out = FileOutputStream(filePath)
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                    callback.onLoadSuccess(cacheKey, bitmap)
                } else {
                    callback.onLoadFailed()
                }
            } catch (e: Exception) {
                callback.onLoadFailed()
                AppLogger.logAndRethrow(e)
            } finally {
                try {
                    out?.close()
                } catch (e: IOException) {
                    AppLogger.logAndRethrow(e)
                }
            }
        }
        return false
    }
}
