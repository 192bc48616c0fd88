/*
 * Bundles an optional notice list and an optional promotion popup and parcels them by hand. Each
 * nullable field is preceded by an int flag, 0 for null and 1 for present, and the list also
 * writes its size before its items. Reading must consume these ints in the same order, or later
 * fields read from the wrong position.
 */
package kr.co.talvorix.ui.home.data

import android.os.Parcel
import android.os.Parcelable
import annotations.meta.ClassBinaryAnnotation
import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
@ClassBinaryAnnotation
data class PopupData(
    val noticePopupList: List<NoticePopupItem>?, // 팝업 공지사항
    val promotionPopup: PromotionPopupData?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, a list of two notices writes 1, 2, then two item records, while a null list
        // writes only 0.
        if (noticePopupList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(noticePopupList.size)
            for (item in noticePopupList) {
                item.writeToParcel(parcel, flags)
            }
        }
        if (promotionPopup == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            promotionPopup.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<PopupData> {
        override fun createFromParcel(parcel: Parcel): PopupData {
            val noticePopupList = if (parcel.readInt() == 0) {
                null
            } else {
                // The size both pre-sizes the list and sets how many item records are read. An
                // empty list writes flag 1 and size 0, so it comes back empty, not null.
                val size = parcel.readInt()
                val list = ArrayList<NoticePopupItem>(size)
                repeat(size) {
                    list.add(NoticePopupItem.CREATOR.createFromParcel(parcel))
                }
                list
            }
            // Any non-zero flag counts as present, which matches the 1 written above.
            val promotionPopup = if (parcel.readInt() != 0) PromotionPopupData.CREATOR.createFromParcel(parcel) else null
            return PopupData(noticePopupList, promotionPopup)
        }

        override fun newArray(size: Int): Array<PopupData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PopupData> = Creator()
    }
}
