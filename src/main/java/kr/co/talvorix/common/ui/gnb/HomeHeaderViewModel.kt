/*
 * Adds two home-only LiveData fields to the shared header state of CommonHeaderViewModel; each
 * private mutable field can be written only inside this class and is exposed read-only.
 */
package kr.co.talvorix.common.ui.gnb

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class HomeHeaderViewModel @Inject constructor() : CommonHeaderViewModel() {
    private val mutableHomeState1 = MutableLiveData<Boolean?>()
    val homeState1: LiveData<Boolean?> = mutableHomeState1

    private val mutableHomeState2 = MutableLiveData<Int>()
    val homeState2: LiveData<Int> = mutableHomeState2
}
