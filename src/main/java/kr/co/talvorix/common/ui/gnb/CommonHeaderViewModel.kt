package kr.co.talvorix.common.ui.gnb

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The mutable fields are protected, so subclasses can set them and observers only get read-only
 * LiveData. The class is open so HomeHeaderViewModel can extend it.
 */
@HiltViewModel
open class CommonHeaderViewModel @Inject constructor() : ViewModel() {
    protected val mutableState1 = MutableLiveData<String>()
    val state1: LiveData<String> = mutableState1

    protected val mutableState2 = MutableLiveData<Int>()
    val state2: LiveData<Int> = mutableState2

    protected val mutableState3 = MutableLiveData<Int>()
    val state3: LiveData<Int> = mutableState3

    protected val mutableState4 = MutableLiveData<String>()
    val state4: LiveData<String> = mutableState4

    protected val mutableState5 = MutableLiveData<String>()
    val state5: LiveData<String> = mutableState5

    /**
     * Nullable, so observers may receive null.
     */
    protected val mutableState6 = MutableLiveData<Int?>()
    val state6: LiveData<Int?> = mutableState6

    protected val mutableState7 = MutableLiveData<Boolean>()
    val state7: LiveData<Boolean> = mutableState7
}
