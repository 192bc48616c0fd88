package kr.co.talvorix.arklibrary.util.extentions

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Fragment의 Activity가 가진 default factory를 지연 제공하는 객체.
 * 액티비티가 붙어있지 않으면 예외가 발생한다.
 */
class FragmentFactoryProvider : () -> ViewModelProvider.Factory {

    lateinit var fragment: Fragment

    /**
     * Read on every call; requireActivity throws IllegalStateException while the fragment is
     * detached.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
