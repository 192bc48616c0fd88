/*
 * Pairs an action type with its raw JSON payload and a target module index, and can turn the
 * payload into a typed UiAction on demand. Parceling goes through the companion, which writes the
 * type as a Serializable, the JSON as a string, and then the index. Read consumes these in the
 * same order through the nested creator.
 */
package kr.co.talvorix.data.module

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonObject
import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arkson.Arkson
import annotations.meta.ClassBinaryAnnotation
import annotations.meta.TypeHolder

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
@ClassBinaryAnnotation
data class ModuleActionData(
    val actionType: ModuleActionType,
    val actionData: JsonObject,
    val targetModuleIndex: Int
) : Parcelable {

    /**
     * This is computed on every access and not cached: the JSON is turned back into a string and
     * parsed into the class chosen by actionType, so each call returns a new object.
     */
    val actionInfo: UiAction?
        get() {
            val actionInfoClass = actionType.actionInfoClass
            return Arkson.getGson().fromJson(actionData.toString(), actionInfoClass.java)
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        Companion.write(this, parcel, flags)
    }

    companion object : TypeHolder<ModuleActionData> {
        @JvmField
        val CREATOR: Parcelable.Creator<ModuleActionData> = ModuleActionDataCreator()

        override fun write(value: ModuleActionData, parcel: Parcel, flags: Int) {
            parcel.writeSerializable(value.actionType)
            parcel.writeString(value.actionData.toString())
            parcel.writeInt(value.targetModuleIndex)
        }

        override fun read(parcel: Parcel): ModuleActionData {
            // The cast throws ClassCastException if the value read at this position is not a
            // ModuleActionType.
            val actionType = parcel.readSerializable() as ModuleActionType
            // If parsing yields null, a fresh JsonObject() is used, so actionData is never null.
            val actionData = Arkson.getGson().fromJson<JsonObject>(parcel.readString(), JsonObject::class.java) ?: JsonObject()
            val targetId = parcel.readInt()
            return ModuleActionData(actionType, actionData, targetId)
        }
    }

    class ModuleActionDataCreator: Parcelable.Creator<ModuleActionData> {
        override fun newArray(size: Int): Array<ModuleActionData?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): ModuleActionData = ModuleActionData.read(parcel)

    }
}
