/*
 * Carries one analytics event type with its parameter map and flattens it into a Parcel as two
 * strings. The companion's write puts the event type first and the JSON form of the parameters
 * second. Its read, which the nested creator calls, must consume them in that same order. Reading
 * tolerates missing data by substituting an empty type or an empty map.
 */
package kr.co.talvorix.data.module

import android.os.Parcel
import android.os.Parcelable
import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.arkson.Arkson
import annotations.meta.ClassBinaryAnnotation
import annotations.meta.TypeHolder
import com.google.gson.reflect.TypeToken

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
@ClassBinaryAnnotation
data class AmplitudeInfoItem(
    val eventType: String,
    val parameters: HashMap<String, Any>
): ArkItem<AmplitudeInfoItem>, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        Companion.write(this, parcel, flags)
    }

    companion object : TypeHolder<AmplitudeInfoItem> {
        @JvmField
        val CREATOR: Parcelable.Creator<AmplitudeInfoItem> = AmplitudeInfoItemCreator()

        override fun read(parcel: Parcel): AmplitudeInfoItem {
            // A null string in the parcel becomes an empty event type, so the non-null constructor
            // does not fail.
            val eventType = parcel.readString() ?: ""
            // parameters travel as a JSON string
            val parameters = Arkson.getGson().fromJson<HashMap<String, Any>>(
                parcel.readString(),
                object : TypeToken<HashMap<String, Any>>() {}.type
            ) ?: HashMap()
            return AmplitudeInfoItem(eventType, parameters)
        }

        override fun write(value: AmplitudeInfoItem, parcel: Parcel, flags: Int) {
            parcel.writeString(value.eventType)
            // This must stay second, right after the event type, because that is the order read
            // consumes.
            parcel.writeString(Arkson.toJson(value.parameters))
        }
    }

    class AmplitudeInfoItemCreator: Parcelable.Creator<AmplitudeInfoItem> {
        override fun createFromParcel(parcel: Parcel): AmplitudeInfoItem = AmplitudeInfoItem.read(parcel)

        override fun newArray(size: Int): Array<AmplitudeInfoItem?> = arrayOfNulls(size)
    }
}
