package kr.co.talvorix.arklibrary.arch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ProgressBar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kr.co.talvorix.arklibrary.arch.event.EventObserver
import kr.co.talvorix.arklibrary.arch.event.EventOwner
import kr.co.talvorix.arklibrary.arch.event.LoadStatus
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.viewmodel.RepositoryViewModel
import kr.co.talvorix.arklibrary.concurrent.ArkDispatchers

/**
 * Base fragment class which is using binding and minimal API set.
 *
 * @param VM viewModel type for fragment
 * @param B binding target type
 */
abstract class BaseBindingFragment<VM : ViewModel, B : ViewDataBinding> : Fragment(), CoroutineScope,
    EventOwner {

    companion object {}

    /**
     * Layout resource of the fragment's view.
     */
    abstract val layoutId: Int

    /**
     * ViewModel of fragment.
     */
    protected abstract val viewModel: ViewModel

    /**
     * Job for coroutine cancel strategy
     */
    protected lateinit var job: Job

    protected open val isDarkStatusBar: Boolean = false

    /**
     * Coroutine context of the fragment, bound to [job].
     */
    override val coroutineContext: CoroutineContext
        get() = ArkDispatchers.mainDispatcher + job

    /**
     * Null when the view model is not a RepositoryViewModel. Fetch observation and refresh are
     * then skipped.
     */
    @Suppress("UNCHECKED_CAST")
    protected val baseViewModel: RepositoryViewModel<*, *>? get() = viewModel as? RepositoryViewModel<*, *>

    /**
     * Created on first access, once per fragment instance, so it outlives view recreation.
     */
    val adapter: PagingAdapter by lazy { createAdapter() }

    protected lateinit var binding: ViewDataBinding

    /**
     * Controls list refresh by repository view model.
     */
    protected open val shouldObserveList: Boolean = true

    abstract fun createAdapter(): PagingAdapter

    /**
     * Be called automatically when [onCreateView]
     * @see [DataBindingUtil]
     */
    protected abstract fun createBindingOptions(): BindingBuilder


    /**
     * Applies light or dark status bar icons.
     */
    private fun updateStatusBarAppearance() {
        // Does nothing while the fragment has no activity.
        activity?.let { activity ->
            WindowInsetsControllerCompat(activity.window, activity.window.decorView)
                .isAppearanceLightStatusBars = !isDarkStatusBar
        }
    }


    /**
     * Observes the fetch state and the results of [baseViewModel].
     *
     * Child fragments overriding this should call super first and add their own handlers.
     */
    protected open fun observeViewModel() {
        baseViewModel?.fetchEvent?.observe(
            viewLifecycleOwner,
            EventObserver<LoadStatus>(this) { status, message: String? ->
                when (status) {
                    LoadStatus.LOADING -> showLoading()
                    LoadStatus.SUCCESS -> {
                        hideLoading()
                        showContent()
                    }
                    LoadStatus.FAILED -> {
                        hideLoading()
                        showError(message)
                    }
                }
            })

        if (shouldObserveList) {
            // Results reach the adapter only while shouldObserveList is true.
            baseViewModel?.results?.observe(viewLifecycleOwner) { adapter.submitList2(it) }
        }
    }


    protected open fun showError(message: String?) {
        emptyView?.visibility = View.VISIBLE

        // With no empty view, the list stays visible so the error does not leave the screen blank.
        recyclerView?.visibility = when (emptyView) {
            null -> View.VISIBLE
            else -> View.GONE
        }
    }

    protected open fun hideLoading() {
        progressBar?.visibility = View.GONE
        placeholderView?.visibility = View.GONE
        swipeRefreshLayout?.isRefreshing = false
    }

    protected open fun showLoading() {
        // Pull-to-refresh already shows its own indicator, so no second loader is shown.
        if (swipeRefreshLayout?.isRefreshing == true) {
            return
        }

        when {
            progressBar != null -> progressBar?.visibility = View.VISIBLE
            placeholderView == null -> Unit
            else -> {
                // show placeholder
                adapter.submitList2(null)
                recyclerView?.visibility = View.INVISIBLE
                placeholderView?.visibility = View.VISIBLE
            }
        }
    }

    protected open fun showContent() {
        emptyView?.visibility = View.GONE
        recyclerView?.visibility = View.VISIBLE
    }

    /**
     * DSL for configuring the binding of this fragment.
     */
    inner class BindingBuilder {
        fun configure(build: ViewDataBinding.() -> Unit) {
            binding.build()
        }
    }

    protected fun buildBindingOptions(buildOptions: BindingBuilder.() -> Unit) = BindingBuilder().apply(buildOptions)


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs after onCreateView, so viewLifecycleOwner used by the observers already exists.
        observeViewModel()
    }

    private var firstResume = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        job = SupervisorJob()

        /*
         To identify events in lifecycle-aware manner, each instance of each fragment has their owner id. we can check does
         event came to this fragment by look up this identifier.
         */
        eventHandleKey = when (savedInstanceState) {
            // A new instance gets a fresh UUID. A restored one reuses the key saved in
            // onSaveInstanceState, so it keeps the same owner id across recreation.
            null -> UUID.randomUUID().toString()
            else -> savedInstanceState.getString("EVENT_HANDLE_KEY", "")
        }
    }

    /**
     * Force set reference to this [Fragment's view] from the [TransitionAnimation] to 1.0f.
     * this approach of delay timing can make elevation reset after the animation.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? =
        if (nextAnim != 0) {
            AnimationUtils.loadAnimation(context, nextAnim).apply {
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(ani: Animation?) {
                        view?.let {
                            elevation = ViewCompat.getTranslationZ(it)

                            // Raises the view above its siblings while the transition runs.
                            ViewCompat.setTranslationZ(it, 1f)
                        }
                    }

                    override fun onAnimationEnd(ani: Animation?) {
                        // The original translationZ comes back 100 ms after the end, not right
                        // away.
                        view?.let { it.postDelayed({ ViewCompat.setTranslationZ(it, elevation) }, 100) }
                    }

                    override fun onAnimationRepeat(ani: Animation?) {
                    }

                    // Holds the translationZ captured at animation start. It is restored after the
                    // animation ends.
                    private var elevation = 0f
                })
            }
        } else null

    /**
     * attach [DataBindingUtil] to [Fragment], automatically observers lifecycle for avoid to leak.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // LiveData used in layout expressions then stops with the view, not with the fragment.
        binding.lifecycleOwner = viewLifecycleOwner
        // Must run after binding is assigned, because BindingBuilder.configure reads the lateinit
        // binding.
        createBindingOptions()

        // always call function after data-binding inst
        updateStatusBarAppearance()

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The whole job ends only here. onDestroyView cancels just its children, so the scope
        // stays usable for a recreated view.
        job.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling children, not the job, keeps coroutineContext valid if the fragment gets a
        // new view later.
        job.cancelChildren()
        /*
          Clears the adapter once the RecyclerView is detached from the window.
         */
        recyclerView?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
                view.removeOnAttachStateChangeListener(this)
            }

            override fun onViewDetachedFromWindow(view: View) {
                view.removeOnAttachStateChangeListener(this)
                (view as? RecyclerView)?.adapter = null
            }
        })

        swipeRefreshLayout = null
        recyclerView?.adapter = null
        recyclerView = null
        emptyView = null
        placeholderView = null
        progressBar = null
        binding.unbind()
    }

    override fun onResume() {
        super.onResume()
        firstResume = false
        // Refreshes on every resume, including the first.
        baseViewModel?.refresh()
    }

    protected var recyclerView: RecyclerView? = null
    protected var swipeRefreshLayout: SwipeRefreshLayout? = null
    protected var emptyView: View? = null
    protected var progressBar: ProgressBar? = null
    protected var placeholderView: View? = null

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("EVENT_HANDLE_KEY", eventHandleKey)
    }

    /*
     For lifecycle-aware guarantee
     */
    private var eventHandleKey: String = ""
    override fun getOwnerId(): String = eventHandleKey
}
