/*
 * Shows a category navigator for search results: two horizontal lists for medium and small
 * categories, plus a title naming the selected large category, which opens a popup of all large
 * categories when tapped. bindItem's submitted lists and scroll calls act on the RecyclerViews
 * that attachScrollState wires to optionAdapter and subOptionAdapter. The popupWindow field is
 * state shared by showPopup, the popup rows' click callback and onPopupDismissed, and the arrow
 * icon flips with it.
 */
package kr.co.talvorix.ui.module.srp_module

import kr.co.talvorix.arklibrary.util.extentions.dpToPxInt
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.data.module.SRPCategoryNavigatorCategoryModel
import kr.co.talvorix.data.module.SearchCategoryNavigatorV2Model
import kr.co.talvorix.databinding.CardListBinding
import kr.co.talvorix.databinding.CategoryNavigatorBinding
import kr.co.talvorix.databinding.ProductListBinding3
import kr.co.talvorix.databinding.TextItemBinding2
import kr.co.talvorix.databinding.TextItemBinding3
import kr.co.talvorix.etc.extension.addItemDecorationOnce
import kr.co.talvorix.etc.extension.runOnGlobalLayout
import kr.co.talvorix.etc.setShadow
import kr.co.talvorix.etc.util.CenterLayoutManager
import kr.co.talvorix.etc.util.SpacingItemDecoration

class SrpFilterViewHolder(
    private val binding: ProductListBinding3,
    private val listener: UiEventListener,
) : ArkViewHolder<SearchCategoryNavigatorV2Model>(binding.root) {

    /**
     * Non-null only while a popup is open: showPopup assigns it and the dismiss listener clears
     * it.
     */
    private var popupWindow: PopupWindow? = null

    private val popupAdapter = PagingAdapter(ViewHolderFactory().apply {
        registerMapper(
            ViewHolderMapper(
                SrpItemViewHolder::class,
                { it is SRPCategoryNavigatorCategoryModel },
                {
                    SrpItemViewHolder(
                        CategoryNavigatorBinding.inflate(
                            LayoutInflater.from(it.context),
                            it,
                            false,
                        ),
                        listener,
                    ) {
                        // The field is read at click time, so a row dismisses whichever popup is
                        // open then.
                        popupWindow?.dismiss()
                    }
                },
            )
        )
    })

    private val optionAdapter = PagingAdapter(ViewHolderFactory().apply {
        registerMapper(
            ViewHolderMapper(
                ListItemHolder::class,
                { it is SRPCategoryNavigatorCategoryModel },
                {
                    ListItemHolder(
                        TextItemBinding2.inflate(LayoutInflater.from(it.context), it, false),
                        listener
                    )
                }
            )
        )
    })

    private val subOptionAdapter = PagingAdapter(ViewHolderFactory().apply {
        registerMapper(
            ViewHolderMapper(
                AltListItemHolder::class,
                { it is SRPCategoryNavigatorCategoryModel },
                {
                    AltListItemHolder(
                        TextItemBinding3.inflate(LayoutInflater.from(it.context), it, false),
                        listener,
                    )
                }
            )
        )
    })

    override fun bindItem(item: SearchCategoryNavigatorV2Model) {
        binding.setItem(item)
        optionAdapter.submitList2(item.mediumCategoryList)
        subOptionAdapter.submitList2(item.smallCategoryList)
        // The first large category with isSelected set names the title; a null list or no
        // selection gives null text.
        binding.title.text = item.largeCategoryList?.find { it.isSelected }?.title
        binding.rootLayout.setOnClickListener {
            onFilterClick(it)
        }

        binding.firstList.apply {
            // Scrolls to the first selected medium category, e.g. index 2 when the third is
            // selected; a null list scrolls to 0.
            smoothScrollToPosition((item.mediumCategoryList?.indexOfFirst { category -> category.isSelected } ?: 0))
        }
        binding.secondList.apply {
            smoothScrollToPosition((item.smallCategoryList?.indexOfFirst { category -> category.isSelected } ?: 0))
        }

        binding.executePendingBindings()
    }

    override fun attachScrollState() {
        super.attachScrollState()
        binding.firstList.run {
            // With no animator, list updates from bindItem apply without item animations.
            itemAnimator = null
            adapter = optionAdapter
            layoutManager = CenterLayoutManager(context, RecyclerView.HORIZONTAL, false)

            addItemDecorationOnce(
                SpacingItemDecoration(
                   0,
                    8.dpToPxInt(),
                    RecyclerView.VERTICAL,
                )
            )
        }

        binding.secondList.run {
            itemAnimator = null
            adapter = subOptionAdapter
            layoutManager = CenterLayoutManager(context, RecyclerView.HORIZONTAL, false)

            addItemDecorationOnce(
                SpacingItemDecoration(
                   0,
                    4.dpToPxInt(),
                    RecyclerView.VERTICAL,
                )
            )
        }
    }

    private fun onFilterClick(view: View) {
        binding.image.setImageResource(R.drawable.ic_arrow_up)

        showPopup()
    }


    private fun showPopup() {
        // A new popup layout is inflated on each open, while popupAdapter is reused and attached
        // to the new RecyclerView.
        val popupBinding = CardListBinding.inflate(LayoutInflater.from(context), null, false)
        popupBinding.recyclerView.apply {
            itemAnimator = null
            adapter = popupAdapter
        }

        // Fills the popup from the bound item's large categories at open time, not at bind time.
        popupAdapter.submitList2(item.largeCategoryList)

        popupWindow = PopupWindow(popupBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            isClippingEnabled = false
            isOutsideTouchable = true
            isTouchable = true
            // Focusable together with outside-touchable lets a touch outside the popup dismiss it,
            // which fires the dismiss listener.
            isFocusable = true

            setOnDismissListener {
                onPopupDismissed()
            }
        }

        // Hidden at first because showAtLocation below places it at 0,0 before update moves it
        // under the title.
        popupWindow?.contentView?.visibility = View.INVISIBLE

        val rect = Rect()
        // The title's window coordinates, captured before showing, anchor the popup.
        binding.title.getGlobalVisibleRect(rect)

        // Once the content is measured, place the popup below the title and then show it.
        val popContent = popupWindow?.contentView
        popContent?.runOnGlobalLayout {
            // Registered only when the outer callback runs, so the content turns visible after the
            // repositioning below, not at the first layout.
            popContent?.runOnGlobalLayout {
                popContent?.visibility = View.VISIBLE
            }
            // With 1dp = 3px and a title at left 100, bottom 400, the popup goes to x = 100 − 27 =
            // 73 and y = 400 − 9 = 391, sized to the measured content.
            popupWindow?.update(
                rect.left - 9.dpToPxInt(),
                rect.bottom - 3.dpToPxInt(),
                popContent?.width ?: 0,
                popContent?.height ?: 0,
            )
            popupBinding.card.setShadow(
                8,
                0,
                2,
                0x0C000000,
                4,
            )
        }

        popupWindow?.showAtLocation(binding.root, Gravity.NO_GRAVITY, 0, 0)
    }

    /**
     * Clearing the field makes row clicks no-ops until the next tap builds a fresh popup.
     */
    private fun onPopupDismissed() {
        binding.image.setImageResource(R.drawable.ic_arrow_down)
        popupWindow = null
    }
}
