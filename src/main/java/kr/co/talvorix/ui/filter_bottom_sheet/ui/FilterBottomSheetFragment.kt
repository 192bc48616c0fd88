/*
 * Shows a bottom-sheet dialog where the user picks search filters, with two lists driven by one
 * view model. On view creation it loads that view model from the parent fragment's view model
 * (search, open filter type, order, applied filters) and takes the parent as its selection
 * listener. Row taps arrive as select events, go to a view model call chosen by item type, and
 * each one is followed by a refresh that republishes both lists. Filter states feed the category
 * list and filter items feed the options list. Apply passes the visible selections to the listener
 * before dismissing, and destroying the view reports dismissal.
 */
package kr.co.talvorix.ui.filter_bottom_sheet.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import filter.BrandCategoryItem
import filter.FilterCategoryItem
import filter.SelectTitleItem
import java.io.Serializable
import javax.inject.Inject
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.util.extentions.getScreenHeight
import kr.co.talvorix.arklibrary.arch.ScreenConfig
import kr.co.talvorix.arklibrary.arch.event.EventObserver
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.common.tracking.firebase.EventBundles
import kr.co.talvorix.common.tracking.trackPageView
import kr.co.talvorix.common.tracking.trackViewClick
import kr.co.talvorix.data.module.SearchFilterBrand
import kr.co.talvorix.data.module.SearchFilterCategory
import kr.co.talvorix.data.module.SearchFilterColor
import kr.co.talvorix.data.module.SearchFilterPriceInput
import kr.co.talvorix.data.module.SearchFilterPriceRange
import kr.co.talvorix.databinding.FilterSheetBinding
import kr.co.talvorix.etc.extension.findTalvoRixNavigator
import kr.co.talvorix.ui.filter_bottom_sheet.data.FilterLabels
import kr.co.talvorix.ui.filter_bottom_sheet.data.model.SelectableFilterItem

@AndroidEntryPoint
class FilterBottomSheetFragment : BaseFilterBottomSheetFragment<FilterBottomSheetViewModel, FilterSheetBinding>() {

    /**
     * The parent fragment implements this. onApply receives the selections when the user applies,
     * and onDismiss runs on every view teardown, so it also runs after an apply.
     */
    interface SelectionListener : Serializable {
        fun onApply(list: List<Any>)
        fun onDismiss()
    }

    /**
     * Injected pool that the options list uses to recycle view holders, so holders are shared with
     * any other list given the same instance.
     */
    @Inject
    lateinit var moduleRecyclerViewPool: RecyclerView.RecycledViewPool

    @Inject
    lateinit var filterRepository: FilterLabels

    /**
     * Set in onViewCreated only when the parent implements SelectionListener, and cleared in
     * onDestroyView.
     */
    private var listener: SelectionListener? = null

    /**
     * Kept in a field so onDestroyView can detach it from the dialog and drop the reference.
     */
    private var showListener: DialogInterface.OnShowListener? = null

    override val layoutId = R.layout.fragment_filter

    override val filterViewModel by viewModels<FilterBottomSheetViewModel>()

    /**
     * Scoped to the parent fragment, so this reads the same instance the parent holds instead of
     * creating one owned by the sheet.
     */
    private val parentViewModel by viewModels<FilterViewModel>(ownerProducer = { requireParentFragment() })

    /**
     * Built on first access, which is when the binding initializer assigns it to the category
     * list.
     */
    private val adapter by lazy {
        createBrandCategoryAdapter(viewModel = filterViewModel)
    }

    override fun createListAdapter(): PagingAdapter = createFilterAdapter(
        viewModel = filterViewModel,
        context = context,
    )

