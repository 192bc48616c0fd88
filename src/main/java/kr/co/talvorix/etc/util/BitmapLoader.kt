package kr.co.talvorix.etc.util

import android.graphics.Bitmap

/** The push message's image download, [CommonUtil.getNotificationImage], under the name the messaging service calls. */
object BitmapLoader {
    fun loadBitmap(imgUrl: String, sampleSizeWidth: Int, sampleSizeHeight: Int): Bitmap? =
        CommonUtil.getNotificationImage(imgUrl, sampleSizeWidth, sampleSizeHeight)
}
