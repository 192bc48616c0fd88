/*
 * Carries a list of banner items through a Parcel with the same layout as the first banner model:
 * an int count, then each item written by the item itself. createFromParcel depends on that order
 * and reads the count before any item.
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
data class BigBannerV2Data(

    val items: MutableList<ImageUrlAndLadingUrlItem>

): ArkItem<BigBannerV2Data>, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // An empty list writes just 0, and the reader then builds an empty list.
        writeInt(items.size)
        items.forEach { it.writeToParcel(this, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BigBannerV2Data> = object : Parcelable.Creator<BigBannerV2Data> {
            override fun createFromParcel(source: Parcel): BigBannerV2Data {
                val size = source.readInt()
                // The list is presized to the stored count, and each add consumes one item's data
                // from the parcel in written order.
                val items = ArrayList<ImageUrlAndLadingUrlItem>(size)
                repeat(size) { items.add(ImageUrlAndLadingUrlItem.CREATOR.createFromParcel(source)) }
                return BigBannerV2Data(items)
            }
            // Elements start as null, as Parcelable.Creator arrays expect.
            override fun newArray(size: Int): Array<BigBannerV2Data?> = arrayOfNulls(size)
        }
    }
}
