package kr.co.talvorix.etc.extension

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

fun Bitmap.compressToMaxSize(maxSizeMB: Int = 7): ByteArray {
    // Default 7 MB is 7,340,032 bytes.
    val maxSizeBytes = maxSizeMB * 1024 * 1024  // MB in bytes
    val byteArrayOutputStream = ByteArrayOutputStream()
    var quality = 100
    compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream)

    var compressedBytes = byteArrayOutputStream.toByteArray()

    if (compressedBytes.size <= maxSizeBytes) {
        return compressedBytes  // No need for further compression
    }

    // Lower the JPEG quality step by step until the result fits
    while (compressedBytes.size > maxSizeBytes) {
        quality -= 5
        // Without reset the new encoding would be appended to the old bytes.
        byteArrayOutputStream.reset()
        compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream)
        compressedBytes = byteArrayOutputStream.toByteArray()
    }

    return compressedBytes
}
