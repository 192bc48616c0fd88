/*
 * Parcelable radio-style filter row that holds its selection state, display title, filter value,
 * two tracking payloads and filter type.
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
data class NormalRadioFilterItem(
    override val isSelected: Boolean,
    override val title: String,
    override val filter: String?,
    val trackingInfoItem: TrackingInfoItem?,
    val amplitudeInfoItem: AmplitudeInfoItem?,
    override val filterType: FilterType
): ArkItem<NormalRadioFilterItem>, Parcelable, SelectableFilterItem{
    /**
     * Only isSelected is compared. If two rows differ in their tracking data but have the same
     * selection, they count as unchanged.
     */
    override fun areContentsTheSame(target: NormalRadioFilterItem): Boolean {
        return isSelected == target.isSelected
    }

    /**
     * Identity is the title plus the filter. Two rows with the same title whose filters are both
     * null count as the same item.
     */
    override fun isItemTheSame(target: NormalRadioFilterItem): Boolean {
        return title == target.title && filter == target.filter
    }

    /**
     * Returns a changed copy and leaves this instance as it was.
     */
    override fun withSelected(isSelected: Boolean): SelectableFilter = copy(isSelected = isSelected)
}
