/*
 * Holds one tab of a module, with a selection flag, numeric id, title, type string and three
 * optional attachments, and lets it serve as a list item and travel through an Android Parcel.
 * writeToParcel and ParcelCreator.createFromParcel are a matched pair: fields go out and come back
 * in one fixed order, and each nullable attachment is preceded by an int flag. isSelected is the
 * only mutable property, so the selected tab can be switched in place while everything else stays
 * fixed.
 */
package kr.co.talvorix.data.module.v2

import android.os.Parcel
import android.os.Parcelable

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy

import annotations.meta.ClassBinaryAnnotation

import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.ModuleActionData
import kr.co.talvorix.data.module.TrackingInfoItem

@ClassBinaryAnnotation
@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
/** 모듈에 포함되는 탭의 데이터 모델. */
data class TabTitleData(
    var isSelected: Boolean = false,
    val id: Int,
    val title: String,
    val type: String,
    val onSelectedAction: ModuleActionData? = null,
    val trackingInfo: TrackingInfoItem? = null,
    val amplitudeInfo: AmplitudeInfoItem? = null
) : ArkItem<TabTitleData>, Parcelable {
    /**
     * These overrides only forward to the ArkItem defaults, so diffing behaves exactly as that
     * interface defines it.
     */
    override fun getItemKey(): String? = super.getItemKey()

    override fun describeContents(): Int {
        return 0
    }

    override fun isItemTheSame(newItem: TabTitleData): Boolean {
        return super.isItemTheSame(newItem)
    }

    override fun areContentsTheSame(newItem: TabTitleData): Boolean {
        return super.areContentsTheSame(newItem)
    }

    override fun getChangePayload(newItem: TabTitleData): Any? {
        return super.getChangePayload(newItem)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // Booleans travel as ints, and the reader treats any nonzero value as true.
            writeInt(if (isSelected) 1 else 0)
            writeInt(id)
            writeString(title)
            writeString(type)
            // Writing 0 alone marks null, while 1 is followed by the nested object's own data.
            // This flag tells the reader whether to call that type's CREATOR before it moves on.
            if (onSelectedAction == null) {
                writeInt(0)
            } else {
                writeInt(1)
                onSelectedAction.writeToParcel(parcel, flags)
            }

            if (trackingInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                trackingInfo.writeToParcel(parcel, flags)
            }

            if (amplitudeInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                amplitudeInfo.writeToParcel(parcel, flags)
            }
        }
    }

    @Suppress("ktlint:standard:property-naming")
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TabTitleData?> = ParcelCreator()
    }

    /** Parcel 객체를 TabTitleData 객체로 만드는 Creator. */
    class ParcelCreator : Parcelable.Creator<TabTitleData?> {
        override fun createFromParcel(source: Parcel): TabTitleData {
            // Reads in exactly the write order, so reordering either side shifts every later
            // field. title and type are asserted non-null, so null strings there throw.
            return TabTitleData(
                isSelected = source.readInt() != 0,
                id = source.readInt(),
                title = source.readString()!!,
                type = source.readString()!!,
                onSelectedAction = if (source.readInt() == 0) {
                    null
                } else {
                    ModuleActionData.CREATOR.createFromParcel(source)
                },
                trackingInfo = if (source.readInt() == 0) {
                    null
                } else {
                    TrackingInfoItem.CREATOR.createFromParcel(source)
                },
                amplitudeInfo = if (source.readInt() != 0) {
                    AmplitudeInfoItem.CREATOR.createFromParcel(source)
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<TabTitleData?> {
            return arrayOfNulls(size)
        }
    }
}
