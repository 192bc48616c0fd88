/*
 * Parcelable filter row whose fields and diff rules match NormalRadioFilterItem field for field.
 * Only its type sets it apart.
 */
package kr.co.talvorix.ui.filter_bottom_sheet.data.model

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.Parcelize
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.FilterType
import kr.co.talvorix.data.module.SelectableFilter
import kr.co.talvorix.data.module.TrackingInfoItem

@Parcelize
@StabilityInferred(parameters = 1)
data class NormalSelectableFilterItem(
    override val isSelected: Boolean,
    override val title: String,
    override val filter: String?,
    val trackingInfoItem: TrackingInfoItem?,
    val amplitudeInfoItem: AmplitudeInfoItem?,
    override val filterType: FilterType
) : SelectableFilterItem, ArkItem<NormalSelectableFilterItem>, Parcelable {
    /**
     * Compares selection alone, so a change in title, filter or tracking does not count as a
     * content change.
     */
    override fun areContentsTheSame(target: NormalSelectableFilterItem): Boolean {
        return isSelected == target.isSelected
    }

    /**
     * Matches rows by title and filter. A null filter equals another null filter.
     */
    override fun isItemTheSame(target: NormalSelectableFilterItem): Boolean {
        return title == target.title && filter == target.filter
    }

    /**
     * Produces a copy with the new selection and does not change the receiver.
     */
    override fun withSelected(isSelected: Boolean): SelectableFilter = copy(isSelected = isSelected)
}
