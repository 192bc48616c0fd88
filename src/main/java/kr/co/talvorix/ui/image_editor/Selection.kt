/*
 * Keeps an insertion-ordered, id-keyed selection of Media capped at three entries, publishes its
 * size through count and each add attempt through event, and can be written to and rebuilt from a
 * Parcel. Every add or remove goes through putItem or removeItem, so count follows the map;
 * writeToParcel and SelectionCreator share one layout of a size and then id/Media pairs.
 */
package kr.co.talvorix.ui.image_editor

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kr.co.talvorix.arklibrary.arch.event.Event2
import kr.co.talvorix.ui.image_editor.data.Media

class Selection(
    private val items: LinkedHashMap<Long, Media> = LinkedHashMap()
) : Parcelable {

    /**
     * Seeded from the passed map, so a selection rebuilt from a Parcel reports its size at once.
     */
    private val countMutable = MutableLiveData(items.size)

    val count: LiveData<Int> = countMutable

    private val eventMutable = MutableLiveData<Event2<Boolean>>()

    val event: MutableLiveData<Event2<Boolean>> = eventMutable

    val itemList: List<Media>
        get() = items.values.toList()

    /**
     * LiveData.setValue must run on the main thread, so every mutator here must be called from it.
     */
    private fun removeItem(id: Long) {
        items.remove(id)
        countMutable.value = items.size
    }

    private fun putItem(id: Long, item: Media) {
        items[id] = item
        countMutable.value = items.size
    }

    fun clear() {
        // Clear resets count itself, since it bypasses removeItem.
        countMutable.value = 0
        items.clear()
    }

    operator fun contains(id: Long): Boolean = items.containsKey(id)

    fun toggle(id: Long, item: Media) {
        if (contains(id)) {
            removeItem(id)
        } else {
            // At most 3 items can be selected; the event tells whether the limit was already reached
            eventMutable.value = Event2(items.size >= 3)
            // With two items held, a new id posts Event2(false) and is added, making three; with
            // three held, it posts Event2(true) and nothing is added.
            if (items.size < 3) {
                putItem(id, item)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Selection> = SelectionCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(items.size)
        for ((id, media) in items) {
            dest.writeLong(id)
            media.writeToParcel(dest, flags)
        }
    }

    class SelectionCreator : Parcelable.Creator<Selection> {
        override fun createFromParcel(parcel: Parcel): Selection {
            // Reads must follow writeToParcel exactly: the size first, then that many id and Media
            // pairs, rebuilt in their written order.
            val size = parcel.readInt()
            val map = LinkedHashMap<Long, Media>(size)
            for (idx in 0 until size) {
                map[parcel.readLong()] = Media.CREATOR.createFromParcel(parcel)
            }
            return Selection(map)
        }

        override fun newArray(size: Int): Array<Selection?> {
            return arrayOfNulls(size)
        }
    }
}
