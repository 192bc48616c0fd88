/*
 * Base activity that inflates a data-binding layout, collects optional list, refresh, loading,
 * empty and error views through OptionsBuilder, and drives their visibility from a
 * RepositoryViewModel's fetch status and results. onCreate runs in a fixed order: it picks
 * transitions from intent extras, binds the content view, runs createOptions (whose builder reads
 * the binding), creates the job, restores the event handle, then starts observing. The coroutine
 * scope runs on the main dispatcher with that job. onDestroy cancels the job and drops all view
 * references.
 */
package kr.co.talvorix.arklibrary.arch

import kr.co.talvorix.R

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kr.co.talvorix.arklibrary.arch.event.EventObserver
import kr.co.talvorix.arklibrary.arch.event.EventOwner
import kr.co.talvorix.arklibrary.arch.event.LoadStatus
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.viewmodel.RepositoryViewModel
import kr.co.talvorix.arklibrary.concurrent.ArkDispatchers
import kr.co.talvorix.arklibrary.util.extentions.findActivity

/**
 * Activity class for ArkLibrary
 *
 * @param VM [ViewModel]
 * @param VDB [ViewDataBinding]
 *
 */
abstract class BaseActivity<VM : ViewModel, VDB : ViewDataBinding> :
    AppCompatActivity(), CoroutineScope, EventOwner {

    /**
     * The job is lateinit and only set in onCreate, so reading this context earlier throws
     * UninitializedPropertyAccessException.
     */
    override val coroutineContext: CoroutineContext
        get() = ArkDispatchers.mainDispatcher + getJob()

    abstract fun getLayoutId(): Int
    /**
     * Its return value is ignored; configure applies the builder lambda immediately, so the views
     * are stored while the builder calls run.
     */
    protected abstract fun createOptions(): OptionsBuilder
    abstract fun createViewModel(): VM
    abstract fun createListAdapter(): PagingAdapter
    /**
     * Returning false skips the results observer, so the empty view and adapter are no longer
     * updated from the ViewModel.
     */
    protected open fun shouldObserveList(): Boolean = true

    /**
     * Animation pair played in finish(); 0 means no animation resource.
     */
    private var enterAnimRes = 0
    private var exitAnimRes = 0

    /**
     * DataBinding oriented Classes
     */
    private lateinit var binding: ViewDataBinding
    fun getBinding() = binding


    /**
     * Coroutine oriented functions
     */
    private lateinit var job: Job
    protected fun getJob(): Job = job
    protected fun setJob(job: Job) {
        this.job = job
    }

    /**
     * Creates an OptionsBuilder and applies [buildOptions] to it
     */
    protected fun configure(buildOptions: OptionsBuilder.() -> Unit): OptionsBuilder = OptionsBuilder().apply(buildOptions)

    override fun finish() {
        super.finish()
        // Applies the "finish" animations chosen in onCreate to this activity's exit.
        overridePendingTransition(enterAnimRes, exitAnimRes)
    }

    private var recyclerView: RecyclerView? = null

    /**
     * Refresh/Swipe Layout
     */
    private var refreshLayout: SwipeRefreshLayout? = null

    /**
     * View shown in place of the list while loading without [loadingView]
     */
    private var errorView: View? = null

    /**
     * View presenting an empty list or an error
     */
    private var emptyView: View? = null

    /**
     * View presenting Loading state
     */
    private var loadingView: ProgressBar? = null

    private var animType: ScreenTransition =
        ScreenTransition.NONE

    /**
     * Default Lifecycle function
     *
     * @param savedInstanceState Bundle?
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //animation transition management
        val transition: ScreenTransition =
            ScreenTransition.fromString(intent.getStringExtra("ArkBrActivity.ANIM_TYPE"))
        when (transition) {
            ScreenTransition.PUSH_LEFT -> {
                enterAnimRes = R.anim.push_left_finish_enter
                exitAnimRes = R.anim.push_left_finish_exit
            }
            ScreenTransition.PUSH_RIGHT -> {
                enterAnimRes = R.anim.push_right_finish_enter
                exitAnimRes = R.anim.push_right_finish_exit
            }
            ScreenTransition.POP -> {
                enterAnimRes = R.anim.pop_finish_enter
                exitAnimRes = R.anim.pop_finish_exit
            }
            else -> {
                // For any other transition, the finish animations come from these extras,
                // defaulting to the current 0.
                enterAnimRes = intent.getIntExtra(
                    "ArkBrActivity.EXTRA_ANIM_IN",
                    enterAnimRes
                )
                exitAnimRes = intent.getIntExtra(
                    "ArkBrActivity.EXTRA_ANIM_OUT",
                    exitAnimRes
                )
            }
        }
        // Plays the matching "start" animations on entry, while the fields keep the "finish" pair
        // for finish().
        applyTransition(this, transition)
        animType = transition

        // Must come before createOptions, because every builder method casts the binding set here.
        setBinding(DataBindingUtil.setContentView(this, getLayoutId()))
        // Lets LiveData expressions in the layout update with this activity's lifecycle.
        binding.lifecycleOwner = this

        createOptions()

        // A SupervisorJob keeps one failing child coroutine from cancelling its siblings.
        setJob(SupervisorJob())

        // Fresh starts get a new UUID. Recreation restores the saved handle, so getOwnerId stays
        // the same across configuration changes; a missing key gives an empty string.
        eventHandle = if (savedInstanceState == null) {
            UUID.randomUUID().toString()
        } else {
            savedInstanceState.getString("EVENT_HANDLE_KEY", "")
        }

        // Runs last so the views registered by createOptions exist before the first status or list
        // arrives.
        observeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancelChildren()
        // The listener is added before the reference is dropped. It removes itself on the
        // recycler's next attach or detach, and a detach clears the adapter again.
        recyclerView?.addOnAttachStateChangeListener(ActivityDetachListener())
        refreshLayout = null
        recyclerView?.adapter = null
        recyclerView = null
        emptyView = null
        errorView = null
        loadingView = null
        // After cancel, any coroutine launched in this scope is cancelled immediately.
        job.cancel()
    }

    /**
     * ViewModel as [RepositoryViewModel], or null
     *
     * @return RepositoryViewModel?
     */
    @Suppress("UNCHECKED_CAST")
    protected fun getCustomViewModel(): RepositoryViewModel<*, *>? = createViewModel() as? RepositoryViewModel<*, *>

    /**
     * Lazily created list adapter
     */
    private val listAdapter = lazy { createListAdapter() }

    /**
     * The lazy delegate calls createListAdapter on first use and returns the same instance
     * afterwards.
     */
    fun getListAdapter(): PagingAdapter = listAdapter.value

    fun setBinding(binding: ViewDataBinding) {
        this.binding = binding
    }

    protected open fun observeViewModel() {
        // getCustomViewModel calls createViewModel on each call and yields null when it is not a
        // RepositoryViewModel, in which case nothing is observed. LOADING shows the loading UI,
        // SUCCESS hides it and shows the list, and FAILED hides it and passes the message, or ""
        // when null.
        getCustomViewModel()?.fetchEvent?.observe(this, EventObserver<LoadStatus>(this) { status, msg ->
            when (status) {
                LoadStatus.LOADING -> showLoading()
                LoadStatus.SUCCESS -> {
                    hideLoading()
                    showContent()
                }
                LoadStatus.FAILED -> {
                    hideLoading()
                    showError(msg.orEmpty())
                }
            }
        })

        if (shouldObserveList()) {
            // Each results emission toggles the empty view and submits the list to the adapter.
            getCustomViewModel()?.results?.observe(this, Observer {
                updateEmptyState(this, it)
            })
        }
    }

    protected open fun showError(error: String) {
        emptyView?.visibility = View.VISIBLE
        // The list is hidden only when an empty view exists to take its place; otherwise it stays
        // visible.
        recyclerView?.visibility = if (emptyView != null) View.GONE else View.VISIBLE
    }

    protected open fun hideLoading() {
        loadingView?.visibility = View.GONE
        // errorView is also hidden here, because showLoading uses it as the loading placeholder
        // when no loadingView is set.
        errorView?.visibility = View.GONE
        refreshLayout?.isRefreshing = false
    }

    protected open fun showLoading() {

        // While the swipe spinner is already running, no second indicator is shown.
        if (refreshLayout?.isRefreshing == true) return

        // loadingView takes precedence. Without it, errorView stands in: the list is cleared and
        // the recycler made INVISIBLE, so it keeps its layout space. With neither view, nothing
        // changes.
        if (loadingView != null) {
            loadingView?.visibility = View.VISIBLE
        } else if (errorView != null) {
            getListAdapter().submitList2(null)
            recyclerView?.visibility = View.INVISIBLE
            errorView?.visibility = View.VISIBLE
        }
    }

    protected open fun showContent() {
        emptyView?.visibility = View.GONE
        recyclerView?.visibility = View.VISIBLE
    }

    companion object {
        /**
         * Activity 에 animation을 mapping시킬 수 있다.
         * @see BaseActivity.onCreate
         *
         * @param animType  [ScreenTransition]
         */
        fun applyTransition(context: Context?, animType: ScreenTransition) {
            // A null context or one without an activity makes this a no-op.
            if (context == null) return
            context.findActivity()?.let { activity ->
                when (animType) {
                    ScreenTransition.PUSH_LEFT -> {
                        activity.overridePendingTransition(R.anim.push_left_start_enter, R.anim.push_left_start_exit)
                    }
                    ScreenTransition.PUSH_RIGHT -> {
                        activity.overridePendingTransition(R.anim.push_right_start_enter, R.anim.push_right_start_exit)
                    }
                    ScreenTransition.POP -> {
                        activity.overridePendingTransition(R.anim.pop_start_enter, R.anim.pop_start_exit)
                    }
                    else -> {
                        // Passing 0 for both disables the transition animation.
                        activity.overridePendingTransition(0, 0)
                    }
                }
            }
        }

        private fun updateEmptyState(activity: BaseActivity<*, *>, items: List<ArkItem<*>>?) {
            // For example, null or an empty list shows the empty view, while three items hide it;
            // the list is submitted in both cases, even when null.
            activity.emptyView?.visibility = if (items.isNullOrEmpty()) View.VISIBLE else View.GONE
            activity.getListAdapter().submitList2(items)
        }
    }

    /**
     * EventOwner interface 구현
     * Observing instance 를 구분해줄 Handle
     */
    private var eventHandle = ""
    override fun getOwnerId() = eventHandle

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so onCreate can restore the same owner id after recreation.
        outState.putString("EVENT_HANDLE_KEY", eventHandle)
    }

    /**
     * Simple configuration Builder for the Activity
     */
    inner class OptionsBuilder {
        /**
         * Runs [buildOptions] on the binding
         */
        fun build(buildOptions: VDB.()->Unit) {
            // The cast to VDB is unchecked because of erasure; the lambda runs with the binding as
            // its receiver.
            buildOptions.invoke(getBinding() as VDB)
        }

        /**
         * Takes the RecyclerView from the binding, attaches the list adapter and stores it
         */
        fun buildRecyclerView(build: VDB.() -> RecyclerView?) {
            val recycler = build.invoke(getBinding() as VDB)
            // The lazily created adapter is attached before the recycler is stored for later
            // visibility changes and cleanup.
            recycler?.adapter = getListAdapter()
            recyclerView = recycler
        }

        /**
         * Store the refresh layout, error view, empty view and loading view taken from the binding
         */
        fun buildRefreshLayout(build: VDB.() -> SwipeRefreshLayout?) {
            // A null result leaves the field null, which disables that view's handling in the show
            // and hide methods.
            refreshLayout = build.invoke(getBinding() as VDB)
        }

        fun buildErrorView(build: VDB.() -> View?) {
            errorView = build.invoke(getBinding() as VDB)
        }

        fun buildEmptyView(build: VDB.() -> View?) {
            emptyView = build.invoke(getBinding() as VDB)
        }

        fun buildLoadingView(build: VDB.() -> ProgressBar?) {
            loadingView = build.invoke(getBinding() as VDB)
        }
    }
}
