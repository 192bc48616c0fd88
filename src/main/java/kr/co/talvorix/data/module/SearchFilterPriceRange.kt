/*
 * Holds one preset price bracket with non-null bounds and a selection flag. It is a diffable,
 * Parcelable list item that can be toggled through SelectableFilter.
 */
package kr.co.talvorix.data.module

import android.os.Parcelable
import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kotlinx.parcelize.Parcelize
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
@Parcelize
data class SearchFilterPriceRange(
    override val title: String,
    val startPrice: Long,
    val endPrice: Long,
    val trackingInfo: TrackingInfoItem?,
    val amplitudeInfo: AmplitudeInfoItem?,
    override val isSelected: Boolean,
    override val filter: String?,
) : ArkItem<SearchFilterPriceRange>, Parcelable, SelectableFilter {
    override val filterType: FilterType
        get() = FilterType.PRICE_RANGE

    override fun isItemTheSame(target: SearchFilterPriceRange): Boolean {
        return this.title == target.title
            && this.startPrice == target.startPrice
            && this.endPrice == target.endPrice
            && this.filter == target.filter
    }

    /**
     * Only the selection flag is compared, because identity already covers title, bounds and
     * filter. A toggled bracket therefore counts as the same item with changed contents.
     */
    override fun areContentsTheSame(target: SearchFilterPriceRange): Boolean {
        return this.isSelected == target.isSelected
    }

    override fun getChangePayload(range: SearchFilterPriceRange): Any? {
        return super.getChangePayload(range)
    }

    /**
     * Returns a changed copy instead of changing this instance, so the earlier item stays intact
     * for diffing.
     */
    override fun withSelected(isSelected: Boolean): SelectableFilter = copy(isSelected = isSelected)
}
