/*
 * Data class carrying an image-and-landing-URL entry with its display height in dp, for list use.
 */
package app.event

import android.annotation.SuppressLint
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.ImageUrlAndLadingUrlItem

@SuppressLint("DataClassNotArksonized")
data class EventExhibitionItem(
    val data: ImageUrlAndLadingUrlItem,
    val heightInDp: Int,
) : ArkItem<EventExhibitionItem>
