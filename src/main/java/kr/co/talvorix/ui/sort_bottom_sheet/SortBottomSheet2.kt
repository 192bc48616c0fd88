/*
 * Shows a list of sort options in a bottom sheet that stays fully open. onViewCreated reads the
 * option list and a web callback template from the arguments and stores the list in the view
 * model's LiveData. onViewReady observes that list, puts divider rows between header sort items
 * and submits the result to the adapter that createListAdapter builds. When a sort item is
 * clicked, the callback is loaded into the parent web fragment's WebView only if no listener was
 * found, and the sheet is dismissed in both cases. The show listener is attached in onCreateDialog
 * and detached in onDestroyView.
 */
package kr.co.talvorix.ui.sort_bottom_sheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.ArkListFragment
import kr.co.talvorix.arklibrary.arch.ArkWebFragment
import kr.co.talvorix.arklibrary.arch.BaseFragment
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.data.module.SRPItemListHeaderSortModel
import kr.co.talvorix.databinding.RecyclerBinding3
import kr.co.talvorix.databinding.TooltipItemBinding
import kr.co.talvorix.databinding.ViewSlotBinding
import kr.co.talvorix.ui.sort_bottom_sheet.view_holder.DividerLineData
import kr.co.talvorix.ui.sort_bottom_sheet.view_holder.DividerLineViewHolder
import kr.co.talvorix.ui.sort_bottom_sheet.view_holder.SortHeaderViewHolder
import javax.inject.Inject

@AndroidEntryPoint
class SortBottomSheet2 : BaseSortBottomSheet<SortBottomSheetViewModel, RecyclerBinding3>() {

    override fun getLayoutId(): Int = R.layout.fragment_sort_list
    private val sortViewModel by viewModels<SortBottomSheetViewModel>()
    @Inject
    lateinit var moduleRecyclerViewPool: RecyclerView.RecycledViewPool
    /**
     * Template from the WEB_CALLBACK argument; on item click every "{sort}" in it is replaced by
     * the clicked item's sort value in single quotes.
     */
    private var webCallback: String? = null
    /**
     * Set only when the parent is an ArkListFragment whose createViewModel() result is a
     * UiEventListener, otherwise null; cleared in onDestroyView.
     */
    private var listener: UiEventListener? = null
    /**
     * Kept as a field so onDestroyView can detach it from the dialog and drop the reference.
     */
    private var onShowListener: DialogInterface.OnShowListener? = null

    companion object

    /**
     * Forces the sheet fully open and locks it, so it cannot be dragged or swiped away. Closing
     * goes through the close button (imageView) click or an item click. Does nothing if the sheet view is not
     * found.
     */
    private fun expandSheet(dialog: BottomSheetDialog) {
        val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as? FrameLayout
        bottomSheet?.apply {
            BottomSheetBehavior.from(this).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                isDraggable = false
                isHideable = false
            }
            // Reassign the layout params to request a new layout pass
            layoutParams = layoutParams
        }
    }

    private fun onShowDialog(dialog: DialogInterface) {
        expandSheet(dialog as BottomSheetDialog)
    }

    override fun createListAdapter(): PagingAdapter {
        val factory = ViewHolderFactory()
        factory.registerMapper(
            factory.ViewHolderMapper(
                SortHeaderViewHolder::class,
                { it is SRPItemListHeaderSortModel },
                {
                    // takeUnless makes the callback null whenever a listener exists, so the
                    // WebView is used only as a fallback. For example, with no listener,
                    // "sortBy({sort})" and sort price becomes "sortBy('price')" and is loaded.
                    // dismiss() runs in every case.
                    SortHeaderViewHolder(
                        binding = TooltipItemBinding.inflate(
                            LayoutInflater.from(
                                context
                            ), it, false
                        ),
                        moduleListener = listener,
                        itemClickListener = {
                            (webCallback.takeUnless { listener != null })?.replace(
                                "{sort}",
                                "'${it.sort}'"
                            )
                                ?.let { callback ->
                                    (parentFragment as? ArkWebFragment<*>)?.webView?.loadUrl(callback)
                                }

                            dismiss()
                        }
                    )
                }
            )
        )
        // Builds rows for the DividerLineData entries that onViewReady inserts between sort
        // headers.
        factory.registerMapper(
            factory.ViewHolderMapper(
                DividerLineViewHolder::class,
                { it is DividerLineData },
                {
                    DividerLineViewHolder(
                        ViewSlotBinding.inflate(
                            LayoutInflater.from(context), it, false
                        )
                    )
                }
            )
        )
        return PagingAdapter(factory)
    }

    override fun onRecyclerViewCreated(recyclerView: RecyclerView) {
        super.onRecyclerViewCreated(recyclerView)
        recyclerView.apply {
            setHasFixedSize(true)
            // Uses the injected pool, so view holders can be shared with other recycler views that
            // use the same pool.
            setRecycledViewPool(moduleRecyclerViewPool)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            isNestedScrollingEnabled = false
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        viewModel.items.observe(viewLifecycleOwner) { items ->

            if (items != null) {
                val processedItems = mutableListOf<ArkItem<*>>()
                items.forEach { item ->
                    processedItems.add(item)
                    // Compares by identity with the last element, so no divider follows the final
                    // item: [H1, H2] becomes [H1, divider, H2]. An empty list skips the loop and
                    // submits an empty list.
                    if (item is SRPItemListHeaderSortModel && items.last() !== item) {
                        processedItems.add(DividerLineData())
                    }
                }
                getListAdapter().submitList2(processedItems)
            }

        }
    }

    override fun createOptions(): BaseFragment<SortBottomSheetViewModel, RecyclerBinding3>.OptionsBuilder {
        return configure {

            build {
                buildRecyclerView {
                    this?.recyclerView
                }
                this?.recyclerView?.adapter = getListAdapter()
                // The close button is one way to close the sheet, because expandSheet turns off
                // dragging and hiding.
                this?.imageView?.setOnClickListener { dismiss() }
            }
        }

    }

    val viewModel: SortBottomSheetViewModel
        get() = sortViewModel

    override fun getTheme(): Int {
        return R.style.BottomSheetTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetStyle)
            // Expands and locks the sheet each time the dialog is shown, after its views exist.
            onShowListener = DialogInterface.OnShowListener {
                onShowDialog(it)
            }
            setOnShowListener(
                onShowListener
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listener = null
        // Detaches the listener so the dialog no longer holds a callback into this fragment after
        // its view is gone.
        dialog?.setOnShowListener(null)
        onShowListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { args ->
            viewModel.items.value = args.get("SORT_LIST") as? List<ArkItem<*>>
            webCallback = args.getString("WEB_CALLBACK")
        }
        listener = (parentFragment as? ArkListFragment<*, *>)?.createViewModel() as? UiEventListener
    }
}
