/*
 * Exposes navigation UI state as read-only LiveData, each backed by a private MutableLiveData that
 * only this class can set; Hilt supplies instances through the no-argument injected constructor.
 */
package kr.co.talvorix.common.ui.gnb

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
open class GnbViewModel @Inject constructor() : ViewModel() {
    /**
     * Created without an initial value, so observers receive nothing until a value is set; the
     * same holds for every state below.
     */
    private val headerVisibilityState = MutableLiveData<Boolean>()
    val headerVisibility: LiveData<Boolean> = headerVisibilityState

    private val headerTypeState = MutableLiveData<HeaderType>()
    val headerType: LiveData<HeaderType> = headerTypeState

    /**
     * Typed Any, so observers get an untyped payload and must cast it themselves.
     */
    private val scrollEventState = MutableLiveData<Any>()
    val scrollEvent: LiveData<Any> = scrollEventState

    /**
     * 헤더에 애니메이션을 적용하기 위한 view event 입니다.
     * */
    private val animationEventState = MutableLiveData<Any>()
    val animationEvent: LiveData<Any> = animationEventState

    private val tabSelectionState = MutableLiveData<Any>()
    val tabSelection: LiveData<Any> = tabSelectionState

    /**
     * callback인터페이스를 구현하고 있는 객체로부터 받은 event를 처리하기 위한 변수입니다.
     */
    private val menuState = MutableLiveData<Any>()
    val menu: LiveData<Any> = menuState

    private val cartCountState = MutableLiveData<Int>()
    val cartCount: LiveData<Int> = cartCountState
}
