/*
 * Shows a price filter made of a grid of preset price ranges and two text fields for a minimum and
 * a maximum price. Binding submits the ranges to a nested PagingAdapter, whose single mapper
 * builds PriceRangeViewHolder rows. It then fills the fields from the first selected range or,
 * failing that, from the stored price input. attachScrollState wires up the adapter, the fields
 * and an IME observer. When the keyboard hides, the typed prices are parsed into a
 * SearchFilterPriceInput and sent to the listener.
 */
package kr.co.talvorix.ui.filter_bottom_sheet.ui.view_holder

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.arklibrary.util.extentions.hideKeyboard
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.common.ui.listener.ModuleItemData
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.data.module.SearchFilterPrice
import kr.co.talvorix.data.module.SearchFilterPriceInput
import kr.co.talvorix.data.module.SearchFilterPriceRange
import kr.co.talvorix.databinding.PriceRangeFilterBinding
import kr.co.talvorix.databinding.SearchFilterPriceBinding
import kr.co.talvorix.etc.extension.addItemDecorationOnce
import kr.co.talvorix.etc.extension.formatGroupedNumber
import kr.co.talvorix.etc.extension.formatNumberString
import kr.co.talvorix.etc.extension.observeImeVisibility
import kr.co.talvorix.etc.util.GridSpacingItemDecoration

