/*
 * Groups one main image-and-landing entry with a list of sub entries and writes them into a Parcel
 * through each entry's own writeToParcel. The layout is the main entry, then an int count, then
 * that many sub entries. The nested creator reads them back in exactly this sequence.
 */
package kr.co.talvorix.data.module

import android.os.Parcel
import android.os.Parcelable
import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import annotations.meta.ClassBinaryAnnotation

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
@ClassBinaryAnnotation
data class BrandPickItem(
    val main: ImageUrlAndLadingUrlItem,
    val subItems: List<ImageUrlAndLadingUrlItem>
): ArkItem<BrandPickItem>, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Main is written without a presence flag because it is non-null and the reader always
        // expects it first.
        main.writeToParcel(parcel, flags)
        parcel.writeInt(subItems.size)
        subItems.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrandPickItem> = BrandPickItemCreator()
    }

    class BrandPickItemCreator: Parcelable.Creator<BrandPickItem> {
        override fun createFromParcel(parcel: Parcel): BrandPickItem {
            val main = ImageUrlAndLadingUrlItem.CREATOR.createFromParcel(parcel)
            // sub items are preceded by their count
            val size = parcel.readInt()
            // For two sub items the reader takes the count 2, then calls the entry creator twice
            // in the same order they were written.
            return BrandPickItem(
                main,
                ArrayList<ImageUrlAndLadingUrlItem>(size).apply { repeat(size) { add(ImageUrlAndLadingUrlItem.CREATOR.createFromParcel(parcel)) } }
            )
        }

        override fun newArray(size: Int): Array<BrandPickItem?> {
            return arrayOfNulls(size)
        }

    }
}
