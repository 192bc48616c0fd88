/*
 * Base RecyclerView holder that binds ArkItem data, forwards the view tree lifecycle's resume and
 * pause events to overridable hooks, and saves and restores nested scroll positions. Binding goes
 * through bindItemNullable, which hides the view for a null item, may skip on payloads, notifies
 * itemChangedListener, then calls bindItem and restores scroll state. Scroll features switch on
 * only by the marker interfaces a subclass implements: ScrollStateManager.ScrollProvider uses
 * scrollStateHolder, and ScrollStateRestorer.ScrollTargetProvider uses scrollStates.
 * observeLifecycle and attachScrollState start observation, and onRecycled cancels the lifecycle
 * job, force-saves scroll state and settles snapped lists.
 */
package kr.co.talvorix.arklibrary.arch.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kr.co.talvorix.arklibrary.util.extentions.observeLifecycleEvents

/**
 * 기본 기능이 추가된 ViewHolder 클래스
 *
 * - Lifecycle 의 ON_RESUME/ON_PAUSE 이벤트를 [onResumed]/[onPaused] 로 전달함
 * - 스크롤 상태의 저장과 복원을 [ScrollStateManager] 및 [ScrollStateRestorer] 로 처리함
 */
abstract class ArkViewHolder<out Item : ArkItem<*>>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * 레이아웃 리소스를 inflate 하여 itemView 로 사용
     */
    constructor(parent: ViewGroup, layout: Int)
            : this(LayoutInflater.from(parent.context).inflate(layout, parent, false))

    lateinit var item: @UnsafeVariance Item

    /**
     * Must be assigned before binding, attaching or recycling a ScrollProvider subclass, or
     * accessing it throws UninitializedPropertyAccessException; scrollStates below has the same
     * rule for ScrollTargetProvider.
     */
    lateinit var scrollStateHolder: ScrollStateManager

    lateinit var scrollStates: ScrollStateRestorer

    protected val context: Context get() = itemView.context
    /**
     * Looked up on every access; null while itemView has no lifecycle owner in its view tree, for
     * example before it is attached.
     */
    protected val lifecycleScope: CoroutineScope? get() = itemView.findViewTreeLifecycleOwner()?.lifecycleScope

    var slotIndex: Int = -1

    abstract fun bindItem(item: @UnsafeVariance Item)

    /**
     * data item이 null일 경우 바인딩을 처리하지 않고 itemView를 GONE 상태로 전환
     */
    open fun bindItemNullable(
        item: @UnsafeVariance Item?,
        prevItem: @UnsafeVariance Item? = null,
        payloads: List<Any>? = null
    ) {
        // Visibility is set before any early return, so a null item always leaves the view GONE
        // and a skipped payload bind still shows it.
        itemView.isVisible = item != null
        item ?: return

        if (payloads != null && payloads.isNotEmpty() && shouldSkipBind(payloads, item)) {
                    return
        }

        // Only fires when both items are non-null and of the same class, and, at the next line,
        // when the held item is unset or differs by equals from prevItem.
        if (itemChangedListener != null && prevItem != null && item::class == prevItem::class) {
            if (!this::item.isInitialized || this.item != prevItem) itemChangedListener?.invoke(item, prevItem)
        }

        // isSameItem compares by identity, so binding the very same instance again does nothing,
        // not even a scroll restore, while an equal but distinct instance is rebound.
        if (!isSameItem(item)) {
            this.item = item
            bindItem(item)

            // Runs after bindItem so the restored positions apply to views already holding the new
            // item's content.
            if (this is ScrollStateManager.ScrollProvider) {
                scrollStateHolder.restoreState(this)
            }

            if (this is ScrollStateRestorer.ScrollTargetProvider) {
                scrollStates.restoreStates(this)
            }
        }
    }

    open fun shouldSkipBind(payloads: List<Any>, item: @UnsafeVariance Item): Boolean = false

    /**
     * 새로운 아이템과 현재 아이템이 동일 한지 확인한다
     */
    protected open fun isSameItem(item: @UnsafeVariance Item) = this::item.isInitialized && this.item === item

    open val containerView: View? = null

    /**
     * [ON_RESUME]과 [ON_PAUSE] 이벤트만 전달
     */
    private var collectJob: Job? = null
    open fun observeLifecycle() {
        // Guards against a second collector on repeated calls; if lifecycleScope was null the job
        // stays null, so a later call can retry.
        if (collectJob == null) {
            collectJob = lifecycleScope?.launch {
                itemView.findViewTreeLifecycleOwner()?.lifecycle?.let { lifecycle ->
                    lifecycle.observeLifecycleEvents().collect {
                        when (it) {
                            Lifecycle.Event.ON_RESUME -> onResumed()
                            Lifecycle.Event.ON_PAUSE -> onPaused()
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    /**
     * Scroll 상태 관찰을 시작합니다.
     */
    open fun attachScrollState() {
        if (this is ScrollStateManager.ScrollProvider) {
            scrollStateHolder.bindScrollProvider(this)
            // Attaches the snap helper to the holder's list each time this runs.
            if (this is ScrollStateManager.SnapScrollProvider) {
                getSnapHelper().attachToRecyclerView(getRecyclerView())
            }
        }

        if (this is ScrollStateRestorer.ScrollTargetProvider) {
            scrollStates.attachScrollListeners(this)
            if (this is ScrollStateRestorer.SnapScrollTargetProvider) {
                val targets = scrollTargets
                // Each SnapHelper is attached only to the target stored under the same key, and
                // only if that target is a RecyclerView; other keys are skipped.
                snapHelpers.forEach { (key, helper) ->
                    val attachableRecyclerView = targets[key]?.first as? RecyclerView
                    attachableRecyclerView?.let { helper.attachToRecyclerView(it) }
                }
            }
        }
    }

    /**
     * 코루틴 작업을 정리하고 스크롤 상태를 저장합니다. 아이템 초기화 시 사용
     */
    open fun onRecycled() {
        // Stops resume and pause delivery for the recycled holder; resetting to null lets
        // observeLifecycle start a new job.
        collectJob?.cancel()
        collectJob = null

        if (this is ScrollStateManager.ScrollProvider) {
            // Saves with forced = true, so the position is kept for the next bind even if the user
            // never scrolled.
            scrollStateHolder.saveState(this, forced = true)
        }

        if (this is ScrollStateManager.SnapScrollProvider) {
            val attachableRecyclerView = getRecyclerView()
            val snapHelper = getSnapHelper()
            // Only while the list is still moving: scrolls the remaining distance to the snap
            // point, e.g. distances (40, 0) become scrollBy(40, 0), while (0, 0) means already
            // snapped.
            if (attachableRecyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                attachableRecyclerView.layoutManager?.let { layoutManager ->
                    val view = snapHelper.findSnapView(layoutManager)
                    if (null != view) {
                        val distances = snapHelper.calculateDistanceToFinalSnap(layoutManager, view)!!
                        if (distances[0] != 0 || distances[1] != 0) {
                            attachableRecyclerView.scrollBy(distances[0], distances[1])
                        }
                    }
                }
            }
        }

        if (this is ScrollStateRestorer.ScrollTargetProvider) {
            // Forced save marks every target key, so the next restoreStates applies each one.
            scrollStates.saveStates(this, true)
        }

        // Settles every keyed RecyclerView target that has a matching SnapHelper, without the
        // scroll-state check used above.
        if (this is ScrollStateRestorer.SnapScrollTargetProvider) {
            val helpers = this.snapHelpers
            this.scrollTargets.forEach { (key, targetInfo) ->
                val (target) = targetInfo
                val attachableRecyclerView = target as? RecyclerView
                attachableRecyclerView?.let {
                    val layoutManager = it.layoutManager
                    val snapHelper = helpers[key]
                    if (layoutManager != null && snapHelper != null) {
                        val view = snapHelper.findSnapView(layoutManager)
                        if (null != view) {
                            snapHelper.calculateDistanceToFinalSnap(layoutManager, view)!!.let { distances ->
                                if (distances[0] != 0 || distances[1] != 0) {
                                    it.scrollBy(distances[0], distances[1])
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * ON_RESUME 이벤트 시 호출
     */
    protected open fun onResumed() {
    }

    /**
     * ON_PAUSE 이벤트 시 호출
     */
    protected open fun onPaused() {
    }

    /**
     * 스크롤 상태를 저장합니다.
     *
     * @see onRecycled
     * @see attachScrollState
     */
    open fun restoreScrollState() {
        // Non-forced save: ScrollStateRestorer stores only targets whose keys are already marked,
        // e.g. by a user scroll.
        if (this is ScrollStateManager.ScrollProvider) {
            scrollStateHolder.saveState(this)
        }

        if (this is ScrollStateRestorer.ScrollTargetProvider) {
            scrollStates.saveStates(this)
        }
    }

    /**
     * Receives the new item first and the previous one second.
     */
    open val itemChangedListener: ((@UnsafeVariance Item, @UnsafeVariance Item?) -> Unit)? = null

    /**
     * 클릭 이벤트 리스너
     */
    open val clickListener: ((@UnsafeVariance Item) -> Unit)? = null

    /**
     * 하위 클래스에서 재정의하는 [RecyclerView] 스크롤 콜백입니다.
     */
    open fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    }

    /**
     * 하위 클래스에서 재정의하는 [RecyclerView] 스크롤 상태 변경 콜백입니다.
     */
    open fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
    }


}
