/*
 * Holds one album's content URI, newest media id, optional bucket id, name, item count, sort order
 * and paths. It parcels them field by field, with AlbumCreator reading in the same order.
 */
package kr.co.talvorix.ui.image_editor.data

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class Album(
    val contentUri: Uri,
    val recentMediaId: Long,
    val bucketId: Long?,
    val name: String,
    var count: Int,
    val order: Long,
    val relativePath: String?,
    val data: String?,
) : Parcelable {

    /**
     * Count is part of the data class equality and hash, so incrementing an Album while it is a
     * key in a hash-based collection makes it unfindable.
     */
    fun incrementCount() {
        count++
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Album> = AlbumCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(contentUri, flags)
        dest.writeLong(recentMediaId)
        // A null bucketId is written as a single 0, and a present one as 1 then the long, e.g. 5
        // becomes 1, 5.
        if (bucketId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(bucketId)
        }
        dest.writeString(name)
        dest.writeInt(count)
        dest.writeLong(order)
        dest.writeString(relativePath)
        dest.writeString(data)
    }

    class AlbumCreator : Parcelable.Creator<Album> {
        override fun createFromParcel(parcel: Parcel): Album {
            return Album(
                parcel.readParcelable<Uri>(Album::class.java.classLoader)!!,
                parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Album?> {
            return arrayOfNulls(size)
        }
    }
}
