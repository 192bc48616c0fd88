/*
 * Groups the promotion popup entries with their shared close setting and parcels them by hand: the
 * close type string, then the entry count, then each entry's own record. It also implements
 * ArkItem, typed by itself.
 */
package kr.co.talvorix.ui.home.data

import android.os.Parcel
import android.os.Parcelable
import annotations.meta.ClassBinaryAnnotation
import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
@ClassBinaryAnnotation
data class PromotionPopupData(
    val promotionCloseSetType: String, // 닫기 설정 타입
    val promotionList: List<PromotionPopupItem>
) : Parcelable, ArkItem<PromotionPopupData> {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(promotionCloseSetType)
        // The count comes before the items because the reader needs it to know how many records
        // follow. promotionList is non-null, so unlike the notice list in PopupData no presence
        // flag is written.
        parcel.writeInt(promotionList.size)
        for (item in promotionList) {
            item.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<PromotionPopupData> {
        override fun createFromParcel(parcel: Parcel): PromotionPopupData {
            // Reads mirror writeToParcel in order, and !! throws if the close type arrives as
            // null.
            val promotionCloseSetType = parcel.readString()!!
            val size = parcel.readInt()
            val promotionList = ArrayList<PromotionPopupItem>(size)
            repeat(size) {
                promotionList.add(PromotionPopupItem.CREATOR.createFromParcel(parcel))
            }
            return PromotionPopupData(promotionCloseSetType, promotionList)
        }

        override fun newArray(size: Int): Array<PromotionPopupData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromotionPopupData> = Creator()
    }
}
