/*
 * Glide listener that passes load failures and loaded images on to a GlideLoadListener, keyed by
 * imageUrl; callback and imageUrl must be assigned before Glide calls it.
 */
package kr.co.talvorix.arklibrary.util

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kr.co.talvorix.arklibrary.util.glide.GlideLoadListener

class UrlLoadCallback : RequestListener<Drawable>{
    lateinit var callback : GlideLoadListener
    lateinit var imageUrl: String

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
        // A BitmapDrawable reports its bitmap and a GifDrawable its first frame, while other
        // Drawable types produce no success call. Returning false still lets Glide set the target.
        if (resource is BitmapDrawable) {
            callback.onLoadSuccess(imageUrl, (resource as BitmapDrawable).bitmap)
        } else if (resource is GifDrawable) {
            callback.onLoadSuccess(imageUrl, (resource as GifDrawable).firstFrame)
        }
        return false
    }
}
