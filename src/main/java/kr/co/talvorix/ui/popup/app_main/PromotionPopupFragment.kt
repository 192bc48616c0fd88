/*
 * Shows promotion items in a bottom-sheet dialog as a circular, auto-advancing pager. onCreateView
 * reads the parcelled PromotionPopupData from the arguments, stores its items and close type, and
 * submits the items to the circular paging adapter. The options block then wires the pager
 * callbacks and the two close buttons, and starts paging from the index
 * PagerUtils.getCenteredStartIndex returns. One coroutine job advances the pager after a delay: it
 * is restarted whenever scrolling settles with more than one item, and cancelled during scrolling
 * and in onDestroyView. Both buttons track the item at currentIndex.
 */
package kr.co.talvorix.ui.popup.app_main

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kr.co.talvorix.R
import androidx.databinding.DataBindingUtil
import kr.co.talvorix.arklibrary.arch.BaseFragment
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.extentions.getRecyclerView
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.databinding.PopupBinding
import kr.co.talvorix.databinding.PromotionPopupBinding
import kr.co.talvorix.etc.extension.findTalvoRixNavigator
import kr.co.talvorix.etc.util.PagerUtils
import kr.co.talvorix.ui.home.data.HotDealHideOption
import kr.co.talvorix.ui.home.data.PromotionPopupData
import kr.co.talvorix.ui.home.data.PromotionPopupItem
import kr.co.talvorix.ui.popup.data.PopupItemList

