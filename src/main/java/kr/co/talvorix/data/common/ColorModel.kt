/*
 * Holds four nullable color strings, for text, background, border and icon, and makes them
 * Parcelable by hand. writeToParcel and CREATOR depend on each other: both must handle the fields
 * in the same order.
 */
package kr.co.talvorix.data.common

import android.os.Parcel
import android.os.Parcelable
import annotations.meta.ClassBinaryAnnotation
import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
@ClassBinaryAnnotation
data class ColorModel(
    val textColor: String?,
    val bgColor: String?,
    val borderColor: String?,
    val iconColor: String?,
):Parcelable{
    /**
     * This write order must match the reads in createFromParcel; a null field is written as a null
     * string and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.textColor)
        parcel.writeString(this.bgColor)
        parcel.writeString(this.borderColor)
        parcel.writeString(this.iconColor)
    }

    /**
     * Zero because the parcel holds only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ColorModel> =
            object : Parcelable.Creator<ColorModel> {
                override fun createFromParcel(parcel: Parcel) =
                    ColorModel(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                    )

                // The framework fills this array of nulls when it unparcels arrays.
                override fun newArray(size: Int): Array<ColorModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
