/*
 * Holds one brand option of a search filter as a parcelable, selectable list item, identified by
 * its English title plus filter string, whose content comparison looks only at its selection flag.
 */
package kr.co.talvorix.data.module

import android.os.Parcelable
import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kotlinx.parcelize.Parcelize
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@Parcelize
@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class SearchFilterBrand(
    val brandCode: Int?,
    val englishTitle: String,
    val koreanTitle: String,
    val count: String,
    val trackingInfo: TrackingInfoItem?,
    val amplitudeInfo: AmplitudeInfoItem?,
    override val isSelected: Boolean,
    override val filter: String
) : ArkItem<SearchFilterBrand>, Parcelable, SelectableFilter {
    override val title: String
        get() = englishTitle
    override val filterType: FilterType
        get() = FilterType.BRAND

    /**
     * Returns a new copy with the flag changed and leaves this item as it was.
     */
    override fun withSelected(isSelected: Boolean): SelectableFilter {
        return this.copy(isSelected = isSelected)
    }

    /**
     * Items differing only in count, titles or tracking data still compare as equal here.
     */
    override fun areContentsTheSame(target: SearchFilterBrand): Boolean {
        return this.isSelected == target.isSelected
    }

    override fun isItemTheSame(target: SearchFilterBrand): Boolean {
        return this.title == target.title && this.filter == target.filter
    }
}
