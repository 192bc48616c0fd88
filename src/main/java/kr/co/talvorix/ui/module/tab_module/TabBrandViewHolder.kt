/*
 * Shows brand cards in a horizontal grid five cards tall that snaps by position, with a row of
 * indicator dots beneath it marking the current column of cards. attachScrollState must run first:
 * it gives both lists their layout managers, adapters, decorations and margins, and attaches the
 * shared PagerSnapHelper to the card list. bindItem then submits the cards and installs a single
 * SnapScrollListener, whose callback rebuilds the dots from the snapped position and saves scroll
 * state. The snap helper and card list are handed to ScrollStateRestorer under the same
 * position-based key, so scrolling can be saved and restored when the holder is rebound.
 */
package kr.co.talvorix.ui.module.tab_module

import kr.co.talvorix.arklibrary.util.extentions.dpToPxFloat
import kr.co.talvorix.arklibrary.util.extentions.dpToPxInt
import androidx.recyclerview.widget.SnapHelper
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Adapter.StateRestorationPolicy
import app.module.data.RankingBrandData
import app.module.data.TabModuleRankingBrandData
import app.ranking.RankItemViewHolder
import app.viewholder.IndicatorData
import app.viewholder.IndicatorHolder
import kotlin.math.ceil
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ScrollRestoreRegistry
import kr.co.talvorix.arklibrary.arch.list.ScrollStateRestorer
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.databinding.CardDetailBinding3
import kr.co.talvorix.databinding.RankingBrandT2VhBinding
import kr.co.talvorix.databinding.SingleViewBinding
import kr.co.talvorix.etc.extension.addScrollStateListener
import kr.co.talvorix.etc.util.SnapScrollListener
import kr.co.talvorix.etc.util.SpacingItemDecoration

