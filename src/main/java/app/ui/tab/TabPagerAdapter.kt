/*
 * Feeds a ViewPager2 one fragment per TabItem, picking the fragment class by the item's type and
 * passing the item plus optional per-position extra data in its arguments. Fragments live in the
 * host fragment's child manager and are tied to its view lifecycle.
 */
package app.ui.tab

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import kr.co.talvorix.ui.home.data.EventLinkType
import kr.co.talvorix.ui.home.data.TabItem
import kr.co.talvorix.ui.home.ui.tab.HomeTabFragment2
import kr.co.talvorix.ui.home.ui.tab.HomeTabWebFragment
import kr.co.talvorix.ui.home.ui.tab.TabContentFragment

class TabPagerAdapter(
    fragment: Fragment,
    private val pages: List<TabItem>
) : FragmentStateAdapter(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle) {

    private val extraData = HashMap<Int, Bundle?>()

    /**
     * Out-of-range positions are ignored, and the data only reaches fragments created after this
     * call, since it is read in createFragment.
     */
    fun setExtraData(position: Int, data: Bundle?) {
        if (position in pages.indices) {
            extraData[position] = data
        }
    }

    override fun createFragment(position: Int): Fragment {
        val item = pages[position]
        // There is no else branch, so every EventLinkType value needs a case here.
        return when (item.type) {
            EventLinkType.TAB -> {
                TabContentFragment.newInstance(bundleOf("TAB_PAGE_ITEM" to item, "TAB_PAGE_EXTRA_DATA" to extraData[position]))
            }
            EventLinkType.WEB -> {
                HomeTabWebFragment.newInstance(bundleOf("TAB_PAGE_ITEM" to item, "TAB_PAGE_EXTRA_DATA" to extraData[position]))
            }
            EventLinkType.OPEN -> {
                HomeTabFragment2.newInstance(bundleOf("TAB_PAGE_ITEM" to item, "TAB_PAGE_EXTRA_DATA" to extraData[position]))
            }
        }
    }

    override fun getItemCount(): Int = pages.size

    /**
     * 모든 페이지의 뷰를 캐시에 유지
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Caches one view per page, so pages scrolled off screen are kept instead of being
        // recycled.
        recyclerView.setItemViewCacheSize(pages.size)
    }
}
