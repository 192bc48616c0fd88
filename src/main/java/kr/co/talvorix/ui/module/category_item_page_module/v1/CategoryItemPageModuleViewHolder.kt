/*
 * Shows a category module as three linked horizontal lists: a chip row of categories (firstList),
 * a snapping pager of item grid pages (thirdList) and a row of page dots (secondList). Tapping a
 * chip marks it selected and smooth-scrolls the pager to that category's first page. Each pager
 * snap goes through onItemSelected, which moves the chip selection to that page's parentId and
 * redraws the dots. selectionPending stops a chip-driven scroll from re-running the category
 * update when it lands, and initialSelection with the data's selectedPosition keeps the pager on
 * its stored page across rebinds.
 */
package kr.co.talvorix.ui.module.category_item_page_module.v1

import kr.co.talvorix.arklibrary.util.extentions.dpToPxInt
import androidx.recyclerview.widget.SnapHelper
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.viewholder.IndicatorData
import app.viewholder.IndicatorHolder
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ScrollRestoreRegistry
import kr.co.talvorix.arklibrary.arch.list.ScrollStateRestorer
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.databinding.HeaderBinding
import kr.co.talvorix.databinding.NestedListBinding
import kr.co.talvorix.databinding.RecyclerPageBinding
import kr.co.talvorix.databinding.SingleViewBinding
import kr.co.talvorix.etc.extension.addScrollStateListener
import kr.co.talvorix.etc.util.CenterLayoutManager
import kr.co.talvorix.etc.util.SnapScrollListener
import kr.co.talvorix.etc.util.SpacingItemDecoration
import kr.co.talvorix.ui.module.tab_module.TabChipViewHolder
import app.module.data.CategoryTitleData
import app.module.data.ConvertedCategoryItemPageData
import app.module.data.SimpleItemPageData

