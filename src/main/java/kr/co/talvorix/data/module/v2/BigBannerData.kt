/*
 * Holds an ordered list of banner items and lets it travel in an Android Parcel. writeToParcel
 * writes the item count and then each item in list order. CREATOR reads the count first and
 * rebuilds exactly that many items the same way, so the two sides must stay in step.
 */
package kr.co.talvorix.data.module.v2

import android.os.Parcel
import android.os.Parcelable
import annotations.meta.ClassBinaryAnnotation
import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.ImageUrlAndLadingUrlItem
import kotlin.jvm.JvmField

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
@ClassBinaryAnnotation
data class BigBannerData(val items: MutableList<ImageUrlAndLadingUrlItem>) : ArkItem<BigBannerData>, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The count goes first so the reader knows how many items follow; an empty list writes
        // only 0 and nothing else.
        writeInt(items.size)
        items.forEach { it.writeToParcel(this, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BigBannerData> = object : Parcelable.Creator<BigBannerData> {
            override fun createFromParcel(source: Parcel): BigBannerData {
                // With a stored count of 2, two calls to the item CREATOR consume the item data in
                // the order written.
                val size = source.readInt()
                val items = ArrayList<ImageUrlAndLadingUrlItem>(size)
                repeat(size) { items.add(ImageUrlAndLadingUrlItem.CREATOR.createFromParcel(source)) }
                return BigBannerData(items)
            }
            override fun newArray(size: Int): Array<BigBannerData?> = arrayOfNulls(size)
        }
    }
}
