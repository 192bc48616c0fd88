/*
 * A Glide drawable target whose callbacks do nothing, so a request can finish without showing its
 * result anywhere.
 */
package kr.co.talvorix.arklibrary.util

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class EmptyDrawableTarget : CustomTarget<Drawable>() {
    override fun onLoadCleared(placeholder: Drawable?) {
    }
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
    }
}
