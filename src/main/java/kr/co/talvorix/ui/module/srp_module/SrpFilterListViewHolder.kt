/*
 * Binds the filter strip of the search result page: a horizontal row of filter chips and a second
 * horizontal row of the currently selected filters, each driven by its own adapter built once per
 * holder. Layout managers, adapters and spacing are attached in attachScrollState, not in
 * bindItem, and scrollTargets exposes both lists under fixed keys so their scroll positions can be
 * saved and restored. On bind, the selected filters are collapsed to the most specific category
 * levels and counted, and both lists are refreshed in full.
 */
package kr.co.talvorix.ui.module.srp_module

import kr.co.talvorix.arklibrary.util.extentions.dpToPxInt
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ScrollRestoreRegistry
import kr.co.talvorix.arklibrary.arch.list.ScrollStateRestorer
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.common.tracking.firebase.EventBundles
import kr.co.talvorix.common.tracking.toSelectContentItem
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.setOnClickEvent
import kr.co.talvorix.common.ui.listener.setOnLandingClickEvent
import kr.co.talvorix.data.module.CategoryType
import kr.co.talvorix.data.module.FilterInfo
import kr.co.talvorix.data.module.FilterTitleModel
import kr.co.talvorix.data.module.SearchFilterCategory
import kr.co.talvorix.data.module.SRPSelectedFilterListModel
import kr.co.talvorix.data.module.SelectedFilterModel
import kr.co.talvorix.databinding.ImageTextBinding6
import kr.co.talvorix.databinding.ListSectionBinding
import kr.co.talvorix.databinding.SimpleRowBinding
import kr.co.talvorix.etc.setShadow
import kr.co.talvorix.etc.util.SpacingItemDecoration