class CategoryItemPageModuleViewHolder(
    private val binding: NestedListBinding,
    private val listener: UiEventListener,
) : ArkViewHolder<ConvertedCategoryItemPageData>(binding.root),
    ScrollStateRestorer.SnapScrollTargetProvider {

    /**
     * One pool handed to every ItemGridViewHolder page, so the grids of different pages reuse each
     * other's cell views.
     */
    private val recycledViewPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()

    /**
     * Chip taps call selectCategory with the chip's id; a null id becomes -1, which selectCategory
     * then ignores.
     */
    private val tabAdapter: PagingAdapter =
        PagingAdapter(
            ViewHolderFactory().apply {
                registerMapper(
                    ViewHolderMapper(
                        TabChipViewHolder::class,
                        { it is CategoryTitleData },
                        { parent ->
                            TabChipViewHolder(
                                HeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                                listener,
                            ) { item, position ->
                                selectCategory(item.id ?: -1)
                            }
                        },
                    ),
                )
            },
        ).apply {
            // PREVENT_WHEN_EMPTY holds back restoring saved scroll state until the adapter has
            // items; the other two adapters use the same policy.
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }

    private val itemAdapter: PagingAdapter =
        PagingAdapter(
            ViewHolderFactory().apply {
                registerMapper(
                    ViewHolderMapper(
                        ItemGridViewHolder::class,
                        { it is SimpleItemPageData },
                        { parent ->
                            ItemGridViewHolder(
                                RecyclerPageBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                                recycledViewPool,
                                listener,
                            )
                        },
                    ),
                )
            },
        ).apply {
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }

    private val indicatorAdapter: PagingAdapter =
        PagingAdapter(
            ViewHolderFactory().apply {
                registerMapper(
                    ViewHolderMapper(
                        IndicatorHolder::class,
                        { it is IndicatorData },
                        { parent ->
                            IndicatorHolder(
                                SingleViewBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                            )
                        },
                    ),
                )
            },
        ).apply {
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }

    private val snapHelper: PagerSnapHelper = PagerSnapHelper()
    /**
     * Kept so bindItem can remove the old listener first; otherwise each rebind would stack
     * another listener and report every snap more than once.
     */
    private var scrollListener: SnapScrollListener? = null

    // 카테고리 선택으로 시작된 스크롤 진행 중 여부 (다음 스냅 시 카테고리 갱신을 한 번 건너뜀)
    private var selectionPending = false

    init {
        // Starts the dot row empty; dots appear only once a snap calls updateIndicators.
        indicatorAdapter.submitList2(ArrayList())
    }

    // 카테고리 클릭 시 호출
    private fun selectCategory(id: Int?) {
        if (id == null || id < 0) return

        // Tracking is off for chip taps, and the snap that follows skips the category update
        // through selectionPending, so it does not track the tap either.
        updateCategoryState(id, shouldTrack = false)

        // 해당 카테고리의 첫 번째 아이템 인덱스로 스크롤
        val scrollIndex = item.items.indexOfFirst { it.parentId == id }
        // Stops when no page belongs to the category; the chip already shows as selected by then.
        if (scrollIndex < 0) return

        val pagerLayoutManager = binding.thirdList.layoutManager
        val snapView = pagerLayoutManager?.let { snapHelper.findSnapView(it) }
        // If the snapped page is already the target, the pager has nowhere to move, and a flag
        // left set would make a later swipe skip its category update.
        if (snapView == null || pagerLayoutManager.getPosition(snapView) != scrollIndex) {
            selectionPending = true
        }
        binding.thirdList.smoothScrollToPosition(scrollIndex)
    }

    // 카테고리 UI 상태 갱신 - shouldTrack은 트래킹 이벤트 발행 여부
    private fun updateCategoryState(id: Int, shouldTrack: Boolean = true) {
        if (id < 0) return

        // One pass over all categories: marks only the matching id as selected, remembers the
        // first one that was selected before, and collects copies for the tab adapter.
        var selectedInfo: CategoryTitleData? = null
        var previouslySelectedId: Int? = null
        val updatedCategories = ArrayList<CategoryTitleData>()

        item.categories.forEachIndexed { index, category ->
            if (category.id == id) {
                // The very first match only clears initialSelection: the chip row is not scrolled
                // and selectedInfo stays null, so the tracking lambda of that call returns null.
                if (initialSelection) {
                    initialSelection = false
                } else {
                    selectedInfo = category
                    binding.firstList.smoothScrollToPosition(index)
                }
            }
            if (previouslySelectedId == null && category.isSelected) {
                previouslySelectedId = category.id
            }
            // isSelected is changed on the bound data itself; copy() then gives the adapter new
            // objects rather than the ones it already holds.
            category.isSelected = category.id == id
            updatedCategories.add(category.copy())
        }

        tabAdapter.submitList2(updatedCategories)

        // E.g. with A (id 1, selected) and B (id 2), a snap to a page of B finds
        // previouslySelectedId 1, not 2, and tracks; a further snap within B finds 2 and does not.
        if ((previouslySelectedId == null || previouslySelectedId != id) && shouldTrack) {
            TrackingManager.trackEvent { tracking ->
                tracking.configureFirebaseLazy { selectedInfo?.trackingInfo }
            }
        }
    }

    /**
     * Rebuilds the dots from scratch with only currentPosition active, e.g. position 1 and size 3
     * give false, true, false; a negative position leaves the dots unchanged.
     */
    private fun updateIndicators(currentPosition: Int, size: Int) {
        if (currentPosition < 0) return
        val indicatorList = ArrayList<IndicatorData>()
        repeat(size) { index ->
            indicatorList.add(
                IndicatorData(
                    index == currentPosition,
                    "#e6e6e6",
                    "#333333",
                ),
            )
        }
        indicatorAdapter.submitList2(indicatorList)
    }

    /**
     * absoluteAdapterPosition in the keys keeps the state of each instance of this module in the
     * outer list apart; a new registry is built on every read.
     */
    override val scrollTargets: HashMap<String, Pair<Any, Boolean>> get() =
        ScrollRestoreRegistry()
            .apply {
                register(
                    "CategoryItemPageModuleViewHolder_Category_$absoluteAdapterPosition",
                    binding.firstList,
                    true,
                )
                register(
                    "CategoryItemPageModuleViewHolder_Item_$absoluteAdapterPosition",
                    binding.thirdList,
                )
            }
            .getTargets()

    /**
     * Same key as the pager's scroll target, pairing its saved state with its snap helper.
     */
    override val snapHelpers: HashMap<String, SnapHelper> get() =
        hashMapOf("CategoryItemPageModuleViewHolder_Item_$absoluteAdapterPosition" to snapHelper)

    /**
     * True until updateCategoryState first matches a category; meanwhile snaps report the stored
     * selectedPosition and itemChangedListener carries the old one over.
     */
    private var initialSelection = true

    // 데이터 갱신 시 항목 수가 같고 초기 선택 전이면 이전 선택 위치를 유지
    override val itemChangedListener: ((ConvertedCategoryItemPageData, ConvertedCategoryItemPageData?) -> Unit)? =
        { new, prev ->
             if (prev != null && new.items.size == prev.items.size && new.selectedPosition == 0 && initialSelection) {
                 new.selectedPosition = prev.selectedPosition
                }
        }

    fun onItemSelected(pos: Int, item: ConvertedCategoryItemPageData) {
        // Storing selectedPosition on the data lets bindItem and itemChangedListener restore this
        // page later.
        if (item.items.size <= pos) return
        item.selectedPosition = pos
        val updateItem = item.items[pos]

        if (selectionPending) {
            // 카테고리 선택으로 인한 스크롤이면 카테고리 갱신을 한 번 건너뜀
            selectionPending = false
        } else {
            // A snap from a swipe moves the chip selection to the page's category and may track
            // it.
            updateCategoryState(updateItem.parentId)
        }
        // 인디케이터는 항상 갱신
        updateIndicators(updateItem.pageIndex, updateItem.totalCount)
    }

    override fun bindItem(item: ConvertedCategoryItemPageData) {
        if (item.items.isNotEmpty()) {
            scrollListener?.run { binding.thirdList.removeOnScrollListener(this) }
            scrollListener = null

            itemAdapter.submitList2(item.items)
            // Built per bind because it closes over this item; it routes each snap through
            // onItemSelected.
            scrollListener = SnapScrollListener(snapHelper, 1, true, object : SnapScrollListener.SnapPositionListener {
                override fun onSnapPositionChanged(position: Int) {
                    // 초기 선택 전에는 저장된 선택 위치를 사용
                    val realPosition = if (initialSelection) {
                        // E.g. selectedPosition 3 makes the first snap select page 3 even if the
                        // pager reports 0.
                        item.selectedPosition
                    } else {
                        position
                    }
                    onItemSelected(realPosition,item)
                }
            })
            binding.thirdList.addOnScrollListener(scrollListener!!)
        }

        binding.executePendingBindings()
        // Posted to the view's queue so the jump runs after this bind finishes; the size check
        // skips an out-of-range selectedPosition.
        binding.thirdList.post {
            if (item.items.size > item.selectedPosition) {
                binding.thirdList.scrollToPosition(item.selectedPosition)
            }
        }
    }

    override fun attachScrollState() {
        super.attachScrollState()

        binding.firstList.apply {
            layoutManager = CenterLayoutManager(context, RecyclerView.HORIZONTAL, false)
            itemAnimator = null
            // The count check keeps repeated attachScrollState calls from stacking spacing
            // decorations.
            if (itemDecorationCount == 0) {
                addItemDecoration(SpacingItemDecoration(6.dpToPxInt(), 16.dpToPxInt(), 1))
            }
            adapter = tabAdapter
        }

        binding.thirdList.apply {
            itemAnimator = null
            adapter = itemAdapter
            // attachToRecyclerView installs a fling listener and RecyclerView refuses a second
            // one, so the helper is attached only while none is set.
            if (onFlingListener == null) {
                snapHelper.attachToRecyclerView(this)
            }
            addScrollStateListener(listener, CategoryItemPageModuleViewHolder::class)
        }

        binding.secondList.apply {
            addScrollStateListener(listener, CategoryItemPageModuleViewHolder::class)
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            itemAnimator = null
            adapter = indicatorAdapter
            if (itemDecorationCount == 0) {
                addItemDecoration(SpacingItemDecoration(9.dpToPxInt(), 0, 1))
            }
        }
    }
}
