/*
 * Models one color choice in a search filter as an immutable list item that can be compared for
 * list diffing and sent through a Parcel. isItemTheSame matches rows by the filter string, and
 * areContentsTheSame decides whether a matched row must be redrawn. withSelected returns a copy
 * with the new selection through the SelectableFilter contract. writeToParcel and
 * ColorCreator.createFromParcel must keep the same field order, and each nullable nested item is
 * preceded by a 0 or 1 presence int.
 */
package kr.co.talvorix.data.module

import android.os.Parcel
import android.os.Parcelable
import annotations.meta.ClassBinaryAnnotation
import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

/**
 * 검색 필터/색상
 * @property title 필터 이름
 * @property count 각 색상별 데이터 개수
 * @property bgColor 배경 색상
 * @property borderColor 테두리 색상
 * @property amplitudeInfo 로그 정보
 * @property isSelected 선택 여부
 * @property filter 필터 string
 * @property trackingInfo 트래킹 정보
 */
@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
@ClassBinaryAnnotation
data class SearchFilterColor(
    override val title: String,
    val count: String,
    val bgColor: String?,
    val borderColor: String?,
    val trackingInfo: TrackingInfoItem?,
    val amplitudeInfo: AmplitudeInfoItem?,
    override val isSelected: Boolean,
    override val filter: String
) : ArkItem<SearchFilterColor>, Parcelable, SelectableFilter {

    /**
     * Computed rather than stored, so it is COLOR for every instance and is never written to the
     * Parcel.
     */
    override val filterType: FilterType
        get() = FilterType.COLOR

    override fun getChangePayload(item: SearchFilterColor): Any? {
        return super.getChangePayload(item)
    }

    /**
     * Only visible fields are compared: borderColor, trackingInfo and amplitudeInfo are left out,
     * so a change to only those counts as unchanged content.
     */
    override fun areContentsTheSame(item: SearchFilterColor): Boolean {
        return title == item.title
                && count == item.count
                && bgColor == item.bgColor
                && filter == item.filter
                && isSelected == item.isSelected
    }

    /**
     * Identity rests on filter alone, so two entries with the same filter but a different title or
     * selection are the same row.
     */
    override fun isItemTheSame(item: SearchFilterColor): Boolean {
        return filter == item.filter
    }

    /**
     * Returns a copy instead of changing this object, because every field is a val; all other
     * fields, including the tracking items, carry over.
     */
    override fun withSelected(newValue: Boolean): SelectableFilter = copy(isSelected = newValue)

    /**
     * Parcelable
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(count)
        parcel.writeString(bgColor)
        parcel.writeString(borderColor)
        // The presence int tells the reader whether to call TrackingInfoItem.CREATOR or to leave
        // the field null.
        if (trackingInfo == null) {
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
        // Stored as an int, and the reader treats any non-zero value as true.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(filter)
    }
    class ColorCreator : Parcelable.Creator<SearchFilterColor> {
        override fun createFromParcel(parcel: Parcel): SearchFilterColor {
            // Reads in the order writeToParcel wrote: title, count, bgColor, borderColor, flagged
            // trackingInfo, flagged amplitudeInfo, selection, filter. Because title, count and
            // filter are asserted non-null, a null in those slots throws.
            return SearchFilterColor(
                title = parcel.readString()!!,
                count = parcel.readString()!!,
                bgColor = parcel.readString(),
                borderColor = parcel.readString(),
                trackingInfo = if (parcel.readInt() == 0) {
                    null
                } else {
                    TrackingInfoItem.CREATOR.createFromParcel(parcel)
                },
                amplitudeInfo = if (parcel.readInt() == 0) {
                    null
                } else {
                    AmplitudeInfoItem.CREATOR.createFromParcel(parcel)
                },
                isSelected = parcel.readInt() != 0,
                filter = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SearchFilterColor?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchFilterColor> = ColorCreator()
    }
}
