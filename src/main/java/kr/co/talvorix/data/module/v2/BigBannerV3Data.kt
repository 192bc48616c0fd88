/*
 * Wraps the list of banner items for this layout and lets it be parcelled. Items are written as an
 * int count followed by each item's own parcel data. The creator reverses that exact sequence, so
 * writing and reading must change together.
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

/**
 * title : 빅배너 V3 아이템
 * description : 모델
 *
 */

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
@ClassBinaryAnnotation
data class BigBannerV3Data(

    val items: MutableList<ImageUrlAndLadingUrlItem>

) : ArkItem<BigBannerV3Data>, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Writing the size first is what lets createFromParcel know when to stop reading items.
        writeInt(items.size)
        items.forEach { it.writeToParcel(this, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BigBannerV3Data> = object : Parcelable.Creator<BigBannerV3Data> {
            override fun createFromParcel(source: Parcel): BigBannerV3Data {
                // A stored count of 0 skips the repeat loop and yields an empty item list.
                val size = source.readInt()
                val items = ArrayList<ImageUrlAndLadingUrlItem>(size)
                repeat(size) { items.add(ImageUrlAndLadingUrlItem.CREATOR.createFromParcel(source)) }
                return BigBannerV3Data(items)
            }
            // Builds an array of nulls of the requested length for the Parcelable framework to
            // fill.
            override fun newArray(size: Int): Array<BigBannerV3Data?> = arrayOfNulls(size)
        }
    }
}
