/*
 * Observer that forwards the first change to its delegate, then detaches itself from liveData.
 */
package kr.co.talvorix.arklibrary.util.extentions

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * 한 번 실행 후 자동으로 해제되는 observer
 */
internal class SingleShotObserver : Observer<Any> {

    /**
     * Set both fields before observing, or onChanged throws on lateinit access.
     */
    lateinit var delegate: Observer<Any>
    lateinit var liveData: LiveData<Any>

    override fun onChanged(value: Any) {
        delegate.onChanged(value)
        // Removing after delegating means the delegate sees only this value.
        liveData.removeObserver(this)
    }
}
