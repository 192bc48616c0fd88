package kr.co.talvorix.arklibrary.util.extentions

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Fragment의 CreationExtras를 지연 제공하는 객체.
 * producer가 없거나 null을 반환하면 Activity의 default CreationExtras를 반환한다.
 */
class FragmentCreationExtrasProvider : () -> CreationExtras {

    var extrasProducer: (() -> CreationExtras)? = null
    lateinit var fragment: Fragment

    override fun invoke(): CreationExtras {
        // Falls back only when extrasProducer is null; requireActivity then throws if the fragment
        // is detached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
