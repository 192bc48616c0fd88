/*
 * Supplies the store of a lazily created owner; the Lazy resolves on the first invoke, not on
 * assignment.
 */
package kr.co.talvorix.arklibrary.util.extentions

import androidx.lifecycle.ViewModelStore
import kotlin.Lazy
import androidx.lifecycle.ViewModelStoreOwner

/**
 * lazy ViewModelStoreOwner의 store를 지연 제공하는 객체.
 */
class LazyStoreProvider : () -> ViewModelStore {

    lateinit var lazyOwner: Lazy<ViewModelStoreOwner>

    override fun invoke(): ViewModelStore = lazyOwner.value.viewModelStore
}
