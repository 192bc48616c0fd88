/*
 * Base fragment for a paged list screen driven by a RepositoryViewModel. Subclasses wire the
 * recycler view, the loading view and the swipe-refresh layout through ViewBuilder. The fetch
 * status then switches between the loading, content and error states, and each results emission
 * goes to one lazily created adapter. After a refresh, that emission can first clear the adapter
 * and then scroll back to the top. The fragment is also a coroutine scope on the main dispatcher.
 * Its job's children are cancelled with the view and the job itself in onDestroy. A random event
 * owner id is kept across recreation through the saved state bundle.
 */
package kr.co.talvorix.arklibrary.arch

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kr.co.talvorix.arklibrary.arch.event.EventObserver
import kr.co.talvorix.arklibrary.arch.event.EventOwner
import kr.co.talvorix.arklibrary.arch.event.LoadStatus
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.viewmodel.RepositoryViewModel
import kr.co.talvorix.arklibrary.concurrent.ArkDispatchers
import kr.co.talvorix.arklibrary.util.NetworkStateMonitor
import java.util.UUID

abstract class ArkListFragment<VM: ViewModel, B: ViewDataBinding>: Fragment(), CoroutineScope, EventOwner {

    companion object {

        private const val EVENT_HANDLE_KEY = "EVENT_HANDLE_KEY"

        /**
         * These companion helpers read and write the private clearList flag and forward swipe
         * refreshes for the observer and listener lambdas below.
         */
        private fun getClearList(arkListFragment: ArkListFragment<*, *>) = arkListFragment.clearList

        private fun setClearList(arkListFragment: ArkListFragment<*, *>, clearList: Boolean) {
            arkListFragment.clearList = clearList
        }

        private fun onSwipeRefresh(fragment: ArkListFragment<*, *>) {
            fragment.refreshItems()
        }

        /**
         * Stops the current scroll and moves the recycler view to position {0}.
         */
        private fun scrollRecyclerToTop(rv: RecyclerView) {
            rv.stopScroll()
            rv.scrollToPosition(0)
        }
    }

    /**
     * Child Fragment should implement creating adapter.
     */
    abstract fun createAdapter(): PagingAdapter
    /**
     * Created on first use and kept for the fragment's whole life, so the same adapter instance is
     * reattached to every new recycler view.
     */
    private val lazyAdapter by lazy { createAdapter() }

    /**
     * Child Fragment should implement creating View Model.
     */
    abstract fun createViewModel(): VM

    /**
     * Calls createViewModel on each access and yields null when the result is not a
     * RepositoryViewModel, in which case refreshes and observers here do nothing.
     */
    protected val listViewModel
        get() = createViewModel() as? RepositoryViewModel<*, *>

    @get:LayoutRes
    abstract val layoutId: Int
    var binding: B? = null
        private set
    var recyclerView: RecyclerView? = null
        protected set
    protected var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var emptyView: View? = null
    protected var loadingView: View? = null
    private var progressView : View? = null
    private var eventHandle = ""
    /**
     * Set by refreshItems and consumed by the next results emission, which clears the adapter
     * before submitting.
     */
    private var clearList = false
    private var scrollToTopOnShow = false
    private var firstResume = true
    /**
     * Set when a clear happens, so the list scrolls to position 0 once the new items have been
     * submitted.
     */
    var isScrollPending = false

    protected lateinit var job: Job
    override val coroutineContext: CoroutineContext
        get() = ArkDispatchers.mainDispatcher + job

    @CallSuper
    protected open fun setupSwipeRefresh(refreshLayout: SwipeRefreshLayout) {
        // Pull to refresh goes through refreshItems with its default argument, so it clears the
        // list unless isClearOnRefresh is overridden to false.
        refreshLayout.setOnRefreshListener { onSwipeRefresh(this) }
    }

    /**
     * 레이아웃 들어갈 resource 및 variable binding 를 다 끝냈으면
     * 해당 리소스 안에 있는 것들을 설정 할 때
     */
    protected abstract fun setupViews(): ViewBuilder

