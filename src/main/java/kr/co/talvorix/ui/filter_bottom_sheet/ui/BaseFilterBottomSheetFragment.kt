/*
 * Owns a bottom sheet's binding, its list and a coroutine scope on the main dispatcher.
 * onCreateView inflates the layout and makes the view lifecycle the binding's owner. It then runs
 * the subclass's createOptions builder, which may set up the binding and pick the RecyclerView
 * that gets listAdapter. onDestroyView cancels running coroutines, detaches the adapter and drops
 * the binding, and onDestroy cancels the scope itself.
 */
package kr.co.talvorix.ui.filter_bottom_sheet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kr.co.talvorix.arklibrary.arch.ScreenConfig
import kr.co.talvorix.arklibrary.arch.event.EventOwner
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.concurrent.ArkDispatchers
import kotlin.coroutines.CoroutineContext

/**
 * Bottom-sheet base of FilterBottomSheetFragment (under its Hilt layer): inflates [layoutId] as a data binding,
 * applies the screen's [createOptions] to it and gives the RecyclerView chosen there the [listAdapter].
 */
abstract class BaseFilterBottomSheetFragment<VM : ViewModel, B : ViewDataBinding> :
    Hilt_BaseFilterBottomSheetFragment<VM, B>(), CoroutineScope, EventOwner {

    @get:LayoutRes
    abstract val layoutId: Int

    abstract val filterViewModel: VM

    abstract fun createListAdapter(): PagingAdapter

    protected abstract fun createOptions(): ScreenConfig.Builder

    protected open fun onRecyclerViewCreated(recyclerView: RecyclerView) {}

    protected open fun onViewReady() = Unit

    private var _binding: B? = null

    /**
     * Valid between onCreateView and onDestroyView.
     */
    protected val binding: B
        get() = _binding!!

    /**
     * Created on first use and kept for the fragment's whole life, so every recreated view gets
     * the same adapter instance.
     */
    protected val listAdapter: PagingAdapter by lazy { createListAdapter() }

    private var recyclerView: RecyclerView? = null

    /**
     * With a SupervisorJob, one failing child coroutine does not cancel its siblings or the scope.
     */
    private val job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = ArkDispatchers.mainDispatcher + job

    private var eventHandle = ""

    override fun getOwnerId(): String = eventHandle

    /**
     * Holds the two callbacks set through configure. applyTo runs the binding initializer first,
     * then returns the list from the finder, or null when no finder was set.
     */
    inner class ScreenBuilder : ScreenConfig.Builder() {
        private var initBinding: ((B) -> Unit)? = null
        private var findRecyclerView: ((B) -> RecyclerView?)? = null

        fun bindingInitializer(block: (B) -> Unit) {
            initBinding = block
        }

        fun recyclerInitializer(block: (B) -> RecyclerView?) {
            findRecyclerView = block
        }

        /**
         * The unchecked cast holds here because onCreateView passes the binding it inflated as B.
         */
        @Suppress("UNCHECKED_CAST")
        override fun applyTo(binding: ViewDataBinding): RecyclerView? {
            initBinding?.invoke(binding as B)
            return findRecyclerView?.invoke(binding as B)
        }
    }

    protected fun configure(block: ScreenBuilder.() -> Unit): ScreenConfig.Builder = ScreenBuilder().apply(block)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new fragment gets a fresh id and a recreated one gets its saved id, so getOwnerId
        // stays the same across a restore.
        eventHandle = savedInstanceState?.getString(EVENT_HANDLE_KEY) ?: UUID.randomUUID().toString()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<B>(inflater, layoutId, container, false)
        _binding = binding
        binding.lifecycleOwner = viewLifecycleOwner
        recyclerView = createOptions().applyTo(binding)?.also {
            it.adapter = listAdapter
            onRecyclerViewCreated(it)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(EVENT_HANDLE_KEY, eventHandle)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // cancelChildren stops the work tied to this view but leaves job usable for the next view;
        // cancel in onDestroy ends it.
        job.cancelChildren()
        // Clearing the adapter unhooks the long-lived listAdapter from the destroyed RecyclerView
        // before the reference is dropped.
        recyclerView?.adapter = null
        recyclerView = null
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }

    private companion object {
        const val EVENT_HANDLE_KEY = "EVENT_HANDLE_KEY"
    }
}
