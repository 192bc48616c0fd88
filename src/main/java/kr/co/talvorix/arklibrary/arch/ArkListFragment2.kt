/*
 * Fragment for one list screen whose view model is always a RepositoryViewModel, so its fetch
 * events and results are observed without a cast or null check. onCreateView keeps the views named
 * by the subclass's ViewHolder and attaches the adapter. onActivityCreated then registers
 * observers that switch between loading, content and error states and feed result lists to the
 * adapter. Each onResume calls refresh on the view model. A Job from onCreate scopes coroutines,
 * and the event id survives recreation through the saved state.
 */
package kr.co.talvorix.arklibrary.arch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ProgressBar
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kr.co.talvorix.arklibrary.arch.event.EventObserver
import kr.co.talvorix.arklibrary.arch.event.EventOwner
import kr.co.talvorix.arklibrary.arch.event.LoadStatus
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.viewmodel.RepositoryViewModel
import kr.co.talvorix.arklibrary.concurrent.ArkDispatchers

/**
 * 단일 리스트 화면용 Fragment
 */
abstract class ArkListFragment2<VM : RepositoryViewModel<*, *>> : Fragment(), CoroutineScope,
    EventOwner {
    // fragment 가 처음 생성될 때 값이 할당 됩니다.
    private var eventHandleId: String = ""
    /**
     * Empty until onCreate assigns it; restored instances return the id saved in
     * onSaveInstanceState.
     */
    override fun getOwnerId(): String = eventHandleId

    /**
     * Assigned in onCreate, so coroutineContext must not be read earlier. Its children end with
     * each view, and the Job itself ends in onDestroy.
     */
    protected lateinit var job: Job

    /**
     * Created once on first use and reused by every RecyclerView the fragment inflates over its
     * lifetime.
     */
    val adapter: PagingAdapter by lazy {
        createAdapter()
    }

    /**
     * LayoutInflater 에 전달할 layout res id
     */
    @get:LayoutRes
    protected abstract val layoutResId: Int

    /**
     * onCreateView 에서 inflate 한 view 로 View Holder 를 생성합니다.
     */
    protected abstract fun createViewHolder(view: View): ViewHolder

    /**
     * 어댑터를 생성합니다.
     */
    abstract fun createAdapter(): PagingAdapter

    /**
     * ViewModel 을 반환합니다.
     */
    abstract fun getViewModel(): VM

    /**
     * Set in onCreateView and nulled in onDestroyView. Every show and hide method uses safe calls,
     * so a view the layout lacks is simply skipped.
     */
    private var recyclerView: RecyclerView? = null
    private var swipeRefresh: SwipeRefreshLayout? = null
    private var errorView: View? = null
    private var placeholderView: View? = null
    private var progressBar: ProgressBar? = null

    private val firstPage = 1

    /**
     * false 인 경우, [RepositoryViewModel.results] LiveData에 대해 어댑터를 자동으로 업데이트하는 옵저버를 설정하지 않습니다.
     */
    protected open val shouldObserveList: Boolean get() = true

    /**
     * Fragment 와 ViewModel 을 연결합니다.
     */
    protected open fun observeViewModel() {
        // Bound to viewLifecycleOwner, so each new view gets fresh observers. Statuses other than
        // the three handled ones change nothing.
        getViewModel().fetchEvent.observe(
            viewLifecycleOwner, EventObserver(this) { status, message ->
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
                    else -> {}
                }
            }
        )

        // When a subclass returns false here, the adapter gets no lists from results and must be
        // fed by the subclass.
        if (shouldObserveList) {
            getViewModel().results.observe(viewLifecycleOwner) { prevList ->
                adapter.submitList2(prevList)
            }
        }
    }

    /**
     * 에러를 화면에 표시합니다. [errorView] 가 존재한다면 해당 view 를 visible 상태로 만들고 [recyclerView] 를 GONE 상태로 만듭니다.
     */
    protected open fun showError(errorMessage: String?) {
        errorView?.visibility = View.VISIBLE
        // The list is hidden only if an error view exists to take its place.
        recyclerView?.visibility = if (errorView != null) View.GONE else View.VISIBLE
    }

    /**
     * 로딩 progress 등을 hide 상태로 만듭니다.
     */
    protected open fun hideLoading() {
        progressBar?.visibility = View.GONE
        placeholderView?.visibility = View.GONE
        swipeRefresh?.isRefreshing = false
    }

    /**
     * 로딩 progress 등을 visible 상태로 만듭니다.
     */
    protected open fun showLoading() {
        // Skipped while the swipe spinner is already showing.
        if (swipeRefresh?.isRefreshing == true) return

        when {
            // The progress bar takes priority. Only without one does the placeholder path clear
            // the adapter with null and make the list INVISIBLE.
            progressBar != null -> progressBar?.visibility = View.VISIBLE

            placeholderView != null -> {
                adapter.submitList2(null)
                recyclerView?.visibility = View.INVISIBLE
                placeholderView?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 화면에 에러가 표시되어 있다면 리스트 등이 보이는 화면으로 변경합니다.
     */
    protected open fun showContent() {
        errorView?.visibility = View.GONE
        recyclerView?.visibility = View.VISIBLE
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        job = Job()

        // A random UUID for a new instance, or the saved id for a restored one, with the empty
        // string if the key is absent.
        eventHandleId = if (savedInstanceState == null) {
            UUID.randomUUID().toString()
        } else {
            savedInstanceState.getString(EVENT_HANDLE_KEY, "")
        }
    }

    /**
     * Fragment 전환 애니메이션 동안 view 의 translationZ 를 1 로 올렸다가 종료 후 원래 값으로 되돌립니다.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // Zero means no animation resource, so null is returned.
        return if (nextAnim != 0) {
            AnimationUtils.loadAnimation(context, nextAnim).apply {
                setAnimationListener(object : Animation.AnimationListener {
                    // Stays 0f if the view was null at start, in which case the end callback
                    // restores 0f.
                    private var savedTranslationZ: Float = 0f

                    private fun restoreTranslationZ(view: View, translationZ: Float) {
                        ViewCompat.setTranslationZ(view, translationZ)
                    }

                    override fun onAnimationStart(animation: Animation?) {
                        view?.let { view ->
                            savedTranslationZ = ViewCompat.getTranslationZ(view)
                            ViewCompat.setTranslationZ(view, 1.0f)
                        }
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        // The original Z is set back 100 ms after the end on the view captured
                        // here. For example, a saved 2f is raised to 1f during the animation and
                        // then returns to 2f.
                        view?.let { view ->
                            view.postDelayed({ restoreTranslationZ(view, savedTranslationZ) }, 100)
                        }
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}
                })
            }
        } else {
            null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        val view = inflater.inflate(layoutResId, container, false)
        createViewHolder(view).let { holder ->
            recyclerView = holder.recyclerView?.also { it.adapter = adapter }
            swipeRefresh = holder.swipeRefresh
            errorView = holder.errorView
            placeholderView = holder.placeholderView
            progressBar = holder.progressBar
        }
        return view
    }

    class DetachAdapterListener : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            v.removeOnAttachStateChangeListener(this)
        }

        override fun onViewDetachedFromWindow(v: View) {
            v.removeOnAttachStateChangeListener(this)
            (v as? RecyclerView)?.let { it.adapter = null }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels only the view's coroutines; job stays usable for a later view.
        job.cancelChildren()
        // If the RecyclerView is still attached, this clears its adapter once it detaches. The
        // listener removes itself after its first callback.
        recyclerView?.addOnAttachStateChangeListener(DetachAdapterListener())
        swipeRefresh = null
        recyclerView?.adapter = null
        recyclerView = null
        errorView = null
        placeholderView = null
        progressBar = null
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every resume, including returns from the background.
        getViewModel().refresh()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(EVENT_HANDLE_KEY, eventHandleId)
    }

    /**
     * Runs launched coroutines on ArkDispatchers.mainDispatcher as children of job.
     */
    override val coroutineContext: CoroutineContext
        get() = ArkDispatchers.mainDispatcher + job

    /**
     * The layout's views. onCreateView keeps them and attaches [adapter] to [recyclerView].
     */
    protected inner class ViewHolder(
        val recyclerView: RecyclerView? = null,
        val swipeRefresh: SwipeRefreshLayout? = null,
        val errorView: View? = null,
        val placeholderView: View? = null,
        val progressBar: ProgressBar? = null,
    )

    companion object {
        private const val EVENT_HANDLE_KEY = "EVENT_HANDLE_KEY"
    }
}
