/*
 * Shows a horizontal row of category chips above a horizontal pager whose pages are product grids,
 * one page per category. Both lists are built from the same filtered category list, so chip index
 * and page index refer to the same category. A chip tap scrolls the pager to that index. A snap of
 * the pager, reported through SnapScrollListener, updates currentPage, the bound item's
 * selectedIndex, the chip highlight and the title and landing click. attachScrollState wires
 * layout managers, adapters and the snap helper, while bindItem fills both lists and registers the
 * scroll listener.
 */
package kr.co.talvorix.ui.module.category_item_page_module.v2

import androidx.recyclerview.widget.SnapHelper
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.module.data.CategoryData
import app.module.data.CategoryItemPageModuleV2Data
import app.module.data.CategoryTitleData
import app.module.data.ContentData
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ScrollRestoreRegistry
import kr.co.talvorix.arklibrary.arch.list.ScrollStateRestorer
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackLandingClick
import kr.co.talvorix.databinding.HeaderBinding
import kr.co.talvorix.databinding.ListContainerBinding
import kr.co.talvorix.databinding.RecyclerBinding
import kr.co.talvorix.etc.extension.addScrollStateListener
import kr.co.talvorix.etc.extension.createTypefaceSpan
import kr.co.talvorix.etc.util.CenterLayoutManager
import kr.co.talvorix.etc.util.SnapScrollListener
import kr.co.talvorix.etc.util.SpacingItemDecoration
import kr.co.talvorix.ui.module.tab_module.TabChipViewHolder

