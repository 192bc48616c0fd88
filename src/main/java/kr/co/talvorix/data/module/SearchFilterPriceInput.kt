/*
 * Holds a price filter typed in by the user, where the start and end bounds may each be null. It
 * is a Parcelable list item that reports itself as a price-range filter.
 */
package kr.co.talvorix.data.module

import android.os.Parcelable
import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kotlinx.parcelize.Parcelize
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
@Parcelize
data class SearchFilterPriceInput(
    override val title: String,
    val startPrice: Long?,
    val endPrice: Long?,
    val trackingInfo: TrackingInfoItem?,
    val amplitudeInfo: AmplitudeInfoItem?,
    override val filter: String?,
) : ArkItem<SearchFilterPriceInput>, Parcelable, FilterInfo {
    /**
     * Shares PRICE_RANGE with SearchFilterPriceRange, so typed and preset price filters report the
     * same filter type.
     */
    override val filterType: FilterType
        get() = FilterType.PRICE_RANGE

    /**
     * Title, both bounds and the filter string decide identity. Tracking and amplitude data are
     * left out, so changing only those keeps the same item.
     */
    override fun isItemTheSame(target: SearchFilterPriceInput): Boolean {
        return this.title == target.title
            && this.startPrice == target.startPrice
            && this.endPrice == target.endPrice
            && this.filter == target.filter
    }

    override fun areContentsTheSame(input: SearchFilterPriceInput): Boolean {
        return super.areContentsTheSame(input)
    }

    override fun getChangePayload(input: SearchFilterPriceInput): Any? {
        return super.getChangePayload(input)
    }
}
