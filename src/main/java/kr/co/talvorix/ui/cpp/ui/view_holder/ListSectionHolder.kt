/*
 * Shows HeaderCategoryModel items as a two-column grid inside a RecyclerDividerBinding, and shows
 * or hides the section through the binding root. The init block builds a PagingAdapter whose
 * factory maps each item that passes ProductItemMatcher to a ProductViewHolder, then attaches that
 * adapter to the RecyclerView. Callers supply data through submitItems, which also registers a
 * content-view callback that hides the whole section and fires onHideCallback; show, hide and
 * isVisible toggle and query that visibility.
 */
package kr.co.talvorix.ui.cpp.ui.view_holder

import android.view.LayoutInflater
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackLandingClick
import kr.co.talvorix.common.ui.listener.trackWithCallback
import kr.co.talvorix.databinding.RecyclerDividerBinding
import kr.co.talvorix.databinding.TitleTextBinding3
import kr.co.talvorix.ui.cpp.data.HeaderCategoryModel

class ListSectionHolder(
    private val binding: RecyclerDividerBinding,
    private val listener: UiEventListener,
) {
    private val adapter: PagingAdapter
    /**
     * Set this to be told when the content-view callback hides the section; while it is null, the
     * section is hidden without any notice.
     */
    var onHideCallback: (() -> Unit)? = null

    init {
        adapter = PagingAdapter(
            ViewHolderFactory().apply {
                // The matcher decides which items this mapper serves, and the lambda builds the
                // holder from the parent view group passed in as it.
                registerMapper(
                    ViewHolderMapper(
                        ProductViewHolder::class,
                        ProductItemMatcher(),
                        {
                            ProductViewHolder(
                                TitleTextBinding3.inflate(
                                    LayoutInflater.from(it.context),
                                    it,
                                    false
                                ), listener
                            )
                        }
                    )
                )
            },
        )
        binding.recyclerView.apply {
            adapter = this@ListSectionHolder.adapter
            // Span count: each row holds two items, so five items lay out as three rows, and the
            // last row has a single cell.
            val itemSizeType = 2
            layoutManager = GridLayoutManager(context, itemSizeType)
        }
    }

    fun submitItems(items: List<ArkItem<*>>) {
        // An empty list is not submitted, so the adapter keeps showing whatever it held before.
        if (items.isNotEmpty()) {
            adapter.submitList2(items)
        }
        // Hides the section and notifies the callback
        binding.contentView.trackWithCallback {
            binding.root.isVisible = false
            onHideCallback?.invoke()
        }
        binding.executePendingBindings()
    }

    fun hide() {
        binding.root.isVisible = false
    }

    fun isVisible(): Boolean {
        return binding.root.isVisible
    }

    fun show() {
        binding.root.isVisible = true
    }

    class ProductViewHolder(
        private val binding: TitleTextBinding3,
        private val listener: UiEventListener
    ) : ArkViewHolder<HeaderCategoryModel>(binding.root) {
        override fun bindItem(item: HeaderCategoryModel) {
            binding.text.text = item.categoryName
            binding.text.typeface =
                if (item.isSelected == true) {
                    ResourcesCompat.getFont(
                        context,
                        R.font.fontSelected
                    )
                } else {
                    ResourcesCompat.getFont(
                        context,
                        R.font.fontNormal
                    )
                }

            // Holders are reused, so a listener left from an earlier item is removed when this
            // item has no landing URL.
            if (item.landingUrl == null) itemView.setOnClickListener(null)
            item.landingUrl?.let {
                itemView.trackLandingClick(
                    listener = listener,
                    landingUrl = it,
                    amplitudeData = item.amplitudeInfo,
                    trackingData = item.trackingInfo
                )
            }
            binding.executePendingBindings()
        }
    }

    class ProductItemMatcher : (ArkItem<*>) -> Boolean {
        override fun invoke(item: ArkItem<*>): Boolean {
            return item is HeaderCategoryModel
        }
    }
}
