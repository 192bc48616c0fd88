/*
 * Adds a random-mode flag and two optional info objects to the banner item list, all flattened
 * into a Parcel. The layout is the item count, the items, the flag as 1 or 0, and then, for each
 * optional object, a 1 or 0 marker with the object's data only after a 1. createFromParcel reads
 * the same fields in the same order.
 */
package kr.co.talvorix.data.module.v2

import android.os.Parcel
import android.os.Parcelable
import annotations.meta.ClassBinaryAnnotation
import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.ImageUrlAndLadingUrlItem
import kr.co.talvorix.data.module.TrackingInfoItem
import kotlin.jvm.JvmField

/**
 * title : 빅배너 데이터 V4
 *
 */

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
@ClassBinaryAnnotation
data class BigBannerV4Data(

    val items: MutableList<ImageUrlAndLadingUrlItem>,

    val isRandomMode: Boolean,

    val trackingInfo: TrackingInfoItem? = null,

    val amplitudeInfo: AmplitudeInfoItem? = null
) : ArkItem<BigBannerV4Data>, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(items.size)
        items.forEach { it.writeToParcel(this, flags) }
        // Boolean is stored as an int, so the reader treats any non-zero value as true.
        writeInt(if (isRandomMode) 1 else 0)

        // The marker tells the reader whether object data follows; for example, a null
        // trackingInfo with a set amplitudeInfo writes 0, then 1, then the amplitude data.
        trackingInfo?.let { info ->
            writeInt(1)
            info.writeToParcel(this, flags)
        } ?: run {
            writeInt(0)
        }

        amplitudeInfo?.let { info ->
            writeInt(1)
            info.writeToParcel(this, flags)
        } ?: run {
            writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BigBannerV4Data> = object : Parcelable.Creator<BigBannerV4Data> {
            override fun createFromParcel(source: Parcel): BigBannerV4Data {
                val size = source.readInt()
                val items = ArrayList<ImageUrlAndLadingUrlItem>(size)
                repeat(size) { items.add(ImageUrlAndLadingUrlItem.CREATOR.createFromParcel(source)) }
                // Kotlin evaluates arguments left to right, so the flag, then each marker and
                // object, are read in write order; with markers 0 and 1, trackingInfo becomes null
                // and amplitudeInfo is rebuilt.
                return BigBannerV4Data(
                    items,
                    source.readInt() != 0,
                    if (0 == source.readInt()) null else TrackingInfoItem.CREATOR.createFromParcel(source),
                    if (0 == source.readInt()) null else AmplitudeInfoItem.CREATOR.createFromParcel(source)
                )
            }
            override fun newArray(size: Int): Array<BigBannerV4Data?> = arrayOfNulls(size)
        }
    }
}