@AndroidEntryPoint
class PromotionPopupFragment :
    BaseHiltViewModelFragment<PromotionPopupViewModel, PopupBinding>() {

    val viewModel: PromotionPopupViewModel by viewModels()

    /**
     * Comes from the data's promotionCloseSetType. Its txt labels messageText, and it is the key
     * saved when the user closes for today.
     */
    private var promotionType: HotDealHideOption? = null

    private var promotionItems: List<PromotionPopupItem>? = null

    /**
     * The real item count. The circular adapter reports larger positions, so they are reduced
     * modulo this value.
     */
    private var itemCount: Int = 0
    private var currentIndex: Int = 0

    /**
     * At most one pending advance exists, because restartAutoSlide cancels the old job before
     * launching a new one.
     */
    private var autoSlideJob: Job? = null

    private fun cancelAutoSlideJob() {
        autoSlideJob?.cancel()
    }

    override fun getTheme(): Int {
        return R.style.DefaultBottomSheet
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The sheet behaviour is set up in the show listener, which looks up the
        // design_bottom_sheet container.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setOnShowListener(::onDialogShow)
        }
    }

    private fun onDialogShow(dialogInterface: DialogInterface) {
        (dialogInterface as BottomSheetDialog).setupBottomSheet()
    }

    private fun BottomSheetDialog.setupBottomSheet() {
        // The safe cast means that if the container is not found, the sheet keeps its default
        // behaviour.
        val sheet = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as? FrameLayout
        sheet?.let {
            BottomSheetBehavior.from(it).also { behavior ->
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.isDraggable = false
                behavior.isHideable = false
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_promotion_pop_up
    }

    override fun createListAdapter(): PagingAdapter {
        val viewHolderFactory: ViewHolderFactory = ViewHolderFactory().apply {
            // Maps any PromotionPopupItem to a PromotionPopupViewHolder inflated from
            // item_pop_up_promotion. Its click callback receives a link string.
            registerMapper(
                ViewHolderMapper(
                    PromotionPopupViewHolder::class,
                    { it is PromotionPopupItem },
                    { parent ->
                        @Suppress("UNCHECKED_CAST")
                        PromotionPopupViewHolder(
                            DataBindingUtil.inflate<PromotionPopupBinding>(
                                LayoutInflater.from(context),
                                R.layout.item_pop_up_promotion,
                                parent,
                                false
                            ),
                            {
                                dismissAllowingStateLoss()
                                // The popup is dismissed first. An empty link only closes it,
                                // while a non-empty one is then opened through the navigator's
                                // goWeb.
                                if (it.isNotEmpty()) {
                                    findTalvoRixNavigator()?.goWeb(it)
                                }
                            }
                        ) as ArkViewHolder<ArkItem<*>>
                    }
                )
            )
        }

        return PagingAdapter(
            viewHolderFactory
        ).apply {
            setCircular(true)
        }
    }
    /**
     * The lambda receives the binding, which may be null, and configuration stops early when it is
     * null.
     */
    override fun createOptions(): BaseFragment<PromotionPopupViewModel, PopupBinding>.OptionsBuilder {
        return configure {
            build {
                val binding = this ?: return@build
                // The list is ViewPager2's inner RecyclerView, which the base fragment connects to
                // the adapter.
                buildRecyclerView { this?.pager?.getRecyclerView() }
                binding.pager.apply {
                    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)
                            // With itemCount 3, position 7 gives a counter of "2 / 3" and a
                            // currentIndex of 1.
                            updateCounterText(position)
                            currentIndex = position % itemCount
                        }
                        override fun onPageScrollStateChanged(state: Int) {
                            super.onPageScrollStateChanged(state)
                            // Any other state (dragging or settling), or a single item, cancels
                            // the pending advance, so a user swipe pauses auto-sliding. Each
                            // settled page, whether it was reached by sliding or by swiping,
                            // schedules the next advance.
                            if (state == ViewPager2.SCROLL_STATE_IDLE && itemCount > 1) {
                                restartAutoSlide()
                            } else {
                                cancelAutoSlideJob()
                            }
                        }
                    })
                }

                binding.titleText.setOnClickListener {
                    TrackingManager.instance.trackEvent {
                        configureFirebaseLazy {
                            // The lazy lambda supplies the current item's close-button tracking
                            // info. It is null when there is no item at currentIndex.
                            promotionItems?.getOrNull(currentIndex)?.trackingInfos?.clickBtnClose
                        }
                    }
                    dismissAllowingStateLoss()
                }
                binding.messageText.setOnClickListener {
                    TrackingManager.instance.trackEvent {
                        configureFirebaseLazy {
                            promotionItems?.getOrNull(currentIndex)?.trackingInfos?.clickBtnToday
                        }
                    }
                    promotionType?.let {
                        // The saved revision always comes from the first item, not the current
                        // one. A missing revision is saved as -1.
                        val popupRevision = promotionItems?.getOrNull(0)?.popupRevision
                        this@PromotionPopupFragment.viewModel.saveCloseSetting(it, popupRevision?.toInt() ?: -1)
                    }
                    dismissAllowingStateLoss()
                }
                binding.messageText.apply {
                    text = promotionType?.txt
                }
                promotionItems?.let {
                    binding.setViewModel(PopupItemList(it))
                    // Jumps without animation to the centered start, so the user can swipe both
                    // ways on the circular list.
                    binding.pager.setCurrentItem(PagerUtils.getCenteredStartIndex(it), false)
                    // Schedules the first automatic advance, before any scroll callback has fired.
                    restartAutoSlide()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        arguments?.run {
            // From API 33 the typed getParcelable is used. Older versions use the deprecated call
            // followed by a safe cast.
            val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable("DATA", PromotionPopupData::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable<Parcelable>("DATA") as? PromotionPopupData
            }
            (parcelable as PromotionPopupData).apply {
                promotionItems = promotionList
                // valueOf needs promotionCloseSetType to match a HotDealHideOption constant name
                // exactly, otherwise it throws IllegalArgumentException.
                promotionType = HotDealHideOption.valueOf(promotionCloseSetType)
            }
        }

        // Zero when no arguments were given, because promotionItems then stays null.
        itemCount = promotionItems?.size ?: 0

        getListAdapter().submitList2(promotionItems)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // The job runs in the fragment's lifecycleScope, which outlives the view, so it is
        // cancelled here before the binding goes away.
        cancelAutoSlideJob()
        super.onDestroyView()
    }

    private fun updateCounterText(position: Int) {
        val count = itemCount
        // Adds one so the counter is 1-based. For example, position 0 with 4 items shows "1 / 4".
        val current = (position % count) + 1
        (getBinding() as? PopupBinding)?.confirmText?.text = "$current / $count"
    }

    // Moves the pager to the next page after a 5 second delay.
    private fun restartAutoSlide() {
        // Cancelling first keeps rapid restarts from queuing several advances.
        cancelAutoSlideJob()
        autoSlideJob = lifecycleScope.launch {
            delay(5000L)
            (getBinding() as? PopupBinding)?.pager?.let { it.setCurrentItem(it.currentItem + 1) }
        }
    }

    companion object {
        fun newInstance(popupData: PromotionPopupData): PromotionPopupFragment {
            return PromotionPopupFragment().apply {
                // Stores the data under "DATA", the same key that onCreateView reads back.
                arguments = bundleOf("DATA" to popupData)
            }
        }
    }
}