class CategoryItemPageViewHolder(
    private val binding: ListContainerBinding,
    private val listener: UiEventListener
) : ArkViewHolder<CategoryItemPageModuleV2Data>(binding.root),
    ScrollStateRestorer.SnapScrollTargetProvider {
    /**
     * Index of the page last reported by the snap listener. bindItem uses it to mark the selected
     * chip, so a rebind keeps the selection; it starts at 0, so the first chip is selected
     * initially.
     */
    private var currentPage = 0
    /**
     * Created on the first bindItem and reused afterwards, so the same instance is removed and
     * re-added on every rebind.
     */
    private var snapScrollListener: SnapScrollListener? = null
    private var categories = listOf<CategoryTitleData>()
    private var items = listOf<ContentData>()

    /**
     * Makes the page list settle one page at a time. The same instance is exposed through
     * snapHelpers and passed to SnapScrollListener, which derives the current page from it.
     */
    private val snapHelper = PagerSnapHelper()
    /**
     * Each chip's tap callback gets the chip's position and scrolls the page list to that same
     * position, which relies on chips and pages sharing one index space.
     */
    private val categoryAdapter: PagingAdapter = PagingAdapter(
        ViewHolderFactory().apply {
            registerMapper(
                ViewHolderMapper(
                    TabChipViewHolder::class,
                    { it is CategoryTitleData },
                    { parent ->
                        TabChipViewHolder(
                            HeaderBinding.inflate(
                                LayoutInflater.from(
                                    parent.context
                                ), parent, false
                            ), listener,
                            { item: CategoryTitleData, position ->
                                scrollItemListTo(position)
                            }
                        )
                    })
            )
        })

    /**
     * Each ContentData becomes one page, rendered by an ItemGridViewHolder with its own nested
     * grid.
     */
    private val itemAdapter: PagingAdapter = PagingAdapter(
        ViewHolderFactory().apply {
            registerMapper(
                ViewHolderMapper(
                    ItemGridViewHolder::class,
                    { it is ContentData },
                    { parent ->
                        ItemGridViewHolder(
                            RecyclerBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                            listener
                        )
                    })
            )
        })

    /**
     * Its key matches the Item key in scrollTargets, so the snap helper and page list are paired
     * under one name. The getter builds a new map on each read, with the current position in the
     * key; at position 3 the key is "CategoryItemPageModuleV2_Item_3".
     */
    override val snapHelpers: HashMap<String, SnapHelper> get() =
        hashMapOf("CategoryItemPageModuleV2_Item_$absoluteAdapterPosition" to snapHelper)

    /**
     * Registers both horizontal lists under keys that include the adapter position, so holders at
     * different positions keep separate scroll state.
     */
    override val scrollTargets: HashMap<String, Pair<Any, Boolean>> get() = ScrollRestoreRegistry().apply {
        register("CategoryItemPageModuleV2_Category_$absoluteAdapterPosition", binding.recyclerView)
        register("CategoryItemPageModuleV2_Item_$absoluteAdapterPosition", binding.secondRecyclerView)
    }.getTargets()


    override fun attachScrollState() {
        super.attachScrollState()
        binding.recyclerView.apply {
            layoutManager =
                CenterLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // Guarded so that repeated calls do not stack another spacing decoration onto the chip
            // row.
            if (itemDecorationCount == 0) addItemDecoration(
                SpacingItemDecoration(
                    dpToPx(5),
                    dpToPx(16),
                    1
                )
            )
            adapter = categoryAdapter
            addScrollStateListener(this, listener, CategoryItemPageViewHolder::class)
        }

        binding.secondRecyclerView.apply {
            layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = itemAdapter
            // attachToRecyclerView installs an OnFlingListener and throws if a different one is
            // already set. The null check skips re-attaching when a fling listener is already
            // present.
            if (onFlingListener == null)
                snapHelper.attachToRecyclerView(this)
        }
    }

    override fun bindItem(item: CategoryItemPageModuleV2Data) {
        // When categories is null, neither list is resubmitted and the previous content stays. For
        // example, categories A, B and C, where B has null contents, give chips A and C and pages
        // A.contents and C.contents; with currentPage 1, chip C is selected.
        item.categories?.filter { it.contents != null }?.let { list ->
            categories = list.mapIndexed{position, category ->
                CategoryTitleData(
                    isSelected = position == currentPage,
                    null,
                    title = category.title,
                    null,
                    trackingInfo = category.trackingInfo
                )
            }
            // Categories without contents get neither a chip nor a page, so chip index and page
            // index line up.
            items = list.mapNotNull { it.contents }
            categoryAdapter.submitList2(categories)
            itemAdapter.submitList2(items)
        }

        if(snapScrollListener == null){
            snapScrollListener = SnapScrollListener(
                snapHelper,
                1,
                true,
                object : SnapScrollListener.SnapPositionListener{
                    override fun onSnapPositionChanged(position: Int) {
                        currentPage = position
                        // Writes the page back into the bound data object, as well as into the
                        // local currentPage.
                        this@CategoryItemPageViewHolder.item.selectedIndex = position
                        highlightCategory(position)
                        updateSelectedItem(position)
                    }
                }
            )
        } else {
            // Removing before adding keeps exactly one registration; without this, each rebind
            // would add another copy and every snap would fire the callback several times.
            binding.secondRecyclerView.removeOnScrollListener(snapScrollListener!!)
        }
        binding.secondRecyclerView.addOnScrollListener(snapScrollListener!!)


        binding.executePendingBindings()
    }

    /**
     * Only scrolls the pager; the chip highlight is changed only from the snap callback.
     */
    private fun scrollItemListTo(selectIndex: Int) {
        binding.secondRecyclerView.smoothScrollToPosition(selectIndex)
    }

    /**
     * Uses the button title as text and styles its first title.length characters with the bundled
     * font and a dark color. For example, button text "Shoes more" with title "Shoes" styles the
     * first five characters.
     */
    private fun buildTitleSpan(item: CategoryData): SpannableString? {
        item.contents?.button?.let { button ->
            val text = button.title
            return SpannableString(text).apply {
                item.title?.let { title ->
                    ResourcesCompat.getFont(context,R.font.font)?.let { typeface ->
                        setSpan(
                            typeface.createTypefaceSpan(),
                            0,
                            title.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    // The color span is applied even when the font fails to load.
                    setSpan(
                        ForegroundColorSpan(Color.parseColor("#222222")),
                        0,
                        title.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        // Reached when contents or its button is null, which leaves the title view empty.
        return null
    }


    private fun updateSelectedItem(selectIndex: Int) {
        // Applies the same contents-not-null filter as bindItem, so selectIndex names the same
        // category as the snapped page.
        item.categories?.filter { it.contents != null }?.get(selectIndex)?.let { item ->
            binding.titleTextView.post {
                binding.titleTextView.text = buildTitleSpan(item)
            }

            item.contents?.button?.let { button ->
                button.landingUrl?.let {
                    binding.rootLayout.trackLandingClick(
                        listener = listener,
                        landingUrl = it,
                        item = item,
                        trackingData = item.contents?.button?.trackingInfo,
                    )
                }
            }
        }
    }

    private fun highlightCategory(selectIndex: Int) {
        // Copies every chip with a fresh selection flag instead of mutating the old ones, so the
        // resubmitted list differs from the previous one. The chip row is then scrolled so the
        // selected chip comes into view.
        categories = categories.mapIndexed { index, category ->
            category.copy(isSelected = index == selectIndex)
        }
        categoryAdapter.submitList2(categories)
        binding.recyclerView.smoothScrollToPosition(selectIndex)
    }
}
