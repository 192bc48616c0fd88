/*
 * Pages through a module's brand pick entries in a ViewPager2, one BrandPickGridViewHolder per
 * page, with an IndicatorAdapter on binding.recyclerView following the current page. When items is
 * null or empty, bindItem does nothing but flush the binding. Otherwise it attaches the pager
 * adapter if none is set, submits the list, builds a new indicator sized to the list and swaps in
 * a new page callback. That callback reports pager scroll-state changes to the listener and moves
 * the indicator when a page is selected. scrollTargets exposes the pager's inner RecyclerView for
 * scroll restore.
 */
package kr.co.talvorix.ui.module.brand_pick_module

import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewpager2.widget.ViewPager2
import app.banner3.IndicatorAdapter
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ScrollRestoreRegistry
import kr.co.talvorix.arklibrary.arch.list.ScrollStateRestorer
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.extentions.getRecyclerView
import kr.co.talvorix.common.ui.listener.ModuleScrollData
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.data.module.BrandPickData
import kr.co.talvorix.data.module.BrandPickItem
import kr.co.talvorix.databinding.BrandPickBinding
import kr.co.talvorix.databinding.ViewPagerListBinding2

@StabilityInferred(parameters = 0)
class BrandPickViewHolder2(
    private val binding: ViewPagerListBinding2,
    private val listener: UiEventListener,
) : ArkViewHolder<BrandPickData>(binding.root), ScrollStateRestorer.ScrollTargetProvider {
    private val listAdapter =
        PagingAdapter(
            ViewHolderFactory().apply {
                registerMapper(
                    ViewHolderMapper(
                        BrandPickGridViewHolder::class,
                        { it is BrandPickItem },
                        { parent ->
                            BrandPickGridViewHolder(
                                BrandPickBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                                listener,
                            )
                        },
                    ),
                )
            },
        )

    /**
     * Holds the callback from the latest bind so the next bind can remove it. Without this, each
     * rebind would add another callback, and the old ones would keep driving indicators that are
     * no longer shown.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    override fun bindItem(item: BrandPickData) {
        // With a null or empty list this block is skipped, and the pager, indicator and callback
        // keep whatever an earlier bind set.
        item.items?.takeIf {
            it.isNotEmpty()
        }?.run {
            binding.viewPager.apply {
                // The adapter is attached on the first bind of this holder; every bind submits its
                // module's list, so a reused holder pages through the new brands.
                if (adapter == null) {
                    adapter = listAdapter
                }
                listAdapter.submitList2(item.items)
                // A new indicator is created on every bind, sized to the entry count (four entries
                // give four positions), and it starts with position 0 selected.
                val indicatorAdapter =
                    IndicatorAdapter(item.items.size).also {
                        binding.recyclerView.adapter = it
                    }
                indicatorAdapter.select(0)
                pageChangeCallback?.let { unregisterOnPageChangeCallback(it) }
                registerOnPageChangeCallback(
                    object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageScrollStateChanged(state: Int) {
                            super.onPageScrollStateChanged(state)
                            // Passes the pager's inner RecyclerView, the ViewPager2 scroll state
                            // and this class, so the listener can tell which module is scrolling.
                            listener?.onScroll(
                                ModuleScrollData(
                                    getRecyclerView(),
                                    state,
                                    BrandPickViewHolder2::class,
                                ),
                            )
                        }

                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)
                            // Moves the indicator created by this bind, which this closure
                            // captured.
                            indicatorAdapter.select(position)
                        }
                    }.also { pageChangeCallback = it },
                )
            }
        }
        binding.executePendingBindings()
    }

    override val scrollTargets: HashMap<String, Pair<Any, Boolean>>
        get() =
            ScrollRestoreRegistry().apply {
                // The key adds the holder's current absoluteAdapterPosition, so several instances
                // of this module in one list get separate restore entries.
                register(
                    "BrandPickViewHolder_list_" + absoluteAdapterPosition.toString(),
                    binding.viewPager.getRecyclerView(),
                )
            }.getTargets()
}
