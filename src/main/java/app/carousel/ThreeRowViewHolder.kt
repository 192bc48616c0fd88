/*
 * Shows a product list as horizontal pages of up to three items, each page drawn by
 * NestedListViewHolder, with an indicator row underneath. bindItem chunks the items into pages and
 * rebuilds the indicators. attachScrollState connects both adapters to their views and registers
 * the page-change callback that keeps the indicators and the stored selectedPosition in step. The
 * pager's inner RecyclerView is also exposed as a scroll-restore target keyed by adapter position.
 */
package app.carousel

import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ScrollRestoreRegistry
import kr.co.talvorix.arklibrary.arch.list.ScrollStateRestorer
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.arklibrary.util.extentions.getRecyclerView
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.databinding.PagerBinding
import kr.co.talvorix.databinding.RecyclerPageBinding2
import kr.co.talvorix.databinding.SingleViewBinding
import kr.co.talvorix.etc.util.SpacingItemDecoration

import app.module.data.ThreeRowItemListModuleData

import app.viewholder.IndicatorData
import app.viewholder.IndicatorHolder

/**
 * 아이템을 3개씩 묶어 가로 ViewPager2 페이지로 보여주고,
 * 아래 인디케이터 RecyclerView로 현재 페이지를 표시합니다.
 */
class ThreeRowViewHolder(
  private val binding: PagerBinding,
  private val listener: UiEventListener,
)
  : ArkViewHolder<ThreeRowItemListModuleData>(binding.root),
  ScrollStateRestorer.ScrollTargetProvider {

  /**
   * Each pager page is one chunk wrapped as ThreeRowItemListModuleData and drawn by
   * NestedListViewHolder.
   */
  private val pagerAdapter: PagingAdapter = run {
    val factory = ViewHolderFactory()
    factory.registerMapper(factory.ViewHolderMapper(
        NestedListViewHolder::class,
        { it is ThreeRowItemListModuleData },
        { parent ->
          NestedListViewHolder(
            binding = RecyclerPageBinding2.inflate(LayoutInflater.from(parent.context), parent, false),
            listener = listener,
          )
        },
      ),
    )
    PagingAdapter(factory)
  }

  /**
   * Maps each IndicatorData built by updateIndicators to an IndicatorHolder inflated from
   * SingleViewBinding.
   */
  private val indicatorAdapter: PagingAdapter = run {
    val factory = ViewHolderFactory()
    factory.registerMapper(factory.ViewHolderMapper(
        IndicatorHolder::class,
        { it is IndicatorData },
        { parent ->
          IndicatorHolder(
            binding = SingleViewBinding.inflate(LayoutInflater.from(parent.context), parent, false),
          )
        },
      ),
    )
    PagingAdapter(factory)
  }

  /**
   * 아이템을 3개씩 나눠 페이지로 넘기고 인디케이터를 갱신합니다.
   * 페이지가 하나뿐이면 인디케이터를 숨깁니다.
   */
  override fun bindItem(item: ThreeRowItemListModuleData) {
    with(binding) {
      // For example, 7 items chunk into lists of 3, 3 and 1, giving three pages and therefore
      // three indicators, with the last page holding one item.
      pagerAdapter.submitList2(item.items.chunked(3).map { ThreeRowItemListModuleData(it) })
      // Called after submitList2 because updateIndicators sizes its list from
      // pagerAdapter.itemCount.
      updateIndicators(item.selectedPosition)
      // Only a count of exactly one page hides the indicator row; any other count shows it.
      if(pagerAdapter.itemCount == 1) {
        recyclerView.visibility = View.GONE
      } else {
        recyclerView.visibility = View.VISIBLE
      }
      executePendingBindings()
    }
  }

  /**
   * 페이저 RecyclerView를 스크롤 복원 대상으로 등록합니다.
   */
  override val scrollTargets: HashMap<String, Pair<Any, Boolean>> get() =
    ScrollRestoreRegistry().apply {
      // The key embeds absoluteAdapterPosition so several pagers in the same outer list register
      // separate targets, and the getter builds a fresh registry on each read.
      register(
        "ThreeRowItemListModuleViewHolder_pager_$absoluteAdapterPosition",
        binding.viewPager.getRecyclerView(),
        true,
      )
    }.getTargets()

  /**
   * 가로 ViewPager2와 인디케이터 RecyclerView를 초기화합니다.
   */
  override fun attachScrollState() {
    super.attachScrollState()
    with(binding) {
      viewPager.apply {
        viewPager.getRecyclerView().itemAnimator = null
        adapter = pagerAdapter
        // 페이지 이동 시 인디케이터와 선택 위치 갱신
        registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
          override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            updateIndicators(position)
            // Saving the page into item.selectedPosition lets the next bindItem redraw the
            // indicators for the page that was last shown.
            item.selectedPosition = position
          }
        })

        // 페이지 전환: 페이지 위치에 비례해 가로로 이동
        setPageTransformer { view, i ->
          view.translationX = i * dpToPx(16).toFloat()
        }
        viewPager.getRecyclerView().apply {
          // With 16dp left padding, 32dp right padding and clipToPadding off, the padded area
          // stays drawn, so neighbouring pages can show beside the current one.
          setPadding(dpToPx(16), 0, dpToPx(32), 0)
          clipToPadding = false
        }
      }
      recyclerView.apply {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        itemAnimator = null
        adapter = indicatorAdapter
        addItemDecoration(
          SpacingItemDecoration(dpToPx(9), 0, 1),
        )
      }
    }
  }

  private fun updateIndicators(position: Int) {
    // 페이지 수만큼 인디케이터를 만들고 현재 페이지만 선택 상태로 표시
    val payload = mutableListOf<IndicatorData>()
    // Creates one entry per page, and only the entry at position gets true; for example, position
    // 1 of three pages gives false, true, false.
    repeat(pagerAdapter.itemCount) { index ->
      payload.add(
        IndicatorData(
          index == position,
          "#e6e6e6",
          "#333333",
        ),
      )
    }
    indicatorAdapter.submitList2(payload)
  }
}
