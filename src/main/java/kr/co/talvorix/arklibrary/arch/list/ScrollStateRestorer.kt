package kr.co.talvorix.arklibrary.arch.list

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import kr.co.talvorix.arklibrary.widget.attachSwipeGuard

/**
 * 여러 개의 RecyclerView 또는 ScrollView의 스크롤 상태를 저장하고 ViewHolder 재사용 시 복원할 수 있는 관리자 클래스입니다.
 *
 * 여러 스크롤 가능한 뷰를 각각 고유한 키와 함께 관리하며, 복원 시 각 타입에 맞는 동작을 수행합니다.
 * - RecyclerView: LayoutManager 상태 복원 (layoutManager.onRestoreInstanceState())
 * - ScrollView/HorizontalScrollView: scrollTo() 호출로 스크롤 위치 복원
 */
class ScrollStateRestorer(savedInstanceState: Bundle? = null) {

    /**
     * 더 이상 사용하지 않더라도 해당 ViewHolder에서 사용되었던 savedState 를 참조할 수 있도록 저장하는 공간입니다.
     */
    private val savedStates = HashMap<String, Parcelable>()

    /**
     * 사용자 액션 시 스크롤된 경험이 있는 뷰의 key를 저장하며, 매 동작마다 변경합니다.
     *
     * 기본 [ScrollView] 및 [HorizontalScrollView] 의 [View.setOnScrollChangeListener] 는 `scrollTo` 와 같이 직접적인
     * 사용자 제어가 아닌 동작에도 onScrollChange 가 반응하기 때문에 [restoredKeys] 에 의미없는 데이터가 들어갈 수 있습니다.
     */
    private val restoredKeys: MutableSet<String> = mutableSetOf()

    /**
     * 스크롤 가능한 모든 뷰를 포함하는 타입입니다.
     *
     * - 각각: `String` 유일 키 값, `Pair<View, Boolean>` 쌍입니다.
     *   - [View]: RecyclerView, [HorizontalScrollView], [ScrollView] 중 하나입니다.
     *   - [Boolean]: RecyclerView 의 상태를 `post` 로 늦춰 복원할지 여부입니다.
     */
    interface ScrollTargetProvider {
        // Only RecyclerView, HorizontalScrollView and ScrollView values are handled by this class;
        // any other value is ignored by every method.
        val scrollTargets: HashMap<String, Pair<Any, Boolean>>
    }

    /**
     * 스냅이 적용된 모든 뷰를 포함하는 인터페이스 타입입니다.
     *
     * Key 는 [ScrollTargetProvider.scrollTargets] 를 통해 관련된 타겟의 key 를 사용합니다.
     *
     * - 각각: `String` 유일 키 값, `SnapHelper` 객체입니다.
     *   - [String]: [snapHelper] 와 연결된 스크롤 가능한 뷰의 key 값입니다.
     *   - [SnapHelper]: [findSnapView] 를 이용해 스냅 상태인 뷰를 찾아 스냅이 적용될 위치까지 이동합니다.
     */
    interface SnapScrollTargetProvider : ScrollTargetProvider {
        val snapHelpers: HashMap<String, SnapHelper>
    }

    /**
     * [SavedInstanceState] 로부터 [savedStates] 를 복구합니다.
     */
    init {
        // Entries whose value is not a Parcelable are skipped, so only valid states reach
        // savedStates.
        savedInstanceState?.getBundle(SAVED_STATE_KEY)?.let { bundle ->
            bundle.keySet().forEach { key ->
                bundle.getParcelable<Parcelable>(key)?.let { state -> savedStates[key] = state }
            }
        }
    }

    /**
     * Clearing restoredKeys too means restoreStates does nothing until a key is marked again by a
     * scroll or a forced save.
     */
    fun clear() {
        savedStates.clear()
        restoredKeys.clear()
    }

