/*
 * Describes one promotion popup entry: its image, landing link, number, slot, revision and
 * optional tracking data. It is parceled by hand one field at a time. popupNo and slotName are
 * private, so other code cannot read them, yet they are still written to and restored from the
 * parcel.
 */
package kr.co.talvorix.ui.home.data

import android.os.Parcel
import android.os.Parcelable
import annotations.meta.ClassBinaryAnnotation
import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kotlinx.parcelize.parcelableCreator
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
@ClassBinaryAnnotation
data class PromotionPopupItem(
    val imageUrl: String,
    val landingUrl: String,
    private val popupNo: Int,
    private val slotName: String,
    val popupRevision: Long,
    val trackingInfos: PromotionPopupTrackingInfo?
) : Parcelable, ArkItem<PromotionPopupItem> {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeString(landingUrl)
        parcel.writeInt(popupNo)
        parcel.writeString(slotName)
        // The revision is a Long here and uses writeLong, so it must be read back with readLong.
        parcel.writeLong(popupRevision)
        // Tracking data uses the same 0/1 presence flag: null writes only 0, otherwise 1 is
        // followed by the tracking record.
        if (trackingInfos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            trackingInfos.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<PromotionPopupItem> {
        override fun createFromParcel(parcel: Parcel): PromotionPopupItem {
            return PromotionPopupItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readLong(),
                if (parcel.readInt() == 0) null else parcelableCreator<PromotionPopupTrackingInfo>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PromotionPopupItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromotionPopupItem> = Creator()
    }
}