class TabBrandViewHolder(
    private val binding: RankingBrandT2VhBinding,
    private val listener: UiEventListener
) : ArkViewHolder<TabModuleRankingBrandData>(binding.root), ScrollStateRestorer.SnapScrollTargetProvider {

    /**
     * The listener is created once and kept here, so a later bind removes it before adding it back
     * and the card list does not collect duplicate copies.
     */
    private var snapPagerScrollListener: SnapScrollListener? = null
    /**
     * The snap callback reads this field rather than capturing the list, so the page count it
     * computes follows the most recent non-empty bind.
     */
    private var cardCount = 0
    /**
     * The grid's row count, which is also the number of cards per indicator dot.
     */
    val spanCount = 5

    /**
     * PREVENT_WHEN_EMPTY holds back restoring a saved scroll position until the adapter has items
     * to scroll to.
     */
    private val cardAdapter = PagingAdapter(
        ViewHolderFactory().apply {
            registerMapper(
                ViewHolderMapper(
                    RankItemViewHolder::class,
                    {
                        it is RankingBrandData
                    },
                    {
                        RankItemViewHolder(
                            CardDetailBinding3.inflate(
                                LayoutInflater.from(it.context),
                                it,
                                false
                            ),
                            listener
                        )
                    }
                )
            )
        },
    ).also {
        it.stateRestorationPolicy = StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    private val indicatorAdapter = PagingAdapter(
        ViewHolderFactory().apply {
            registerMapper(
                ViewHolderMapper(
                    IndicatorHolder::class,
                    {
                        it is IndicatorData
                    },
                    {
                        IndicatorHolder(
                            SingleViewBinding.inflate(
                                LayoutInflater.from(it.context),
                                it,
                                false
                            )
                        )
                    }
                )
            )
        }
    ).also {
        it.stateRestorationPolicy = StateRestorationPolicy.PREVENT_WHEN_EMPTY
        // The dot list starts empty, and dots are only submitted from the snap callback set up in
        // bindItem.
        it.submitList2(ArrayList())
    }

    override fun bindItem(item: TabModuleRankingBrandData) {
        binding.run {
            // A null or empty item list leaves the cards, count and listener from any earlier bind
            // in place.
            item.items?.let {
                if (it.isNotEmpty()) {
                    cardAdapter.submitList2(it)
                    cardCount = it.size
                    (snapPagerScrollListener?.also { snapPager ->
                        cardList.removeOnScrollListener(snapPager)
                    } ?: SnapScrollListener(
                        snapHelper,
                        1,
                        true,
                        object : SnapScrollListener.SnapPositionListener {
                            override fun onSnapPositionChanged(position: Int) {
                                // Each column holds spanCount cards, so with 23 cards a snap to
                                // position 12 gives column 2, ceil(23 / 5) gives 5 dots, and the
                                // third dot is the selected one.
                                val currentIndex = position / spanCount
                                indicatorAdapter.submitList2(buildPages(currentIndex, ceil(cardCount.toDouble() / spanCount).toInt()))
                                // Saves scroll state on each page change, so a rebound holder can
                                // return to the same column.
                                scrollStates.saveStates(this@TabBrandViewHolder, true)
                            }
                        }
                    ).apply {
                        snapPagerScrollListener = this
                    }).let { snapPager ->
                        cardList.addOnScrollListener(snapPager)
                    }
                }
            }

            executePendingBindings()
        }
    }

    /**
     * Returns one dot per page, with only the dot at currentPosition flagged; a size of 0 gives an
     * empty list, and a position outside 0 until size leaves no dot flagged.
     */
    fun buildPages(
        currentPosition: Int,
        size: Int
    ): List<IndicatorData> {
        val pagingDots = mutableListOf<IndicatorData>()
        repeat(size) {
            pagingDots.add(
                IndicatorData(
                    it == currentPosition,
                    "#e6e6e6",
                    "#333333"
                )
            )
        }
        return pagingDots
    }

    /**
     * This single instance is attached to the card list and passed to the snap listener, so both
     * act on the same snapping.
     */
    private val snapHelper = PagerSnapHelper()

    /**
     * The key is rebuilt from absoluteAdapterPosition on each read and must match the key in
     * scrollTargets, or the restorer cannot pair the snap helper with its list.
     */
    override val snapHelpers: HashMap<String, SnapHelper> get() {
        return hashMapOf(
            "TabBrandPageViewHolder_list_$absoluteAdapterPosition" to snapHelper
        )
    }

    override val scrollTargets: HashMap<String, Pair<Any, Boolean>> get() {
        return ScrollRestoreRegistry().apply {
            register("TabBrandPageViewHolder_list_$absoluteAdapterPosition", binding.cardList)
        }.getTargets()
    }

    override fun attachScrollState() {
        super.attachScrollState()

        binding.run {
            divider.apply {
                // The cast requires the divider to sit directly in a ConstraintLayout; any other
                // parent throws ClassCastException.
                val param = layoutParams as ConstraintLayout.LayoutParams
                param.setMargins(0, 8.dpToPxInt(), 0, 0)
                layoutParams = param
            }
            cardList.run {
                // With a horizontal orientation, cards fill a column of five from top to bottom
                // before the grid moves one column to the right.
                layoutManager = GridLayoutManager(context, spanCount, RecyclerView.HORIZONTAL, false)
                itemAnimator = null
                adapter = cardAdapter
                // PagerSnapHelper throws IllegalStateException if the list already has a different
                // fling listener, so it is only attached while none is set.
                if (onFlingListener == null) {
                    snapHelper.attachToRecyclerView(this)
                }
                addItemDecoration(
                    TabDividerDecoration(
                        1f.dpToPxFloat(),
                        16f.dpToPxFloat(),
                        "#f5f5f5"
                    )
                )
                addScrollStateListener(listener, TabBrandViewHolder::class)
            }

            // This is the dot row that shows indicatorAdapter's dots.
            brandTabList.run {
                addScrollStateListener(listener, TabBrandViewHolder::class)

                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                itemAnimator = null

                adapter = indicatorAdapter
                addItemDecoration(SpacingItemDecoration(9.dpToPxInt(), 0, 1))
                val param = layoutParams as ConstraintLayout.LayoutParams
                param.verticalBias = 0f
                param.setMargins(0, 8.dpToPxInt(), 0, 32.dpToPxInt())
                layoutParams = param
            }
        }
    }
}
