package kr.co.talvorix.arklibrary.arch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kr.co.talvorix.arklibrary.arch.event.EventOwner
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.concurrent.ArkDispatchers

/**
 * BottomSheetDialogFragment implements ArkClass
 *
 * @param VM [ViewModel]
 * @param VDB [ViewDataBinding]
 *
 */
abstract class BaseFragment<VM : ViewModel, VDB : ViewDataBinding> :
    BottomSheetDialogFragment(), CoroutineScope, EventOwner {

    /**
     * The job is set in onCreate. Launching before that throws, because the property is lateinit.
     */
    override val coroutineContext: CoroutineContext
        get() = ArkDispatchers.mainDispatcher + getJob()

    /**
     * Fragment Compatibility functions
     */

    override fun show(manager: FragmentManager, tag: String?) {
        // Ignored while showing is blocked after state save, or when already added, so no
        // duplicate add happens.
        if (showAllowed && !isAdded) {
            show(manager.beginTransaction(), tag)
        }
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        return if (showAllowed && !isAdded) {
            // Returns the commit id, or -1 when the show was skipped.
            transaction.add(this, tag).commitAllowingStateLoss()
        } else {
            -1
        }
    }

    /**
     * Abstract functions implemented by subclasses
     */
    abstract fun getLayoutId(): Int
    protected abstract fun createOptions(): OptionsBuilder
    abstract fun createListAdapter(): PagingAdapter

    protected open fun onViewReady() = Unit
    protected open fun onRecyclerViewCreated(recyclerView: RecyclerView) {}

    /**
     * DataBinding oriented Classes
     */
    private var binding: ViewDataBinding? = null
    /**
     * Null before onCreateView and after onDestroyView.
     */
    protected fun getBinding() = binding

    /**
     * Coroutine oriented functions
     */
    private lateinit var job: Job
    protected fun getJob(): Job = job
    protected fun setJob(job: Job) {
        this.job = job
    }

    private var recyclerView: RecyclerView? = null
    private val listAdapter = lazy { createListAdapter() }

    fun getListAdapter(): PagingAdapter = listAdapter.value

    /**
     * Fragment RecyclerView instance
     */
    protected fun setRecyclerView(recycler: RecyclerView?) {
        this.recyclerView = recycler
    }

    /**
     * Creates an OptionsBuilder and applies [buildOptions] to it
     */
    protected fun configure(buildOptions: OptionsBuilder.() -> Unit) =
        OptionsBuilder().apply(buildOptions)

    /**
     * Default Lifecycle function
     *
     * @param savedInstanceState [Bundle]
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so the binding and createOptions setup already exist.
        onViewReady()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lives until onDestroy. onDestroyView cancels only its children, so a recreated view can
        // launch again.
        setJob(SupervisorJob())

        eventHandle = if (savedInstanceState == null) {
            UUID.randomUUID().toString()
        } else {
            savedInstanceState.getString("EVENT_HANDLE_KEY", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached here; the fragment manager attaches the returned root.
        binding = DataBindingUtil.inflate(
            inflater,
            getLayoutId(),
            container,
            false
        )
        // Bindings stop observing at onDestroyView instead of at fragment destruction.
        getBinding()!!.lifecycleOwner = viewLifecycleOwner

        // Must run after inflation, because OptionsBuilder casts getBinding().
        createOptions()

        return getBinding()!!.root
    }

    /**
     * Environment reset for Fragment onDestroy
     *
     */
    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        job.cancelChildren()
        // Clears the adapter again if the RecyclerView detaches later; the listener then removes
        // itself.
        recyclerView?.addOnAttachStateChangeListener(FragmentDetachListener())
        recyclerView?.adapter = null
        recyclerView = null
        // Dropped so no views are held between onDestroyView and the next onCreateView.
        binding = null
    }

    /**
     * show() 허용 여부를 나타내는 상태값<br/>
     * onSaveInstanceState 이후 show() 로 인한 state loss 를 막기 위함
     */
    private var showAllowed = true

    /**
     * 활성화 시 show() 를 다시 허용
     */
    override fun onResume() {
        super.onResume()
        showAllowed = true
    }

    /**
     * onSaveInstance states 저장함과 동시에 show() 를 block
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // Blocked before super so no show() can commit once state is being saved.
        showAllowed = false
        super.onSaveInstanceState(outState)
        outState.putString("EVENT_HANDLE_KEY", eventHandle)
    }

    /**
     * onSaveInstance states 적용 이후 복구를 위해 필요한 코드
     * show() 로직의 block 을 종료시켜야 하기 때문
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // Re-enabled before super so restoring state reopens show().
        showAllowed = true
        super.onViewStateRestored(savedInstanceState)
    }

    companion object

    /**
     * EventOwner interface 구현
     * Observing instance 를 구분해줄 Handle
     */
    private var eventHandle = ""
    override fun getOwnerId() = eventHandle

    /**
     * Simple configuration Builder for the Fragment
     */
    inner class OptionsBuilder {

        /**
         * Runs [buildOptions] on the binding
         */
        fun build(buildOptions: VDB?.() -> Unit) {
            buildOptions.invoke(getBinding() as VDB)
        }

        /**
         * binding 에서 RecyclerView 를 받아 adapter 를 연결하고 등록한다
         */
        fun buildRecyclerView(build: VDB?.() -> RecyclerView?) {
            val recycler = build.invoke(getBinding() as VDB)
            // The adapter and callback apply only to a non-null recycler. The reference is stored
            // either way, so null clears any previous one.
            if (recycler != null) {
                recycler.adapter = getListAdapter()
                onRecyclerViewCreated(recycler)
            }
            setRecyclerView(recycler)
        }
    }
}
