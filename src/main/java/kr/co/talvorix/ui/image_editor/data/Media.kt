/*
 * Describes one media store entry with its URI base, id, name, type, dates, size, dimensions,
 * orientation, duration and selection flag. It is parcelled by writing each field in constructor
 * order, and MediaCreator reads back in that exact order. Each nullable number is stored as a 0 or
 * 1 presence flag, followed by the value only when the flag is 1.
 */
package kr.co.talvorix.ui.image_editor.data

import android.content.ContentUris
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class Media(
    val contentUri: Uri,
    val id: Long,
    val name: String,
    val relativePath: String?,
    val mediaType: Int,
    val mimeType: String,
    val dateModified: Long,
    val dateTaken: Long?,
    val dateAdded: Long?,
    val width: Int?,
    val height: Int?,
    val orientation: Int,
    val size: Int,
    val duration: Long?,
    var isSelected: Boolean = false,
) : Parcelable {

    val uri: Uri get() = ContentUris.withAppendedId(contentUri, id)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(contentUri, flags)
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(relativePath)
        dest.writeInt(mediaType)
        dest.writeString(mimeType)
        dest.writeLong(dateModified)
        // This flag-then-value pattern repeats for every nullable field below; dropping a flag
        // would shift every later read.
        if (dateTaken == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(dateTaken)
        }
        if (dateAdded == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(dateAdded)
        }
        if (width == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(width)
        }
        if (height == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(height)
        }
        dest.writeInt(orientation)
        dest.writeInt(size)
        if (duration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(duration)
        }
        // The Boolean is stored as an int, 1 for true and 0 for false.
        dest.writeInt(if (isSelected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Media> = MediaCreator()
    }

    class MediaCreator : Parcelable.Creator<Media> {
        override fun createFromParcel(parcel: Parcel): Media {
            return Media(
                parcel.readParcelable<Uri>(Media::class.java.classLoader)!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Media?> {
            return arrayOfNulls(size)
        }
    }
}
