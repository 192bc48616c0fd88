/*
 * Shows a CategoryKeyModuleData as a horizontal strip of key chips held in a nested PagingAdapter.
 * The selection can change in three ways: a chip click, a SelectTab action matched by title, or
 * the isSelected flags in newly bound data. Clicks and SelectTab go through updateSelection, which
 * resubmits restyled copies of the items and scrolls to the chip. bindItem submits the bound list
 * as it is. The fields selectedPosition and isFirstBind survive across binds, so bindItem
 * auto-scrolls only on a later bind that moves the selected index.
 */
package kr.co.talvorix.ui.module.category_key_module

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ScrollRestoreRegistry
import kr.co.talvorix.arklibrary.arch.list.ScrollStateRestorer
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.data.module.UiAction
import kr.co.talvorix.databinding.RecyclerListBinding2
import kr.co.talvorix.databinding.TextRowBinding
import kr.co.talvorix.etc.extension.addScrollStateListener
import kr.co.talvorix.etc.util.CenterLayoutManager
import kr.co.talvorix.etc.util.SpacingItemDecoration
import kr.co.talvorix.ui.module.ModuleViewHolder
import app.module.data.CategoryKeyModuleData
import app.module.data.CategoryKeyModuleItemData

class CategoryKeyModuleViewHolder(
    private val binding: RecyclerListBinding2,
    private val listener: UiEventListener,
) : ModuleViewHolder<CategoryKeyModuleData>(binding.root),
    ScrollStateRestorer.ScrollTargetProvider {

    /**
     * A fresh registry is built on every access. The key includes absoluteAdapterPosition, so
     * modules at different positions store separate scroll state.
     */
    override val scrollTargets: HashMap<String, Pair<Any, Boolean>> get() {
        val targetRestoreGenerator = ScrollRestoreRegistry()
        targetRestoreGenerator.register("CategoryKeyModuleViewHolder_list_$absoluteAdapterPosition", binding.list)
        return targetRestoreGenerator.getTargets()
    }

    override fun attachScrollState() {
        super.attachScrollState()
        binding.list.apply {
            // Without an item animator, resubmitting the selection redraws the chips without
            // RecyclerView's default change fade.
            itemAnimator = null
            layoutManager = CenterLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@CategoryKeyModuleViewHolder.adapter
            addItemDecoration(SpacingItemDecoration(dpToPx(6), dpToPx(16), 1))
            addScrollStateListener(listener, CategoryKeyModuleViewHolder::class)
        }
    }

    /**
     * Updated only in bindItem. updateSelection leaves it unchanged.
     */
    private var selectedPosition = 0
    /**
     * Stays true until the first bindItem finishes, which suppresses the smooth scroll on the
     * initial bind.
     */
    private var isFirstBind = true
    private val adapter = PagingAdapter(
        ViewHolderFactory().apply {
            // 아이템 등록
            registerMapper(
                ViewHolderMapper(
                    CategoryKeyItemViewHolder::class,
                    {
                        it is CategoryKeyModuleItemData
                    },
                    {
                        // The click callback looks up the tapped entry in the currently bound
                        // module data. It forwards that entry's onSelectedAction and then restyles
                        // the strip through updateSelection.
                        CategoryKeyItemViewHolder(
                            binding = TextRowBinding.inflate(
                                LayoutInflater.from(context),
                                it,
                                false,
                            ),
                            listener = listener,
                        ) {
                            // 아이템 클릭시 이벤트
                            val item = item.items?.get(it)
                            addAction(item?.onSelectedAction)
                            updateSelection(it)
                        }
                    },
                )
            )
        }
    )

    override fun onActionInfo(actionInfo: UiAction) {
        super.onActionInfo(actionInfo)
        when (actionInfo) {
            is UiAction.SelectTab -> {
                // Picks the first item whose title equals tabLabel. For titles [A, B, C], label
                // "B" gives 1. A label with no match gives -1, which takeIf turns into null, so
                // updateSelection returns without doing anything.
                val index = item.items?.indexOfFirst {
                    it.title == actionInfo.tabLabel
                }?.takeIf { it >= 0 }
                updateSelection(index)
            }
            else -> {}
        }
    }

    override fun bindItem(item: CategoryKeyModuleData) {
        // 현재 item의 selectedAction 상태로 초기화
        item.items?.find { it.isSelected }?.let { selectedItem ->
            addAction(selectedItem.onSelectedAction)
        }

        // 선택된 item이 없으면 첫번째 item을 선택 처리
        val selectedItem = item.items?.find { it.isSelected }
        // When no item is selected, the first item is flagged in place through apply. Its
        // onSelectedAction is not added during this bind, and selectedPosition is left as it was.
        if (selectedItem == null) {
            item.items = item.items?.mapIndexed { idx, keyItem ->
                keyItem.apply {
                    if (idx == 0) isSelected = true
                }
            }
        } else {
            // The fallback 0 applies only when items is null. Example: selectedPosition is 0 and a
            // later bind has index 2 selected, so selectedPosition becomes 2 and a scroll to 2 is
            // queued.
            val newPosition = item.items?.indexOfFirst { it.isSelected } ?: 0
            if (newPosition != selectedPosition) {
                selectedPosition = newPosition
                if (!isFirstBind) {
                    // post defers the scroll until after the current frame, so it runs after the
                    // list submitted below.
                    binding.list.post {
                        binding.list.smoothScrollToPosition(newPosition)
                    }
                }
            }
        }

        adapter.submitList2(item.items)

        if (isFirstBind) {
            isFirstBind = false
        }

        binding.executePendingBindings()
    }

    /**
     * Builds copies in which isSelected is true only at position. For example, position 1 across
     * [A, B, C] yields false, true, false. The bound item.items keeps its old flags.
     */
    private fun updateSelection(position: Int?) {
        position ?: return

        (binding.list.adapter as? PagingAdapter)?.let {
            it.submitList2(
                item.items?.mapIndexed { index, model ->
                    model.copy(isSelected = position == index)
                }
            )
        }
        binding.list.smoothScrollToPosition(position)
    }
}