    /**
     * 저장된 스크롤 위치를 반환합니다.
     * 복구할 스크롤 위치가 없는 경우에는 null을 반환합니다.
     */
    fun getSavedState(key: String): Parcelable? = if (key in savedStates) savedStates[key] else null

    /**
     * 통합된 [scrollTargets]를 바탕으로 각 타입별 위치를 복구합니다.
     * RecyclerView, ScrollView, HorizontalScrollView를 타입에 따라 다르게 처리합니다.
     *
     * @param scrollProvider [ScrollTargetProvider] 인터페이스를 구현한 ViewHolder
     */
    fun restoreStates(scrollProvider: ScrollTargetProvider): Unit = scrollProvider.scrollTargets.forEach { (key, targetInfo) ->
        val (view, postRestore) = targetInfo

        // Only keys marked by a user scroll or a forced save are restored; other targets keep
        // whatever position the view already has.
        if (key !in restoredKeys) return@forEach

        val restoredState = savedStates[key]

        when (view) {
            is RecyclerView -> {
                // A target without a layout manager is skipped; the other targets in the map are
                // still handled in this call.
                val layoutManager = view.layoutManager ?: return@forEach
                // The posted path returns before the key is removed, so the key stays marked and
                // the state is applied again on every later bind.
                if (postRestore) {
                    restoredState?.let { state ->
                        view.post { restoreLayoutManagerState(layoutManager, state) }
                    }
                    return@forEach
                }
                restoredState?.let {
                    layoutManager.onRestoreInstanceState(it)
                }
                // The key is removed even when no state was found, so the next restore for it does
                // nothing until it is marked again.
                restoredKeys.remove(key)
            }

            is HorizontalScrollView -> {
                (restoredState as? ArkScrollPosition)?.let {
                    // Posted so scrollTo runs after the view has been laid out; a state that is
                    // not ArkScrollPosition is ignored.
                    view.post { restoreHorizontalScroll(view, it) }
                }
                restoredKeys.remove(key)
            }

            is ScrollView -> {
                (restoredState as? ArkScrollPosition)?.let {
                    view.post { restoreVerticalScroll(view, it) }
                }
                restoredKeys.remove(key)
            }
        }
    }

    /**
     * 스크롤 가능한 뷰의 스크롤 상태를 저장합니다.
     * [RecyclerView] 는 LayoutManager 상태를, [ScrollView] 및 [HorizontalScrollView] 는 스크롤 위치를 저장합니다.
     *
     * 스크롤 위치를 저장하는 로직은 restoredKeys 에 따라 달라지게 됩니다.
     *
     * - forced = true 인 경우
     *   - key 를 [restoredKeys] 에 추가한 뒤 [savedStates] 에 저장합니다.
     * - forced = false 인 경우
     *   - [restoredKeys] 에 key 가 있는 대상만 [savedStates] 에 저장합니다.
     *
     * @param scrollProvider 스크롤 상태를 저장할 ViewHolder
     */
    fun saveStates(scrollProvider: ScrollTargetProvider, forced: Boolean = false): Unit = scrollProvider.scrollTargets.forEach { (key, targetInfo) ->
        val (view, _) = targetInfo

        /**
         * 강제로 저장하는 경우 [restoredKeys] 에 key 를 추가합니다.
         */
        if (forced) restoredKeys.add(key)

        // A non-forced save only updates keys already marked, so an untouched target never
        // overwrites its stored state.
        if (key !in restoredKeys) return@forEach

        when (view) {
            is RecyclerView -> {
                // As in restoreStates, a target without a layout manager is skipped; the other
                // targets in the map are still saved.
                val layoutManager = view.layoutManager ?: return@forEach
                val state = layoutManager.onSaveInstanceState()
                // A null state from the LayoutManager keeps the previously saved state for this
                // key.
                state?.let { savedStates[key] = it }
            }

            is HorizontalScrollView -> {
                savedStates[key] = ArkScrollPosition(view.scrollX, view.scrollY)
            }

            is ScrollView -> {
                savedStates[key] = ArkScrollPosition(view.scrollX, view.scrollY)
            }
        }
    }

