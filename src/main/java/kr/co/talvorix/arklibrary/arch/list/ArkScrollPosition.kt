/*
 * Parcelable pair of x and y scroll offsets: writeToParcel writes x then y, Creator reads them
 * back in that order, and the CREATOR field exposes that Creator to Android's Parcelable lookup.
 */
package kr.co.talvorix.arklibrary.arch.list

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class ArkScrollPosition(
    val x: Int,
    val y: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // This order must match createFromParcel, or x and y would be swapped on restore.
        parcel.writeInt(x)
        parcel.writeInt(y)
    }

    class Creator : Parcelable.Creator<ArkScrollPosition> {
        override fun createFromParcel(parcel: Parcel): ArkScrollPosition {
            return ArkScrollPosition(
                x = parcel.readInt(),
                y = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ArkScrollPosition?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArkScrollPosition> = Creator()
    }
}
