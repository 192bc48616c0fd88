package kr.co.talvorix.arklibrary.util.extentions

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Fragment의 Activity가 가진 ViewModelStore를 지연 제공하는 객체.
 * 액티비티가 붙어있지 않으면 예외가 발생한다.
 */
class FragmentActivityStoreProvider : () -> ViewModelStore {

    lateinit var fragment: Fragment

    /**
     * Activity's store, so fragments share these ViewModels; requireActivity throws while
     * detached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