    /**
     * 스크롤 상태를 외부에서 수동으로 저장합니다.
     *
     * - forced 인 경우 [restoredKeys] 에 key 를 추가하고, [restoredKeys] 에 key 가 있으면 [savedStates] 에 저장합니다.
     */
    fun putScrollPosition(key: String, scrollX: Int, scrollY: Int, forced: Boolean = false) {
        // forced marks the key first, so the check below always passes and the position is stored.
        if (forced && key !in restoredKeys) {
            /**
             * 타겟 View 와 매핑된 키를 전달받아 restoredKeys 에 추가합니다.
             */
            restoredKeys.add(key)
        }
        // Without forced, a key that was never marked is not stored.
        if (key !in restoredKeys) return

        val state = ArkScrollPosition(scrollX, scrollY)
        savedStates[key] = state
    }

    /**
     * 스크롤 가능한 뷰를 관찰하는 로직을 설정합니다.
     */
    fun attachScrollListeners(vh: ScrollTargetProvider) = vh.scrollTargets.forEach { (_, targetInfo) ->
        val (view, _) = targetInfo

        // ScrollView only gets smooth scrolling disabled and no listener, so its key is marked
        // only by a forced save or put.
        when (view) {
            is RecyclerView -> {
                view.attachSwipeGuard()
                view.isNestedScrollingEnabled = false

                view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    /**
                     * 스크롤이 멈추면 스크롤 상태를 저장합니다.
                     */
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            // Non-forced save, so only targets already marked by onScrolled are
                            // written.
                            saveStates(vh)
                        }
                    }

                    /**
                     * 가로 스크롤이 발생한 뷰의 key 를 [restoredKeys] 에 추가합니다.
                     */
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // The reverse map is rebuilt on every scroll event; views compare by
                        // identity, and if two keys share a view the last one wins.
                        val targetKey = vh.scrollTargets.entries.associate { it.value.first to it.key }[view]
                        // Only horizontal movement marks the key; a purely vertical scroll leaves
                        // it unmarked.
                        if (targetKey != null && dx != 0) {
                            restoredKeys.add(targetKey)
                        }
                    }
                })
            }

            is HorizontalScrollView -> {
                view.isNestedScrollingEnabled = false
                /** 스크롤이 변경되면 해당 뷰의 key 로 스크롤 위치를 저장합니다. */
                view.setOnScrollChangeListener { _, scrollX, scrollY, _, _ ->
                    val targetKey = vh.scrollTargets.entries.associate { it.value.first to it.key }[view]
                    if (targetKey != null) {
                        // The key is marked just before the put, so the non-forced put always
                        // stores. This also runs for scrollTo from restoreHorizontalScroll.
                        restoredKeys.add(targetKey)
                        putScrollPosition(targetKey, scrollX, scrollY)
                    }
                }
            }

            is ScrollView -> {
                view.isSmoothScrollingEnabled = false
            }
        }
    }

    /** RecyclerView 레이아웃 매니저 상태 복원 */
    private fun restoreLayoutManagerState(layoutManager: RecyclerView.LayoutManager, state: Parcelable) {
        layoutManager.onRestoreInstanceState(state)
    }

    /** HorizontalScrollView 스크롤 위치 복원 */
    private fun restoreHorizontalScroll(view: HorizontalScrollView, position: ArkScrollPosition) {
        view.scrollTo(position.x, position.y)
    }

    /** ScrollView 스크롤 위치 복원 */
    private fun restoreVerticalScroll(view: ScrollView, position: ArkScrollPosition) {
        view.scrollTo(position.x, position.y)
    }

    companion object {
        private const val SAVED_STATE_KEY = "scroll_state_bundle"
    }
}
