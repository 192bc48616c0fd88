/*
 * Drives page indicators for several bindings. Bar indicators split a container's measured width
 * by the item count, store that width in a Bundle kept per binding, and animate the bar's
 * marginStart to index × width. Dot indicators rebuild a horizontal list of IndicatorData, and
 * text indicators write the index and count. A bind…IndicatorWidth call must be made, and its
 * layout pass completed, before the matching animate… call. Until then the stored width reads 0
 * and the bar moves to margin 0.
 */
package kr.co.talvorix.etc.extension

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import java.util.WeakHashMap

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.viewholder.IndicatorData
import app.viewholder.IndicatorHolder

import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.extentions.dpToPx

import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackItemSelect

import kr.co.talvorix.databinding.DividerBinding2
import kr.co.talvorix.databinding.OptionPanelBinding
import kr.co.talvorix.databinding.RecyclerOnlyBinding
import kr.co.talvorix.databinding.SingleViewBinding
import kr.co.talvorix.databinding.ThumbnailInfoBinding

import kr.co.talvorix.etc.util.SpacingItemDecoration

// Indicator widths are kept in one Bundle per binding instance.
private val primaryBundles = WeakHashMap<DividerBinding2, Bundle>()
/**
 * The weak keys let a binding's Bundle be collected together with the binding.
 */
private val secondaryBundles = WeakHashMap<OptionPanelBinding, Bundle>()
private val DividerBinding2.primaryBundle: Bundle
    get() = primaryBundles.getOrPut(this) { Bundle() }
private val OptionPanelBinding.secondaryBundle: Bundle
    get() = secondaryBundles.getOrPut(this) { Bundle() }

/**
 * getInt returns 0 when nothing is stored, so this reads 0 until the layout callback in
 * bindPrimaryIndicatorWidth has run.
 */
private var DividerBinding2.primaryIndicatorWidth: Int
    get() = primaryBundle.getInt("indicatorWidth")
    set(value) { primaryBundle.putInt("indicatorWidth", value) }

private var OptionPanelBinding.secondaryIndicatorWidth: Int
    get() = secondaryBundle.getInt("indicatorWidth")
    set(value) { secondaryBundle.putInt("indicatorWidth", value) }

/**
 * This is a one-shot callback: it removes itself on the first global layout and passes the
 * measured width. If the observer is no longer alive, nothing is registered and onWidth never
 * runs.
 */
private fun View.awaitMeasuredWidth(onWidth: (Int) -> Unit) {
    viewTreeObserver.takeIf { it.isAlive }?.addOnGlobalLayoutListener(
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                onWidth(measuredWidth)
            }
        }
    )
}

private fun animateIndicator(target: View, targetWidth: Int, duration: Long, selected: Int, size: Int) {
    // size must be non-zero, since the Int remainder throws on 0. With selected 7, size 3 and
    // width 120, the index is 1, so marginStart animates from its current value to 120.
    val index = selected % size
    ValueAnimator.ofInt(
        (target.layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0,
        index * targetWidth
    ).apply {
        addUpdateListener {
            val intValue = it.animatedValue as Int
            // The target must sit in a ConstraintLayout; otherwise this cast throws.
            target.updateLayoutParams<ConstraintLayout.LayoutParams> { marginStart = intValue }
        }
        this.duration = duration
    }.start()
}

internal fun DividerBinding2.bindPrimaryIndicatorWidth(h: Int) {
    // The width is split by h and truncated. For example, 1080 px over 4 items gives 270, which
    // becomes both the stored width and the bar width.
    rootLayout.awaitMeasuredWidth { w ->
        primaryIndicatorWidth = (w / h.toDouble()).toInt()
        divider.updateLayoutParams<ViewGroup.LayoutParams> { width = primaryIndicatorWidth }
    }
}

internal fun OptionPanelBinding.bindSecondaryIndicatorWidth(h: Int) {
    // This uses the same split as the primary bar, but measured from topPanel.
    topPanel.awaitMeasuredWidth { w ->
        secondaryIndicatorWidth = (w / h.toDouble()).toInt()
        divider.updateLayoutParams<ViewGroup.LayoutParams> { width = secondaryIndicatorWidth }
    }
}

// Each indicator recycler keeps its own adapter; it goes with the view.
private val RecyclerOnlyBinding.indicatorAdapter: PagingAdapter
    get() = recyclerView.adapter as? PagingAdapter ?: PagingAdapter(
        ViewHolderFactory().apply {
            // Only IndicatorData items map to IndicatorHolder, each inflated from
            // SingleViewBinding.
            registerMapper(
                ViewHolderMapper(
                    viewHolderClass = IndicatorHolder::class,
                    viewTypeChecker = { it is IndicatorData },
                    factory = { parent ->
                        IndicatorHolder(
                            SingleViewBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                            )
                        )
                    }
                )
            )
        }
    ).apply {
        // Scroll state is restored only once the adapter has items.
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }.also { recyclerView.adapter = it }

internal fun RecyclerOnlyBinding.setupIndicatorRecycler() {
    recyclerView.apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // With no item animator, resubmitted dots change without change animations.
        itemAnimator = null
        // The getter reuses the recycler's PagingAdapter, or builds one and attaches it, so this
        // assigns that same instance.
        adapter = indicatorAdapter
        // Each call adds another decoration, so call this once per recycler.
        addItemDecoration(SpacingItemDecoration(9.dpToPx(), 0, 1))
    }
}

internal fun ThumbnailInfoBinding.bindIndicatorItemClick(listener: UiEventListener, item: ArkItem<*>) {
    root.trackItemSelect(listener, item)
}

internal fun DividerBinding2.animatePrimaryIndicator(
    duration: Long,
    selected: Int,
    size: Int
) {
    // This uses the width stored by bindPrimaryIndicatorWidth.
    animateIndicator(divider, primaryIndicatorWidth, duration, selected, size)
}

internal fun OptionPanelBinding.animateSecondaryIndicator(
    duration: Long,
    selected: Int,
    size: Int
) {
    // The label is 1-based: selected 4 with size 3 shows "2 / 3".
    title.text = "${(selected % size) + 1} / $size"
    animateIndicator(divider, secondaryIndicatorWidth, duration, selected, size)
}

internal fun RecyclerOnlyBinding.setIndicatorDots(selected: Int, size: Int) {
    val index = selected % size
    // This builds one item per page with only the current index selected, and rebuilds the whole
    // list on every call.
    val data = (0 until size).map { IndicatorData(it == index, "#4DFFFFFF", "#FFFFFF") }
    indicatorAdapter.submitList2(data)
}

internal fun ThumbnailInfoBinding.setIndicatorText(selected: Int, size: Int) {
    // The subtitle shows the 0-based index: selected 5 with size 3 shows "2" and "3".
    subtitleText.text = (selected % size).toString()
    titleText.text = size.toString()
}
