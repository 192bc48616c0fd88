/*
 * Pairs an event type with a parameters string that is expected to hold JSON object text.
 * withParameter parses that text with the shared Gson instance, adds one string property and
 * returns a new copy, leaving the original unchanged. The Parcelable methods write eventType and
 * then parameters, and CREATOR reads them back in that same order.
 */
package kr.co.talvorix.data.module

import android.os.Parcel
import android.os.Parcelable
import annotations.meta.ClassBinaryAnnotation
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.arkson.Arkson

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
@ClassBinaryAnnotation
data class TrackingInfoItem(
    val eventType: String,
    val parameters: String,
) : ArkItem<TrackingInfoItem>, Parcelable {

    companion object CREATOR : Parcelable.Creator<TrackingInfoItem> {
        /**
         * A null read from the parcel becomes an empty string so that the non-null constructor
         * parameters hold.
         */
        override fun createFromParcel(parcel: Parcel) = TrackingInfoItem(
            eventType = parcel.readString().orEmpty(),
            parameters = parcel.readString().orEmpty(),
        )
        override fun newArray(size: Int) = arrayOfNulls<TrackingInfoItem>(size)
    }

    // Adds the key/value to the JSON parameters; keeps them as they are if they can't be parsed.
    fun withParameter(key: String, value: String): TrackingInfoItem {
        // Malformed JSON makes Gson throw a JsonParseException subclass, which is caught here and
        // turned into a null map.
        val map = try {
            Arkson.getGson().fromJson(parameters, JsonObject::class.java)
        } catch (e: JsonParseException) {
            null
        }
        // Adding a key that is already present replaces its value. For example, parameters
        // {"a":"1"} with key "b" and value "2" gives {"a":"1","b":"2"}, and the value is always
        // stored as a JSON string.
        val newParams = map?.also { it.addProperty(key, value) }?.toString() ?: parameters
        return copy(parameters = newParams)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(eventType)
            writeString(parameters)
        }
    }
}