    /**
     * The options list has a fixed size, the shared pool and no item animator, so the resubmits
     * that follow each selection are not animated.
     */
    override fun onRecyclerViewCreated(recyclerView: RecyclerView) {
        super.onRecyclerViewCreated(recyclerView)

        recyclerView.setHasFixedSize(true)
        recyclerView.setRecycledViewPool(moduleRecyclerViewPool)
        recyclerView.itemAnimator = null

        recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun onViewReady() {
        super.onViewReady()

        // Each event is routed by the runtime type of its wrapped item. An item of any other type
        // matches no branch but still triggers the refresh below.
        filterViewModel.getSelectEvents().observe(viewLifecycleOwner, EventObserver(this) { item, _ ->
            when (val submitItem = item.item) {
                is FilterCategoryItem -> filterViewModel.setFilterType(submitItem.filterType)
                is SelectTitleItem -> filterViewModel.onFilterTitleSelected(submitItem)
                is BrandCategoryItem -> filterViewModel.selectBrandCategory(submitItem)
                is SelectableFilterItem -> filterViewModel.onFilterItemSelected(submitItem)
                is SearchFilterCategory -> filterViewModel.selectCategory(submitItem)
                is SearchFilterBrand -> filterViewModel.selectBrand(submitItem)
                is SearchFilterColor -> filterViewModel.selectColor(submitItem)
                is SearchFilterPriceRange -> filterViewModel.selectPriceRange(submitItem)
                is SearchFilterPriceInput -> filterViewModel.selectPriceInput(submitItem)
            }

            // Runs after every select event so that both lists show the new selection state.
            filterViewModel.updateFilterLists()
        })

        // Halts any fling before opening the landing URL. If no navigator is found, nothing opens.
        filterViewModel.getLandingEvents().observe(viewLifecycleOwner, EventObserver(this) { data, _ ->
            binding.optionsList.stopScroll()
            findTalvoRixNavigator()?.goWeb(url = data.landingUrl)
        })

        // Any non-idle scroll state reported by the view model stops the options list, and idle
        // events are ignored.
        filterViewModel.getScrollEvents().observe(viewLifecycleOwner, EventObserver(this) { data, _ ->
            if (data.state != RecyclerView.SCROLL_STATE_IDLE) {
                binding.optionsList.stopScroll()
            }
        })

        // Only ArkItem elements reach the category adapter, and other elements of the emitted list
        // are dropped.
        filterViewModel.getFilterStates().observe(viewLifecycleOwner) {
            adapter.submitList2(it.filterIsInstance<ArkItem<*>>())
        }

        filterViewModel.getFilterItems().observe(viewLifecycleOwner) {
            listAdapter.submitList2(it.filterIsInstance<ArkItem<*>>())
        }
    }

    /**
     * Records a page view each time the options are built, then sets up the binding and names the
     * recycler view for the base configuration.
     */
    override fun createOptions(): ScreenConfig.Builder {
        trackPageView()

        return configure {
            bindingInitializer {
                it.apply {
                    setViewModel(filterViewModel)
                    closeButton.setOnClickListener {
                        dismissAllowingStateLoss()
                    }
                    // Reset and apply each log their tracking event and run their action through a
                    // click listener that vibrates.
                    resetText.trackViewClick {
                        configureFirebase {
                            EventBundles.FilterEvents.FilterLayerEvents.instance.clickReset()
                        }
                        setClickListenerWithVibration {
                            resetFilters()
                        }
                    }
                    applyText.trackViewClick {
                        configureFirebase {
                            EventBundles.FilterEvents.FilterLayerEvents.instance.clickSearch()
                        }
                        setClickListenerWithVibration {
                            applyFilters()
                        }
                    }
                    categoryList.itemAnimator = null
                    categoryList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                    categoryList.adapter = adapter

                    // The sheet keeps a fixed share of the display height.
                    optionsLayout.minHeight = (getScreenHeight().toFloat() * 0.84375f).toInt()
                }
            }
            // Names the options list as the recycler view for the base configuration.
            recyclerInitializer {
                it.optionsList
            }
        }
    }

    /**
     * Clears the options list first, then reselects all filters and refreshes so both lists are
     * rebuilt from the reset state.
     */
    private fun resetFilters() {
        listAdapter.clear()
        filterViewModel.reselectAllFilters()
        filterViewModel.updateFilterLists()
    }

    /**
     * The listener receives the selections before the sheet closes. Without a listener, apply only
     * closes the sheet.
     */
    private fun applyFilters() {
        listener?.onApply(filterViewModel.getVisibleSelections())
        dismissAllowingStateLoss()
    }

    override fun getTheme(): Int {
        return R.style.FilterBottomSheetTheme
    }

    /**
     * Defers sheet setup to the show callback because the bottom-sheet view and its behavior are
     * only configured once the dialog is shown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            showListener = DialogInterface.OnShowListener(::onSheetShow)
            setOnShowListener(showListener)
        }
    }

    /**
     * Opens the sheet fully and locks it, so swiping neither resizes nor hides it. If the design
     * bottom-sheet view is not found, nothing changes.
     */
    private fun setupBottomSheet(bottomSheetDialog: BottomSheetDialog) {
        bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.let { bottomSheet ->
            BottomSheetBehavior.from(bottomSheet).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                isDraggable = false
                isHideable = false
            }
        }
    }

    /**
     * The cast holds because onCreateDialog always returns a BottomSheetDialog.
     */
    private fun onSheetShow(dialogInterface: DialogInterface) {
        setupBottomSheet(dialogInterface as BottomSheetDialog)
    }

    /**
     * Notifies the listener on every view teardown, then drops the listener and the dialog's show
     * listener.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        listener?.onDismiss()
        listener = null
        dialog?.setOnShowListener(null)
        showListener = null
    }

    /**
     * Loads this sheet's view model from the parent's shared state before any selection can
     * happen.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parentViewModel.let { parentViewModel ->
            filterViewModel.loadFilter(
                searchFilter = parentViewModel.searchedFilter,
                filterType = parentViewModel.openFilterType,
                order = parentViewModel.filterTypes,
                selectedFilter = parentViewModel.appliedFilters
            )
        }
        // If the parent does not implement SelectionListener, listener stays null, so apply and
        // teardown report to nobody.
        listener = parentFragment as? SelectionListener
    }
}
