/*
 * Groups price filter data, made of a list of price ranges and an optional price input, into one
 * list item for diffing and Parcel transfer. Both comparison methods walk the range list pair by
 * pair by index and pass each pair to the range's own rule, and areContentsTheSame also checks the
 * input. writeToParcel writes a 0 or 1 flag before each nullable part and a size before the list.
 * PriceCreator reads them back in the same order, building ranges and the input through
 * parcelableCreator.
 */
package kr.co.talvorix.data.module

import android.os.Parcel
import android.os.Parcelable
import annotations.meta.ClassBinaryAnnotation
import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kotlinx.parcelize.parcelableCreator
import kr.co.talvorix.arklibrary.arch.list.ArkItem

/**
 * 검색 필터/가격
 * @param priceRangeList 가격 범위 목록
 * @param priceInput 가격별 입력
 */
@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
@ClassBinaryAnnotation
data class SearchFilterPrice(
    val priceRangeList: List<SearchFilterPriceRange>?,
    val priceInput: SearchFilterPriceInput?
) : ArkItem<SearchFilterPrice>, Parcelable {

    // ArkItem default
    override fun getItemKey(): String? {
        return super.getItemKey()
    }

    override fun getChangePayload(item: SearchFilterPrice): Any? {
        return super.getChangePayload(item)
    }

    /**
     * Identity looks only at priceRangeList and ignores priceInput. The size check runs first, so
     * a null list matches only a null list, while an empty list has size 0 and so differs from
     * null.
     */
    override fun isItemTheSame(item: SearchFilterPrice): Boolean {
        // priceRangeList
        if (priceRangeList?.size != item.priceRangeList?.size) return false
        // Elements are paired by index, so the same ranges in a different order count as a
        // different item.
        priceRangeList?.forEachIndexed { index, searchFilterPriceRange ->
            if (item.priceRangeList?.getOrNull(index)?.isItemTheSame(searchFilterPriceRange) == false) return false
        }
        return true
    }

    /**
     * Applies the same list rule as isItemTheSame, but compares each pair of elements with
     * areContentsTheSame.
     */
    override fun areContentsTheSame(item: SearchFilterPrice): Boolean {
        // priceRangeList
        if (priceRangeList?.size != item.priceRangeList?.size) return false
        priceRangeList?.forEachIndexed { index, searchFilterPriceRange ->
            if (item.priceRangeList?.getOrNull(index)?.areContentsTheSame(searchFilterPriceRange) == false) return false
        }

        // priceInput
        if ((priceInput == null) != (item.priceInput == null)) return false
        // By this point both inputs are null or both are present, so only a present pair needs a
        // content comparison.
        if (priceInput != null && item.priceInput != null && !priceInput.areContentsTheSame(item.priceInput)) return false

        return true
    }
    
    /**
     * Parcelable
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (priceRangeList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the elements so the reader knows how many ranges to read; for
            // example, two ranges write 1, 2 and then the data of each range.
            parcel.writeInt(priceRangeList.size)
            priceRangeList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        // Written after the whole list, so the reader reaches this flag only after it has consumed
        // every range.
        if (priceInput == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            priceInput.writeToParcel(parcel, flags)
        }

    }
    class PriceCreator : Parcelable.Creator<SearchFilterPrice> {
        override fun createFromParcel(parcel: Parcel): SearchFilterPrice {
            return SearchFilterPrice(
                priceRangeList = if (parcel.readInt() == 0) {
                    null
                } else {
                    // Reads the count that writeToParcel placed after the list flag, then builds
                    // exactly that many ranges into a list presized to that count.
                    val size = parcel.readInt()
                    ArrayList<SearchFilterPriceRange>(size).apply {
                        repeat(size) {
                            add(parcelableCreator<SearchFilterPriceRange>().createFromParcel(parcel))
                        }
                    }
                },
                priceInput = if (parcel.readInt() == 0) null else parcelableCreator<SearchFilterPriceInput>().createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<SearchFilterPrice?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchFilterPrice> = PriceCreator()
    }
}
