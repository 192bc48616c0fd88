package kr.co.talvorix.arklibrary.util.extentions

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

/**
 * lazy ViewModelStoreOwner의 extras를 지연 제공하는 객체.
 * producer가 없거나 null을 반환하고 owner가 default extras를 제공하지 않으면 [CreationExtras.Empty]를 반환한다.
 */
internal class LazyExtrasProvider : () -> CreationExtras {

    var extrasProducer: (() -> CreationExtras)? = null
    lateinit var lazyOwner: Lazy<ViewModelStoreOwner>

    /**
     * Order is producer, then the owner's default extras, then Empty when the owner has no default
     * factory. Reading lazyOwner.value forces the owner.
     */
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
