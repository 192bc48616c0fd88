/*
 * Holds an image URL, a landing URL and two optional tracking payloads, and provides list diffing
 * and parceling for them. Diffing identifies items by image URL and compares content only by
 * landing URL, so items that differ just in tracking data count as unchanged. Parceling writes
 * both strings, then a flag-prefixed block for each optional item, and the creator reads them back
 * in the same order.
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
data class ImageUrlAndLadingUrlItem(
    val imageUrl: String,
    val landingUrl: String,
    val trackingInfo: TrackingInfoItem? = null,
    val amplitudeInfo: AmplitudeInfoItem? = null
) : ArkItem<ImageUrlAndLadingUrlItem>, Parcelable {

    override fun areContentsTheSame(item: ImageUrlAndLadingUrlItem): Boolean {
        return landingUrl == item.landingUrl
    }

    override fun isItemTheSame(item: ImageUrlAndLadingUrlItem): Boolean {
        return imageUrl == item.imageUrl
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeString(landingUrl)
        // each optional item is preceded by a presence flag
        if (trackingInfo == null) {
            // The reader treats 0 as absent and any other int as present, so the flag must
            // directly precede the item's own fields.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            trackingInfo.writeToParcel(parcel, flags)
        }
        if (amplitudeInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            amplitudeInfo.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageUrlAndLadingUrlItem> = ImageUrlAndLadingUrlItemCreator()
    }

    class ImageUrlAndLadingUrlItemCreator: Parcelable.Creator<ImageUrlAndLadingUrlItem> {
        /**
         * Null strings read back as empty. With tracking absent and amplitude present, the stream
         * after the URLs is 0, then 1, then the amplitude fields. The first readInt therefore
         * yields null, and the second starts AmplitudeInfoItem parsing.
         */
        override fun createFromParcel(parcel: Parcel): ImageUrlAndLadingUrlItem =
            ImageUrlAndLadingUrlItem(
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                if (parcel.readInt() == 0) null else TrackingInfoItem.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else AmplitudeInfoItem.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<ImageUrlAndLadingUrlItem?> = arrayOfNulls(size)

    }

}