class SrpFilterListViewHolder(private val binding: ListSectionBinding, private val listener: UiEventListener) :
    ArkViewHolder<SRPSelectedFilterListModel>(binding.root), ScrollStateRestorer.ScrollTargetProvider {
    companion object
    /**
     * Adapter for the chip row; its single mapper turns each FilterTitleModel into a
     * ColorFilterViewHolder that shares this holder's listener.
     */
    private val filterAdapter: PagingAdapter = run {

            val viewHolderFactory = ViewHolderFactory().apply {
                registerMapper(
                    ViewHolderMapper(
                        ColorFilterViewHolder::class,
                        {
                            it is FilterTitleModel
                        },
                        {
                            ColorFilterViewHolder(
                                binding = ImageTextBinding6.inflate(
                                    LayoutInflater.from(it.context),
                                    it,
                                    false,
                                ),
                                listener = listener,
                            )
                        },
                    ),

                )
            }
            PagingAdapter(viewHolderFactory).apply {
                // With the differ off, bindItem follows each submitList2 with
                // notifyDataSetChanged.
                setUseDiffer(false)
                // PREVENT_WHEN_EMPTY makes the RecyclerView wait until the adapter has items
                // before restoring its saved layout state, so a restored scroll position is not
                // lost on an empty first layout.
                stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            }
        }

    /**
     * Adapter for the selected-filter row; each SelectedFilterModel becomes an SrpTitleViewHolder.
     */
    private val selectedFilterAdapter: PagingAdapter = run {
            val viewHolderFactory = ViewHolderFactory().apply {
            registerMapper(
                ViewHolderMapper(
                    SrpTitleViewHolder::class,
                    {
                        it is SelectedFilterModel
                    },
                    {
                        SrpTitleViewHolder(
                            binding = SimpleRowBinding.inflate(
                                LayoutInflater.from(it.context),
                                it,
                                false,
                            ),
                            listener = listener,
                        )
                    },
                ),
            )
        }
            PagingAdapter(viewHolderFactory).apply {
                setUseDiffer(false)
                stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            }
        }

    private fun setLayoutManager() {
        binding.listView.apply {
            // Both lists scroll horizontally, and their item animators are removed so the full
            // refreshes in bindItem redraw without change animations.
            layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = filterAdapter
            itemAnimator = null
            addItemDecoration(SpacingItemDecoration(5.dpToPxInt(), 16.dpToPxInt(), 1))
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = selectedFilterAdapter
            itemAnimator = null
            addItemDecoration(SpacingItemDecoration(5.dpToPxInt(), 16.dpToPxInt(), 1))
        }
        binding.thumbnailView.setShadow(
            4,
            0,
            2,
            0x0C000000,
            17,
        )
    }

    /**
     * The lists are wired here, after the base call, when scroll state is attached rather than on
     * each bind.
     */
    override fun attachScrollState() {
        super.attachScrollState()
        setLayoutManager()
    }
    /**
     * A new registry is built on every read; the string keys identify each list's scroll state.
     */
    override val scrollTargets: HashMap<String, Pair<Any, Boolean>> get() {
        val registry = ScrollRestoreRegistry()
        registry.register(
            "SRPFilterListViewHolder_FilterRecyclerView",
            binding.listView,
        )

        registry.register(
            "SRPFilterListViewHolder_SelectedFilterRecyclerView",
            binding.recyclerView,
        )
        return registry.getTargets()
    }

    /**
     * True only for a SearchFilterCategory whose level equals the given type, so any other
     * FilterInfo is never treated as a category.
     */
    private fun FilterInfo.hasCategoryType(categoryType: CategoryType) = this is SearchFilterCategory && this.getCategoryLevel() == categoryType

    private fun buildFilterItems(filterList: List<FilterInfo>): List<SelectedFilterModel> {
        var newSelectedFilterList = filterList
        // A more specific category level replaces the level directly above it
        newSelectedFilterList = newSelectedFilterList.toMutableList().apply {
            // Each check runs on the list as already trimmed and removes only the level directly
            // above the one found. For HEADER, LARGE, MEDIUM and a color filter, HEADER and then
            // LARGE go, leaving MEDIUM and the color filter; for LARGE and SMALL alone, both stay
            // because no MEDIUM is present.
            if (any { it.hasCategoryType(CategoryType.CATEGORY_LARGE) })  {
                removeIf {
                    it.hasCategoryType(CategoryType.CATEGORY_HEADER)
                }
            }
            if (any { it.hasCategoryType(CategoryType.CATEGORY_MEDIUM) }) {
                removeIf {
                    it.hasCategoryType(CategoryType.CATEGORY_LARGE)
                }
            }
            if (any { it.hasCategoryType(CategoryType.CATEGORY_SMALL) }) {
                removeIf {
                    it.hasCategoryType(CategoryType.CATEGORY_MEDIUM)
                }
            }
        }
        // Only filterType, title and filter carry over into each SelectedFilterModel.
        return newSelectedFilterList.map {
            SelectedFilterModel(
                filterType = it.filterType,
                title = it.title,
                filter = it.filter,
            )
        }
    }

    override fun bindItem(item: SRPSelectedFilterListModel) {
        binding.setData(item)
        val selectedFilterList = buildFilterItems(item.selectedFilterList)
        // The thumbnail's selected state and the count use the collapsed list, so the first
        // example above shows 2, not 4.
        binding.thumbnailView.isSelected = selectedFilterList.isNotEmpty()
        binding.titleText.text = selectedFilterList.size.toString()
        selectedFilterAdapter.submitList2(selectedFilterList)
        selectedFilterAdapter.notifyDataSetChanged()
        // The selected-filter group is hidden when nothing remains after collapsing.
        binding.groupView.visibility = if (selectedFilterList.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // The chip row gets filterList as given, with no collapsing.
        filterAdapter.submitList2(item.filterList)
        filterAdapter.notifyDataSetChanged()


        binding.iconView.setOnClickEvent(listener, item)
        // The thumbnail raises a landing event with an empty URI and the whole model as data,
        // tracked as a filter button click.
        binding.thumbnailView.setOnLandingClickEvent(
            listener,
            landingUri = "",
            data = item,
            trackingInfo = EventBundles.FilterEvents.FilterButtonEvents.clickButton().toSelectContentItem(),
        )
        binding.executePendingBindings()
    }
}
