/*
 * Drives a RecyclerView from ArkItem lists, with an optional DefaultArkItem loading row and an
 * optional endless circular mode. Lists enter through submitList2, startLoading and finishLoading.
 * They are held either by an AsyncListDiffer, whose diff results come back through this adapter's
 * ListUpdateCallback methods, or by plainList, as chosen by useDiffer. Binding reads items through
 * getItemAt, which also tells the first active PagingLoader which position was bound. A
 * per-position cache hands each holder its previous item. A scroll listener forwards scroll events
 * to visible holders and resets the active loader's pending position on forward scrolls.
 */
package kr.co.talvorix.arklibrary.arch.list

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import kr.co.talvorix.arklibrary.arch.event.Event2
import kr.co.talvorix.arklibrary.util.extentions.postOrSetValue

/**
 * RecyclerView 의 데이터 롤링에 대한 기본 처리를 수행합니다.
 */
@StabilityInferred(parameters = 0)
open class PagingAdapter constructor(
    viewHolderFactory: ViewHolderFactory,
    vararg _pagingHelpers: PagingLoader
) : RecyclerView.Adapter<ArkViewHolder<ArkItem<*>>>(), ListUpdateCallback {
    /**
     * Each holder gets these same instances in onCreateViewHolder, and clear() empties both.
     * setHolderConfig reaches only holders created after it is called.
     */
    private var scrollStateManager: ScrollStateManager = ScrollStateManager()
    private var holderConfig: ScrollStateRestorer = ScrollStateRestorer()

    /**
     * Order matters: findActiveHelper picks the first loader whose isActive() is true.
     */
    private val pagingHelpers: List<PagingLoader> = _pagingHelpers.toList()

    private val viewHolderDispatcher: ListViewTypeDispatcher = ListViewTypeDispatcher(
        viewHolderFactory,
        this.pagingHelpers
    )

    // SubmitList 내에서 ArkItem 을 물리적으로 순환 시킬지 여부
    private var circular: Boolean = false

    /**
     * Holds the latest list given to submitList2, without the loading row. buildListWithLoading
     * and finishLoading rebuild from it.
     */
    private var sourceList: List<ArkItem<*>>? = null

    /**
     * postLoadingEvent posts true after diff-driven changes while not loading. submitList2 posts
     * false before each submission.
     */
    private val loadingEvent = MutableLiveData<Event2<Boolean>>()
    val loadingEventData: LiveData<Event2<Boolean>>
        get() = loadingEvent

    /**
     * onInserted posts true here while loading, and onRemoved posts false when not loading.
     */
    private val listChangeEvent = MutableLiveData<Event2<Boolean>>()
    val listChangeEventData: LiveData<Event2<Boolean>>
        get() = listChangeEvent

    // PagingLoader의 Holder를 활성화 할 것인지 여부
    private var loading: Boolean = false

    /**
     * RecyclerView 가 ViewHolder 바인딩을 수행 하기 직전 에 캐시되어 있는 데이터를 가져옵니다.
     */
    private var positionCache: MutableMap<Int, ArkItem<*>?>? = null

    /**
     * Created on first use with this adapter as its ListUpdateCallback, so diff results reach
     * RecyclerView through onInserted, onRemoved, onMoved and onChanged.
     */
    private val lazyDiffer: AsyncListDiffer<ArkItem<*>> by lazy {
        AsyncListDiffer(
            this@PagingAdapter,
            AsyncDifferConfig.Builder(ArkItemDiffCallback()).build()
        )
    }

    /**
     * Holds the list when useDiffer is false. Assigning it makes no notify call here.
     */
    private var plainList: List<ArkItem<*>>? = null

    /**
     * getCurrentList2 reads only the source this flag selects at call time, so after switching, a
     * list submitted under the other setting is not seen.
     */
    private var useDiffer: Boolean = true

    /**
     * 현재 OnScrollListener 를 이용해서 ViewHolder 전반에 대해
     * 스크롤 이벤트를 전달합니다.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        // Layout managers other than these two count as vertical and not reversed.
        private fun RecyclerView.LayoutManager?.getOrientation(): Int {
            return when (val layout = this) {
                is LinearLayoutManager -> layout.orientation
                is StaggeredGridLayoutManager -> layout.orientation
                else -> RecyclerView.VERTICAL
            }
        }

        private fun RecyclerView.LayoutManager?.getReverse(): Boolean {
            return when (val layout = this) {
                is LinearLayoutManager -> layout.reverseLayout
                is StaggeredGridLayoutManager -> layout.reverseLayout
                else -> false
            }
        }

        override fun onScrollStateChanged(
            recyclerView: RecyclerView,
            newState: Int
        ) {
            super.onScrollStateChanged(recyclerView, newState)

            if (recyclerView.childCount == 0) {
                return
            }

            // Only ArkViewHolder children receive the callback; the safe cast skips any others.
            for (childIndex in 0 until recyclerView.childCount) {
                recyclerView.getChildAt(childIndex)?.let { child ->
                    val holder = recyclerView.getChildViewHolder(child) as? ArkViewHolder<*>
                    holder?.onScrollStateChanged(recyclerView, newState)
                }
            }
        }

        override fun onScrolled(
            recyclerView: RecyclerView,
            dx: Int,
            dy: Int
        ) {
            super.onScrolled(recyclerView, dx, dy)

            if (recyclerView.childCount == 0) {
                return
            }

            for (childIndex in 0 until recyclerView.childCount) {
                recyclerView.getChildAt(childIndex)?.let { child ->
                    val holder = recyclerView.getChildViewHolder(child) as? ArkViewHolder<*>

                    holder?.let {
                        // 첫 번째 자식 뷰에만 패럴랙스 효과를 적용합니다.
                        if (childIndex == 0) {
                            // Index 0 is the first attached child, not adapter position 0. For
                            // example, top = -120 gives translationY 60, so the content moves at
                            // half the scroll speed.
                            it.containerView?.translationY = -(child.top / 2f)
                        }

                        it.onScrolled(recyclerView, dx, dy)
                    }
                }
            }

            // Any positive delta on the layout's axis counts as forward and resets the active
            // loader's pending position. In a reversed layout, a negative delta does too.
            findActiveHelper()?.let {
                if (recyclerView.layoutManager.getOrientation() == RecyclerView.VERTICAL) {
                    if (((recyclerView.layoutManager.getReverse() && dy < 0) || dy > 0)) {
                        it.resetPendingPosition()
                    }
                } else {
                    if (((recyclerView.layoutManager.getReverse() && dx < 0) || dx > 0)) {
                        it.resetPendingPosition()
                    }
                }
            }
        }
    }

    /**
     * 현재 활성화 된 [PagingLoader] 를 반환합니다.
     */
    private fun findActiveHelper(): PagingLoader? {
        return pagingHelpers.firstOrNull { it.isActive() }
    }

    /**
     * [AsyncListDiffer] 를 반환합니다.
     */
    private fun getDiffer(): AsyncListDiffer<ArkItem<*>> {
        return lazyDiffer
    }

    /**
     * 로딩 아이템이 포함된 [sourceList] 를 반환합니다.
     */
    private fun buildListWithLoading(): List<ArkItem<*>>? {
        // Returns null when there is no source list, or when the list already contains a
        // DefaultArkItem.
        val list = sourceList?.toMutableList() ?: return null

        if (list.any { it is DefaultArkItem }) {
            return null
        }

        val helper = findActiveHelper()
        // loadingLayoutPositionFromEnd is how many items stay after the loading row. With 10 items
        // and 2, the row goes at index 8. With 3 items and 5, the index is clamped to 0. A value
        // of 0, or no active loader, appends the row at the end.
        val position = helper?.loadingLayoutPositionFromEnd ?: 0
        return if (position == 0) {
            list.apply {
                add(DefaultArkItem())
            }
        } else {
            list.apply {
                add((list.size - position).coerceAtLeast(0), DefaultArkItem())
            }
        }
    }

    private fun postLoadingEvent() {
        // Posts true only when not loading and the current event content is not already true, so a
        // burst of diff callbacks does not post it again.
        if (!loading && loadingEvent.value?.getContent() != true) {
            loadingEvent.postOrSetValue(Event2(true))
        }
    }

    /**
     * 특정 Index 의 Item 을 반환합니다.
     */
    open fun getItem(position: Int): ArkItem<*>? {
        return getItemAt(position, false)
    }

    protected fun getItemAt(
        position: Int,
        isFromBind: Boolean
    ): ArkItem<*>? {
        val list = getCurrentList2()

        // Circular mode wraps the index: with 5 items, position 12 reads index 12 % 5 = 2. A null
        // list or an out-of-range index gives null.
        val item = if (circular && list != null && list.isNotEmpty() && list.size > position % list.size) {
            list[position % list.size]
        } else if (list != null && list.size > position) {
            list[position]
        } else {
            null
        }
        // Only the bind path notifies the loader. listSize is itemCount, which is Int.MAX_VALUE in
        // circular mode with a non-empty list.
        if (isFromBind) {
            findActiveHelper()?.onItemBound(
                item = item,
                itemPosition = position,
                itemCount = this.itemCount
            )
        }
        return item
    }

    override fun getItemCount(): Int {
        // A circular, non-empty list reports Int.MAX_VALUE. A null or empty list reports 0.
        return if (circular && !getCurrentList2().isNullOrEmpty()) {
            Int.MAX_VALUE
        } else {
            getCurrentList2().orEmpty().size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return viewHolderDispatcher.getViewType(getItem(position)!!)
    }

    /**
     * 현재 RecyclerView 가 가지고 있는 List 를 반환합니다.
     * @return 변경된 후의 리스트가 반환됩니다.
     */
    fun getCurrentList2(): List<ArkItem<*>>? {
        return if (useDiffer) {
            getDiffer().currentList
        } else {
            plainList
        }
    }

    fun getCachedItem(
        holder: ArkViewHolder<*>,
        position: Int
    ): ArkItem<*>? {
        // Only holders with an itemChangedListener use the cache. The result is what cacheItem
        // stored for this position at the previous bind.
        val useCache = holder.itemChangedListener != null

        return if (useCache) {
            positionCache?.get(position)
        } else {
            null
        }
    }

    fun startLoading() {
        // Setting the flag first makes later submitList2 calls keep the loading row. If
        // buildListWithLoading returns null, nothing is submitted.
        loading = true

        val list = buildListWithLoading()

        list?.let {
            if (useDiffer) {
                getDiffer().submitList(list)
            } else {
                plainList = list
            }
        }
    }

    fun clear() {
        // Empties the shown list, the scroll states and the position cache, so the next binds get
        // no prevItem.
        submitList2(null)
        sourceList = null
        scrollStateManager.clear()
        holderConfig.clear()
        positionCache?.clear()
    }

    fun finishLoading() {
        // Clearing the flag first stops later submissions from re-adding the row. Resubmitting
        // sourceList removes the loading row.
        loading = false

        if (useDiffer) {
            getDiffer().submitList(sourceList)
        } else {
            plainList = sourceList
        }
    }

    override fun onBindViewHolder(
        holder: ArkViewHolder<ArkItem<*>>,
        position: Int
    ) {
        // onViewRecycled reads slotIndex back to find this holder's current item.
        holder.slotIndex = position

        viewHolderDispatcher.bindHolder(
            holder = holder,
            item = getItemAt(position, true),
            prevItem = getCachedItem(holder, position)
        )

        // This runs after the bind, so the getCachedItem call above still got the previous item.
        // It now stores what the holder holds.
        cacheItem(
            holder,
            position,
            holder.item
        )
    }

    /**
     * RecyclerView 내부에서 부분 업데이트를 수행하기 위해 [ViewHolder] 를 업데이트 합니다.
     */
    override fun onBindViewHolder(
        holder: ArkViewHolder<ArkItem<*>>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder.slotIndex = position

        viewHolderDispatcher.bindHolderWithPayloads(
            holder = holder,
            item = getItemAt(position, true),
            prevItem = getCachedItem(holder, position),
            payloads = payloads
        )

        cacheItem(holder, position, holder.item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ArkViewHolder<ArkItem<*>> {
        val holder = viewHolderDispatcher.createHolder(
            parent = parent,
            viewType = viewType
        )

        // These are set before attachScrollState, so that call sees the adapter's shared
        // instances.
        holder.scrollStateHolder = scrollStateManager
        holder.scrollStates = holderConfig
        holder.attachScrollState()

        return holder
    }

    fun cacheItem(
        holder: ArkViewHolder<*>,
        position: Int,
        item: ArkItem<*>?
    ) {
        if (holder.itemChangedListener == null) {
            return
        }

        // The map is created on the first holder with an itemChangedListener. It is keyed by
        // adapter position, and entries are overwritten per position and removed only by clear().
        if (positionCache == null) {
            positionCache = HashMap()
        }

        item?.let {
            positionCache?.put(position, it)
        } ?: positionCache?.put(position, holder.item)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        // Loaders receive this adapter here, and both the listener and the loaders are released in
        // onDetachedFromRecyclerView.
        recyclerView.addOnScrollListener(scrollListener)

        pagingHelpers.forEach {
            it.attach(this)
        }
    }

    override fun onChanged(
        position: Int,
        count: Int,
        payload: Any?
    ) {
        notifyItemRangeChanged(position, count, payload)

        postLoadingEvent()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)

        recyclerView.removeOnScrollListener(scrollListener)

        pagingHelpers.forEach {
            it.detach()
        }
    }

    override fun onInserted(
        position: Int,
        count: Int
    ) {
        notifyItemRangeInserted(position, count)

        postLoadingEvent()
        if (loading) {
            listChangeEvent.postOrSetValue(Event2(loading))
        }
    }

    override fun onMoved(
        fromPosition: Int,
        toPosition: Int
    ) {
        notifyItemMoved(fromPosition, toPosition)

        postLoadingEvent()
    }

    override fun onRemoved(
        position: Int,
        count: Int
    ) {
        notifyItemRangeRemoved(position, count)

        postLoadingEvent()

        if (!loading) {
            listChangeEvent.postOrSetValue(Event2(loading))
        }
    }

    override fun onViewAttachedToWindow(holder: ArkViewHolder<ArkItem<*>>) {
        super.onViewAttachedToWindow(holder)

        holder.observeLifecycle()
    }

    override fun onViewDetachedFromWindow(holder: ArkViewHolder<ArkItem<*>>) {
        super.onViewDetachedFromWindow(holder)

        // Runs on every window detach, not only when RecyclerView actually recycles the holder.
        holder.onRecycled()
    }

    override fun onViewRecycled(holder: ArkViewHolder<ArkItem<*>>) {
        super.onViewRecycled(holder)

        // If the holder has a clickListener and the current item at its slotIndex has the same
        // class but is not equal to the holder's item, the listener gets the new item. This
        // happens, for example, when a later diff replaced the item the holder was bound to.
        val currentList = getCurrentList2()
        val listener = holder.clickListener

        // 변경 사항이 있고 , 가진 아이템과 style 이 같으면 업데이트
        if (currentList != null &&
            listener != null &&
            currentList.size > holder.slotIndex &&
            holder.item?.javaClass == currentList[holder.slotIndex].javaClass &&
            holder.item != currentList[holder.slotIndex]
        ) {
            listener(currentList[holder.slotIndex])
        }

        holder.restoreScrollState()

        // Undoes the parallax offset from onScrolled, so a reused view starts unshifted.
        holder.containerView?.translationY = 0f
    }

    fun submitList2(list: List<ArkItem<*>>?) {
        // Posting false on every submission lets postLoadingEvent post true again after the next
        // diff.
        loadingEvent.postOrSetValue(Event2(false))

        sourceList = list

        var submitList = list

        // buildListWithLoading reads sourceList, which is why sourceList is assigned above this
        // line.
        if (loading) {
            submitList = buildListWithLoading()
        }

        if (useDiffer) {
            getDiffer().submitList(submitList)
        } else {
            plainList = submitList
        }
    }

    /**
     * 공통된 viewHolder 설정값을 내립니다.
     */
    fun setHolderConfig(config: ScrollStateRestorer) {
        holderConfig = config
    }

    fun setUseDiffer(value: Boolean) {
        useDiffer = value
    }

    fun setCircular(circular: Boolean) {
        // Takes effect on the next getItemCount or getItemAt call; RecyclerView is not notified
        // here.
        this@PagingAdapter.circular = circular
    }

    fun isCircular(): Boolean {
        return circular
    }
}
