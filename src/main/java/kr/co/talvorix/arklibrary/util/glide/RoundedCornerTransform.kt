/*
 * Draws the source bitmap through a shader into a rounded rectangle on a transparent pooled
 * bitmap. It then squares off the lower corners for TOP. The cache key, equals and hashCode all
 * use the same three parameters.
 */
package kr.co.talvorix.arklibrary.util.glide

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide transformation that rounds the image's corners by [radius] px, drawn [margin] px inside
 * its edges; [cornerType] says which corners are rounded.
 */
class RoundedCornerTransform(
    private val radius: Int,
    private val margin: Int,
    private val cornerType: CornerType,
) : BitmapTransformation() {

    enum class CornerType { ALL, TOP }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // ARGB_8888 with alpha set, so the area outside the rounded rect stays transparent.
        val result = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        result.setHasAlpha(true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // With CLAMP, each source pixel lands at its own coordinates under the shape.
            shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        // The shape is inset by margin on every side. For example, a 100×80 bitmap with margin 4
        // gives the rect 4,4 to 96,76.
        val rect = RectF(margin.toFloat(), margin.toFloat(), (toTransform.width - margin).toFloat(), (toTransform.height - margin).toFloat())
        val canvas = Canvas(result)
        canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        // TOP keeps the lower corners square.
        if (cornerType == CornerType.TOP) {
            // Paints a plain rectangle from radius below the top down to the bottom, covering the
            // lower rounded corners. With radius 12 and top 4, it fills y 16 to 76.
            canvas.drawRect(RectF(rect.left, rect.top + radius, rect.right, rect.bottom), paint)
        }
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // All three parameters go into the key, so transforms that differ in any one of them cache
        // apart.
        messageDigest.update("RoundedCornerTransform($radius,$margin,$cornerType)".toByteArray(CHARSET))
    }

    /**
     * Equality uses the same three fields as the disk key.
     */
    override fun equals(other: Any?): Boolean =
        other is RoundedCornerTransform && other.radius == radius && other.margin == margin && other.cornerType == cornerType

    /**
     * The hash is built from the same string as the disk key, keeping it consistent with equals.
     */
    override fun hashCode(): Int = "RoundedCornerTransform($radius,$margin,$cornerType)".hashCode()
}
