/*
 * Holds one notice popup and writes it to and reads it from a Parcel by hand. The close setting is
 * kept as its raw string and mapped to HotDealHideOption only when closeSetType is called, so
 * parceling keeps the exact server value.
 */
package kr.co.talvorix.ui.home.data

import android.os.Parcel
import android.os.Parcelable
import annotations.meta.ClassBinaryAnnotation
import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
@ClassBinaryAnnotation
data class NoticePopupItem(
    val landingUrl: String, // 랜딩링크
    val popUpRevisionNo: Int, // 버전
    private val noticeCloseSetType: String, // "TODAY"
    val webviewUrl: String,
) : Parcelable {

    // Unknown values fall back to TODAY.
    fun closeSetType(): HotDealHideOption {
        return when (noticeCloseSetType) {
            "TODAY" -> HotDealHideOption.TODAY
            "NEVER" -> HotDealHideOption.NEVER
            else -> HotDealHideOption.TODAY
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The write order (string, int, string, string) must match the constructor-argument order read
     * back in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(landingUrl)
        parcel.writeInt(popUpRevisionNo)
        parcel.writeString(noticeCloseSetType)
        parcel.writeString(webviewUrl)
    }

    class Creator : Parcelable.Creator<NoticePopupItem> {
        override fun createFromParcel(parcel: Parcel): NoticePopupItem {
            // Each string is unwrapped with !!, so a null string in the parcel throws here instead
            // of producing an item.
            return NoticePopupItem(parcel.readString()!!, parcel.readInt(), parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<NoticePopupItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NoticePopupItem> = Creator()
    }
}
