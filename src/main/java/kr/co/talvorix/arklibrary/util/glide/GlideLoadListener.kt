package kr.co.talvorix.arklibrary.util.glide

import android.graphics.Bitmap

/**
 * Told how a Glide image load ended: the loaded bitmap (a GIF's first frame) with its URL, or a
 * failure.
 */
interface GlideLoadListener {
    fun onLoadSuccess(imageUrl: String?, bitmap: Bitmap?)
    fun onLoadFailed()
}