class PriceFilterViewHolder(
    private val binding: SearchFilterPriceBinding,
    private val listener: UiEventListener?,
) : ArkViewHolder<SearchFilterPrice>(binding.root) {

    /**
     * There is one adapter per holder; it is attached to filterList in attachScrollState, not in
     * bindItem.
     */
    private val adapter = PagingAdapter(
        ViewHolderFactory().apply {
            registerMapper(
                ViewHolderMapper(
                    PriceRangeViewHolder::class,
                    { it is SearchFilterPriceRange },
                    { parent ->
                        PriceRangeViewHolder(
                            PriceRangeFilterBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false,
                            ),
                            listener,
                        )
                    },
                ),
            )
        },
    )

    override fun bindItem(item: SearchFilterPrice) {
        // The third argument is half the range count by integer division, e.g. 6 ranges give 3, 5
        // give 2, and a null list falls back to 2 / 2 = 1.
        binding.filterList.addItemDecorationOnce(
            GridSpacingItemDecoration(
                8.dpToPx,
                8.dpToPx,
                (item.priceRangeList?.size ?: 2) / 2,
                2,
                true,
                16.dpToPx,
            ),
        )

        bindPrice()
        binding.executePendingBindings()
    }

    override fun attachScrollState() {
        super.attachScrollState()

        with(binding.filterList) {
            adapter = this@PriceFilterViewHolder.adapter
            itemAnimator = null
            isNestedScrollingEnabled = false
        }

        // When the keyboard hides, focus is cleared first, which fires the field focus listeners,
        // and only then are the typed values submitted.
        binding.root.observeImeVisibility { isVisible ->
            if (!isVisible) {
                clearFocus()
                submitPrice()
            }
        }
        bindPriceField(binding.minPriceInput)
        bindPriceField(binding.maxPriceInput)
    }

    override fun onRecycled() {
        super.onRecycled()

        // Closes any keyboard opened from this row's fields before the holder is reused.
        hideKeyboard(binding.root)
    }

    private fun clearFocus() {
        binding.run {
            minPriceInput.clearFocus()
            maxPriceInput.clearFocus()
        }
    }

    /**
     * Returns the index and range of the first entry with isSelected set, or null when there is
     * none; any later selected entries are ignored.
     */
    private fun findSelectedRange(list: List<SearchFilterPriceRange>): Pair<Int, SearchFilterPriceRange>? {
        return list.withIndex().firstNotNullOfOrNull { (index, range) ->
            if (range.isSelected) index to range else null
        }
    }

    private fun applyPriceRange(title: String, startPrice: Long, endPrice: Long, pos: Int) {
        hideKeyboard(binding.root)
        clearFocus()

        // The fields are cleared only when the title equals the localized all string at position
        // 0. The stored-input fallback passes -1, so it never clears them.
        val isAll = title == context.getString(R.string.all) && pos == 0

        if (isAll) {
            binding.run {
                minPriceInput.setText("")
                maxPriceInput.setText("")
                minPriceInput.setHint(R.string.minPriceHint)
                maxPriceInput.setHint(R.string.maxPriceHint)
            }
        } else {
            // A price of zero or less leaves that field as it was, e.g. a range from 0 to 50000
            // fills only the max field.
            if (startPrice > 0L) {
                binding.minPriceInput.setText(startPrice.formatGroupedNumber())
            }
            if (endPrice > 0L) {
                binding.maxPriceInput.setText(endPrice.formatGroupedNumber())
            }
        }
    }

    private fun bindPriceField(editText: EditText) {
        editText.run {
            // On ACTION_UP a tracking event is sent, reading item.priceInput when the event fires.
            // The touch is then passed on to onTouchEvent, so the field still handles focus and
            // caret placement.
            setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    TrackingManager.trackEvent {
                        configureFirebaseLazy { item.priceInput?.trackingInfo }
                    }
                }

                v?.onTouchEvent(event) ?: true
            }

            // An empty field is left alone in both directions. Gaining focus removes commas for
            // editing, e.g. 12,000 becomes 12000, and losing focus regroups the digits with
            // formatNumberString.
            onFocusChangeListener = View.OnFocusChangeListener { view, isFocus ->
                if (text.isNullOrEmpty()) {
                    return@OnFocusChangeListener
                }
                if (isFocus) {
                    setText(text.toString().replace(",", ""))
                } else {
                    setText(text.toString().formatNumberString())
                }
            }
        }
    }

    private fun bindPrice() {
        // When no range is selected, the fields are filled from item.priceInput, using an empty
        // title and 0 for any missing value.
        adapter.submitList2(item.priceRangeList)
        val selectedIndexRange = item.priceRangeList?.let { findSelectedRange(it) }

        if (selectedIndexRange != null) {
            val (index, range) = selectedIndexRange
            applyPriceRange(
                title = range.title,
                startPrice = range.startPrice,
                endPrice = range.endPrice,
                pos = index,
            )
            return
        }

        val fallbackTitle = item.priceInput?.title.orEmpty()
        val fallbackStart = item.priceInput?.startPrice ?: 0L
        val fallbackEnd = item.priceInput?.endPrice ?: 0L
        applyPriceRange(
            title = fallbackTitle,
            startPrice = fallbackStart,
            endPrice = fallbackEnd,
            pos = -1,
        )
    }

    private fun submitPrice() {
        // Drop grouping separators and any decimal part before parsing.
        val minText = binding.minPriceInput.text.toString().run { if (this.contains(",")) this.replace(",", "") else this }
        val maxText = binding.maxPriceInput.text.toString().run { if (this.contains(",")) this.replace(",", "") else this }
        val minFinal = if (minText.contains(".")) minText.removeRange(minText.indexOf("."), minText.length).toString() else minText
        val maxFinal = if (maxText.contains(".")) maxText.removeRange(maxText.indexOf("."), maxText.length).toString() else maxText

        // toLong throws NumberFormatException for non-digit text or values beyond the Long range,
        // and the catch below then drops the whole submission.
        try {
            val min = if (minFinal.isEmpty()) 0L else minFinal.toLong()
            val max = if (maxFinal.isEmpty()) 0L else maxFinal.toLong()

            // If the typed pair equals the selected preset range, nothing is sent, e.g. a selected
            // 10000 to 30000 range with fields reading 10,000 and 30,000.
            val current = item.priceRangeList?.let { findSelectedRange(it) }
            if (current != null) {
                val (_, selectedRange) = current
                if (min == selectedRange.startPrice && max == selectedRange.endPrice) {
                    return
                }
            }

            val priceOutput = when {
                // With both bounds set, they are ordered first, so min 50000 and max 10000 send
                // 10000 to 50000 with the key sp:10000,ep:50000.
                min > 0 && max > 0 -> {
                    val minimum = minOf(min, max)
                    val maximum = maxOf(min, max)
                    val startPrice = minimum.formatGroupedNumber()
                    val endPrice = maximum.formatGroupedNumber()
                    SearchFilterPriceInput(
                        "${startPrice}원~${endPrice}원",
                        minimum,
                        maximum,
                        null,
                        null,
                        "sp:$minimum,ep:$maximum",
                    )
                }

                // With only a minimum, the label is open at the end and the key carries just sp.
                min > 0 -> {
                    val startPrice = min.formatGroupedNumber()
                    SearchFilterPriceInput(
                        "${startPrice}원~",
                        min,
                        max,
                        null,
                        null,
                        "sp:$min",
                    )
                }

                // With only a maximum, the label is open at the start and the key carries just ep.
                max > 0 -> {
                    val endPrice = max.formatGroupedNumber()
                    SearchFilterPriceInput(
                        "~${endPrice}원",
                        min,
                        max,
                        null,
                        null,
                        "ep:$max",
                    )
                }

                else -> SearchFilterPriceInput("", min, max, null, null, null)
            }

            // Every parsed submission reaches the listener, including the one with an empty label
            // and a null key when both bounds are 0 or less.
            listener?.onSelection(ModuleItemData(item = priceOutput))
        } catch (e: NumberFormatException) {
            // Input that cannot be parsed is ignored.
        }
    }
}
