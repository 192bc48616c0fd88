/*
 * Renders a filter category list as a row of tabs with custom views, one tab per entry in
 * item.items, and reports tab selection to the listener. Each bind pads the tab container,
 * installs selection callbacks that restyle the tab title, and then updates the tabs. When the tab
 * count differs from the list size, every tab is rebuilt. Otherwise only each tab's badge
 * visibility is refreshed.
 */
package kr.co.talvorix.ui.filter_bottom_sheet.ui.view_holder

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.tabs.TabLayout
import filter.FilterCategoryItemList
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.arklibrary.util.ColorParser
import kr.co.talvorix.common.ui.listener.ModuleItemData
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.databinding.ItemPromotionBinding
import kr.co.talvorix.databinding.TabBarBinding
import kr.co.talvorix.etc.extension.disableClipping
import kr.co.talvorix.etc.extension.getTabContainer
import kr.co.talvorix.etc.extension.setTabSelectionListeners

class CategoryTabViewHolder(
    private val binding: TabBarBinding,
    private val listener: UiEventListener?,
) : ArkViewHolder<FilterCategoryItemList>(binding.root) {

    override fun bindItem(item: FilterCategoryItemList) {
        // The container comes from an extension and may be null, in which case no padding is
        // applied; only the horizontal padding changes, to 4 dp on each side.
        binding.tabs.getTabContainer()?.run {
            val margin = 4.dpToPx
            setPadding(
                margin,
                paddingTop,
                margin,
                paddingBottom,
            )
        }

        // The callbacks are reinstalled on every bind and close over this call's item, so the
        // selected position is looked up in the most recently bound list. getOrNull gives null
        // instead of throwing when the position is out of range, e.g. position 3 with 3 items.
        binding.tabs.setTabSelectionListeners(
            onSelected = { moduleItem ->
                moduleItem as ItemPromotionBinding
                listener?.onSelection(
                    ModuleItemData(view = moduleItem.root, item = item.items.getOrNull(binding.tabs.selectedTabPosition)),
                )

                moduleItem.title.setTextColor(ColorParser.parseColor("#222222"))
                moduleItem.title.typeface =
                    ResourcesCompat.getFont(context, R.font.fontBold)
            },

            onUnselected = { moduleItem ->
                moduleItem as ItemPromotionBinding
                moduleItem.title.setTextColor(ColorParser.parseColor("#aaaaaa"))
                moduleItem.title.typeface =
                    ResourcesCompat.getFont(context, R.font.fontLight)
            },
        )

        fun selectTabIfNeeded(tab: TabLayout.Tab) {
            tab.select()
        }

        // Only the count decides between the two paths, so a new list of the same length keeps the
        // old tab views and titles and only its badges change.
        if (binding.tabs.tabCount != item.items.size) {
            binding.tabs.removeAllTabs()

            item.items.forEach { tabItem ->
                val tab = binding.tabs.newTab()
                val tabView = ItemPromotionBinding.inflate(LayoutInflater.from(context), null, false)
                tabView.setItem(tabItem)
                val isSelectItem = tabItem.isSelectItem

                tabView.image.visibility = when (isSelectItem) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }

                tab.customView = tabView.root
                // addTab already selects the tab when isSelected is true; the posted call selects
                // it again when the queued message runs after this bind.
                binding.tabs.addTab(tab, tabItem.isSelected)

                if (tabItem.isSelected) {
                    binding.tabs.post { selectTabIfNeeded(tab) }
                }
            }

            binding.tabs.disableClipping()
        } else {
            // Tabs are matched to list entries by index; getTabAt returns null for a missing
            // index, and that entry is skipped.
            for (i in item.items.indices) {
                binding.tabs.getTabAt(i)?.run {
                    val isSelectItem = item.items[i].isSelectItem
                    // The badge is found by id inside the custom view. Tabs with no custom view or
                    // no badge are skipped.
                    customView?.findViewById<ImageView>(R.id.badge)?.visibility =
                        when (isSelectItem) {
                            true -> View.VISIBLE
                            else -> View.GONE
                        }
                }
            }
        }

        binding.executePendingBindings()
    }
}
