/*
 * Holds the list of uploaded image URLs returned by the upload endpoint, usable as a list item and
 * passable in a Parcel.
 */
package kr.co.talvorix.ui.image_editor.gallery.main.data

import android.os.Parcel
import android.os.Parcelable
import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class ResponseData(
    val uploadedUrl : List<String>
) : ArkItem<ResponseData>, Parcelable {

    /**
     * These list-item hooks all defer to the ArkItem defaults.
     */
    override fun getChangePayload(item: ResponseData): Any? = super.getChangePayload(item)
    override fun getItemKey(): String? = super.getItemKey()
    override fun describeContents(): Int { return 0 }
    override fun areContentsTheSame(item: ResponseData): Boolean = super.areContentsTheSame(item)
    override fun isItemTheSame(item: ResponseData): Boolean = super.isItemTheSame(item)

    /**
     * Only the URL list is written, and createFromParcel reads it back as the sole field, so the
     * two must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(uploadedUrl)
    }

    companion object CREATOR :  Parcelable.Creator<ResponseData> {
        override fun createFromParcel(source: Parcel): ResponseData {
            return ResponseData(
                source.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<ResponseData?> {
            return arrayOfNulls(size)
        }
    }

}
