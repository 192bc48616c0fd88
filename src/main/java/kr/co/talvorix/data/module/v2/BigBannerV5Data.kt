/*
 * Describes a banner with a width, a height, an indicator type and a list of items, and moves all
 * four through a Parcel. The write order is width, height, indicator type stored as its enum name,
 * item count, then the items. createFromParcel reads back in that order. The mutable curPosition
 * is kept outside the constructor, so it is not written.
 */
package kr.co.talvorix.data.module.v2

import android.os.Parcel
import android.os.Parcelable
import annotations.meta.ClassBinaryAnnotation
import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.ImageUrlAndLadingUrlItem
import app.module.data.IndicatorType
import kotlin.jvm.JvmField

/**
 * title : 빅배너 데이터 V5
 *
 */
@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
@ClassBinaryAnnotation
data class BigBannerV5Data(

    val width: Int,
    val height: Int,

    val indicatorType: IndicatorType,

    val items: MutableList<ImageUrlAndLadingUrlItem>

) : ArkItem<BigBannerV5Data>, Parcelable {

    // 현재 위치 값 (parcel, equals, hashCode 대상 아님)
    var curPosition: Int = -1

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(width)
        writeInt(height)
        // Storing the enum name means the reader must find a constant with exactly that name.
        writeString(indicatorType.name)
        writeInt(items.size)
        items.forEach { it.writeToParcel(this, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BigBannerV5Data> = object : Parcelable.Creator<BigBannerV5Data> {
            override fun createFromParcel(source: Parcel): BigBannerV5Data {
                val width = source.readInt()
                val height = source.readInt()
                // A null string throws NullPointerException here, and an unknown name makes
                // valueOf throw IllegalArgumentException.
                val indicatorType = IndicatorType.valueOf(source.readString()!!)
                val size = source.readInt()
                val items = ArrayList<ImageUrlAndLadingUrlItem>(size)
                repeat(size) { items.add(ImageUrlAndLadingUrlItem.CREATOR.createFromParcel(source)) }
                // The rebuilt object starts with curPosition at -1, whatever position the sender
                // held.
                return BigBannerV5Data(width, height, indicatorType, items)
            }
            override fun newArray(size: Int): Array<BigBannerV5Data?> = arrayOfNulls(size)
        }
    }
}