    protected open fun observeViewModel() {
        // Both observers are bound to viewLifecycleOwner, so they stop with each view and are
        // registered again through onActivityCreated for the next view.
        listViewModel?.fetchEvent?.observe(viewLifecycleOwner, EventObserver<LoadStatus>(
            onEventUnHandledContent = { loadStatus, desc ->
                when(loadStatus) {
                    LoadStatus.LOADING -> showLoading()
                    LoadStatus.SUCCESS -> {
                        hideLoading()
                        showContent()
                    }
                    LoadStatus.FAILED -> {
                        hideLoading()
                        // A failure event without a description shows the error state with an
                        // empty string.
                        showError(desc.orEmpty())
                    }
                    else -> { }
                }
            },
            owner = this
        ))

        if (isObserveListChanges) {
            listViewModel?.results?.observe(viewLifecycleOwner, Observer {
                // An empty result is never submitted. A pending clear still empties the adapter,
                // and a pending scroll is dropped.
                if (it.isEmpty()) {
                    if (getClearList(this)) {
                        recyclerView?.adapter = null
                        lazyAdapter.clear()
                        recyclerView?.adapter = lazyAdapter
                    }
                    setClearList(this, false)
                    isScrollPending = false
                    return@Observer
                }

                // A clear was requested by refreshItems. Detaching before clear() means the
                // RecyclerView never binds from the reset adapter. The list then restarts at the
                // top.
                if (getClearList(this)) {
                    recyclerView?.adapter = null
                    lazyAdapter.clear()
                    setClearList(this, false)
                    isScrollPending = true
                    recyclerView?.adapter = lazyAdapter
                }

                lazyAdapter.submitList2(it)
                if (isScrollPending) {
                    isScrollPending = false
                    // Posted to the view's queue, so the scroll runs after submitList2 has
                    // returned and the current callback has ended.
                    recyclerView?.let { rv ->
                        rv.post { scrollRecyclerToTop(rv) }
                    }
                }
            })
        }
    }

    /**
     * 이 리스트를 가지는 scroll 의 기본 동작을 리스트 최상단으로 보낸다.
     */
    protected open val isScrollToTopOnShow: Boolean
        get() = scrollToTopOnShow

    protected open val isClearOnRefresh: Boolean
        get() = true

    protected open val isObserveListChanges: Boolean
        get() = true

    protected val isFirstResume: Boolean
        get() = firstResume

    /**
     * 에러가 발생했을 때 현재리스트를 내려주고 에러 뷰를 올리는 함수.
     */
    @CallSuper
    protected open fun showError(errorDesc: String) {
        emptyView?.visibility = View.VISIBLE
        // The recycler view is hidden only when an empty view exists to take its place; otherwise
        // the list stays visible during the error state.
        recyclerView?.visibility = if (emptyView != null) View.GONE else View.VISIBLE
    }

    /**
     * 로딩 뷰와 프로그레스 뷰를 내리고 새로고침 표시를 멈추는 함수.
     */
    protected open fun hideLoading() {
        loadingView?.visibility = View.GONE
        progressView?.visibility = View.GONE
        swipeRefreshLayout?.isRefreshing = false
    }

    @CallSuper
    protected open fun showLoading() {
         // While the swipe spinner is showing, no second loading indicator is raised.
         if (swipeRefreshLayout != null && swipeRefreshLayout?.isRefreshing == true) {
            return
        }

        // loadingView takes precedence. progressView is used only when no loading view is bound,
        // and it is brought to the front so its siblings do not cover it.
        if (loadingView != null) {
            loadingView?.visibility = View.VISIBLE
        } else if (progressView != null) {
            progressView?.bringToFront()
            progressView?.visibility = View.VISIBLE
        }
    }

    protected open fun showContent() {
        emptyView?.visibility = View.GONE
        recyclerView?.visibility = View.VISIBLE

        // With no override this reads scrollToTopOnShow, which stays false, so a SUCCESS keeps the
        // current scroll position.
        if (isScrollToTopOnShow) {
            postScrollToTop()
        }
    }

    /**
     * clearOnRefresh: 기존 리스트를 clear 를 하고 래쉬 할 것인지.
     */
    protected open fun refreshItems(clearOnRefresh: Boolean = isClearOnRefresh) {
        // The results observer reads the flag, so it applies to the first results emission
        // observed after this line.
        this.listViewModel?.refresh(true)
        this.clearList = clearOnRefresh
    }

