/*
 * Renders one pager page as a vertical list. An adapter built at construction maps each
 * SimpleItemData to a DetailViewHolder that shares this holder's listener. bindItem hands the
 * page's items to that adapter, and attachScrollState connects the adapter, layout manager and
 * spacing to the RecyclerView. The adapter lives as long as the holder, so rebinding only replaces
 * its list.
 */
package app.carousel

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.databinding.DetailCardBase
import kr.co.talvorix.databinding.RecyclerPageBinding2
import kr.co.talvorix.etc.extension.addItemDecorationOnce
import kr.co.talvorix.etc.util.TopBottomSpacingItemDecoration

import app.module.data.SimpleItemData
import app.module.data.ThreeRowItemListModuleData

class NestedListViewHolder(
  private val binding: RecyclerPageBinding2,
  private val listener: UiEventListener,
) : ArkViewHolder<ThreeRowItemListModuleData>(binding.root){

  /**
   * 내부 리스트 어댑터: 자식 항목을 `DetailViewHolder`로 매핑합니다.
   */
  private val adapter: PagingAdapter = run {
    val factory = ViewHolderFactory()
    factory.registerMapper(factory.ViewHolderMapper(
        DetailViewHolder::class,
        { it is SimpleItemData },
        { parent ->
          DetailViewHolder(
            DetailCardBase.inflate(LayoutInflater.from(parent.context), parent, false),
            listener,
          )
        },
      ),
    )
    PagingAdapter(factory)
  }

  /**
   * 페이지에 속한 아이템 목록을 내부 리스트에 넘깁니다.
   */
  override fun bindItem(item: ThreeRowItemListModuleData) {
    with(binding) {
      adapter.submitList2(item.items)
      executePendingBindings()
    }
  }

  /**
   * 내부 RecyclerView를 초기화합니다.
   */
  override fun attachScrollState() {
    super.attachScrollState()
    with(binding) {
      recyclerView.apply {
        // The qualified this is needed because a bare adapter inside apply would mean the
        // RecyclerView's own property, not this holder's.
        adapter = this@NestedListViewHolder.adapter
        itemAnimator = null
        // LinearLayoutManager built with only a context lays items out vertically.
        layoutManager = LinearLayoutManager(context)
        addItemDecorationOnce(
          TopBottomSpacingItemDecoration(dpToPx(8), 0, 1),
        )
        // 높이를 MATCH_PARENT로 설정
        layoutParams = layoutParams.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
      }
    }
  }
}
