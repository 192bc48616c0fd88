/*
 * Lists the filter kinds, some mapped to serialized keys, and parcels a constant as its name
 * string.
 */
package kr.co.talvorix.data.module

import android.os.Parcel
import android.os.Parcelable
import app.fieldnaming.SerializedKey
import annotations.meta.ClassBinaryAnnotation

@ClassBinaryAnnotation
enum class FilterType: Parcelable {
    @SerializedKey(key = "toggle") TOGGLE,
    @SerializedKey(key = "product_type") PRODUCT_TYPE,
    SEPARATION,
    USED_STATE,
    @SerializedKey(key = "category") CATEGORY,
    @SerializedKey(key = "brand") BRAND,
    @SerializedKey(key = "color") COLOR,
    @SerializedKey(key = "price_range") PRICE_RANGE,
    @SerializedKey(key = "shipping") SHIPPING,
    SHIPPING_TYPE,
    BENEFIT,
    @SerializedKey(key = "checkbox") CHECKBOX,
    NONE;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writing the name rather than the ordinal means a reordering of constants does not change
        // what is read back.
        dest.writeString(name)
    }

    companion object CREATOR: Parcelable.Creator<FilterType> {
        override fun newArray(size: Int): Array<FilterType?> = arrayOfNulls(size)

        /**
         * valueOf throws IllegalArgumentException for a name with no matching constant.
         */
        override fun createFromParcel(source: Parcel): FilterType = valueOf(source.readString()!!)
    }
}
