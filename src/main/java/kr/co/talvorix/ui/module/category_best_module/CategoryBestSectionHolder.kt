/*
 * Keeps a category tab strip, a snapping pager of product grids and a page indicator in step.
 * firstRecyclerView shows CategoryBestItemHolder tabs, thirdRecyclerView shows
 * CategoryBestGridHolder pages and secondRecyclerView shows an IndicatorAdapter. A tab tap goes
 * through selectItem, which flags the tab and scrolls the pager to twice its index. A snap change
 * in the pager maps the page back to a category and updates the tabs and indicator. The snap
 * helper and pager are also offered for scroll restoring, keyed by this holder's adapter position.
 */
package kr.co.talvorix.ui.module.category_best_module

import android.view.LayoutInflater
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import app.banner3.IndicatorAdapter
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ScrollRestoreRegistry
import kr.co.talvorix.arklibrary.arch.list.ScrollStateRestorer
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.data.module.CategoryBestData2
import kr.co.talvorix.data.module.CategoryData
import kr.co.talvorix.data.module.MediumProductData
import kr.co.talvorix.databinding.ProductDataBinding
import kr.co.talvorix.databinding.RecyclerPageBinding2
import kr.co.talvorix.databinding.TripleListBaseBinding
import kr.co.talvorix.etc.util.SnapScrollListener

class CategoryBestSectionHolder(
    private val binding: TripleListBaseBinding,
    private val listener: UiEventListener,
) : ArkViewHolder<CategoryBestData2>(binding.root), ScrollStateRestorer.SnapScrollTargetProvider {
    /**
     * Shared by the snap listener, by selectItem to find the current page, and by snapHelpers.
     */
    private val snapHelper = PagerSnapHelper()

    private val productAdapter = PagingAdapter(
        ViewHolderFactory().apply {
            // Each tab holder reports its position to selectItem, so a tap always takes the
            // smooth-scroll path.
            registerMapper(
                ViewHolderMapper(
                    CategoryBestItemHolder::class,
                    { it is CategoryData },
                    { parent ->
                        CategoryBestItemHolder(
                            ProductDataBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                        ) { selectItem(it) }
                    }
                )
            )
        }
    )

    private val bannerAdapter = PagingAdapter(
        ViewHolderFactory().apply {
            registerMapper(
                ViewHolderMapper(
                    CategoryBestGridHolder::class,
                    { it is MediumProductData },
                    { parent ->
                        CategoryBestGridHolder(
                            RecyclerPageBinding2.inflate(LayoutInflater.from(parent.context), parent, false),
                            listener
                        )
                    }
                )
            )
        }
    )

    private lateinit var snapPagerScrollListener: SnapScrollListener
    private lateinit var indicatorAdapter: IndicatorAdapter
    /**
     * Set by selectItem when its smooth scroll will change the snapped page. The next snap change
     * then only clears it, because selectItem has already updated the tabs; the indicator is still
     * updated.
     */
    private var pendingSmoothScroll: Boolean = false
    private var selectedIndex: Int = 0

    override fun bindItem(item: CategoryBestData2) {
        if (item.categoryList.isNotEmpty()) {
            productAdapter.submitList2(item.categoryList)
            // indexOfFirst gives -1 when no category is flagged, and updateSelection(-1) then
            // leaves every flag false. An empty categoryList keeps the previous index.
            selectedIndex = item.categoryList.indexOfFirst { it.isFlag }
        }
        if(item.items.isNotEmpty()) {
            bannerAdapter.submitList2(item.items)
            // The indicator is created once with the category count. On later binds it is
            // repopulated only when the count differs, for example going from 5 to 6 categories
            // calls populate(6, selectedIndex).
            if (!::indicatorAdapter.isInitialized) {
                indicatorAdapter = IndicatorAdapter(item.categoryList.size)
                binding.secondRecyclerView.adapter = indicatorAdapter
            } else if (indicatorAdapter.itemCount != item.categoryList.size) {
                indicatorAdapter.populate(item.categoryList.size, selectedIndex)
            }
            indicatorAdapter.select(selectedIndex)

            // The listener is built once. On rebinds it is removed before being added again, so
            // the pager never carries it twice.
            if (!::snapPagerScrollListener.isInitialized) {
                snapPagerScrollListener = SnapScrollListener(
                    snapHelper,
                    1,
                    true,
                    object : SnapScrollListener.SnapPositionListener {
                        override fun onSnapPositionChanged(position: Int) {
                            // Two pages per category: pages 4 and 5 both give category 2.
                            val categoryPosition = position / 2
                            if (pendingSmoothScroll) {
                                pendingSmoothScroll = false
                            } else {
                                updateSelection(categoryPosition)
                            }
                            indicatorAdapter.select(categoryPosition)
                        }
                    }
                )
            } else {
                binding.thirdRecyclerView.removeOnScrollListener(snapPagerScrollListener)
            }
            binding.thirdRecyclerView.addOnScrollListener(snapPagerScrollListener)
        }
        updateSelection(selectedIndex)

        binding.executePendingBindings()
    }

    private fun selectItem(position: Int, smoothScroll: Boolean = true) {
        updateSelection(position)
        // Each category spans two pages in the pager.
        val bannerPosition = position * 2
        // Example: snapped on page 2, tapping category 3 targets page 6, so the flag becomes true;
        // tapping category 1 targets page 2, so it stays false. With no layout manager or snapped
        // view the comparison is null against the target, which sets the flag to true.
        if (smoothScroll) {
            // No snap change follows when the target page is already the snapped one.
            pendingSmoothScroll = binding.thirdRecyclerView.layoutManager
                ?.let { lm -> snapHelper.findSnapView(lm)?.let { lm.getPosition(it) } } != bannerPosition
            binding.thirdRecyclerView.smoothScrollToPosition(bannerPosition)
        } else {
            binding.thirdRecyclerView.scrollToPosition(bannerPosition)
            indicatorAdapter.select(position)
        }
    }

    private fun updateSelection(position: Int) {
        // Flags are changed in place on the current entries, then copies are submitted so the
        // adapter gets new instances carrying the new flag. Position 2 with four categories gives
        // false, false, true, false.
        val list = item.categoryList.mapIndexed { index, categoryData ->
            categoryData.isFlag = index == position
            categoryData.copy()
        }
        productAdapter.submitList2(list)
    }

    /**
     * The key contains the current adapter position, and a new map is built on every read.
     */
    override val snapHelpers: HashMap<String, SnapHelper> get() {
        return hashMapOf("CategoryBestViewHolder_$absoluteAdapterPosition" to snapHelper)
    }

    override val scrollTargets: HashMap<String, Pair<Any, Boolean>> get() {
        return ScrollRestoreRegistry().apply {
            register("CategoryBestViewHolder_$absoluteAdapterPosition", binding.thirdRecyclerView)
        }.getTargets()
    }

    override fun attachScrollState() {
        super.attachScrollState()
        binding.run {
            firstRecyclerView.run {
                // No animation runs when updateSelection resubmits the tab copies on each
                // selection.
                itemAnimator = null
                isNestedScrollingEnabled = false
                adapter = productAdapter
            }
            thirdRecyclerView.run {
                isNestedScrollingEnabled = false
                adapter = bannerAdapter
            }
            secondRecyclerView.isNestedScrollingEnabled = false
        }
    }
}
