/*
 * Carries an optional title and description as a list item. It can also be passed through an
 * Android Parcel by writing and reading the two strings in a fixed order.
 */
package kr.co.talvorix.data.module

import android.os.Parcel
import android.os.Parcelable
import annotations.meta.ClassBinaryAnnotation
import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
@ClassBinaryAnnotation
data class SortDescriptionModel(val title: String?, val description: String?) : ArkItem<SortDescriptionModel>, Parcelable {

    companion object CREATOR : Parcelable.Creator<SortDescriptionModel> {
        /**
         * Reads the strings in the same order that writeToParcel writes them. If either side
         * swapped the order, the title would land in description. A null written as a string comes
         * back as null.
         */
        override fun createFromParcel(parcel: Parcel) = SortDescriptionModel(
            title = parcel.readString(),
            description = parcel.readString(),
        )
        override fun newArray(size: Int) = arrayOfNulls<SortDescriptionModel>(size)
    }

    /**
     * Returns 0 because only strings are written, and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
    }
}
