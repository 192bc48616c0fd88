/*
 * Models a plain on/off search filter entry that can be listed, toggled and sent through a Parcel.
 * Unlike the color filter, it leaves item identity, content comparison and change payload to the
 * ArkItem defaults, and its filter value may be null. withSelected returns a copy carrying the new
 * selection. writeToParcel and NormalCreator must share one field order: title, selection int,
 * filter, then flagged trackingInfo and amplitudeInfo.
 */
package kr.co.talvorix.data.module

import android.os.Parcel
import android.os.Parcelable
import annotations.meta.ClassBinaryAnnotation
import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

/**
 * 검색 필터/기본 공용 타입
 * @property title 필터 이름
 * @property isSelected  토글 상태
 * @property filter 필터 값
 * @property trackingInfo 트래킹 정보
 */
@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
@ClassBinaryAnnotation
data class SearchFilterNormal(
    override val title: String,
    override val isSelected: Boolean,
    override val filter: String?,
    val trackingInfo: TrackingInfoItem?,
    val amplitudeInfo: AmplitudeInfoItem?
) : ArkItem<SearchFilterNormal>, Parcelable, SelectableFilter {

    /**
     * Computed for each call, so it is NONE for every instance and never enters the Parcel.
     */
    override val filterType: FilterType
        get() = FilterType.NONE

    override fun getChangePayload(item: SearchFilterNormal): Any? {
        return super.getChangePayload(item)
    }

    override fun withSelected(newValue: Boolean): SelectableFilter = copy(isSelected = newValue)

    /**
     * Uses the ArkItem default identity rule instead of comparing filter the way SearchFilterColor
     * does.
     */
    override fun isItemTheSame(item: SearchFilterNormal): Boolean {
        return super.isItemTheSame(item)
    }

    override fun areContentsTheSame(item: SearchFilterNormal): Boolean {
        return super.areContentsTheSame(item)
    }

    /**
     * Parcelable
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // Here the selection is written right after title, unlike in SearchFilterColor, so this
        // class's reader has to follow its own order.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(filter)

        // Writes 0 for a null trackingInfo or 1 followed by its data, which lets NormalCreator
        // decide whether to read a nested item.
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
    }
    class NormalCreator : Parcelable.Creator<SearchFilterNormal> {
        override fun createFromParcel(parcel: Parcel): SearchFilterNormal {
            // Only title is forced non-null; filter is read as it is and may stay null, which
            // matches its nullable type.
            return SearchFilterNormal(
                title = parcel.readString()!!,
                isSelected = parcel.readInt() != 0,
                filter = parcel.readString(),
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
            )
        }

        override fun newArray(size: Int): Array<SearchFilterNormal?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchFilterNormal> = NormalCreator()
    }
}