    private fun postScrollToTop() {
        recyclerView?.let { rv ->
            rv.post { scrollRecyclerToTop(rv) }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeViewModel()
    }

    private val lastConfig = Configuration()
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        lastConfig.setTo(newConfig)
        val layoutManager = recyclerView?.layoutManager
        layoutManager?.run {
            // Reattaching the adapter rebinds every item under the new configuration. The layout
            // manager state is saved before and restored after, so the scroll position is kept.
            val lastState = onSaveInstanceState()
            recyclerView?.adapter = null
            recyclerView?.adapter = lazyAdapter
            layoutManager.onRestoreInstanceState(lastState)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lastConfig.setTo(resources.configuration)
        NetworkStateMonitor.register(requireContext(), this)
        job = SupervisorJob()
        eventHandle = if (savedInstanceState == null) UUID.randomUUID().toString()
        else savedInstanceState.getString(EVENT_HANDLE_KEY, "")
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // A nextAnim of 0 means no animation resource, so null is returned and the default
        // transition applies.
        if (nextAnim != 0) {
            val anim = AnimationUtils.loadAnimation(context, nextAnim)
            anim?.setAnimationListener(object : Animation.AnimationListener {
                private var savedTranslationZ = 0f
                override fun onAnimationEnd(animation: Animation?) {
                    view?.let { v ->
                        v.postDelayed({ ViewCompat.setTranslationZ(v, savedTranslationZ) }, 100)
                    }
                }

                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationStart(animation: Animation?) {
                    view?.let { v ->
                        savedTranslationZ = ViewCompat.getTranslationZ(v)
                        // The view's translationZ is raised to 1 while it animates; the earlier
                        // value is restored 100 ms after the animation ends.
                        ViewCompat.setTranslationZ(v, 1f)
                    }
                }
            })
            return anim
        }

        return null
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        binding!!.lifecycleOwner = viewLifecycleOwner
        setupViews()
        // Applies the status bar appearance once the view exists; the isLightStatusBar setter
        // applies it again on later changes.
        updateStatusBarStyle()
        return binding!!.root
    }

    protected open fun onRecyclerViewReady(recyclerView: RecyclerView) {}

    val adapter: PagingAdapter
        get() = lazyAdapter

    inner class ViewBuilder {
        // 여기서 설성한 애들에 따라 뷰를 set up 한다.
        fun bindRecyclerView(buildRecyclerView: B.() -> RecyclerView?) {
            // The lambda may return null, which leaves recyclerView null. Otherwise the shared
            // adapter is attached before onRecyclerViewReady receives the view.
            recyclerView = binding!!.buildRecyclerView()?.also {
                it.adapter = adapter
                onRecyclerViewReady(it)
            }
        }

        fun bindLoadingView(buildLoadingView: B.() -> View?) {
            loadingView = binding!!.buildLoadingView()
        }

        fun bindSwipeRefresh(buildRefreshLayout: B.() -> SwipeRefreshLayout?) {
            swipeRefreshLayout = binding!!.buildRefreshLayout()?.also {
                setupSwipeRefresh(it)
            }
        }

        // 이쪽은 data binding variables 를 알아서 셋업하게함.
        fun applyBinding(buildDataBinding: B.() -> Unit) {
            binding!!.buildDataBinding()
        }
    }

    /**
     * view 와관계된 작업들은 여기서 한다.
     */
    protected fun configureOptions(buildOptions: ViewBuilder.() -> Unit): ViewBuilder = ViewBuilder().also {
        it.buildOptions()
    }

    override fun onDestroy() {
        super.onDestroy()

        job.cancel()
    }

    protected open var isLightStatusBar: Boolean = false
        set(value) {
            field = value
            updateStatusBarStyle()
        }

    private fun updateStatusBarStyle() {
        activity?.let {
            with(WindowInsetsControllerCompat(it.window, it.window.decorView)) {
                // The appearance flag is set to the negation of isLightStatusBar, so true here
                // turns the light-status-bar appearance off.
                isAppearanceLightStatusBars = !isLightStatusBar
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        job.cancelChildren()

        // The listener removes itself on its first attach or detach event, and on a detach it also
        // clears that recycler view's adapter.
        recyclerView?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
            }

            override fun onViewDetachedFromWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                (v as? RecyclerView)?.adapter = null
            }
        })

        swipeRefreshLayout = null
        // Detaching unregisters the long-lived lazyAdapter from this recycler view, so the adapter
        // keeps no observer tied to the destroyed view.
        recyclerView?.adapter = null
        recyclerView = null
        emptyView = null
        progressView = null
        loadingView = null
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // isFirstResume reads true only until the first onResume reaches this line.
        firstResume = false
        // Runs on every resume without the true argument and without touching clearList, unlike
        // refreshItems.
        listViewModel?.refresh()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so a recreated fragment returns the same owner id from getOwnerId.
        outState.putString(EVENT_HANDLE_KEY, eventHandle)
    }

    override fun getOwnerId(): String = eventHandle
}
