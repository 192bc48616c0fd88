/*
 * Inflates a data-binding layout, lets subclasses set up the binding through a ViewBuilder while
 * the view is being created, and makes the fragment a coroutine scope on the main dispatcher and
 * an event owner. A SupervisorJob is created in onCreate. Its children are cancelled with the
 * view, and the job itself is cancelled in onDestroy. The event owner id is a random UUID for a
 * new fragment and is carried through the saved state bundle when the fragment is recreated.
 */
package kr.co.talvorix.arklibrary.arch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kr.co.talvorix.arklibrary.arch.event.EventOwner
import kr.co.talvorix.arklibrary.concurrent.ArkDispatchers
import java.util.UUID

abstract class ArkComposeFragment<VM : ViewModel, B : ViewDataBinding> : Fragment(), CoroutineScope, EventOwner {

    @get:LayoutRes
    abstract val layoutId: Int

    /**
     * Assigned in onCreate, so reading coroutineContext before then throws because the lateinit is
     * unset.
     */
    protected lateinit var job: Job
    override val coroutineContext: CoroutineContext
        get() = ArkDispatchers.mainDispatcher + job

    var binding: B? = null
        private set

    private var eventHandle = ""

    // 멤버 설정하는 부분
    // 실제 Layout 에서 View 설정하는 부분은 여기 쓰면 된다.
    // null 가능성이 있는 데이터에 대한 처리도 필요.
    protected abstract fun setupViews(): ViewBuilder

    protected fun configureOptions(buildOptions: ViewBuilder.() -> Unit): ViewBuilder {
        return ViewBuilder().also {
            it.buildOptions()
        }
    }

    override fun getOwnerId(): String = eventHandle

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(EVENT_HANDLE_KEY, eventHandle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        job = SupervisorJob()
        // A fresh instance gets a new UUID; a recreated one reuses the saved id, or an empty
        // string if the key is missing.
        eventHandle = if (savedInstanceState == null) {
            UUID.randomUUID().toString()
        } else {
            savedInstanceState.getString(EVENT_HANDLE_KEY, "")
        }
    }

    private var rootView: View? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        binding!!.lifecycleOwner = viewLifecycleOwner
        // setupViews 에서 데이터 바인딩 variable 을 만들고 뷰를 컨트롤 한다.
        setupViews()
        return binding!!.root
    }

    protected fun ComposeView.setComposeContent(content: @Composable () -> Unit) {
        // The composition is disposed when the view tree's lifecycle owner is destroyed, so
        // compose content ends with the fragment's view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent { content() }
    }

    override fun onDestroy() {
        super.onDestroy()

        job.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Only the children are cancelled, so the job still accepts launches when the same
        // fragment instance creates a new view.
        job.cancelChildren()

        rootView = null
        binding = null
    }

    // 바인더를 넘길 것이다.
    inner class ViewBuilder {
        // 이쪽은 data biindg variables 를 알아서 셋업하게 만든다.
        fun applyBinding(buildDataBinding: B.() -> Unit) {
            binding!!.buildDataBinding()
        }
    }

    companion object {
        const val EVENT_HANDLE_KEY = "EVENT_HANDLE_KEY"
    }
}
