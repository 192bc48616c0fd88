/*
 * Provides downsampled image downloading and a persistent device identifier. getNotificationImage
 * reads the image bounds first, passes them to calculateInSampleSize to pick a power-of-two sample
 * size, then opens the URL again to decode the scaled bitmap. getDeviceID returns the ID stored in
 * TalvorixPreference and creates and saves one only when that is blank.
 */
package kr.co.talvorix.etc.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.Settings
import java.io.UnsupportedEncodingException
import java.net.URL
import java.nio.charset.Charset
import java.util.Locale
import java.util.UUID
import kr.co.talvorix.etc.TalvorixPreference

object CommonUtil {

    /**
     * Returns 1 when the image already fits. For a 4000x3000 image and a 1000x1000 request, the
     * halves are 2000x1500; at 1 both are at least 1000, so it doubles to 2, then 750 < 1000 ends
     * the loop and 2 is returned.
     */
    fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {

            val halfHeight = height / 2
            val halfWidth = width / 2

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }

        return inSampleSize
    }

    /**
     * 이미지 샘플링 사이즈를 계산해서 이미지를 가져온다.
     *
     * @param imgUrl
     * @param sampleSizeWidth 샘플링할 가로 사이즈
     * @param sampleSizeHeight 샘플링할 세로 사이즈
     *
     * @return 샘플링된 이미지를 반환한다.
     */
    fun getNotificationImage(imgUrl: String, sampleSizeWidth: Int, sampleSizeHeight: Int): Bitmap? {
        // The one-slot array carries the worker thread's result back; join blocks the caller until
        // the download ends, so the method is synchronous even though the network I/O runs on
        // another thread.
        val bitmap = arrayOfNulls<Bitmap>(1)
        val bitmapThread = Thread(object : Runnable {
            override fun run() {
                try {
                    val url = URL(imgUrl)

                    val input = url.openStream()
                    val options = BitmapFactory.Options()
                    options.inJustDecodeBounds = true
                    // A bounds-only decode fills outWidth and outHeight without allocating pixels;
                    // it consumes the stream, so the real decode opens a new one.
                    BitmapFactory.decodeStream(input, null, options)

                    input.close()
                    options.inSampleSize = calculateInSampleSize(options, sampleSizeWidth, sampleSizeHeight)
                    options.inJustDecodeBounds = false

                    bitmap[0] = url.openStream().use { BitmapFactory.decodeStream(it, null, options) }
                } catch (e: Exception) {
                    // Any failure leaves bitmap[0] null, which is then returned.
                    e.printStackTrace()
                }

            }
        })

        bitmapThread.start()

        try {
            bitmapThread.join()
        } catch (e: InterruptedException) {
            e.printStackTrace()
            return null
        }

        return bitmap[0]
    }

    /**
     * Device ID 를 반환한다.
     */
    fun getDeviceID(context: Context): String {
        var deviceID = TalvorixPreference.getDeviceID(context)

        if (deviceID.isBlank()) {
            val androidID = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

            var uniqueID: UUID

            // A null, empty or excluded Android ID falls back to a random UUID; otherwise the
            // name-based UUID gives the same ID for the same Android ID.
            if (androidID != null && androidID.isNotEmpty() && androidID != "9774d56d682e549c") {
                try {
                    uniqueID = UUID.nameUUIDFromBytes(androidID.toByteArray(Charset.forName("UTF8")))
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                    uniqueID = UUID.randomUUID()
                }
            } else {
                uniqueID = UUID.randomUUID()
            }

            deviceID = uniqueID.toString()

            TalvorixPreference.setDeviceID(context, deviceID)
        }

        // The stored value keeps its original case; only the returned string is upper-cased.
        return deviceID.uppercase(Locale.getDefault())
    }
}
