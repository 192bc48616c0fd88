/*
 * Hilt-injectable subclass of GnbViewModel that adds a loading flag and a nullable error message,
 * each held in a private MutableLiveData with a private read-only LiveData alias.
 */
package kr.co.talvorix.common.ui.gnb

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
open class GnbViewModel2 @Inject constructor() : GnbViewModel() {

    private val mutableLoading: MutableLiveData<Boolean> = MutableLiveData()
    private val loading: LiveData<Boolean> = mutableLoading

    private val mutableError: MutableLiveData<String?> = MutableLiveData()
    private val error: LiveData<String?> = mutableError
}
